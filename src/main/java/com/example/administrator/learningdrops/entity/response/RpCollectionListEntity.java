/*
 * Gson target for one page of collection entries read from "list", plus the paging numbers.
 * getPageNo and getPageSize can return null. getTotalPage maps a missing total to 0, and isAddMore
 * compares the raw page number against that value to decide whether more pages exist.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpCollectionListEntity extends BaseEntity {
    @Expose//list
    @SerializedName("list")
    private List<CollectionListEntity> list;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<CollectionListEntity> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalPage() {
        // A null total becomes 0, so the comparison in isAddMore can never unbox a null.
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // pageNo 1 with totalPage 2 gives true, while pageNo 2 with totalPage 2 gives false. If
        // either key was absent the result is false.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setList(List<CollectionListEntity> list) {
        this.list = list;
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
