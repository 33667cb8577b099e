/*
 * Holds one agency in the national or nearby listings. Some fields come from JSON through
 * @SerializedName: id, name, logo, distance, labels, popularity, review count and score. The
 * advantages, course name and brief, coordinates and price carry no annotations and keep whatever
 * the setters give them. getAgencyId, getEvaluateMum and getStar supply -1, 0 and 0.0 for missing
 * values, while the other getters return the field as is.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//全国 附近 机构列表的实体类
public class NearbyMechanismEntity {
    @Expose
    @SerializedName("agencyId")
    private Integer agencyId;
    /**
     * This field and the other unannotated ones (advantages, course fields, coordinates, price)
     * are skipped by Gson limited to exposed fields. Otherwise Gson would read them only from keys
     * with their exact Java names.
     */
    private String advantage1;
    private String advantage2;
    private String courseBriefIntroduction;
    private String courseName;
    /**
     * Boxed and without a default, so getDistance returns null when the JSON omits distance.
     */
    @Expose
    @SerializedName("distance")
    private Double distance;//离我的距离
    /**
     * The field and accessors are spelled evaluateMum while the JSON key is evaluateNum; the
     * annotation keeps the two in step.
     */
    @Expose
    @SerializedName("evaluateNum")
    private Integer evaluateMum;//评论数量
    @Expose
    @SerializedName("logoImg")
    private String imageUrl;//图片url
    /**
     * Gson builds this as a list of strings from a JSON array. A missing key leaves it null, not
     * empty.
     */
    @Expose
    @SerializedName("labels")
    private List<String> labels;//标签
    private Double latitude;
    private Double longitude;
    @Expose
    @SerializedName("popularity")
    private Integer popularity;//人气
    private Double price;
    /**
     * Read from the JSON key evaluateScore.
     */
    @Expose
    @SerializedName("evaluateScore")
    private Double star;//评论星数
    /**
     * The agency name, read from agencyName, is stored as the title.
     */
    @Expose
    @SerializedName("agencyName")
    private String title;//机构名称

    public String getAdvantage1() {
        return advantage1;
    }

    public String getAdvantage2() {
        return advantage2;
    }

    /**
     * -1 marks a missing agency id, so callers comparing ids get -1 instead of a
     * NullPointerException on unboxing.
     */
    public Integer getAgencyId() {
        return agencyId==null?-1:agencyId;
    }

    public String getCourseBriefIntroduction() {
        return courseBriefIntroduction;
    }

    public String getCourseName() {
        return courseName;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * A missing review count reads as 0.
     */
    public Integer getEvaluateMum() {
        return evaluateMum==null?0:evaluateMum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getLabels() {
        return labels;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * The int 0 is promoted to double in the ternary, so a missing score returns 0.0 and never
     * null.
     */
    public Double getStar() {
        return star==null?0:star;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvantage1(String advantage1) {
        this.advantage1 = advantage1;
    }

    public void setAdvantage2(String advantage2) {
        this.advantage2 = advantage2;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setCourseBriefIntroduction(String courseBriefIntroduction) {
        this.courseBriefIntroduction = courseBriefIntroduction;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEvaluateMum(Integer evaluateMum) {
        this.evaluateMum = evaluateMum;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStar(Double star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
