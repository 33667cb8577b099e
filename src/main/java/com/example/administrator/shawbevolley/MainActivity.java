/*
 * Shows the main layout when the activity is created; it issues no requests itself.
 */
package com.example.administrator.shawbevolley;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResources.activity_main);
    }
}
