/*
 * Holds one entry of a three-level region picker, filled by Gson with a city code and name and, at
 * the county level, a county code and name. getSelectedName picks the name to show: the county
 * when one is present, otherwise the city.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.shawbeframe.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用于三级城市联动，根据返回的数据，适当扩展，这些参数一定要有
 */

public class SelectorRegionEntity {
    @SerializedName("cityCode")
    @Expose
    private Integer cityCode;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("countyCode")
    @Expose
    private Integer countyCode;
    @SerializedName("countyName")
    @Expose
    private String countyName;
    //选择类型：1：省，2：市，3：区
    private int type;

    public Integer getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getSelectedName() {
        // When StringUtils.isEmpty reports countyName as empty, the city name is shown. Otherwise
        // the county name wins, even if a city name is also set, e.g. cityName "A" with countyName
        // "B" returns "B".
        if (StringUtils.isEmpty(countyName)) return cityName;
        return countyName;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(Integer countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
