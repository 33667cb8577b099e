/*
 * Plain holder for a classification section entry: a text plus a flag marking it as a title. It
 * has no Gson annotations.
 */
package com.example.administrator.learningdrops.entity;

/**********************************************
 * @des 分类页面 --> 分区实体类
 ***********************************************/
public class ClassificationInterestEntity {

    private boolean isTitle;

    private String text;

    public String getText() {
        return text;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

}
