/*
 * Holds one course list item parsed by Gson. Several fields use Java names that differ from their
 * JSON keys: imgUrl, organizationName and title read listImg, agencyName and courseName. Only
 * getCourseId and getSellingPrice substitute defaults; the other getters return the stored value,
 * which may be null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WonderfulCourseEntity {
    @SerializedName("courseId")
    @Expose
    private Integer courseId;
    /**
     * A boxed Double, so a missing distance stays null and getDistance returns it unchanged;
     * unboxing that result without a check throws.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("evaluateScore")
    @Expose
    private Double evaluateScore;
    @SerializedName("listImg")
    @Expose
    private String imgUrl;
    @SerializedName("agencyName")
    @Expose
    private String organizationName;
    @SerializedName("marketPrice")
    @Expose
    private String originalPrice;
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    @SerializedName("sellNum")
    @Expose
    private Integer sellNum;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("courseName")
    @Expose
    private String title;

    /**
     * A missing id comes back as -1 instead of null, so the result can be unboxed without a check.
     */
    public Integer getCourseId() {
        return courseId == null ? -1 : courseId;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getEvaluateScore() {
        return evaluateScore;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public Integer getSellNum() {
        return sellNum;
    }

    /**
     * Returns the text "0" when the price is missing, keeping the result a non-null string; the
     * value is not parsed or formatted here.
     */
    public String getSellingPrice() {
        return sellingPrice == null ? "0" : sellingPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEvaluateScore(Double evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSellNum(Integer sellNum) {
        this.sellNum = sellNum;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
