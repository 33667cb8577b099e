/*
 * Describes one product specification that Gson parses from JSON: id, name, market price, selling
 * price and stock. Only the stock has a default; the price getters can return null when a key is
 * missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 规格实体类
 ***********************************************/
public class CheckEntity {

    //规格id
    @Expose
    @SerializedName("formatId")
    private Integer formatId;

    //规格名称
    @Expose
    @SerializedName("formatName")
    private String formatName;

    //市场价
    @Expose
    @SerializedName("marketPrice")
    private Double marketPrice;

    //售价
    @Expose
    @SerializedName("sellingPrice")
    private Double sellingPrice;

    //库存数量
    @Expose
    @SerializedName("stock")
    private Integer stock;

    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Returns a primitive int, so a missing stock reads as 0 and callers never receive null.
     */
    public int getStock() {
        if (stock == null) {
            return 0;
        } else {
            return stock;
        }
    }

    public void setFormatId(Integer formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * Two setStock overloads share one Integer field. An int argument such as setStock(3) binds to
     * this one; setStock(null) or an Integer variable binds to the next one.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

}
