/*
 * Carries the centre's agency statistics, which Gson reads from JSON: client counts, today's new
 * clients, order counts and sales for today and yesterday, and dividends. Every getter turns a
 * missing value into zero (0 for counts, 0.0 for amounts), so callers can add, compare or display
 * the values without null checks. The setters store whatever they are given, null included.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 中心 --> 机构统计实体类
 ***********************************************/
public class AgencyCensusEntity {

    //机构客户数量
    @Expose
    @SerializedName("agencyClient")
    private Integer agencyClient;

    //我的客户数量
    @Expose
    @SerializedName("myClient")
    private Integer myClient;

    //新增机构客户数量
    @Expose
    @SerializedName("todayAddedAgencyClient")
    private Integer todayAddedAgencyClient;

    //新增我的客户数量
    @Expose
    @SerializedName("todayAddedMyClient")
    private Integer todayAddedMyClient;

    //今日总分红
    @Expose
    @SerializedName("todayDividends")
    private Double todayDividends;

    //今日总订单数量
    @Expose
    @SerializedName("todayOrderNum")
    private Integer todayOrderNum;

    //今日总销售额
    @Expose
    @SerializedName("todaySales")
    private Double todaySales;

    //总分红
    @Expose
    @SerializedName("totalDividends")
    private Double totalDividends;

    //昨日总订单数量
    @Expose
    @SerializedName("yesterdayOrderNum")
    private Integer yesterdayOrderNum;

    //昨日总销售额
    @Expose
    @SerializedName("yesterdaySales")
    private Double yesterdaySales;

    /**
     * Returns 0 when "agencyClient" is missing from the JSON or set to null, so this Integer
     * getter never yields null.
     */
    public Integer getAgencyClient() {
        if (agencyClient == null) {
            return 0;
        } else {
            return agencyClient;
        }
    }

    /**
     * Uses the same zero fallback as the other counts; e.g. a response holding only
     * {"agencyClient":8} gives 8 from getAgencyClient and 0 here.
     */
    public Integer getMyClient() {
        if (myClient == null) {
            return 0;
        } else {
            return myClient;
        }
    }

    public Integer getTodayAddedAgencyClient() {
        if (todayAddedAgencyClient == null) {
            return 0;
        } else {
            return todayAddedAgencyClient;
        }
    }

    public Integer getTodayAddedMyClient() {
        if (todayAddedMyClient == null) {
            return 0;
        } else {
            return todayAddedMyClient;
        }
    }

    /**
     * Amount getters fall back to 0.0 rather than 0 so the result stays a Double; a missing
     * todayDividends key reads as 0.0.
     */
    public Double getTodayDividends() {
        if (todayDividends == null) {
            return 0.0;
        } else {
            return todayDividends;
        }
    }

    /**
     * Today's and yesterday's order counts both default to 0, so getTodayOrderNum() -
     * getYesterdayOrderNum() works even when one key is missing, e.g. 5 - 0 = 5.
     */
    public Integer getTodayOrderNum() {
        if (todayOrderNum == null) {
            return 0;
        } else {
            return todayOrderNum;
        }
    }

    public Double getTodaySales() {
        if (todaySales == null) {
            return 0.0;
        } else {
            return todaySales;
        }
    }

    public Double getTotalDividends() {
        if (totalDividends == null) {
            return 0.0;
        } else {
            return totalDividends;
        }
    }

    public Integer getYesterdayOrderNum() {
        if (yesterdayOrderNum == null) {
            return 0;
        } else {
            return yesterdayOrderNum;
        }
    }

    /**
     * Missing yesterday sales read as 0.0; with todaySales 120.5 and no yesterdaySales key, a
     * comparison sees 120.5 against 0.0.
     */
    public Double getYesterdaySales() {
        if (yesterdaySales == null) {
            return 0.0;
        } else {
            return yesterdaySales;
        }
    }

    /**
     * Setters apply no zero fallback: passing null stores null, and only the getters substitute
     * zero when reading.
     */
    public void setAgencyClient(Integer agencyClient) {
        this.agencyClient = agencyClient;
    }

    public void setMyClient(Integer myClient) {
        this.myClient = myClient;
    }

    public void setTodayAddedAgencyClient(Integer todayAddedAgencyClient) {
        this.todayAddedAgencyClient = todayAddedAgencyClient;
    }

    public void setTodayAddedMyClient(Integer todayAddedMyClient) {
        this.todayAddedMyClient = todayAddedMyClient;
    }

    public void setTodayDividends(Double todayDividends) {
        this.todayDividends = todayDividends;
    }

    public void setTodayOrderNum(Integer todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public void setTodaySales(Double todaySales) {
        this.todaySales = todaySales;
    }

    public void setTotalDividends(Double totalDividends) {
        this.totalDividends = totalDividends;
    }

    public void setYesterdayOrderNum(Integer yesterdayOrderNum) {
        this.yesterdayOrderNum = yesterdayOrderNum;
    }

    public void setYesterdaySales(Double yesterdaySales) {
        this.yesterdaySales = yesterdaySales;
    }

}
