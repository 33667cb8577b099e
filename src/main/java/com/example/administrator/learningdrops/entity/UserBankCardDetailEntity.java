/*
 * Carries a user's bound bank card record as Gson deserializes it, with each field tied to its
 * JSON key by @SerializedName and kept under an @Expose-only Gson setup. It is a plain holder: the
 * setters store values and the getters return them unchanged.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * None of the getters supplies a default, so each of them returns null when its key is missing
 * from the JSON.
 */
public class UserBankCardDetailEntity {
    @SerializedName("bankCard")
    @Expose
    private String bankCard;//": "string", -- 绑定的银行卡号
    /**
     * The identifiers are boxed Integers, so an absent value is null rather than 0.
     */
    @SerializedName("bankId")
    @Expose
    private Integer bankId;//": 0, -- 绑定的银行ID
    @SerializedName("bankName")
    @Expose
    private String bankName;//": "string", -- 绑定的银行名称
    @SerializedName("openName")
    @Expose
    private String openName;//": "string", -- 绑定的银行开户姓名
    @SerializedName("openRow")
    @Expose
    private String openRow;//": "string", -- 绑定的银行开户行
    @SerializedName("userBankId")
    @Expose
    private Integer userBankId;//": 0, -- 绑定的用户银行ID
    @SerializedName("userId")
    @Expose
    private Integer userId;//" -- 绑定的用户ID

    public String getBankCard() {
        return bankCard;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOpenName() {
        return openName;
    }

    public String getOpenRow() {
        return openRow;
    }

    public Integer getUserBankId() {
        return userBankId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public void setOpenRow(String openRow) {
        this.openRow = openRow;
    }

    public void setUserBankId(Integer userBankId) {
        this.userBankId = userBankId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
