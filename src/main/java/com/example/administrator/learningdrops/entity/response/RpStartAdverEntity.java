/*
 * Wraps a single StartAdverEntity read from the JSON key "rbean"; getRbean returns it unchanged,
 * which is null if the key is missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.StartAdverEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpStartAdverEntity extends BaseEntity {

    @SerializedName("rbean")
    @Expose
    private StartAdverEntity rbean;

    public StartAdverEntity getRbean() {
        return rbean;
    }

    public void setRbean(StartAdverEntity rbean) {
        this.rbean = rbean;
    }
}
