/*
 * Holds one agency in the user's agency list: id, name, contribution and creation time. It also
 * holds a nested AgencyCensusEntity that Gson builds from the agencyDataRbean object in the same
 * JSON. Every getter returns its field unchanged, so a missing key yields null, including for the
 * nested object.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//我的机构列表实体类
public class MyAgencyListEntity {
    /**
     * Gson parses this nested object using the field rules of AgencyCensusEntity. If the key is
     * absent, the field stays null rather than holding an empty entity.
     */
    @Expose
    @SerializedName("agencyDataRbean")
    private AgencyCensusEntity agencyDataRbean;
    @Expose
    @SerializedName("agencyId")
    private Integer agencyId;
    @Expose
    @SerializedName("agencyName")
    private String agencyName;
    @Expose
    @SerializedName("contribution")
    private Double contribution;
    @Expose
    @SerializedName("createTime")
    private Long createTime;

    public AgencyCensusEntity getAgencyDataRbean() {
        return agencyDataRbean;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * Has no default, unlike the amount getters of other list entities here, so callers must
     * handle null.
     */
    public Double getContribution() {
        return contribution;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setAgencyDataRbean(AgencyCensusEntity agencyDataRbean) {
        this.agencyDataRbean = agencyDataRbean;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setContribution(Double contribution) {
        this.contribution = contribution;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
