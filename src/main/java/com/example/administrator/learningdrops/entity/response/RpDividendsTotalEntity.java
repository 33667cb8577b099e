/*
 * Holds the two dividend amounts, settled and unsettlement, decoded from keys of the same names.
 * These getters, unlike the ones in the paged dividend list, return the stored Double without a
 * default.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpDividendsTotalEntity extends BaseEntity {
    @Expose
    @SerializedName("settled")
    private Double settled;
    @Expose
    @SerializedName("unsettlement")
    private Double unsettlement;

    /**
     * Returns null when the key was absent, so unboxing the result to a double would throw.
     */
    public Double getSettled() {
        return settled;
    }

    public Double getUnsettlement() {
        return unsettlement;
    }

    public void setSettled(Double settled) {
        this.settled = settled;
    }

    public void setUnsettlement(Double unsettlement) {
        this.unsettlement = unsettlement;
    }
}
