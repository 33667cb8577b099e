/*
 * Shows short or long Toast messages from a string resource or from given text.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.widget.Toast;

/**
 *  提供Toast的常用设置
 */

public class ToastUtils {

    public static void showToast(Context acx,int stringId) {
        // Shows nothing unless StringUtils.isNotEmpty accepts the context.
        if(StringUtils.isNotEmpty(acx))
            Toast.makeText(acx,acx.getString(stringId),Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context acx, String message) {
        Toast.makeText(acx, message, Toast.LENGTH_LONG).show();
    }

    public static void showValidToast(Context acx,String message) {
        // Both the context and the message must pass StringUtils.isNotEmpty, while showLongToast
        // makes no such check.
        if(StringUtils.isNotEmpty(acx) && StringUtils.isNotEmpty(message))
            Toast.makeText(acx,message,Toast.LENGTH_SHORT).show();
    }
}
