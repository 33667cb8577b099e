/*
 * Holds the user centre's order counts by state, which Gson reads from the keys already, cancel,
 * complete, refund and waitp. Each getter returns 0 for a missing or null count, so the five
 * values can be summed or displayed without null checks.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 中心 --> 订单数量实体类
 ***********************************************/
public class CenterOrderInfoEntity {

    //已支付数量
    @Expose
    @SerializedName("already")
    private Integer already;

    //已取消数量
    @Expose
    @SerializedName("cancel")
    private Integer cancel;

    //已完成数量
    @Expose
    @SerializedName("complete")
    private Integer complete;

    //已退款数量
    @Expose
    @SerializedName("refund")
    private Integer refund;

    //待支付数量
    @Expose
    @SerializedName("waitp")
    private Integer waitp;

    /**
     * Null counts read as 0; e.g. {"waitp":2,"refund":null} gives waitp 2, refund 0 and 0 for the
     * other three, summing to 2.
     */
    public Integer getAlready() {
        if (already == null) {
            return 0;
        } else {
            return already;
        }
    }

    public Integer getCancel() {
        if (cancel == null) {
            return 0;
        } else {
            return cancel;
        }
    }

    public Integer getComplete() {
        if (complete == null) {
            return 0;
        } else {
            return complete;
        }
    }

    public Integer getRefund() {
        if (refund == null) {
            return 0;
        } else {
            return refund;
        }
    }

    /**
     * Reads from the key "waitp"; as with the other counts, a missing key yields 0.
     */
    public Integer getWaitp() {
        if (waitp == null) {
            return 0;
        } else {
            return waitp;
        }
    }

    public void setAlready(Integer already) {
        this.already = already;
    }

    public void setCancel(Integer cancel) {
        this.cancel = cancel;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public void setRefund(Integer refund) {
        this.refund = refund;
    }

    public void setWaitp(Integer waitp) {
        this.waitp = waitp;
    }

}
