package com.example.administrator.learningdrops.act.index;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.BroadcastHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** What the tests of the start, index, search and picker screens share: the stand-in, waiting, clicking, finding. */
public class Ui {

    public static void backend() throws Exception {
        System.setProperty("api.host", BackendServer.start(0));
        BackendServer.reset();
        Field f = AppManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void login(int userId) {
        BroadcastHelper.putInt2(RuntimeEnvironment.getApplication(), BundleKeys.getKeyName(4), userId);
    }

    /** Idles the main looper until the condition holds (Volley answers on its own threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** A click, then an idle so that ButterKnife's debounce lets the next click through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Pulls a refresh layout down (refresh) or up (load more); the listener runs at once, the answer comes later. */
    public static void pull(View layout, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, d = down ? 1 : -1;
        float step = 40 * layout.getResources().getDisplayMetrics().density;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + d * i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + d * 8 * step, 0));
    }

    /** Whether a shown TextView under root has this text (after a layout pass, which the paused looper does not run by itself). */
    public static boolean shows(View root, String text) {
        View top = root.getRootView();
        int w = top.getWidth() > 0 ? top.getWidth() : 1080, h = top.getHeight() > 0 ? top.getHeight() : 1920;
        top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, w, h);
        return has(root, text);
    }

    private static boolean has(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (has(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The Intent a host activity gets for a fragment, as ModuleFragment.launchActivityWithTag builds it. */
    public static Intent host(Class<?> activity, Class<?> fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        return intent;
    }

    public static Bundle args(Intent intent) {
        return intent.getBundleExtra(BundleKeys.getKeyName(0));
    }

    public static String fragmentOf(Intent intent) {
        return intent.getStringExtra(BundleKeys.getKeyName(1));
    }

    /** The page of IndexActivity's pager at that position. */
    public static Fragment page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_index + ":" + position);
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
