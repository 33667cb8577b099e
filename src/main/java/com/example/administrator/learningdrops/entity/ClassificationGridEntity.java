/*
 * Holds one cell of the classification grid, which Gson maps from typeCode, typeId and typeName;
 * the getters pass the values through unchanged.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 分类页面 --> 表格实体类
 ***********************************************/
public class ClassificationGridEntity {

    //分类编码
    @Expose
    @SerializedName("typeCode")
    private String typeCode;

    //分类id
    @Expose
    @SerializedName("typeId")
    private Integer typeId;

    //分类名称
    @Expose
    @SerializedName("typeName")
    private String typeName;

    /**
     * typeCode is a String while typeId is an Integer, and either may be null if its key is
     * missing from the JSON.
     */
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
