/*
 * Both values are fixed by the constructor. The boxed Integer lets position hold null, which a
 * primitive int could not.
 */
package com.example.administrator.learningdrops.entity;

/**
 * 筛选列表的一项：显示的标题和它代表的值（可为null，表示全部）
 */
public class ScreenListEntity {
    private String title;
    private Integer position;

    public ScreenListEntity(String title, Integer position) {
        this.title = title;
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPosition() {
        return position;
    }
}
