/*
 * Adds nothing to LinearLayoutManager; the constructor only passes the context on, so orientation
 * starts vertical until the caller changes it.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 首页课程选项横向自动滚动所用的LinearLayoutManager。
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }
}
