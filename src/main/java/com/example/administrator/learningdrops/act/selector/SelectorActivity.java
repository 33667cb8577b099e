/*
 * An activity built on BaseFragmentActivity that runs the base setup first and then inflates the
 * activity_login layout as its whole content.
 */
package com.example.administrator.learningdrops.act.selector;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;

public class SelectorActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        

    }

}
