/*
 * Hosts the login screen: it sets the login layout as its content and then applies the default
 * status bar color.
 */
package com.example.administrator.learningdrops.act.login;

import android.os.Bundle;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragmentActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.applyDefaultColor(this);
    }
}
