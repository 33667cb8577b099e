/*
 * Shows the course page: after the base activity's setup it inflates the activity_course layout
 * and adds no further behaviour of its own.
 */
package com.example.administrator.learningdrops.act.course;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

/**
 * 课程页面
 *
 */
public class CourseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
    }
}
