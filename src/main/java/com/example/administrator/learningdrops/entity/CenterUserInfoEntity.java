/*
 * Holds the profile shown in the user centre, as Gson parses it: avatar, bank-card and real-name
 * status codes, nickname, role type and user id. The bank, real-name and role getters default to
 * 0. getName builds a display label by putting a prefix chosen from the role type in front of the
 * nickname.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 中心 --> 用户信息实体类
 ***********************************************/
public class CenterUserInfoEntity {

    //用户头像
    @Expose
    @SerializedName("avatar")
    private String avatar;

    //银行卡状态信息
    @Expose
    @SerializedName("bank")
    private Integer bank;

    //用户昵称
    @Expose
    @SerializedName("nickName")
    private String nickName;

    //实名认证状态
    @Expose
    @SerializedName("real")
    private Integer real;

    //用户类型：0：会员；1：员工；2：股东
    @Expose
    @SerializedName("roleType")
    private Integer roleType;

    //用户id
    @Expose
    @SerializedName("userId")
    private Integer userId;

    public String getAvatar() {
        return avatar;
    }

    public Integer getBank() {
        if (bank == null) {
            return 0;
        } else {
            return bank;
        }
    }

    /**
     * Switches on getRoleType() rather than the field, so a null role becomes 0 and the unboxing
     * in the switch cannot throw. 1 gives "员工-", 2 gives "股东-", and 0 or any other value falls to
     * "会员-". E.g. role 2 with nickname "abc" gives "股东-abc"; a null nickname is appended as the
     * text "null".
     */
    public String getName() {
        String str;

        //用户类型：0：会员；1：员工；2：股东
        switch (getRoleType()) {
            case 1:
                str = "员工-";
                break;
            case 2:
                str = "股东-";
                break;
            case 0:
            default:
                str = "会员-";
                break;
        }
        return str + nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getReal() {
        if (real == null) {
            return 0;
        } else {
            return real;
        }
    }

    public Integer getRoleType() {
        if (roleType == null) {
            return 0;
        } else {
            return roleType;
        }
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBank(Integer bank) {
        this.bank = bank;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReal(Integer real) {
        this.real = real;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
