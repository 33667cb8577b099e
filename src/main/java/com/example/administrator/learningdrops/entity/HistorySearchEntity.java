/*
 * Holds one search category as a type code, a numeric type id and a display name, each read by
 * Gson from the JSON key of the same name. The getters add no defaults, so a missing key leaves
 * its field null and getTypeId then returns null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//搜索栏目实体类
public class HistorySearchEntity {
    @Expose
    @SerializedName("typeCode")
    private String typeCode;
    @Expose
    @SerializedName("typeId")
    private Integer typeId;
    @Expose
    @SerializedName("typeName")
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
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
