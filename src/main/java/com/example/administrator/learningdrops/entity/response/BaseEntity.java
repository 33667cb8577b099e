/*
 * Subclasses inherit code and msg and add their own payload fields. Because code is a primitive
 * int, a response that lacks it reads as 0.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common head of every response: code 0 means success, otherwise msg says why.
 */
public class BaseEntity {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("msg")
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
