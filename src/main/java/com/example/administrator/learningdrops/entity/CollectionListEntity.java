/*
 * Holds one item of the user's favourites list, as Gson parses it from JSON: address, item id,
 * start and end times, image, original and selling price, popularity, title, and the favourite
 * record's own id. No getter supplies a default, so every value, numbers included, is null when
 * its key is missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 收藏列表实体类
 ***********************************************/
public class CollectionListEntity {

    //地址
    @Expose
    @SerializedName("address")
    private String address;

    //商品id
    @Expose
    @SerializedName("collectId")
    private Integer collectId;

    //截止时间
    @Expose
    @SerializedName("endTime")
    private String endTime;

    //图片
    @Expose
    @SerializedName("img")
    private String img;

    //原价
    @Expose
    @SerializedName("marketPrice")
    private Double marketPrice;

    //人气
    @Expose
    @SerializedName("popularity")
    private Integer popularity;

    //售价
    @Expose
    @SerializedName("sellingPrice")
    private Double sellingPrice;

    //开始时间
    @Expose
    @SerializedName("startTime")
    private String startTime;

    //商品标题
    @Expose
    @SerializedName("title")
    private String title;

    //用户商品收藏id
    @Expose
    @SerializedName("userCollectId")
    private Integer userCollectId;

    public String getAddress() {
        return address;
    }

    /**
     * collectId identifies the collected item, while userCollectId identifies the favourite record
     * itself. They come from separate keys and hold separate values.
     */
    public Integer getCollectId() {
        return collectId;
    }

    /**
     * Times are kept as the strings the server sent; nothing here parses or formats them.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getImg() {
        return img;
    }

    /**
     * Both prices are Double and may be null; a caller that unboxes them to double without a check
     * throws NullPointerException when the key was missing.
     */
    public Double getMarketPrice() {
        return marketPrice;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserCollectId() {
        return userCollectId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCollectId(Integer userCollectId) {
        this.userCollectId = userCollectId;
    }

}
