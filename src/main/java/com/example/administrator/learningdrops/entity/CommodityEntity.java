/*
 * Describes one product line used when generating an order and in an agency order detail, as Gson
 * parses it from JSON. It covers the agency, product id, name, quantity, type, chosen
 * specification, image, price and a business string. Quantity and price default to zero and the
 * type getter defaults to -1. getCommodityTypeStr turns the type code into a label.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 机构 -- >
 * 生成订单、机构订单详情 --> 商品列表实体类
 ***********************************************/
public class CommodityEntity {

    //所属机构id
    @SerializedName("agencyId")
    @Expose
    private Integer agencyId;

    //所属机构名称
    @SerializedName("agencyName")
    @Expose
    private String agencyName;

    /**
     * Mapped from the key "business"; its getter and setter pass the value through unchanged.
     */
    @SerializedName("business")
    @Expose
    private String business;

    //商品id
    @SerializedName("commodityId")
    @Expose
    private Integer commodityId;

    //商品名称
    @SerializedName("commodityName")
    @Expose
    private String commodityName;

    //商品数量
    @SerializedName("commodityNum")
    @Expose
    private Integer commodityNum;

    //商品类型（0：课程；1：活动）
    @SerializedName("commodityType")
    @Expose
    private Integer commodityType;

    //所选规格id
    @SerializedName("formatId")
    @Expose
    private Integer formatId;

    //所选规格名称
    @SerializedName("formatName")
    @Expose
    private String formatName;

    //商品图
    @SerializedName("img")
    @Expose
    private String img;

    //商品价格
    @SerializedName("price")
    @Expose
    private Double price;

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getBusiness() {
        return business;
    }

    public Integer getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    /**
     * A missing quantity reads as 0, so a total such as 99.0 * 2 = 198.0 can still be computed,
     * giving 0.0 when the quantity is missing.
     */
    public Integer getCommodityNum() {
        if (commodityNum == null) {
            return 0;
        } else {
            return commodityNum;
        }
    }

    /**
     * Returns -1 for a missing type rather than 0, because 0 means a course in the label method
     * below; an absent type therefore never reads as a course.
     */
    public Integer getCommodityType() {
        if (commodityType == null) {
            return -1;
        } else {
            return commodityType;
        }
    }

    /**
     * Reads the field directly and checks for null before comparing: 0 gives "课程", 1 gives "活动",
     * and null or any other code gives an empty string. E.g. type 1 displays as "活动".
     */
    public String getCommodityTypeStr() {
        if (commodityType == null) {
            return "";
        } else if (commodityType == 0) {
            return "课程";
        } else if (commodityType == 1) {
            return "活动";
        }
        return "";
    }


    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public String getImg() {
        return img;
    }

    public Double getPrice() {
        if (price == null) {
            return 0.0;
        } else {
            return price;
        }
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(Integer commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCommodityType(Integer commodityType) {
        this.commodityType = commodityType;
    }

    public void setFormatId(Integer formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
