/*
 * Holds a single coupon object decoded from the "popCoupon" key. The getter returns null when the
 * response has no such key.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CouponEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpCouponEntity extends BaseEntity {
    @Expose
    @SerializedName("popCoupon")
    private CouponEntity popCoupon;

    public CouponEntity getPopCoupon() {
        return popCoupon;
    }

    public void setPopCoupon(CouponEntity popCoupon) {
        this.popCoupon = popCoupon;
    }
}
