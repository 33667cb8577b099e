/*
 * Wraps the UserBankCardDetailEntity read from the "userBank" key; getUserBank returns it as
 * stored, so callers see null when the response omits it.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.UserBankCardDetailEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpUserBankCardDetailEntity extends BaseEntity {

    @SerializedName("userBank")
    @Expose
    private UserBankCardDetailEntity userBank;

    public UserBankCardDetailEntity getUserBank() {
        return userBank;
    }

    public void setUserBank(UserBankCardDetailEntity userBank) {
        this.userBank = userBank;
    }
}
