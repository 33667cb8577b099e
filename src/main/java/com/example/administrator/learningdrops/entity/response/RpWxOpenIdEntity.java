/*
 * Adds the single openId string to the common code and msg head; it is null when the response has
 * no openId key.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 微信授权码换取的openId。
 */
public class RpWxOpenIdEntity extends BaseEntity {

    @SerializedName("openId")
    @Expose
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
