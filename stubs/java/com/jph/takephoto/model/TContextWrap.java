package com.jph.takephoto.model;

import android.app.Activity;

/**
 * Stand-in for TakePhoto's TContextWrap: of(Activity) wraps the host asking for permissions.
 */
public class TContextWrap {
    public final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    /**
     * The library also has an of(Fragment) form.
     */
    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }
}
