/*
 * Maps one page of OrderEntity items under "dataList" together with pageNo, pageSize and
 * totalPage; isAddMore uses the page fields to tell whether pages remain after the current one.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.OrderEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpMyEvaluateListEntity extends BaseEntity {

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
     * Falls back to 0 when totalPage is missing, which isAddMore relies on to avoid unboxing null.
     */
    public Integer getTotalPage() {
        return totalPage == null? 0: totalPage;
    }

    /**
     * True only if pageNo is present and below the total: pageNo 2 with totalPage 3 gives true,
     * pageNo 3 gives false, and a missing totalPage always gives false.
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
