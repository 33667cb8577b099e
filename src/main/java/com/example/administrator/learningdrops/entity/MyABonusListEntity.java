/*
 * Holds one dividend record from JSON: amount, time, dividend and order ids, the commodity name
 * used as the order title, a status, a type and the user id. Only the amount and time getters
 * replace null, with 0.00 and 0. The ids, status and type come back null when their keys are
 * missing, so unboxing them needs a check.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//我的A股列表实体类
public class MyABonusListEntity {
    /**
     * Read from the JSON key money.
     */
    @Expose
    @SerializedName("money")
    private Double accountOfMoney;
    @Expose
    @SerializedName("createTime")
    private Long datetime;//收益时间
    @Expose
    @SerializedName("dividendsId")
    private Integer dividendsId;
    @Expose
    @SerializedName("orderId")
    private Integer orderId;//订单编号
    /**
     * Filled from the JSON key commodityName.
     */
    @Expose
    @SerializedName("commodityName")
    private String orderTitle;//订单标题
    @Expose
    @SerializedName("status")
    private Integer status;//状态
    @Expose
    @SerializedName("type")
    private Integer type;//类型
    @Expose
    @SerializedName("userId")
    private Integer userId;

    public Double getAccountOfMoney() {
        return accountOfMoney==null?0.00:accountOfMoney;
    }

    /**
     * The int literal 0 is widened to long in the ternary, so a missing time gives 0L and the
     * method never returns null.
     */
    public Long getDatetime() {
        return datetime==null?0:datetime;
    }

    public Integer getDividendsId() {
        return dividendsId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    /**
     * Unlike the amount and time, status and type have no default; unboxing a null one throws
     * NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAccountOfMoney(Double accountOfMoney) {
        this.accountOfMoney = accountOfMoney;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public void setDividendsId(Integer dividendsId) {
        this.dividendsId = dividendsId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
