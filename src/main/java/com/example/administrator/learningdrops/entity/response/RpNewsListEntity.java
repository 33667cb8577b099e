/*
 * Maps one page of EducationHeadlineEntity items from "dataList" along with pageNo, pageSize and
 * totalPage; isAddMore turns those numbers into a yes-or-no on whether pages remain.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpNewsListEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<EducationHeadlineEntity> dataList;
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("totalPage")
    @Expose
    private Integer totalPage;

    public List<EducationHeadlineEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * A missing totalPage becomes 0 here rather than null, which keeps the comparison in isAddMore
     * from unboxing null.
     */
    public Integer getTotalPage() {
        return totalPage == null? 0: totalPage;
    }

    /**
     * Example: pageNo 1 and totalPage 4 give true; pageNo 4 and totalPage 4 give false; a null
     * pageNo gives false without reading the total.
     */
    public boolean isAddMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<EducationHeadlineEntity> dataList) {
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
