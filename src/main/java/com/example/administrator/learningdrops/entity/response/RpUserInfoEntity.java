/*
 * Wraps the UserInfoEntity that Gson reads from the "user" key; getUser returns it unchanged and
 * yields null when the key was absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.UserInfoEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpUserInfoEntity extends BaseEntity {

    @SerializedName("user")
    @Expose
    private UserInfoEntity user;

    public UserInfoEntity getUser() {
        return user;
    }

    public void setUser(UserInfoEntity user) {
        this.user = user;
    }
}
