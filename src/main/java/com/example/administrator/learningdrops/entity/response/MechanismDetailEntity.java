/*
 * Holds the detail of one agency as Gson deserializes it. The coordinates are read from the JSON
 * keys "latitude" and "longitude" into string fields and parsed to Double on each getter call. The
 * collect, distance and popularity getters turn a missing value into 0.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MechanismDetailEntity {
    @SerializedName("address")
    @Expose
    private String address;//": "string", -- 地址
    @SerializedName("agencyDesc")
    @Expose
    private String agencyDesc;//": "string", -- 机构简介
    @SerializedName("agencyId")
    @Expose
    private Integer agencyId;//": 0, -- 机构ID
    /**
     * The JSON key is "longitude", which does not match the field name, so keep the annotation
     * when renaming.
     */
    @SerializedName("longitude")
    @Expose
    private String agencyLng;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;//": "string", -- 机构名称
    @SerializedName("collect")
    @Expose
    private Integer collect;//": 0, -- 是否收藏： 0（否）  1（是）
    @SerializedName("distance")
    @Expose
    private Double distance;//": "number", -- 距离
    /**
     * Bound to "latitude"; getGaencyLat and setGaencyLat use the field name as it stands.
     */
    @SerializedName("latitude")
    @Expose
    private String gaencyLat;
    @SerializedName("imgList")
    @Expose
    private List<String> imgList;//": [ -- 轮播图

    @SerializedName("phone")
    @Expose
    private String phone;//": "string", -- 联系方式
    @SerializedName("popularity")
    @Expose
    private Integer popularity;//" -- 人气

    public String getAddress() {
        return address;
    }

    public String getAgencyDesc() {
        return agencyDesc;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    /**
     * Parses with Double.valueOf on each call. Null stays null, "120.5" gives 120.5, and
     * non-numeric text throws NumberFormatException.
     */
    public Double getAgencyLng() {
        return agencyLng != null ? Double.valueOf(agencyLng) : null;
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * Null becomes 0, the value the field comment gives for not collected.
     */
    public Integer getCollect() {
        return collect == null ? 0 : collect;
    }

    /**
     * The int 0 promotes to double, so a missing distance comes back as 0.0.
     */
    public Double getDistance() {
        return distance == null ? 0 : distance;
    }

    /**
     * Parses the latitude text the same way getAgencyLng parses the longitude.
     */
    public Double getGaencyLat() {
        return gaencyLat != null ? Double.valueOf(gaencyLat) : null;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPopularity() {
        return popularity == null ? 0 : popularity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgencyDesc(String agencyDesc) {
        this.agencyDesc = agencyDesc;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyLng(String agencyLng) {
        this.agencyLng = agencyLng;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setGaencyLat(String gaencyLat) {
        this.gaencyLat = gaencyLat;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }
}
