/*
 * Maps one page of AuditionListEntity items under "dataList" and the paging fields pageNo,
 * pageSize and totalPage; isAddMore reports whether the current page is below the total page
 * count.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AuditionListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpTryCourseListEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<AuditionListEntity> dataList;
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("totalPage")
    @Expose
    private Integer totalPage;

    public List<AuditionListEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Returns 0 when totalPage is absent, so a caller comparing it to an int never unboxes null.
     */
    public Integer getTotalPage() {
        return totalPage == null? 0: totalPage;
    }

    /**
     * pageNo must be present and strictly less than the total: pageNo 3 with totalPage 5 gives
     * true, pageNo 5 gives false, and a null pageNo gives false.
     */
    public boolean isAddMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<AuditionListEntity> dataList) {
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
