/*
 * Sets the search layout as its content and adds no logic of its own beyond what
 * BaseFragmentActivity supplies.
 */
package com.example.administrator.learningdrops.act.search;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

/**
 * 搜索的宿主：SearchFragment及其结果页SearchCourseFragment、SearchAgencyFragment。
 */
public class SearchActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
