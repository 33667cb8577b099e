/*
 * An immutable pair of a tab view id and its label, set once in the constructor and only read
 * afterwards.
 */
package com.example.administrator.learningdrops.entity;

/**
 * 课程详情页的一个标签：标签视图的id和显示的文字
 */
public class CurriculumDetailTableEntity {
    private int id;
    private String text;

    public CurriculumDetailTableEntity(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
