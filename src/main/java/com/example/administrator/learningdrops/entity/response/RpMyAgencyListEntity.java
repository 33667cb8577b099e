/*
 * Maps a response carrying an agency list under "agencyList" and an integer "roleType"; Gson fills
 * both fields and the getters hand them back unchanged.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.MyAgencyListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpMyAgencyListEntity extends BaseEntity {

    @SerializedName("agencyList")
    @Expose
    private List<MyAgencyListEntity> agencyList;
    /**
     * Kept boxed with no default, so a response without roleType yields null here, and unboxing
     * that to an int would throw.
     */
    @SerializedName("roleType")
    @Expose
    private Integer roleType;

    public List<MyAgencyListEntity> getAgencyList() {
        return agencyList;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public void setAgencyList(List<MyAgencyListEntity> agencyList) {
        this.agencyList = agencyList;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }
}
