/*
 * Holds the full detail of one course as Gson deserializes it, including its carousel image list
 * and the agency that offers it. The teaching coordinates arrive as strings and are parsed to
 * Double only when getTeachLat or getTeachLng is called. The status and stock getters turn a
 * missing value into 0. The prices stay strings and, like the other text fields and the image
 * list, are returned unchanged.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurriculumDetailEntity {
    @SerializedName("agencyDesc")
    @Expose
    private String agencyDesc;//": "string", -- 机构简介
    @SerializedName("agencyId")
    @Expose
    private Integer agencyId;//": 0, -- 机构ID
    @SerializedName("agencyName")
    @Expose
    private String agencyName;//": "string", -- 机构名称
    @SerializedName("courseDesc")
    @Expose
    private String courseDesc;//": "string", -- 课程简介
    @SerializedName("courseName")
    @Expose
    private String courseName;//": "string", -- 课程名称
    /**
     * getImgList returns this same list reference, which is null when the key is absent.
     */
    @SerializedName("imgList")
    @Expose
    private List<String> imgList;//": [ -- 轮播图

    @SerializedName("listImg")
    @Expose
    private String listImg;//": "string", -- 列表显示图片路径
    /**
     * Prices are held as text, so any arithmetic or number formatting is left to callers.
     */
    @SerializedName("marketPrice")
    @Expose
    private String marketPrice;//": "string", -- 原价
    @SerializedName("phone")
    @Expose
    private String phone;//": "string", -- 联系方式
    @SerializedName("popularity")
    @Expose
    private Integer popularity;//": 0, -- 人气
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;//": "string", -- 现价
    @SerializedName("status")
    @Expose
    private Integer status;//": 0, -- 0 可购买  1 已下架
    @SerializedName("stock")
    @Expose
    private Integer stock;//": 0, --  库存
    @SerializedName("teachAddr")
    @Expose
    private String teachAddr;//": "string", -- 上课地址
    /**
     * Stored as a String although the getter returns Double. The setter takes the raw text, so the
     * value is parsed again on every getTeachLat call.
     */
    @SerializedName("teachLat")
    @Expose
    private String teachLat;//": 0, -- 上课地址纬度
    @SerializedName("teachLng")
    @Expose
    private String teachLng;//" -- 上课地址经度

    public String getAgencyDesc() {
        return agencyDesc;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getListImg() {
        return listImg;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Null becomes 0, which the field comment assigns to the purchasable state, so a missing
     * status reads as purchasable.
     */
    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    /**
     * A missing stock becomes 0 rather than null, so callers can compare it with a count directly.
     */
    public Integer getStock() {
        return stock == null ? 0 : stock;
    }

    public String getTeachAddr() {
        return teachAddr;
    }

    /**
     * Parses the stored text with Double.valueOf on each call. Null stays null, "31.2" gives 31.2,
     * and text that is not a number throws NumberFormatException to the caller.
     */
    public Double getTeachLat() {
        return teachLat != null ? Double.valueOf(teachLat) : null;
    }

    /**
     * Parses the longitude text the same way getTeachLat parses the latitude.
     */
    public Double getTeachLng() {
        return teachLng != null ? Double.valueOf(teachLng) : null;
    }

    public void setAgencyDesc(String agencyDesc) {
        this.agencyDesc = agencyDesc;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setTeachAddr(String teachAddr) {
        this.teachAddr = teachAddr;
    }

    public void setTeachLat(String teachLat) {
        this.teachLat = teachLat;
    }

    public void setTeachLng(String teachLng) {
        this.teachLng = teachLng;
    }
}
