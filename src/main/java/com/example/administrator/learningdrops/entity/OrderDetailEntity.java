/*
 * Holds the full detail of one order as Gson reads it from JSON: timestamps, prices, the commodity
 * bought, the agency, and the buyer's contact data. Getters differ in how they treat missing
 * values. commodityNum, couponFaceValue, evaluate, orderType, realPrice and unitPrice turn null
 * into zero, while totalPrice, the ids and the timestamps return null as stored. The four
 * coordinate fields are kept as JSON strings and parsed to Double on every read. getStatusStr maps
 * the numeric status to a Chinese label for display.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailEntity {

    //status 0：待付款， 1：已取消，10：已付款，11：已完成，20：退款申请中, 21：申请成功，22：申请失败, 23：退款完成
    //createTime：创建时间，cancelTime：取消时间，payTime：付款时间，
    //totalPrice：总价，realPrice：实付
    //agencyName：寺院名称，commodityId：商品id，
    //commodityName：商品名称，formatName：商品规格名称，unitPrice：商品单价
    //commodityNum：商品数量，orderType：订单类型，0或null普通，10优惠券
    //agencyAddress：寺院地址
    //evaluate：评价，0未评价，1已评价,佛事评论则返回“null”

    @SerializedName("cancelTime")
    @Expose
    private Long cancelTime;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("createTime")
    @Expose
    private Long createTime;
    @SerializedName("payTime")
    @Expose
    private Long payTime;
    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
    @SerializedName("agencyAddress")
    @Expose
    private String agencyAddress;
    /**
     * agencyLat and agencyLng arrive as strings and are only converted in getAgencyLat and
     * getAgencyLng, which is why their setters also take strings.
     */
    @SerializedName("agencyLat")
    @Expose
    private String agencyLat;
    @SerializedName("agencyLng")
    @Expose
    private String agencyLng;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("commodityNum")
    @Expose
    private Integer commodityNum;
    @SerializedName("orderType")
    @Expose
    private Integer orderType;
    @SerializedName("couponFaceValue")
    @Expose
    private Double couponFaceValue;
    @SerializedName("commodityName")
    @Expose
    private String commodityName;
    @SerializedName("commodityId")
    @Expose
    private Integer commodityId;
    @SerializedName("commodityImg")
    @Expose
    private String commodityImg;
    @SerializedName("formatName")
    @Expose
    private String formatName;
    @SerializedName("formatId")
    @Expose
    private Integer formatId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("unitPrice")
    @Expose
    private Double unitPrice;
    @SerializedName("evaluate")
    @Expose
    private Integer evaluate;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * lng and lat follow the same store-as-string, parse-on-read rule as the agency coordinates,
     * through getLng and getLat.
     */
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("lat")
    @Expose
    private String lat;

    public String getAddress() {
        return address;
    }

    public String getAgencyAddress() {
        return agencyAddress;
    }

    public Double getAgencyLat() {
        // Null or empty yields null rather than 0, so a missing point stays distinguishable from
        // 0.0. Any other text goes to Double.valueOf, e.g. "39.9" gives 39.9, and text that is not
        // a number makes it throw NumberFormatException.
        if (agencyLat == null || "".equals(agencyLat)) return null;
        return Double.valueOf(agencyLat);
    }

    public Double getAgencyLng() {
        // Same null, empty and parse rule as getAgencyLat, applied to the longitude string.
        if (agencyLng == null || "".equals(agencyLng)) return null;
        return Double.valueOf(agencyLng);
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Long getCancelTime() {
        return cancelTime;
    }

    public Integer getCommodityId() {
        return commodityId;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityNum() {
        // Null becomes 0, and the int 0 is boxed back into an Integer for the return type.
        return commodityNum == null ? 0 : commodityNum;
    }

    public Double getCouponFaceValue() {
        // The int 0 and the Double meet in a conditional, so Java promotes both to double. A null
        // face value returns 0.0, and any other value is unboxed and reboxed.
        return couponFaceValue == null ? 0 : couponFaceValue;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getEvaluate() {
        // Null becomes 0, the same code the field comments give for not yet evaluated.
        return evaluate == null ? 0 : evaluate;
    }

    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public Double getLat() {
        // Parses the buyer-side latitude string with the same rule: null or "" gives null, while
        // "31.2" gives 31.2.
        if (lat == null || "".equals(lat)) return null;
        return Double.valueOf(lat);
    }

    public Double getLng() {
        // Longitude counterpart of getLat, with the same null, empty and parse behaviour.
        if (lng == null || "".equals(lng)) return null;
        return Double.valueOf(lng);
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getOrderType() {
        // Null becomes 0, which the field comments list as the ordinary order type, so a missing
        // key reads as an ordinary order.
        return orderType == null ? 0 : orderType;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getPhone() {
        return phone;
    }

    public Double getRealPrice() {
        // Defaults to 0.0 through the same double promotion as getCouponFaceValue. getTotalPrice,
        // by contrast, returns null when its key is absent.
        return realPrice == null ? 0 : realPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        // Chained conditionals map each listed code to a label, and null or any unlisted code,
        // such as 5, returns "". For example, status 20 passes the tests for 0, 1, 10 and 11 and
        // returns the refund-pending label.
        return status == null ? "" : status == 0 ? "待付款" : status == 1 ? "已取消" : status == 10 ? "已付款" : status == 11 ? "已完成" : status == 20 ? "退款申请中" : status == 21 ? "申请成功" : status == 22 ? "申请失败" : "";
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getUnitPrice() {
        // Null becomes 0.0 by the same double promotion used for the other price getters.
        return unitPrice == null ? 0 : unitPrice;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgencyAddress(String agencyAddress) {
        this.agencyAddress = agencyAddress;
    }

    public void setAgencyLat(String agencyLat) {
        this.agencyLat = agencyLat;
    }

    public void setAgencyLng(String agencyLng) {
        this.agencyLng = agencyLng;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(Integer commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCouponFaceValue(Double couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public void setFormatId(Integer formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
