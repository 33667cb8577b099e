/*
 * Fetches colors and drawables by resource id, choosing the Context method on newer API levels and
 * the Resources method before them.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Android 获取资源 5.0和6.0前后有所变化
 *
 */

public class ResourceUtils {

    public static int getColorCompat(Context acx, int resourceId) {
        if (acx != null) {
            // Context.getColor exists from API 23; a null context yields 0, which is also a fully
            // transparent color.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? acx.getColor(resourceId) : acx.getResources().getColor(resourceId);
        } else {
            return 0;
        }
    }

    public static Drawable getDrawableCompat(Context acx, int resourceId) {
        if (StringUtils.isNotEmpty(acx)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? acx.getDrawable(resourceId) : acx.getResources().getDrawable(resourceId);
        } else {
            return null;
        }
    }

}
