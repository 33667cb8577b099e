/*
 * Maps a page of NewsEntity items from "dataList" with pageNo, pageSize and totalPage; the getters
 * return the values as stored, except that totalPage falls back to 0, and isAddMore compares page
 * against total.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.NewsEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpUserNewsListEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<NewsEntity> dataList;
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("totalPage")
    @Expose
    private Integer totalPage;

    public List<NewsEntity> getDataList() {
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
     * Because the comparison is strict, the last page never reports more: pageNo 2 of totalPage 2
     * gives false, pageNo 1 of 2 gives true.
     */
    public boolean isAddMore() {
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<NewsEntity> dataList) {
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
