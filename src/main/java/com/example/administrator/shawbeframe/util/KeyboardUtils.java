package com.example.administrator.shawbeframe.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class KeyboardUtils {

    public static int getScreenWidth(Context acx) {
        return acx.getResources().getDisplayMetrics().widthPixels;
    }
}
