/*
 * Hosts the platform screen: after the base activity's setup it only inflates activity_platform as
 * its content and adds no further logic.
 */
package com.example.administrator.learningdrops.act.travel;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

public class PlatformActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform);
    }
}
