/*
 * Holds one detail object decoded from the "agency" key. MechanismDetailEntity has no import, so
 * it resolves to this same package.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpMechanismDetailEntity extends BaseEntity {
    @Expose//agency
    @SerializedName("agency")
    private MechanismDetailEntity agency;

    public MechanismDetailEntity getAgency() {
        return agency;
    }

    public void setAgency(MechanismDetailEntity agency) {
        this.agency = agency;
    }
}
