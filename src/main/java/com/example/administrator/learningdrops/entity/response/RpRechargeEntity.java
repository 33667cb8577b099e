/*
 * Maps a recharge response: an order number and an integer method, plus an alipayRequest string
 * and a weixinRequest PayOrder, all read by Gson.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.wxapi.PayOrder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpRechargeEntity extends BaseEntity {

    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    /**
     * Same shape as payMethod in RpOrderApliyEntity, but read from the key "method".
     */
    @SerializedName("method")
    @Expose
    private Integer method;
    @SerializedName("alipayRequest")
    @Expose
    private String alipayRequest;
    @SerializedName("weixinRequest")
    @Expose
    private PayOrder weixinRequest;

    public String getAlipayRequest() {
        return alipayRequest;
    }

    /**
     * A missing method reads as 0, letting callers test the value as an int; the request fields
     * and orderNum are returned raw and may be null.
     */
    public Integer getMethod() {
        return method == null ? 0 : method;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public PayOrder getWeixinRequest() {
        return weixinRequest;
    }

    public void setAlipayRequest(String alipayRequest) {
        this.alipayRequest = alipayRequest;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setWeixinRequest(PayOrder weixinRequest) {
        this.weixinRequest = weixinRequest;
    }
}
