/*
 * Holds one row of an order list as Gson reads it, and derives display strings from it. The status
 * code drives two of them: getStatusStr gives the status label and getBtn1Str the text of the
 * first action button, so a new status code may need a branch in both. getStatus returns -99
 * instead of null, and the count, type and evaluate getters return 0, so comparisons on them do
 * not unbox null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderEntity {
    //status 0：待付款， 1：已取消，10：已付款，11：已完成，20：退款申请中, 21：申请成功，22：申请失败, 23：退款完成
    //orederId ：订单id，orederNum：订单号
    //realPrice：实付
    //agencyName：寺院名称，commodityId：商品id，commodityName：商品名称，formatName：商品规格名称，commodityNum：商品数量
    //orderType：订单类型，0或null普通，10优惠券
    //evaluate：评价，0未评价，1已评价,佛事评论则返回“null”commodityImg：商品图片

    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("commodityNum")
    @Expose
    private Integer commodityNum;
    @SerializedName("orderType")
    @Expose
    private Integer orderType;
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
    @SerializedName("evaluate")
    @Expose
    private Integer evaluate;

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * 获取第一个功能性文字按钮
     *
     * @return
     */
    public String getBtn1Str() {
        // Only status 0, cancel order, and status 10, apply for refund, produce button text. Null
        // and every other code return "".
        return status == null ? "" : status == 0 ? "取消订单" : status == 10 ? "申请退款" : "";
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
        return commodityNum == null ? 0 : commodityNum;
    }

    public String getCommodityNumStr() {
        // Prefixes the raw field with "x" for display, e.g. 3 gives "x3".
        return "x" + commodityNum;
    }

    public Integer getEvaluate() {
        return evaluate == null ? 0 : evaluate;
    }

    /**
     * 获取订单的评价状态
     *
     * @return
     */
    public String getEvaluateStr() {
        // Null and 0 both read as not evaluated, and any other value, not only 1, reads as
        // evaluated.
        return evaluate == null || evaluate == 0 ? "未评价" : "已评价";
    }

    public String getFormatName() {
        return formatName;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getOrderType() {
        return orderType == null ? 0 : orderType;
    }

    public Double getRealPrice() {
        // Unlike the count, type and evaluate getters, this returns null when the JSON lacks
        // realPrice.
        return realPrice;
    }

    public Integer getStatus() {
        // -99 marks a missing status. It matches none of the listed codes, so callers comparing
        // getStatus against them find no match instead of hitting a NullPointerException.
        return status == null ? -99 : status;
    }

    public String getStatusStr() {
        // Reads the field directly rather than getStatus, so null gives "" instead of passing
        // through -99. -1 maps to the deleted label and 23 to refunded, and any unlisted code
        // gives "". For example, 21 returns the application-succeeded label.
        return status == null ? "" : status == -1 ? "删除" : status == 0 ? "待付款" : status == 1 ? "已取消" : status == 10 ? "已付款" : status == 11 ? "已完成" : status == 20 ? "退款申请中" : status == 21 ? "申请成功" : status == 22 ? "申请失败" : status == 23 ? "已退款" : "";
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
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

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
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

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
