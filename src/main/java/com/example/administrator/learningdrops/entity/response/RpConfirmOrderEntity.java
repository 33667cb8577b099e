/*
 * Gson target that carries an account object, a commodity object and an offlinePay number, each
 * decoded from the JSON key of the same name. No accessor supplies a default, so each getter
 * returns null when the server omits its key.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpConfirmOrderEntity extends BaseEntity {
    @Expose
    @SerializedName("account")
    private AccountEntity account;
    @Expose
    @SerializedName("commodity")
    private CommodityEntity commodity;
    /**
     * Kept as a nullable Integer, so unboxing it in a comparison throws when the key was missing.
     */
    @Expose
    @SerializedName("offlinePay")
    private Integer offlinePay;

    public AccountEntity getAccount() {
        return account;
    }

    public CommodityEntity getCommodity() {
        return commodity;
    }

    public Integer getOfflinePay() {
        return offlinePay;
    }

    public void setAccount(AccountEntity account) {
        this.account = account;
    }

    public void setCommodity(CommodityEntity commodity) {
        this.commodity = commodity;
    }

    public void setOfflinePay(Integer offlinePay) {
        this.offlinePay = offlinePay;
    }
}
