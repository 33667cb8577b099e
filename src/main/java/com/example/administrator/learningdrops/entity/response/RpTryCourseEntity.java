/*
 * Wraps the TryCourseEntity that Gson reads from the "tryDetails" key; the getter hands it back
 * unchanged, so callers must handle null when the key is missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.TryCourseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpTryCourseEntity extends BaseEntity {

    @SerializedName("tryDetails")
    @Expose
    private TryCourseEntity tryDetails;

    public TryCourseEntity getTryDetails() {
        return tryDetails;
    }

    public void setTryDetails(TryCourseEntity tryDetails) {
        this.tryDetails = tryDetails;
    }
}
