/*
 * Holds one coupon as Gson reads it from JSON, with each field bound to the key named in its
 * @SerializedName. Most getters for numeric fields swap a missing value for a default: 0 for the
 * amount, stock and validity times, and -1 for status. Callers can therefore unbox those without a
 * null check. The id, name and agency getters return null when their key was absent. getStatusStr
 * turns the status code into a label for display.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 优惠券实体类
 */
public class CouponEntity {
    @Expose
    @SerializedName("couponId")
    private Integer couponId;
    @Expose
    @SerializedName("couponName")
    private String couponName;
    @Expose
    @SerializedName("faceValue")
    private Double faceValue;
    @Expose
    @SerializedName("status")
    private Integer status;//领取状态0立即领取 1已领取 2已领完
    @Expose
    @SerializedName("stockNum")
    private Integer stockNum;
    @Expose
    @SerializedName("useAgencyId")
    private Integer useAgencyId;
    @Expose
    @SerializedName("useAgencyName")
    private String useAgencyName;
    @Expose
    @SerializedName("validityEnd")
    private Long validityEnd;
    @Expose
    @SerializedName("validityStart")
    private Long validityStart;

    public Integer getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * Returns 0.00 when the JSON had no faceValue, so this getter never hands back null.
     */
    public Double getFaceValue() {
        return faceValue==null?0.00:faceValue;
    }

    /**
     * -1 marks a missing status. It matches none of the codes 0, 1 or 2, so getStatusStr falls
     * through to its last label.
     */
    public Integer getStatus() {
        return status==null?-1:status;
    }
    //领取状态文字
    public String getStatusStr(){
        // Reads through getStatus rather than the field, so a null status becomes -1 before int
        // unboxing. Codes 0, 1 and 2 map to the first three labels, and any other code, such as -1
        // or 3, gets the last one.
        int status = getStatus();
        return status==0?"立即领取":status==1?"已领取":status==2?"已领完":"不可领取";
    }

    /**
     * A missing stock count reads as 0, the same as a real count of zero.
     */
    public Integer getStockNum() {
        return stockNum==null?0:stockNum;
    }

    public Integer getUseAgencyId() {
        return useAgencyId;
    }

    public String getUseAgencyName() {
        return useAgencyName;
    }

    /**
     * Both validity getters return 0 for a missing time, so a zero start or end means the JSON
     * carried none.
     */
    public Long getValidityEnd() {
        return validityEnd==null?0:validityEnd;
    }

    public Long getValidityStart() {
        return validityStart==null?0:validityStart;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setFaceValue(Double faceValue) {
        this.faceValue = faceValue;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setUseAgencyId(Integer useAgencyId) {
        this.useAgencyId = useAgencyId;
    }

    public void setUseAgencyName(String useAgencyName) {
        this.useAgencyName = useAgencyName;
    }

    public void setValidityEnd(Long validityEnd) {
        this.validityEnd = validityEnd;
    }

    public void setValidityStart(Long validityStart) {
        this.validityStart = validityStart;
    }
}
