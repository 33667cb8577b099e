/*
 * A fragment host opened by other screens with a fragment class name; its own code only sets the
 * activity_other layout after BaseFragmentActivity's onCreate.
 */
package com.example.administrator.learningdrops.act.other;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

public class OtherActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
    }
}
