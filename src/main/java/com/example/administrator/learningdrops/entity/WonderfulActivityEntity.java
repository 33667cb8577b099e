/*
 * Holds one activity list item parsed by Gson, and several Java fields have names that differ from
 * their JSON keys. The getters for id, popularity, start time and status replace missing values
 * with defaults. getShowTime combines status and start time into the text shown for the item,
 * formatting it through TimeUtils.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.shawbeframe.util.TimeUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WonderfulActivityEntity {
    @SerializedName("activityId")
    @Expose
    private Integer activityId;//": 1, -- 活动ID
    @SerializedName("activityName")
    @Expose
    private String activityName;//": "string"://-- 活动名称
    /**
     * The field name differs from its JSON key, so a rename is harmless only while the annotation
     * keeps the key.
     */
    @SerializedName("listImg")
    @Expose
    private String imageUrl;//": "string"://-- 活动列表图片
    @SerializedName("sellNum")
    @Expose
    private Integer joinCount;//": 1://-- 参与人数（已支付的人数）
    @SerializedName("marketPrice")
    @Expose
    private String originalPrice;//": "10.24",-- 原价
    @SerializedName("popularity")
    @Expose
    private Integer popularity;//":1000, -- 人气
    @SerializedName("sellingPrice")
    @Expose
    private String presentPrice;//": "string"://-- 现价
    @SerializedName("startTime")
    @Expose
    private Long startTime;//": 1502073736000://-- 需要自己处理成  （今天）格式  活动时间
    @SerializedName("status")
    @Expose
    private Integer status;//": 1://-- //活动状态 1（可结伴）  2（过期）

    public Integer getActivityId() {
        // A missing id becomes -1, so callers always receive a non-null Integer they can unbox.
        return activityId == null ? -1 : activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public Integer getPopularity() {
        return popularity == null ? 0 : popularity;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    /**
     * Reads the status through getStatus, so a null status counts as 0 and this method returns
     * null. Status 1 returns text built from the start time with TimeUtils.formatMillis in style
     * 2. Status 2 returns a fixed expired label, and any other code returns null. If formatting
     * throws, the stack trace is printed and the method falls through to null. A missing start
     * time reaches the formatter as 0.
     */
    public String getShowTime() {
        if (getStatus() == 1) {
            try {
                return TimeUtils.formatMillis(getStartTime(), 2) + "~" + TimeUtils.formatMillis(getStartTime(), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getStatus() == 2) {
            return "过期";
        }
        return null;
    }

    public Long getStartTime() {
        return startTime == null ? 0 : startTime;
    }

    /**
     * Null becomes 0, which matches neither status branch in getShowTime.
     */
    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
