/*
 * Gson target for one page of dividend entries, plus the settled and unsettlement amounts for the
 * list. The amount getters and getTotalPage replace null with zero, while getPageNo and
 * getPageSize return the raw Integer. isAddMore decides from the raw page number and the defaulted
 * total whether another page can be loaded.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.MyABonusListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpDividendsListEntity extends BaseEntity {
    @Expose//dataList
    @SerializedName("dataList")
    private List<MyABonusListEntity> dataList;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    /**
     * A Double that may be absent from the JSON; getSettled reports an absent value as 0.0.
     */
    @Expose
    @SerializedName("settled")
    private Double settled;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;
    /**
     * Same handling as settled: getUnsettlement turns null into 0.0.
     */
    @Expose
    @SerializedName("unsettlement")
    private Double unsettlement;

    public List<MyABonusListEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Double getSettled() {
        return settled == null ? 0.0 : settled;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public Double getUnsettlement() {
        return unsettlement == null ? 0.0 : unsettlement;
    }

    public boolean isAddMore() {
        // pageNo 1 with totalPage 1 gives false, so no further page is requested, and pageNo 1
        // with totalPage 2 gives true. A missing pageNo or total also gives false.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setDataList(List<MyABonusListEntity> dataList) {
        this.dataList = dataList;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSettled(Double settled) {
        this.settled = settled;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public void setUnsettlement(Double unsettlement) {
        this.unsettlement = unsettlement;
    }
}
