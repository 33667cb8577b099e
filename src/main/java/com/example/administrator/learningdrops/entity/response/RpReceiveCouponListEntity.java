/*
 * Maps a page of CouponEntity items from "dataList" plus pageNo, pageSize and totalPage read by
 * Gson; isAddMore derives from the page fields whether a later page exists.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CouponEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpReceiveCouponListEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<CouponEntity> dataList;
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    /**
     * pageSize plays no part in isAddMore and is returned raw, so it may be null.
     */
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("totalPage")
    @Expose
    private Integer totalPage;

    public List<CouponEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalPage() {
        return totalPage == null? 0: totalPage;
    }

    /**
     * With totalPage absent the total is 0, so the result is false; pageNo 1 of totalPage 2 gives
     * true, pageNo 2 of 2 gives false.
     */
    public boolean isAddMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<CouponEntity> dataList) {
        this.dataList = dataList;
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
