/*
 * Models a node of the classification page's grouped list. Gson fills the image, code, id, name
 * and a list of child nodes of the same type, so one response can nest groups inside groups.
 * itemViewType has no Gson annotations and is set through its setter.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**********************************************
 * @des 分类页面 --> 分组列表实体类
 ***********************************************/
public class ClassificationGroupEntity {

    //图片
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    //分区头标识
    private int itemViewType;

    //列表
    @Expose
    @SerializedName("list")
    private List<ClassificationGroupEntity> list;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    /**
     * Returns the child list reference as parsed, or null if the "list" key was missing.
     */
    public List<ClassificationGroupEntity> getList() {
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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setList(List<ClassificationGroupEntity> list) {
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
