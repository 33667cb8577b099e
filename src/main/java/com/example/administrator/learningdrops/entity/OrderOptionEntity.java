/*
 * Holds one order-shortcut entry: two int ids fixed at construction, an optional display text, and
 * a badge count that getBadgeStr turns into a short label.
 */
package com.example.administrator.learningdrops.entity;

/**
 * 显示订单查看功能选项项实体
 */
public class OrderOptionEntity {
    /**
     * Stays 0 until setBadge is called, since the constructor leaves it unset.
     */
    private int badge;
    private int textStringId;
    //显示的文字
    private String text;
    private int drawableId;

    public OrderOptionEntity(int textStringId, int drawableId) {
        this.drawableId = drawableId;
        this.textStringId = textStringId;

    }

    public int getBadge() {
        return badge;
    }

    /**
     * 返回可用于显示在控件上的数量
     *
     * @return
     */
    public String getBadgeStr() {
        String strBadge = String.valueOf(badge);
        // Any count longer than two characters collapses to the dots label. 99 shows "99" and 100
        // shows "•••", and -10 also has three characters, so it shows dots too.
        if (strBadge.length() > 2) {
            return "•••";
        } else {
            return strBadge;
        }
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getText() {
        return text;
    }

    public int getTextStringId() {
        return textStringId;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextStringId(int textStringId) {
        this.textStringId = textStringId;
    }
}
