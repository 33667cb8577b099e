/*
 * Adds the profile fields on top of the code and msg head; Gson fills the four fields by their
 * serialized names, and only getters expose them.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 个人资料：昵称、性别（0女，其它男）、生日（yyyy-MM-dd）、头像地址。
 */
public class RpGetUserInfoEntity extends BaseEntity {

    @SerializedName("nickName")
    @Expose
    private String nickName;
    /**
     * A primitive int, so an absent sex key reads as 0, which the documented convention treats as
     * female.
     */
    @SerializedName("sex")
    @Expose
    private int sex;
    /**
     * Kept as the raw string; nothing here parses or checks the date.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("avatar")
    @Expose
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }
}
