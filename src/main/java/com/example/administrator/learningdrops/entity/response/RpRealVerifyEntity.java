/*
 * Adds verification status and identity fields to the common head; Gson fills them by name, and
 * getters only read them.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 实名认证信息：status非0为已认证，此时带真实姓名和身份证号。
 */
public class RpRealVerifyEntity extends BaseEntity {

    /**
     * A primitive int, so a missing status reads as 0, the not-verified case.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("realName")
    @Expose
    private String realName;
    @SerializedName("idCard")
    @Expose
    private String idCard;

    public int getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
