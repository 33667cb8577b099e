/*
 * Holds one row of a coupon list, filled either by Gson from JSON or by the three-argument
 * constructor. Several fields have Java names that differ from their JSON keys (agencyName,
 * validityEnd, money). The annotation, not the field name, decides which key is read. The amount,
 * date and status getters replace null with zero.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//优惠卷列表实体类
public class CouponListEntity {
    @Expose
    @SerializedName("agencyId")
    private Integer agencyId;
    @Expose
    @SerializedName("couponId")
    private Integer couponId;
    @Expose
    @SerializedName("status")
    private Integer status;//状态
    /**
     * Filled from the JSON key agencyName, not mechanismName.
     */
    @Expose
    @SerializedName("agencyName")
    private String mechanismName;//机构名称
    /**
     * Holds the coupon's validityEnd value from the JSON under a more general name.
     */
    @Expose
    @SerializedName("validityEnd")
    private Long datetime;//日期时间
    @Expose
    @SerializedName("money")
    private Double amountOfMoney;//金额

    /**
     * Sets only the name, date and amount. agencyId, couponId and status stay null until their
     * setters run.
     */
    public CouponListEntity(String mechanismName, Long datetime, Double amountOfMoney) {
        this.mechanismName = mechanismName;
        this.datetime = datetime;
        this.amountOfMoney = amountOfMoney;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public Double getAmountOfMoney() {
        return amountOfMoney==null?0.00:amountOfMoney;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Long getDatetime() {
        return datetime==null?0L:datetime;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    /**
     * Unlike CouponEntity, a missing status reads as 0 here, which cannot be told apart from a
     * real status of 0.
     */
    public Integer getStatus() {
        return status==null?0:status;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAmountOfMoney(Double amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
