package com.jph.takephoto.b;

import android.app.Activity;

/**
 * Stand-in for TakePhoto's TContextWrap: a(Activity) wraps the host asking for permissions.
 */
public class e {
    public final Activity activity;

    private e(Activity activity) {
        this.activity = activity;
    }

    public static e a(Activity activity) {
        return new e(activity);
    }
}
