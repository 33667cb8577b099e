/*
 * Holds one type entry with its id, code, name and an optional list of ClassificationGridEntity
 * items, each bound by Gson to its JSON key. The getters return the stored values without
 * defaults.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MechanismTypeListEntity {
    @SerializedName("list")
    @Expose
    private List<ClassificationGridEntity> list;//": [ -- 此类型下的课程，在获取课程分类的时候返回；在获取机构类型的时候为空
    @SerializedName("typeCode")
    @Expose
    private String typeCode;//": "string", -- 类型code
    @SerializedName("typeId")
    @Expose
    private Integer typeId;//": 0, -- 类型ID
    @SerializedName("typeName")
    @Expose
    private String typeName;//" -- 类型Name

    /**
     * Returns the stored list reference itself. It is null when the key is absent, so callers must
     * check it before iterating.
     */
    public List<ClassificationGridEntity> getList() {
        return list;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setList(List<ClassificationGridEntity> list) {
        this.list = list;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
