/*
 * Holds one item of the education headline list as parsed from JSON: title, list image URL, news
 * id, type id and creation time. Each getter returns the stored value as is. A key missing from
 * the JSON leaves a null that callers must handle before unboxing or display.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//教育头条列表 --实体类
public class EducationHeadlineEntity {
    @Expose
    @SerializedName("listImg")
    private String imageUrl;//图片url
    @Expose
    @SerializedName("newsId")
    private Integer newsId;//id
    /**
     * Read from createTime as a Long number, not a formatted string; any formatting is left to the
     * caller.
     */
    @Expose
    @SerializedName("createTime")
    private Long time;//时间
    @Expose
    @SerializedName("title")
    private String title;//标题
    @Expose
    @SerializedName("typeId")
    private Integer typeId;//类型id

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getNewsId() {
        return newsId;
    }

    public Long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
