/*
 * Gson target for one page of activities, together with the city the server picked. Each JSON key
 * maps onto the field of the same name through @SerializedName, and every accessor passes the
 * stored value straight through. Unlike several other paged responses here, no getter swaps null
 * for a default and there is no isAddMore helper. Any Integer getter can therefore return null
 * when its key is missing, so callers must check before unboxing or comparing page numbers.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.WonderfulActivityEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpActivityListEntity extends BaseEntity {
    @Expose//curCityCode
    @SerializedName("curCityCode")
    private Integer curCityCode;
    @Expose//curCityName
    @SerializedName("curCityName")
    private String curCityName;
    /**
     * Activity entries for the current page: null when the key is missing, an empty list when the
     * server sends an empty array.
     */
    @Expose//dataList
    @SerializedName("dataList")
    private List<WonderfulActivityEntity> dataList;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public Integer getCurCityCode() {
        return curCityCode;
    }

    public String getCurCityName() {
        return curCityName;
    }

    public List<WonderfulActivityEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setCurCityCode(Integer curCityCode) {
        this.curCityCode = curCityCode;
    }

    public void setCurCityName(String curCityName) {
        this.curCityName = curCityName;
    }

    public void setDataList(List<WonderfulActivityEntity> dataList) {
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
