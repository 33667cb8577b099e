/*
 * Holds one account record that Gson fills from the JSON keys oddMsg, over, status and userId. The
 * getters return the stored values unchanged, except the balance, which is never null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 账户信息实体类
 ***********************************************/
public class AccountEntity {

    //状态信息
    @Expose
    @SerializedName("oddMsg")
    private String oddMsg;

    //余额
    @Expose
    @SerializedName("over")
    private Double over;

    //账户状态
    @Expose
    @SerializedName("status")
    private Integer status;

    //用户id
    @Expose
    @SerializedName("userId")
    private Integer userId;

    public String getOddMsg() {
        return oddMsg;
    }

    /**
     * When "over" is missing or null in the JSON, the field stays null and this returns 0.0
     * instead, so callers can unbox or format it directly; e.g. {"status":1} gives 0.0.
     */
    public Double getOver() {
        if (over == null) {
            return 0.0;
        } else {
            return over;
        }
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setOddMsg(String oddMsg) {
        this.oddMsg = oddMsg;
    }

    public void setOver(Double over) {
        this.over = over;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
