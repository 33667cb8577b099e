/*
 * Holds the server's reply to placing an order, read by Gson from JSON keys. It carries the new
 * order's id and number, its status, the total and paid amounts, and the payment method.
 * getPayMethod is the only getter that substitutes a default; every other getter returns null when
 * its key is missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 下单后，返回的信息
 */
public class PlaceAnOrderEntity {
    //status 0：待付款， 1：已取消，10：已付款，11：已完成，20：退款申请中, 21：申请成功，22：申请失败, 23：退款完成
    //realPrice：实付，payMethod：支付方式，1微信，2：银联
    //totalPrice：总价，orderId：订单id，orderNum：订单号

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getPayMethod() {
        // Null becomes 0, a value outside the method codes in the field comments, so a caller
        // comparing it with 1 or 2 finds no match instead of unboxing null.
        return payMethod == null ? 0 : payMethod;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
