/*
 * Holds one detail object that Gson fills from the response's "data" key. The getter and setter
 * only read and write that single field, and it is null when the key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpActivityDetailEntity extends BaseEntity {
    @Expose//data
    @SerializedName("data")
    private ActivityDetailEntity data;

    public ActivityDetailEntity getData() {
        return data;
    }

    public void setData(ActivityDetailEntity data) {
        this.data = data;
    }
}
