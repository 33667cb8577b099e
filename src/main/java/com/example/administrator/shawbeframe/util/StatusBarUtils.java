/*
 * Colors the status bar and switches its icons between dark and light across API levels. From API
 * 21 the window paints the bar in the chosen color and content is laid out beneath it. On API 19
 * and 20 the bar turns translucent and a colored View of bar height is added to the decor view.
 * Icon color is set by reflection when isFlyme or isMiui detects its ROM, otherwise through the
 * API 23 light-status-bar flag. addPaddingTop moves content below a bar that is drawn over it.
 */
package com.example.administrator.shawbeframe.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * Application中设置沉浸式
 *
 */

public class StatusBarUtils {
    /**
     * Shared defaults read by applyDefaultColor and applyDefaultColorWithWindow, so assign them
     * before those calls. Left at 0, they blend to 0, which is a transparent bar.
     */
    public static int statusBarColor = 0;
    public static float statusBarAlpha = 0f;
    /**
     * Scales the alpha byte by translucency, treating alpha 0 as opaque so plain RGB ints work:
     * 0x336699 at 0.5 takes 255, truncates 127.5 to 127 and gives 0x7F336699. Keep translucency
     * within 0 to 1, because a larger alpha loses its high bits in the shift.
     */
    public static int blendAlpha(int baseColor, float translucency) {
        int alpha = (baseColor & 0xff000000) == 0 ? 0xff : baseColor >>> 24;
        alpha *= translucency;
        return (alpha <<= 24) | (baseColor & 0xffffff);
    }

    public static int getStatusBarHeight(Context acx) {
        int result = 0;
        // Asks the framework for its status bar dimension by name; if none is found, 24dp is
        // converted with the system display metrics, e.g. 72 px at density 3.
        int resourceId = acx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = acx.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    public static void applyDefaultColor(Activity activity) {
        applyColor(activity, statusBarColor, statusBarAlpha);
    }

    public static void applyColor(Activity activity, int color, float alpha) {
        applyWindowColor(activity.getWindow(), color, alpha);
    }

    public static void setDarkStatusIcon(Activity activity, boolean dark){
        // isFlyme is tested first, then isMiui, then API 23; on other ROMs below API 23 the icons
        // stay as they are.
        if(isFlyme()){
            setFlymeDarkIcon(activity.getWindow(), dark);

        }else if(isMiui()){
            setMiuiDarkIcon(activity.getWindow(),dark);

        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            setLightStatusBar(activity.getWindow(), dark);
        }

    }

    public static void addPaddingTop(Context acx, View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams clp = rootView.getLayoutParams();
            // A fixed height grows by the bar height so the added padding does not eat into the
            // content; MATCH_PARENT and WRAP_CONTENT are negative and stay untouched. Each call
            // adds the height again, so call it once per view.
            if (clp != null && clp.height > 0) {
                clp.height = clp.height + getStatusBarHeight(acx);
            }
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + getStatusBarHeight(acx), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
    }

    public static void addStatusBarView(ViewGroup decorViewGroup, int statusColor, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int color = blendAlpha(statusColor, alpha);
            // The added view carries android.R.id.custom, so a later call finds and recolors it
            // instead of stacking another; none is created while the blended color is exactly 0.
            View statusBarView = decorViewGroup.findViewById(android.R.id.custom);
            if(statusBarView == null && color != 0){
                statusBarView = new View(decorViewGroup.getContext());
                statusBarView.setId(android.R.id.custom);
                final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorViewGroup.getContext()));
                decorViewGroup.addView(statusBarView,layoutParams);
            }
            if(statusBarView != null){
                statusBarView.setBackgroundColor(color);
            }
        }
    }

    public static void applyWindowColor(Window window, int statusColor, float alpha) {
        // From API 21 the window paints the bar itself: setStatusBarColor only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent flag cleared. The layout flags
        // keep the existing visibility bits while letting content run under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 取消透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(blendAlpha(statusColor, alpha));
            // 内容布局延伸到状态栏下方
            int uiOptions = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //4.4
            // On API 19 and 20 the bar can only be made translucent, so the color comes from the
            // view that addStatusBarView adds.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addStatusBarView((ViewGroup) window.getDecorView(),statusColor,alpha);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // 内容布局延伸到状态栏下方
            int uiOptions = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    public static boolean isFlyme(){
        return Build.FINGERPRINT.contains("Flyme_OS_4") || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4") || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    public static boolean setFlymeDarkIcon(Window window, boolean dark) {
        try {
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads a static bit from one LayoutParams field and sets or clears it in the
                // window's own flag field, then reapplies the attributes. A null window returns
                // false, and so do missing fields, which throw.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                return  true;
            }
        } catch (Exception e) {
            Log.e("StatusBar", "darkIcon: failed");
            return  false;
        }
        return  false;
    }

    // 针对Activity
    // -------------------------------------------------------------

    /**
     * 使用默认的颜色和不透明为状态条设置颜色
     */
    public static void applyDefaultColorWithWindow(Activity activity) {
        applyColorForWindow(activity.getWindow(), statusBarColor, statusBarAlpha);
    }

    /**
     * 使用指定的颜色和透明度为状态条设置颜色
     */
    public static void applyColorForWindow(Window window, int color, float alpha) {
        if(isFlyme()){
            // Each branch asks for dark icons before coloring. On stock API 21 and 22 the API 23
            // test fails, so the translucent bar and added view are used there as on API 19 and
            // 20.
            setFlymeDarkIcon(window,true);
            StatusBarUtils.applyWindowColor(window, color, alpha);

        }else if(isMiui()){
            setMiuiDarkIcon(window,true);
            StatusBarUtils.applyWindowColor(window, color, alpha);

        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            setLightStatusBar(window, true);
            StatusBarUtils.applyWindowColor(window, color, alpha);

        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtils.addStatusBarView((ViewGroup) window.getDecorView(), color, alpha);
        } else {
            StatusBarUtils.applyWindowColor(window, color, alpha);
        }
    }

    public static boolean isMiui(){
        boolean mMIUIV6OrLater = false;
        try {
            // Reads the version property through the hidden SystemProperties.get by reflection and
            // parses it with v or V removed, so V10 gives 10 and true. A missing class or
            // property, or a non-numeric value, throws and leaves false.
            Class<?> mClassType = Class.forName("android.os.SystemProperties");
            Method mGetMethod = mClassType.getMethod("get", String.class);
            String mName = "ro.miui.ui.version.name";
            String mEmuiVersion = (String)mGetMethod.invoke(null, mName);
            String mMiuiVersion = mEmuiVersion.replaceAll("[vV]","");
            int mMiuiInt = Integer.parseInt(mMiuiVersion);
            Log.d(StatusBarUtils.class.getName(),"MIUI版本号:"+ mMiuiInt);
            mMIUIV6OrLater = mMiuiInt>=6?true:false;
        } catch (Exception e) {

        }
        return mMIUIV6OrLater;

    }

    public static boolean setMiuiDarkIcon(final Window window, final boolean dark){
        boolean result = false;
        // The stock flag is set on API 23 and later even if the reflection below fails.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            setLightStatusBar(window, dark);
        }
        //小米MIUIV6以上版本可使用此方案来改变状态栏字体颜色
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask; with the dark-mode bit as mask only that bit
            // changes, set when dark and cleared otherwise. result becomes true only if this
            // reflection succeeds.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);//深色状态栏字体
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void setLightStatusBar(Window window, boolean dark){
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark icons; reading, editing and writing back
        // the whole value keeps the other visibility bits.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }
}
