/*
 * Maps the payment details of an order as Gson reads them: offlinePay, the account and commodity
 * objects, real and total prices, the order number and id, and payMethod. Each getter returns its
 * field as stored with no default, so any value may be null when its key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpOrderAliplyInfoEntity extends BaseEntity {

    /**
     * Boxed Integer with no fallback, unlike the payMethod getter of RpOrderApliyEntity; check for
     * null before comparing it to an int.
     */
    @SerializedName("offlinePay")
    @Expose
    private Integer offlinePay;
    @SerializedName("account")
    @Expose
    private AccountEntity account;
    @SerializedName("commodity")
    @Expose
    private CommodityEntity commodity;
    /**
     * Both prices are boxed Doubles passed through unchanged, so formatting or arithmetic on them
     * needs a null check first.
     */
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * Here payMethod is a String, while RpOrderApliyEntity declares the same JSON key as an
     * Integer, so values from the two types cannot be compared without converting one.
     */
    @SerializedName("payMethod")
    @Expose
    private String payMethod;

    public AccountEntity getAccount() {
        return account;
    }

    public CommodityEntity getCommodity() {
        return commodity;
    }

    public Integer getOfflinePay() {
        return offlinePay;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setAccount(AccountEntity account) {
        this.account = account;
    }

    public void setCommodity(CommodityEntity commodity) {
        this.commodity = commodity;
    }

    public void setOfflinePay(Integer offlinePay) {
        this.offlinePay = offlinePay;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
