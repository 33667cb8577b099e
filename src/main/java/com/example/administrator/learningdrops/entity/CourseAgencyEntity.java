/*
 * Holds the parameters of an agency search: city and county codes, the current latitude and
 * longitude, a keyword, an order string, and a course type given by code and name. Every field is
 * exposed under a JSON key matching its own name. Gson turning an instance into JSON writes each
 * set field under that key. No getter supplies a default, so a field left unset comes back as
 * null. Unboxing a null Integer or Double from these getters throws NullPointerException.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//搜索机构实体类
public class CourseAgencyEntity {
    @Expose
    @SerializedName("cityCode")
    private Integer cityCode;
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("countyCode")
    private Integer countyCode;
    /**
     * Left null until set; getCurLat and getCurLng return null in that state.
     */
    @Expose
    @SerializedName("curLat")
    private Double curLat;
    @Expose
    @SerializedName("curLng")
    private Double curLng;
    /**
     * The annotation, not the field name, fixes the JSON key as keywork, and the accessor names
     * follow the same spelling.
     */
    @Expose
    @SerializedName("keywork")
    private String keywork;
    /**
     * Kept as a free String; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("order")
    private String order;
    @Expose
    @SerializedName("typeCode")
    private String typeCode;
    @Expose
    @SerializedName("typeName")
    private String typeName;

    public Integer getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountyCode() {
        return countyCode;
    }

    public Double getCurLat() {
        return curLat;
    }

    public Double getCurLng() {
        return curLng;
    }

    public String getKeywork() {
        return keywork;
    }

    public String getOrder() {
        return order;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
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

    public void setCurLat(Double curLat) {
        this.curLat = curLat;
    }

    public void setCurLng(Double curLng) {
        this.curLng = curLng;
    }

    public void setKeywork(String keywork) {
        this.keywork = keywork;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
