/*
 * Adds three boxed counts on top of the common code and msg head, and each stays null when its key
 * is missing. Nothing here computes fansCount or checks it against num1 plus num2.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 粉丝数：num1一级粉丝，num2二级粉丝，fansCount合计。
 */
public class RpFansCountEntity extends BaseEntity {

    @SerializedName("num1")
    @Expose
    private Integer num1;
    @SerializedName("num2")
    @Expose
    private Integer num2;
    @SerializedName("fansCount")
    @Expose
    private Integer fansCount;

    public Integer getNum1() {
        return num1;
    }

    public Integer getNum2() {
        return num2;
    }

    public Integer getFansCount() {
        return fansCount;
    }
}
