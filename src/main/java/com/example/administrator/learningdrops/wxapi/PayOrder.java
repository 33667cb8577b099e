/*
 * Holds the seven payment parameters that Gson reads from the server JSON by their serialized
 * names. Each getter returns the raw string without validating or changing it, ready to copy field
 * for field into the WeChat SDK's PayReq. There are no setters, so the values are exactly what the
 * response carried.
 */
package com.example.administrator.learningdrops.wxapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 服务器返回的微信支付参数，原样填入PayReq
 */
public class PayOrder {
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    @SerializedName("prepayId")
    @Expose
    private String prepayId;
    @SerializedName("packageValue")
    @Expose
    private String packageValue;
    @SerializedName("nonceStr")
    @Expose
    private String nonceStr;
    /**
     * Kept as a String to match the string-typed timeStamp field that PayReq uses.
     */
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    @SerializedName("sign")
    @Expose
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
