/*
 * Maps a response holding a single OrderDetailEntity under the key "details"; the getter returns
 * it as stored, or null if the key was missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.OrderDetailEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpOrderDetailEntity extends BaseEntity {

    @SerializedName("details")
    @Expose
    private OrderDetailEntity details;

    public OrderDetailEntity getDetails() {
        return details;
    }

    public void setDetails(OrderDetailEntity details) {
        this.details = details;
    }
}
