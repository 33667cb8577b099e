/*
 * Two static helpers: the screen width from the context's display metrics, and hiding the keyboard
 * by passing the request to the activity when it is a FragmentHost.
 */
package com.example.administrator.shawbeframe.util;

import android.app.Activity;
import android.content.Context;

import com.example.administrator.shawbeframe.listener.FragmentHost;

/**
 * 屏幕尺寸和软键盘
 */
public class KeyboardUtils {

    /**
     * In pixels, not dp, and based on the current orientation's display metrics.
     */
    public static int getScreenWidth(Context acx) {
        return acx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 由宿主Activity（FragmentHost）隐藏软键盘；其他Activity不处理。
     */
    public static void hideKeyboard(Activity activity) {
        if (activity instanceof FragmentHost) {
            ((FragmentHost) activity).hideKeyboard();
        }
    }
}
