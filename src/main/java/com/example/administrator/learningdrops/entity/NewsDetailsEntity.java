/*
 * Gson fills the three fields by their serialized names from the headline detail JSON; there are
 * no setters, so the values come only from deserialization.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//教育头条详情 --实体类
public class NewsDetailsEntity {
    @Expose
    @SerializedName("title")
    private String title;//标题
    /**
     * A boxed Long, so it stays null when the response has no createTime.
     */
    @Expose
    @SerializedName("createTime")
    private Long createTime;//时间
    @Expose
    @SerializedName("content")
    private String content;//正文

    public String getTitle() {
        return title;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
