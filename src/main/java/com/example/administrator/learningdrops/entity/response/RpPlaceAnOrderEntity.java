/*
 * Wraps the PlaceAnOrderEntity that Gson reads from the "order" key; nothing is derived, and a
 * response without that key leaves getOrder returning null.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.PlaceAnOrderEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpPlaceAnOrderEntity extends BaseEntity {

    @SerializedName("order")
    @Expose
    private PlaceAnOrderEntity order;

    public PlaceAnOrderEntity getOrder() {
        return order;
    }

    public void setOrder(PlaceAnOrderEntity order) {
        this.order = order;
    }
}
