/*
 * Holds one of the user's bank cards as Gson parses it: card number, bank id and name, logo, and a
 * separate user-bank id. No getter supplies a default, so any key missing from the JSON comes back
 * as null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 银行列表实体类
 ***********************************************/
public class BankCardListEntity {

    //银行卡号
    @Expose
    @SerializedName("bankCard")
    private String bankCard;

    //银行id
    @Expose
    @SerializedName("bankId")
    private Integer bankId;

    //银行名称
    @Expose
    @SerializedName("bankName")
    private String bankName;

    //银行卡图片
    @Expose
    @SerializedName("logoImg")
    private String imageUrl;

    //用户银行id
    @Expose
    @SerializedName("userBankId")
    private Integer userBankId;

    public String getBankCard() {
        return bankCard;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Reads from the JSON key "logoImg", the same key the platform bank list uses, even though the
     * field is named imageUrl.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * userBankId is a separate value from bankId: it comes from its own "userBankId" key and is
     * null when that key is missing.
     */
    public Integer getUserBankId() {
        return userBankId;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUserBankId(Integer userBankId) {
        this.userBankId = userBankId;
    }

}
