/*
 * Gson maps userId, roleType and phone from the login or register response. All three fields are
 * boxed or object types, so any key missing from the JSON makes its getter return null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登录或注册后返回的用户
 */
public class UserInfoEntity {
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("roleType")
    @Expose
    private Integer roleType;
    @SerializedName("phone")
    @Expose
    private String phone;

    public Integer getUserId() {
        return userId;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public String getPhone() {
        return phone;
    }
}
