package com.example.administrator.learningdrops.entity;

/**
 * 文字轮播的一项，仅作为列表元素类型
 */
public class MyTextSwitcherEntity {
}
