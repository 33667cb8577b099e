/*
 * Moves a view above the soft keyboard by hand. It adds a global layout listener to the activity's
 * decor view. On each layout pass, the listener takes the keyboard height as the screen height
 * minus the bottom of the visible window frame. It then makes that height the target view's bottom
 * margin, so the view is pushed up while the keyboard is open.
 */
package com.example.administrator.learningdrops.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 键盘调整类。
 */
public class KeyboardAdjuster {
    /**
     * 调整键盘。
     *
     * @param activity activity。
     * @param view     需要调整的view。这里不考虑FrameLayout。
     */
    public static void adjustForKeyboard(final Activity activity, final View view) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The visible frame leaves out the area the soft keyboard covers, so r.bottom goes
                // up as the keyboard opens.
                decorView.getWindowVisibleDisplayFrame(r);
                //计算decorView可以拥有的高度
                int screenHeight = getScreenHeight(activity);
                //比较当前实际高度得出键盘高度
                int keyboardHeight = screenHeight - r.bottom;

                // For example, with a screen 1920 high and r.bottom at 1200, the margin becomes
                // 720; with the keyboard closed, r.bottom is 1920 and the margin is 0. Layout is
                // requested only when the margin changes, since requestLayout triggers another
                // global layout and so calls this listener again. The cast needs
                // MarginLayoutParams, which children of LinearLayout and RelativeLayout have.
                if ((view.getParent() instanceof LinearLayout || view.getParent() instanceof RelativeLayout)
                        && ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin != keyboardHeight) {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, keyboardHeight);
                    view.requestLayout();
                }
            }
        });
    }

    /**
     * 获取屏幕高度。
     *
     * @param activity activity。
     * @return 屏幕高度，单位是像素。
     */
    private static int getScreenHeight(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
