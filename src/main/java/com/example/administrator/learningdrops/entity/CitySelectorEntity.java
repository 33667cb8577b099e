/*
 * Represents one city and district pair for the city picker, which Gson fills from the keys
 * cityCode, cityName, countyCode and countyName. The getters return the stored values, or null
 * when a key is missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 城市选择界面实体类
 ***********************************************/
public class CitySelectorEntity {

    //市编码
    @Expose
    @SerializedName("cityCode")
    private Integer cityCode;

    //市名称
    @Expose
    @SerializedName("cityName")
    private String cityName;

    //区编码
    @Expose
    @SerializedName("countyCode")
    private Integer countyCode;

    //区名称
    @Expose
    @SerializedName("countyName")
    private String countyName;

    public Integer getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Codes are Integer values paired with their names, and no getter defaults them, so a missing
     * countyCode returns null and must be checked before unboxing.
     */
    public Integer getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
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
