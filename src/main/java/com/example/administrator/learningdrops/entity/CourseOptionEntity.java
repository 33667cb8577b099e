/*
 * Describes one course category entry. It may come from JSON (image URL, type code, id and name)
 * or be built locally from a name and a drawable resource id. drawableId carries no @Expose. A
 * Gson instance limited to exposed fields therefore skips it, and it keeps whatever the
 * constructor or setter gave it.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//栏目实体类
public class CourseOptionEntity {
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Holds an Android drawable resource id for entries made through the constructor, which sets
     * no imgUrl.
     */
    private Integer drawableId;

    @Expose
    @SerializedName("typeCode")
    private String typeCode;
    /**
     * The blank line does not detach the annotations; both still apply to typeId.
     */
    @Expose
    @SerializedName("typeId")

    private Integer typeId;
    @Expose
    @SerializedName("typeName")
    private String typeName;

    /**
     * Leaves imgUrl, typeCode and typeId null, so only the name and drawable are available on
     * entries built this way.
     */
    public CourseOptionEntity(String typeName, Integer drawableId) {
        this.typeName = typeName;
        this.drawableId = drawableId;
    }

    public Integer getDrawableId() {
        return drawableId;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public void setDrawableId(Integer drawableId) {
        this.drawableId = drawableId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
