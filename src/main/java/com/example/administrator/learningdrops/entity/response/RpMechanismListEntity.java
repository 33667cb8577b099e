/*
 * Gson target for one page of nearby entries read from "agencyList", plus the city code and name
 * the server chose. The paging getters return 0 in place of null, and the city fields and list
 * pass through raw. isAddMore tests the pageNo field rather than getPageNo, so an absent page
 * number gives false instead of being treated as 0.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.NearbyMechanismEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpMechanismListEntity extends BaseEntity {
    /**
     * Entries for the current page: null when the key is absent, and empty when no entries match.
     */
    @Expose//agencyList
    @SerializedName("agencyList")
    private List<NearbyMechanismEntity> agencyList;
    @Expose//curCityCode
    @SerializedName("curCityCode")
    private Integer curCityCode;
    @Expose//curCityName
    @SerializedName("curCityName")
    private String curCityName;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<NearbyMechanismEntity> getAgencyList() {
        return agencyList;
    }

    public Integer getCurCityCode() {
        return curCityCode;
    }

    public String getCurCityName() {
        return curCityName;
    }

    public Integer getPageNo() {
        // The 0 default only reaches callers of this getter. isAddMore still sees the null field.
        return pageNo == null ? 0 : pageNo;
    }

    public Integer getPageSize() {
        return pageSize == null ? 0 : pageSize;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // pageNo 1 with totalPage 2 gives true and pageNo 2 with totalPage 2 gives false. Because
        // getTotalPage maps null to 0, a missing total also gives false.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setAgencyList(List<NearbyMechanismEntity> agencyList) {
        this.agencyList = agencyList;
    }

    public void setCurCityCode(Integer curCityCode) {
        this.curCityCode = curCityCode;
    }

    public void setCurCityName(String curCityName) {
        this.curCityName = curCityName;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
