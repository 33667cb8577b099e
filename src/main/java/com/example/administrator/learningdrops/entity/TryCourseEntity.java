/*
 * Holds one trial-class application as Gson parses it from JSON. Each field is bound to its JSON
 * key by @SerializedName and marked @Expose, so it is kept when Gson skips unexposed fields.
 * Instances are filled by deserialization or the setters and read back through the getters; no
 * call order is needed. Some getters replace a missing value with a default (0 for time and price,
 * an empty string for feedback and description), while the rest can return null. getStatusStr
 * turns the numeric status into a display label.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TryCourseEntity {
    @SerializedName("agencyAddress")
    @Expose
    private String agencyAddress;//"string", -- 机构地址
    @SerializedName("agencyId")
    @Expose
    private Integer agencyId;//"integer", -- 机构ID
    @SerializedName("agencyLat")
    @Expose
    private Double agencyLat;//"number", -- 机构纬度
    @SerializedName("agencyLng")
    @Expose
    private Double agencyLng;//"number", -- 机构经度
    @SerializedName("agencyName")
    @Expose
    private String agencyName;//"string", -- 机构名称
    @SerializedName("applyTime")
    @Expose
    private Long applyTime;//"integer", -- 申请时间
    @SerializedName("auditMag")
    @Expose
    private String auditMag;//"string", -- 审核反馈
    @SerializedName("courseId")
    @Expose
    private Integer courseId;//"integer", -- 课程ID
    @SerializedName("courseName")
    @Expose
    private String courseName;//"string", -- 课程名称
    @SerializedName("listImg")
    @Expose
    private String listImg;//"string", -- 列表显示图片路径
    @SerializedName("price")
    @Expose
    private Double price;//"number", -- 价格
    @SerializedName("status")
    @Expose
    private Integer status;//"integer", -- 试听申请状态  0 待回复 1 已回复 2 已过期  3 取消申请  4 完成
    @SerializedName("teacAddress")
    @Expose
    private String teacAddress;//"string", -- 上课（试听）地址
    @SerializedName("teacLat")
    @Expose
    private Double teacLat;//"number", -- 上课（试听）地址纬度
    @SerializedName("teacLng")
    @Expose
    private Double teacLng;//"number", -- 上课（试听）地址经度
    @SerializedName("tryDesc")
    @Expose
    private String tryDesc;//"string", -- 试听申请信息
    @SerializedName("tryId")
    @Expose
    private Integer tryId;//"integer", -- 试听申请记录ID
    @SerializedName("tryNum")
    @Expose
    private String tryNum;//"string" -- 试听申请编号

    public String getAgencyAddress() {
        return agencyAddress;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public Double getAgencyLat() {
        return agencyLat;
    }

    public Double getAgencyLng() {
        return agencyLng;
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * applyTime is unboxed only when it is non-null, so a missing time yields 0L instead of a
     * NullPointerException.
     */
    public Long getApplyTime() {
        return applyTime == null ? 0 : applyTime;
    }

    public String getAuditMag() {
        return auditMag == null ? "" : auditMag;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getListImg() {
        return listImg;
    }

    /**
     * Mixing the int 0 with a Double promotes both branches to double, so a null price comes back
     * as 0.0.
     */
    public Double getPrice() {
        return price == null ? 0 : price;
    }

    /**
     * Unlike getStatusStr, this returns the raw boxed value, which may be null.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Tests the codes in order and returns the first match, with null checked first and given the
     * same label as 0; for example, status 3 fails the 0, 1 and 2 tests and gets the cancel label,
     * while 7 reaches the final fallback.
     */
    public String getStatusStr() {
        return status == null || status == 0 ? "待回复" : status == 1 ? "已回复" : status == 2 ? "已过期" : status == 3 ? "取消申请" : status == 4 ? "完成" : "未知";
    }

    public String getTeacAddress() {
        return teacAddress;
    }

    public Double getTeacLat() {
        return teacLat;
    }

    public Double getTeacLng() {
        return teacLng;
    }

    /**
     * A missing description becomes an empty string, so callers can display it without a null
     * check.
     */
    public String getTryDesc() {
        return tryDesc == null ? "" : tryDesc;
    }

    public Integer getTryId() {
        return tryId;
    }

    public String getTryNum() {
        return tryNum;
    }

    public void setAgencyAddress(String agencyAddress) {
        this.agencyAddress = agencyAddress;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyLat(Double agencyLat) {
        this.agencyLat = agencyLat;
    }

    public void setAgencyLng(Double agencyLng) {
        this.agencyLng = agencyLng;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditMag(String auditMag) {
        this.auditMag = auditMag;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeacAddress(String teacAddress) {
        this.teacAddress = teacAddress;
    }

    public void setTeacLat(Double teacLat) {
        this.teacLat = teacLat;
    }

    public void setTeacLng(Double teacLng) {
        this.teacLng = teacLng;
    }

    public void setTryDesc(String tryDesc) {
        this.tryDesc = tryDesc;
    }

    public void setTryId(Integer tryId) {
        this.tryId = tryId;
    }

    public void setTryNum(String tryNum) {
        this.tryNum = tryNum;
    }
}
