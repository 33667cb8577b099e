/*
 * Shows a centered, non-cancelable two-button dialog that either just closes or sends the user to
 * the system screen for allowing installs from unknown app sources. Callers go through show, which
 * reuses the fragment already registered under the class-name tag or creates a new one, then
 * passes it to showDialog with that same tag. Views are bound in onCreateView and released in
 * onDestroyView. onStart sizes the window each time the dialog starts.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.download.UpdatePromptDialog;
import com.example.administrator.shawbeframe.util.KeyboardUtils;

public class ApkInstallInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so those two calls
     * must stay paired.
     */
    Unbinder unbinder;
    /**
     * The bound view fields are package-visible because the binding class in this package assigns
     * them directly; making them private would break it.
     */
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_text)
    TextView txvText;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Looks up the class name, the same tag that show passes to showDialog, so a dialog already
     * added to this manager is returned instead of a duplicate. The style and setCancelable(false)
     * are applied only to a fresh instance.
     */
    public static ApkInstallInfoDialog getOrCreate(Context context, FragmentManager fragmentManager) {
        String TAG = ApkInstallInfoDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        ApkInstallInfoDialog dialog;
        if (fragment == null) {
            // Fragment.instantiate builds the class by reflection from its name, so this class
            // needs a public no-argument constructor.
            dialog = (ApkInstallInfoDialog) Fragment.instantiate(context, TAG);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(false);
        } else {
            dialog = (ApkInstallInfoDialog) fragment;
        }
        return dialog;
    }

    public static void show(Context context, FragmentManager manager, boolean now) {
        getOrCreate(context, manager).showDialog(manager, ApkInstallInfoDialog.class.getName(), now);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                dismissSafely(isResumed());
                break;
            case R.id.btn_right:
                // Opens the unknown-sources settings screen with request code 0x79, then closes
                // the dialog as the left button does.
                startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 0x79);
                dismissSafely(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apk_install_info_dailog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus the 48dp dimension resource. For example, a 1080 px
        // screen with that dimension resolving to 144 px gives a 936 px window.
        layoutParams.width = KeyboardUtils.getScreenWidth(getContext()) -
                getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        // -2 is WRAP_CONTENT, so the height follows the inflated layout.
        layoutParams.height = -2;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.0F;
        layoutParams.dimAmount = 0.5F;
        window.setAttributes(layoutParams);
        // A transparent ColorDrawable replaces the default window background, so only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

}
