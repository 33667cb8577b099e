/*
 * Holds the start-page advert that Gson reads from JSON: an image address, a target src with its
 * type, and how long to stay. The type and stay getters turn null into 0.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 起始页广告实体类
 */
public class StartAdverEntity {

    //imgUrl：地址，srcType：推送类型：0链接，1佛事
    //stay：停留时间
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("srcType")
    @Expose
    private Integer srcType;
    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("stay")
    @Expose
    private Integer stay;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSrc() {
        return src;
    }

    public Integer getSrcType() {
        // Null becomes 0, which the field comments give as the link type.
        return srcType == null ? 0 : srcType;
    }

    public Integer getStay() {
        // Null gives 0, so a missing stay time reads as zero rather than null.
        return stay == null ? 0 : stay;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrcType(Integer srcType) {
        this.srcType = srcType;
    }

    public void setStay(Integer stay) {
        this.stay = stay;
    }
}
