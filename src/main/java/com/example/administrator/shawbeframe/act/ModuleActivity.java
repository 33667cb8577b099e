/*
 * Base activity for the framework. It adds itself to AppManager in onCreate and removes itself in
 * onDestroy. It also registers a local broadcast receiver whose action is its own class name, so
 * such broadcasts reach onActionReceived. Back presses go first to the fragment under the current
 * tag, then to the fragment back stack, and last to finishing the activity or a double-press exit.
 * The navigation helpers put the fragment name under BundleKeys id 1 and the arguments under id 0,
 * which ModuleFragmentActivity reads back on creation.
 */
package com.example.administrator.shawbeframe.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.listener.BackInterceptable;
import com.example.administrator.shawbeframe.listener.FragmentHost;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.ToastUtils;

/**
 * 模块化的Activity基类。
 */
public class ModuleActivity extends AppCompatActivity implements FragmentHost {
    /**
     * Uptime in milliseconds of the back press that last showed the exit toast, or 0 before any
     * such press.
     */
    private long lastBackPressTime;
    /**
     * True between onResume and onPause; subclasses use it to choose how to commit fragment
     * transactions.
     */
    private boolean resumed;
    /**
     * Set through FragmentHost.setFragmentTag and used to find the current fragment for back
     * handling.
     */
    private String fragmentTag;

    /**
     * Set by registerActionReceiver and used in onDestroy to unregister the receiver.
     */
    private LocalBroadcastManager broadcastManager;
    private ActionReceiver receiver;

    /**
     * 导航到Activity。
     *
     * @param clazz    activity类型。
     * @param result   请求代码。
     * @param fragment fragment的名字。
     * @param args     Bundle参数。
     */
    public <T> void navigateForResult(Class<T> clazz, int result, String fragment, Bundle args) {
        // The request code comes back with the result in onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtra(BundleKeys.getKeyName(1), fragment);
        intent.putExtra(BundleKeys.getKeyName(0), args);
        startActivityForResult(intent, result);
    }

    /**
     * 导航到Activity。
     *
     * @param clazz    目标的类。
     * @param bundle   Activity参数。
     * @param finishCurrent 是否关闭当前页面。
     */
    protected <T> void navigateTo(Class<T> clazz, Bundle bundle, boolean finishCurrent) {
        // No fragment name is added, so a ModuleFragmentActivity started this way opens no
        // fragment from its intent.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
        if (finishCurrent) {
            AppManager.getInstance().finishActivity(this);
        }
    }

    /**
     * 导航到Activity。
     *
     * @param clazz  目标的类。
     * @param bundle activity参数。
     */
    protected <T> void navigateTo(Class<T> clazz, Bundle bundle) {
        navigateTo(clazz, bundle, false);
    }

    /**
     * 导航到具有对应Fragment的页面。
     *
     * @param clazz    Activity类。
     * @param fragment fragment名字。
     * @param bundle   Activity的参数。
     * @param finishCurrent 是否关闭当前页面。
     */
    protected <T> void navigateToFragment(Class<T> clazz, String fragment, Bundle bundle, boolean finishCurrent) {
        // Same extras as navigateForResult, but no result is expected.
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtra(BundleKeys.getKeyName(1), fragment);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
        if (finishCurrent) {
            AppManager.getInstance().finishActivity(this);
        }
    }

    /**
     * 导航到具有对应Fragment的页面。
     *
     * @param clazz    Activity类。
     * @param fragment fragment名字。
     * @param bundle   Activity的参数。
     */
    protected <T> void navigateToFragment(Class<T> clazz, String fragment, Bundle bundle) {
        navigateToFragment(clazz, fragment, bundle, false);
    }

    /**
     * 注册广播接收器。
     */
    public void registerActionReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action is this object's runtime class name, so a broadcast reaches live instances of
        // exactly that class and not of a parent or subclass.
        intentFilter.addAction(this.getClass().getName());
        intentFilter.setPriority(Integer.MAX_VALUE);
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * 接收到消息。
     *
     * @param context Context。
     * @param intent  Intent，包含action信息。
     */
    protected void onActionReceived(Context context, Intent intent) {
    }

    /**
     * Does nothing here; ModuleFragmentActivity overrides it to show the fragment.
     */
    @Override
    public void openFragment(String fragment, Bundle args, String tag, boolean addToBack, boolean animate) {
    }

    @Override
    public void setFragmentTag(String tag) {
        this.fragmentTag = tag;
    }

    @Override
    public void handleBack() {
        // Callers from inside a fragment get the same back chain as the hardware back key.
        onBackPressed();
    }

    @Override
    public void hideKeyboard() {
        View view = getWindow().peekDecorView();
        // peekDecorView does not create the decor view; with no decor view or no window token yet,
        // nothing is hidden.
        if (null != view && null != view.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取Activity是否已经显示。
     *
     * @return 是否显示。
     */
    protected boolean isActivityResumed() {
        return resumed;
    }

    /**
     * 获取fragment的tag。
     *
     * @return fragment的tag。
     */
    public String getFragmentTag() {
        return fragmentTag;
    }

    /**
     * 获取Bundle参数。
     *
     * @return Bundle参数。
     */
    public Bundle getBundleArgs() {
        // Returns null when there is no intent or no bundle under key id 0.
        Intent intent = getIntent();
        Bundle result = null;
        if (intent != null) {
            result = intent.getBundleExtra(BundleKeys.getKeyName(0));
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getFragmentTag());
        boolean handled = false;
        if (fragment != null) {
            if (fragment instanceof BackInterceptable) {
                // An interceptBack result of true uses up the press, and none of the steps below
                // run.
                handled = ((BackInterceptable) fragment).interceptBack();
            }
        }
        if (!handled) {
            // The first fragment is added to the back stack when the activity opens, so with one
            // entry left, popping it would leave an empty container; the activity is handled as a
            // whole instead.
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                // If other activities are tracked, only this one is finished; the last one needs a
                // double press.
                if (AppManager.getInstance().getActivityCount() > 1) {
                    AppManager.getInstance().finishActivity(this);
                } else {
                    long currentTime = SystemClock.uptimeMillis();
                    // For example, a press at 10000 saves that time and shows the toast. A press
                    // at 12000 is 2000 ms later, under 3000, so the app exits. A press at 14000
                    // instead would be 4000 ms later, so the toast shows again and the saved time
                    // moves to 14000.
                    if (currentTime - lastBackPressTime < 3000) {
                        AppManager.getInstance().exitApplication();
                    } else {
                        lastBackPressTime = currentTime;
                        ToastUtils.showToast(this, R.string.tip_double_click_exit);
                    }
                }
            } else {
                // The default handling pops the top fragment transaction when more than one entry
                // remains.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked first, so the activity count used in onBackPressed includes this activity.
        AppManager.getInstance().push(this);
        registerActionReceiver();
    }

    @Override
    protected void onDestroy() {
        // A rotation or a plain finish destroys the activity without AppManager, so it leaves the
        // stack here.
        AppManager.getInstance().remove(this);
        // Unregisters only if registration happened.
        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
            broadcastManager = null;
            broadcastManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after super, so once paused, fragment commits switch to the state-loss variant.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super, so resumed is true only once the activity is in the resumed state.
        resumed = true;
    }

    /**
     * 广播接收器。
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager calls this on the main thread.
            onActionReceived(context, intent);
        }
    }
}
