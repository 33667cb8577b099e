package com.c.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics facade (MobclickAgent-style): logs page and session events.
 */
public class b_2 {
    private static final String TAG = "Analytics";

    /** onPageStart */
    public static void a(String page) {
        Log.i(TAG, "page start " + page);
    }

    /** onPageEnd */
    public static void b(String page) {
        Log.i(TAG, "page end " + page);
    }

    /** onResume */
    public static void b(Context context) {
        Log.i(TAG, "resume " + context.getClass().getName());
    }

    /** onPause */
    public static void a(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName());
    }

    /** onProfileSignOff */
    public static void a() {
        Log.i(TAG, "sign off");
    }
}
