package com.example.administrator.learningdrops.entity;

/**
 * 我的机构的一格，仅作为列表元素类型
 */
public class MyMechanismGridEntity {
}
