/*
 * Gson target for one page of fan entries, with a level number, a totalNum count and the paging
 * numbers. getTotalNum and getTotalPage map null to 0. The other getters return the raw value, and
 * isAddMore uses the raw page number with the defaulted total page count.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.FansListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpFansListEntity extends BaseEntity {
    @Expose//dataList
    @SerializedName("dataList")
    private List<FansListEntity> dataList;
    /**
     * Passed through as a nullable Integer with no default.
     */
    @Expose//level
    @SerializedName("level")
    private Integer level;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalNum
    @SerializedName("totalNum")
    private Integer totalNum;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<FansListEntity> getDataList() {
        return dataList;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalNum() {
        // A missing count is reported as 0, so it can be displayed or compared without a null
        // check.
        return totalNum == null ? 0 : totalNum;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // pageNo 3 with totalPage 5 gives true and pageNo 5 with totalPage 5 gives false. A
        // missing pageNo gives false.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<FansListEntity> dataList) {
        this.dataList = dataList;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
