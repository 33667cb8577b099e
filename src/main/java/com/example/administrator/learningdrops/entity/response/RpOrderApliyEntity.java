/*
 * Maps an order payment response: an integer payMethod, an alipayRequest string and a
 * weixinRequest PayOrder, all filled by Gson.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.wxapi.PayOrder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpOrderApliyEntity extends BaseEntity {

    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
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
     * Returns 0 when payMethod was absent so callers can compare it to an int without a null
     * check; alipayRequest and weixinRequest get no such fallback.
     */
    public Integer getPayMethod() {
        return payMethod == null ? 0 : payMethod;
    }

    public PayOrder getWeixinRequest() {
        return weixinRequest;
    }

    public void setAlipayRequest(String alipayRequest) {
        this.alipayRequest = alipayRequest;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setWeixinRequest(PayOrder weixinRequest) {
        this.weixinRequest = weixinRequest;
    }
}
