/*
 * Hosts a screen whose whole content comes from the activity_agency layout, inflated after the
 * base class finishes its own setup.
 */
package com.example.administrator.learningdrops.act.agency;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

public class AgencyActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency);
    }
}
