/*
 * Reuses IndexCourseAdapter for search results. setData replaces the items through setItems and
 * addData appends through appendItems, one page at a time.
 */
package com.example.administrator.learningdrops.act.search.adapter;

import com.example.administrator.learningdrops.act.index.adapter.IndexCourseAdapter;
import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.List;

/**
 * 搜索结果-课程列表，与课程Tab的列表相同，点击进入课程详情。
 */
public class SearchCourseAdapter extends IndexCourseAdapter {

    public SearchCourseAdapter(ModuleFragment fragment) {
        super(fragment);
    }

    public void setData(List<WonderfulCourseEntity> list) {
        setItems(list);
    }

    public void addData(List<WonderfulCourseEntity> list) {
        appendItems(list);
    }
}
