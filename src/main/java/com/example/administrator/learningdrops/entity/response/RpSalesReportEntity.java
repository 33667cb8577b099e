/*
 * Maps a response whose "dataList" Gson turns into LineChartSaleEntity items; the list is returned
 * as stored and is null when the response omits that key.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.LineChartSaleEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpSalesReportEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<LineChartSaleEntity> dataList;

    public List<LineChartSaleEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<LineChartSaleEntity> dataList) {
        this.dataList = dataList;
    }
}
