/*
 * Reads the logged-in user's id, token and role from stored values. A missing id is stored as -1
 * and turned into null, so callers can test for login with a null check.
 */
package com.example.administrator.learningdrops.data;

import android.content.Context;

import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.util.BroadcastHelper;

public class UserSession {
    public static Integer getUserId(Context context) {
        Integer userId = BroadcastHelper.getInt2(context, BundleKeys.getKeyName(4), -1);
        return userId == -1 ? null : userId;
    }

    public static String getUserToken(Context context) {
        String token = BroadcastHelper.getString2(context, BundleKeys.getKeyName(5), "");
        return token;
    }

    /**
     * Role falls back to 0 when nothing is stored.
     */
    public static Integer getUserRole(Context context) {
        Integer role = BroadcastHelper.getInt2(context, BundleKeys.getKeyName(6), 0);
        return role;
    }
}
