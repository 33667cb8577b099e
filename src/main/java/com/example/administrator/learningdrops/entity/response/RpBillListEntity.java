/*
 * Gson target for one page of bill entries plus its paging numbers. The accessors read and write
 * the fields directly, except getTotalPage, which turns a missing total into 0. isAddMore builds
 * on that value to tell the caller whether another page is left to request.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.BillListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpBillListEntity extends BaseEntity {

    @Expose//dataList
    @SerializedName("dataList")
    private List<BillListEntity> dataList;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<BillListEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalPage() {
        // Returning 0 instead of null lets isAddMore and callers unbox the total without a null
        // check.
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // Example: pageNo 2 and totalPage 3 give true, pageNo 3 and totalPage 3 give false. A
        // missing pageNo gives false, and a missing total counts as 0, so the result is false.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<BillListEntity> dataList) {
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
