/*
 * Shows a small, translucent, centred loading dialog with an optional message under a spinner.
 * Callers use the static show, which adds a fixed suffix to the tag and reuses a fragment already
 * registered under that tag or creates one. It then stores the message and either shows the dialog
 * or, if the dialog is already showing, schedules a message refresh one second later through
 * delayHandler. refreshInfo writes info into txvInfo, so it needs the views bound in onCreateView.
 * onActivityCreated calls it once the view exists, and onDestroyView drops any queued refresh
 * before unbinding.
 */
package com.example.administrator.learningdrops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.youth.banner.WeakHandler;

/**
 * <p>描述：加载对话框</p>
 * 功能：加载对话框<br>
 */

public class ProgressBarDialogFragment extends ModuleDialogFragment {

    /**
     * handleMessage ignores the message contents, so every message this handler delivers just runs
     * refreshInfo and reports it as handled.
     */
    private WeakHandler delayHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            refreshInfo();
            return true;
        }
    });
    /**
     * The message last passed to setInfo. A null or empty value hides txvInfo when refreshInfo
     * runs.
     */
    private String info;
    Unbinder unbinder;
    @BindView(R.id.txv_info)
    TextView txvInfo;
    @BindView(R.id.reg_req_code_gif_view)
    ProgressBar regReqCodeGifView;

    /**
     * Returns null when context is null, without consulting the manager. Otherwise it returns the
     * fragment already added under mTag, or a new instance. In both cases it resets the no-title
     * style, blocks cancelling by an outside touch and enables the key listener; show then
     * overrides the key setting.
     */
    public static ProgressBarDialogFragment findOrCreate(Context context, FragmentManager fragmentManager,
                                                         String mTag) {
        Fragment fragment = null;
        if (context != null) {
            fragment = fragmentManager.findFragmentByTag(mTag);
            if (fragment == null) {
                fragment = instantiate(context, ProgressBarDialogFragment.class.getName());
            }
        }
        ProgressBarDialogFragment progressBarDialogFragment = null;
        if (fragment != null) {
            progressBarDialogFragment = (ProgressBarDialogFragment) fragment;
            progressBarDialogFragment.setStyle(STYLE_NO_TITLE, 0);
            progressBarDialogFragment.setCanceledOnTouchOutside(false);
            progressBarDialogFragment.setKeyListenerEnabled(true);
        }
        return progressBarDialogFragment;
    }


    public static void show(Context context, FragmentManager fragmentManager, String mTag,
                            boolean cancelable, String info, boolean canKeyDismiss) {
        // The suffix is also added in setCancelableByTag, so both methods must be given the same
        // base tag. For example, "login" becomes "loginfrgDialogTag".
        mTag += "frgDialogTag";
        ProgressBarDialogFragment progressBarDialogFragment = ProgressBarDialogFragment
                .findOrCreate(context, fragmentManager, mTag);
        if (progressBarDialogFragment != null) {
            //是否可销毁
            progressBarDialogFragment.setKeyListenerEnabled(canKeyDismiss);
            progressBarDialogFragment.setInfo(info);
            // A new dialog reads info in onActivityCreated. A dialog that is already showing is
            // not shown again, so the new text reaches the screen only when the delayed refresh
            // fires about 1000 ms later.
            if (!progressBarDialogFragment.isDialogShowing()) {
                progressBarDialogFragment.showDialog(fragmentManager, mTag, cancelable);
            } else {
                progressBarDialogFragment.dismissDelayed();
            }
        }
    }

    /**
     * Does nothing if no fragment is registered under the suffixed tag. Otherwise it passes
     * cancelable to dismissSafely.
     */
    public static void setCancelableByTag(FragmentManager fragmentManager, String mTag,
                                          boolean cancelable) {
        mTag += "frgDialogTag";
        Fragment fragment = fragmentManager.findFragmentByTag(mTag);
        if (fragment != null) {
            ProgressBarDialogFragment progressBarDialogFragment = (ProgressBarDialogFragment) fragment;
            progressBarDialogFragment.dismissSafely(cancelable);
        }
    }

    public void refreshInfo() {
        // An empty or null message collapses the view to GONE instead of leaving a blank line. For
        // example, info "" hides it and "Loading" shows it.
        txvInfo.setVisibility(info != null && !info.equals("") ? View.VISIBLE : View.GONE);
        txvInfo.setText(info);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void dismissDelayed() {
        // The message code 0 carries no meaning, since the callback ignores it. Repeated calls
        // queue several refreshes, and each one reads info at the time it runs.
        delayHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_bar_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending refresh goes with the view it would write to.
        delayHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window a square a quarter of the screen width; for example, a screen 1080 px
        // wide gives 270 × 270. This runs on every start, once the dialog window exists.
        int w = KeyboardUtils.getScreenWidth(getContext());
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width  = w / 4;
        params.height = w / 4;
        params.gravity = Gravity.CENTER;
        // An alpha of 0.6 makes the whole dialog window partly see-through. A dimAmount of 0
        // leaves the screen behind undimmed, and the transparent background drawable removes the
        // default dialog frame.
        params.alpha = 0.6f;
        params.dimAmount = 0;
        Window window = dialog.getWindow();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

}
