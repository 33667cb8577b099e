/*
 * Reuses IndexAgencyAdapter for search results. setData replaces the items and addData appends
 * them, so a paged search can fill the list one page at a time.
 */
package com.example.administrator.learningdrops.act.search.adapter;

import com.example.administrator.learningdrops.act.index.adapter.IndexAgencyAdapter;
import com.example.administrator.learningdrops.entity.NearbyMechanismEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.List;

/**
 * 搜索结果-机构列表，与机构Tab的列表相同，点击进入机构详情。
 */
public class SearchAgencyAdapter extends IndexAgencyAdapter {

    public SearchAgencyAdapter(ModuleFragment fragment) {
        super(fragment);
    }

    public void setData(List<NearbyMechanismEntity> list) {
        setItems(list);
    }

    public void addData(List<NearbyMechanismEntity> list) {
        addItems(list);
    }
}
