/*
 * Maps a balance response with two Double amounts, "over" and "totalAmount", read by Gson.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpUserBalanceEntity extends BaseEntity {

    @SerializedName("over")
    @Expose
    private Double over;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    /**
     * The ternary unboxes over only when it is non-null, so an absent value comes back as 0.0;
     * getTotalAmount has no such fallback and may return null.
     */
    public Double getOver() {
        return  over == null? 0: over;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setOver(Double over) {
        this.over = over;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
