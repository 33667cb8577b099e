/*
 * Holds one slide of the home page carousel: image URL, title, and a link given by a type code and
 * its content. Only getLinkType substitutes a default; the string getters return null for missing
 * keys.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//首页轮播图实体类
public class IndexSlideEntity {
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;//图片url
    @Expose
    @SerializedName("linkContent")
    private String linkContent;//链接内容
    @Expose
    @SerializedName("linkType")
    private Integer linkType;//链接类型
    /**
     * The blank line after the annotations does not matter; they still bind to title.
     */
    @Expose
    @SerializedName("title")

    private String title;//轮播图标题

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkContent() {
        return linkContent;
    }

    /**
     * A missing linkType reads as 0, so code that branches on the type can unbox it without a null
     * check, but an absent type then looks the same as a real 0.
     */
    public Integer getLinkType() {
        return linkType==null?0:linkType;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
