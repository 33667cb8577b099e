/*
 * Holds the full detail of one activity as Gson deserializes it, including an image list and a
 * list of CheckEntity items read from formatList. The getters for collect, end time, popularity,
 * start time and status replace a missing value with 0. The prices, the text fields and both lists
 * are returned as stored and may be null. The setters only store values, so nothing is validated
 * or derived between fields.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CheckEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailEntity {
    @SerializedName("activityDesc")
    @Expose
    private String activityDesc;//"string", -- 简介
    @SerializedName("activityId")
    @Expose
    private Integer activityId;//"integer", -- 活动ID
    @SerializedName("activityName")
    @Expose
    private String activityName;//"string",活动名称
    @SerializedName("address")
    @Expose
    private String address;//"string", -- 地址
    @SerializedName("collect")
    @Expose
    private Integer collect;//": 0,  -- 是否收藏 0（否） 1（是）
    @SerializedName("endTime")
    @Expose
    private Long endTime;//": 1502073736000, -- 活动时间结束时间
    /**
     * getFormatList hands back the same list object Gson built for this key, so a caller that
     * edits it changes this entity.
     */
    @SerializedName("formatList")
    @Expose
    private List<CheckEntity> formatList;

    /**
     * Null when the key is absent, so callers should check it before iterating.
     */
    @SerializedName("imgList")
    @Expose
    private List<String> imgList;//"array", profileImg
    @SerializedName("listImg")
    @Expose
    private String listImg;//"string", -- 列表显示图片路径
    /**
     * A boxed Double whose getter gives no default, unlike the 0 fallbacks for the times and
     * counts.
     */
    @SerializedName("marketPrice")
    @Expose
    private Double marketPrice;//"number",默认原价price
    @SerializedName("phone")
    @Expose
    private String phone;//": "string", -- 联系方式
    @SerializedName("popularity")
    @Expose
    private Integer popularity;//": 0, --人气
    @SerializedName("sellingPrice")
    @Expose
    private Double sellingPrice;//"number", -- 展示价
    @SerializedName("startTime")
    @Expose
    private Long startTime;//": 1502073736000, -- 活动时间
    @SerializedName("status")
    @Expose
    private Integer status;//" -- 1（可结伴） 2（过期）


    public String getActivityDesc() {
        return activityDesc;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null becomes 0, the same value as the not-collected code, so a missing flag reads as not
     * collected.
     */
    public Integer getCollect() {
        return collect == null ? 0 : collect;
    }

    /**
     * The int 0 widens to long, so a missing end time comes back as 0L milliseconds rather than
     * null.
     */
    public Long getEndTime() {
        return endTime == null ? 0 : endTime;
    }

    public List<CheckEntity> getFormatList() {
        return formatList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getListImg() {
        return listImg;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPopularity() {
        return popularity == null ? 0 : popularity;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public Long getStartTime() {
        return startTime == null ? 0 : startTime;
    }

    /**
     * A missing status becomes 0, which is neither of the two listed codes, so a caller testing
     * for 1 or 2 matches neither.
     */
    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFormatList(List<CheckEntity> formatList) {
        this.formatList = formatList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
