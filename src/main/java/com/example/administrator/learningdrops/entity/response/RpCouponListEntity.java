/*
 * Gson target for one page of coupon entries, with paging numbers and a totalFaceValue sum.
 * getTotalFaceValue and getTotalPage replace a missing value with zero. getPageNo and getPageSize
 * hand back the raw Integer, which can be null. isAddMore combines the raw page number with the
 * defaulted total to say whether another page can be fetched.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpCouponListEntity extends BaseEntity {
    @Expose
    @SerializedName("dataList")
    private List<CouponListEntity> dataList;
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("totalFaceValue")
    private Double totalFaceValue;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<CouponListEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Double getTotalFaceValue() {
        // A missing sum is reported as 0.0 rather than null, so the value can be shown or added up
        // without a null check.
        return totalFaceValue == null ? 0.0 : totalFaceValue;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // pageNo 4 with totalPage 5 gives true, and pageNo 5 with totalPage 5 gives false. A null
        // pageNo, or a missing totalPage read as 0, gives false.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<CouponListEntity> dataList) {
        this.dataList = dataList;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalFaceValue(Double totalFaceValue) {
        this.totalFaceValue = totalFaceValue;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
