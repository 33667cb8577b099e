package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a course detail response holding a details object plus two Integer flags,
 * "collect" and "try". isCollect turns the collect number into a Boolean.
 */
public class RpCurriculumDetailEntity extends BaseEntity {
    @Expose//collect
    @SerializedName("collect")
    private Integer collect;
    @Expose//details
    @SerializedName("details")
    private CurriculumDetailEntity details;
    @Expose//try
    @SerializedName("try")
    private Integer tryl;

    public Integer getCollect() {
        return collect;
    }

    public CurriculumDetailEntity getDetails() {
        return details;
    }

    public Integer getTryl() {
        return tryl;
    }

    public Boolean isCollect() {
        // Only the value 1 counts as collected. A null field, 0 or any other number gives false,
        // and the null check comes first so the unboxing for == 1 never meets null.
        return collect != null && collect == 1;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setDetails(CurriculumDetailEntity details) {
        this.details = details;
    }

    public void setTryl(Integer tryl) {
        this.tryl = tryl;
    }
}
