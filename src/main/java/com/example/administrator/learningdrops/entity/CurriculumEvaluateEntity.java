/*
 * Holds one review shown in a course listing, as parsed by Gson: the reviewer's nickname and
 * avatar URL, the review text, a score and a time string. The Java names differ from the JSON keys
 * (desc, userAvatar, nickName), so the annotations decide what is read.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//课程列表--评论内容实体类
public class CurriculumEvaluateEntity {
    @Expose
    @SerializedName("desc")
    private String evaluateInfo;
    @Expose
    @SerializedName("userAvatar")
    private String imageUrl;
    @Expose
    @SerializedName("nickName")
    private String name;
    /**
     * Boxed Float: getScore returns null when the JSON had no score, so unboxing it needs a check.
     */
    @Expose
    @SerializedName("score")
    private Float score;
    @Expose
    @SerializedName("time")
    private String time;
    public String getEvaluateInfo() {
        return evaluateInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public Float getScore() {
        return score;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(Float score) {
        this.score = score;
    }

}
