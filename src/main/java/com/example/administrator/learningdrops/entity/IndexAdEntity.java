/*
 * Holds one home page banner advertisement: an image URL to show and an href to open. Both are
 * read from JSON keys of the same names and returned unchanged, or null when absent.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//首页中间广告条部分实体类
public class IndexAdEntity {
    @Expose
    @SerializedName("href")
    private String href;//前往链接
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;//图片url

    public String getHref() {
        return href;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
