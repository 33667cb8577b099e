/*
 * Holds one received coupon: its amount, id, condition text, and a datetime value that
 * getTermOfValidity formats for display with TimeUtils. The fields carry no Gson annotations.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.shawbeframe.util.TimeUtils;

/**
 * 接收优惠券
 */
public class ReceiveCouponEntity {

    private Double money;
    private Integer couponId;
    private String condition;
    private Long datetime;

    public String getCondition() {
        return condition;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Long getDatetime() {
        return datetime;
    }

    public Double getMoney() {
        // Null becomes 0.0 through double promotion of the int 0.
        return money == null ? 0 : money;
    }

    public String getTermOfValidity() {
        String termTimeStr = "";
        try {
            // A null datetime skips formatting, and any exception from formatMillis is caught and
            // printed. In both cases the method returns "" instead of failing.
            if (null != datetime) termTimeStr = TimeUtils.formatMillis(datetime, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return termTimeStr;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
