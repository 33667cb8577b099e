/*
 * Describes one bank offered by the platform, which Gson fills from the JSON keys bankId, bankName
 * and logoImg. The getters return the stored values as they are, or null when a key is missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des （平台）银行列表实体类
 ***********************************************/
public class AllBankCardEntity {

    //平台银行id
    @Expose
    @SerializedName("bankId")
    private Integer bankId;

    //平台银行名称
    @Expose
    @SerializedName("bankName")
    private String bankName;

    //平台银行logoImg
    @Expose
    @SerializedName("logoImg")
    private String logoImg;

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Keeps logoImg as the raw string from the response; nothing here checks or rewrites it.
     */
    public String getLogoImg() {
        return logoImg;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

}
