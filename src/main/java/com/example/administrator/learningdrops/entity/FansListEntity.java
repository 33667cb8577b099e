/*
 * Holds one follower in a fans list. The user id, nickname, avatar URL and join time come from
 * JSON keys with different names. The amount the follower brought in has no key mapping. None of
 * the getters supplies a default, so absent values come back as null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 粉丝列表实体类
 */
public class FansListEntity {
    @Expose
    @SerializedName("registerTime")
    private Long dateTime;//加入时间
    @Expose
    @SerializedName("avatar")
    private String imageUrl;//头像
    @Expose
    @SerializedName("nickname")
    private String name;//昵称
    @Expose
    @SerializedName("userId")
    private Integer userId;//用户id
    private Double accountOfMoney;//带来的金额

    public Double getAccountOfMoney() {
        return accountOfMoney;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAccountOfMoney(Double accountOfMoney) {
        this.accountOfMoney = accountOfMoney;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
