/*
 * Holds one message record. The six fields with @SerializedName come from the server JSON. text,
 * hintContnt and isPaySuccess carry no @Expose, so a Gson instance that excludes unexposed fields
 * never fills them, and they are set through their setters. Every getter returns the stored value
 * unchanged, so any of them may return null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsEntity {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("createTime")
    @Expose
    private Long createTime;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("messageId")
    @Expose
    private Integer messageId;
    @SerializedName("msgType")
    @Expose
    private Integer msgType;
    @SerializedName("title")
    @Expose
    private String title;

    //服务器提示的信息
    private String text;
    //提示内容
    private String hintContnt;

    //支付是否成功
    private Boolean isPaySuccess;

    public Long getCreateTime() {
        return createTime;
    }

    public String getHintContnt() {
        return hintContnt;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getMsgType() {
        return msgType;
    }

    /**
     * Returns the boxed Boolean as stored, which is null until setPaySuccess is called, so
     * unboxing it into a boolean without a check throws NullPointerException.
     */
    public Boolean getPaySuccess() {
        return isPaySuccess;
    }

    public Integer getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHintContnt(String hintContnt) {
        this.hintContnt = hintContnt;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setPaySuccess(Boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
