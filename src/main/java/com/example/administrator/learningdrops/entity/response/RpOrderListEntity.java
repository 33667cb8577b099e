/*
 * Maps one page of OrderEntity items under "dataList" with pageNo, pageSize and totalPage;
 * isAddMore compares the current page to the total to report whether more pages follow.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.OrderEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpOrderListEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<OrderEntity> dataList;
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("totalPage")
    @Expose
    private Integer totalPage;

    public List<OrderEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Substitutes 0 for an absent totalPage so callers and isAddMore can treat it as an int.
     */
    public Integer getTotalPage() {
        return totalPage == null? 0: totalPage;
    }

    /**
     * The null check on pageNo comes first so a missing value is never unboxed; pageNo 5 of
     * totalPage 6 gives true, 6 of 6 gives false.
     */
    public boolean isAddMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<OrderEntity> dataList) {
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
