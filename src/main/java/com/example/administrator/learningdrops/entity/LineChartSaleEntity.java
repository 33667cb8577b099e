/*
 * Holds one point of a sales line chart: a time label kept as the string the JSON sends, and the
 * summed price read from sumPrice.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//销售折线图实体类
public class LineChartSaleEntity {
    @Expose
    @SerializedName("time")
    private String dateTime;
    @Expose
    @SerializedName("sumPrice")
    private Double profit;

    public String getDateTime() {
        return dateTime;
    }

    /**
     * Returns 0.00 for a missing sum, so the point's value is never null.
     */
    public Double getProfit() {
        return profit==null?0.00:profit;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }
}
