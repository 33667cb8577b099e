/*
 * Represents one account statement line that Gson parses from JSON: amount, description, record
 * id, direction, resulting balance and time. The numeric getters for amount, balance and time
 * replace a missing value with zero. getLogTypeStr turns the direction code into a sign to show
 * with the amount.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 账单列表实体类
 ***********************************************/
public class BillListEntity {

    //变动金额
    @Expose
    @SerializedName("amount")
    private Double amount;

    //变动理由描述信息
    @Expose
    @SerializedName("logDesc")
    private String logDesc;

    //流水记录ID
    @Expose
    @SerializedName("logId")
    private Integer logId;

    //变动类型：0、支出；1、收入
    @Expose
    @SerializedName("logType")
    private Integer logType;

    //余额
    @Expose
    @SerializedName("over")
    private Double over;

    //变动时间
    @Expose
    @SerializedName("time")
    private Long time;

    public Double getAmount() {
        if (amount == null) {
            return 0.0;
        } else {
            return amount;
        }
    }

    public String getLogDesc() {
        return logDesc;
    }

    public Integer getLogId() {
        return logId;
    }

    public Integer getLogType() {
        return logType;
    }

    /**
     * Maps logType to a sign: 0 gives "-", 1 gives "+", and null or any other code gives an empty
     * string. The null check comes first because comparing a null Integer with an int would throw
     * during unboxing. E.g. logType 1 with amount 50.0 shows as "+" and 50.0.
     */
    public String getLogTypeStr() {
        if (logType == null) {
            return "";
        } else if (logType == 0) {
            return "-";
        } else if (logType == 1) {
            return "+";
        }
        return "";
    }

    public Double getOver() {
        if (over == null) {
            return 0.0;
        } else {
            return over;
        }
    }

    /**
     * A missing time reads as 0L; the value is passed through without conversion.
     */
    public Long getTime() {
        if (time == null) {
            return 0L;
        } else {
            return time;
        }
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public void setLogType(Integer logType) {
        this.logType = logType;
    }

    public void setOver(Double over) {
        this.over = over;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
