/*
 * Centered confirm/cancel dialog whose title, message and button labels come from show. Button
 * clicks are reported to an OnHintActionListener together with a caller-chosen request code and
 * data string. show reuses the instance registered under the class-name tag, copies the arguments
 * into fields, then calls showDialog. onActivityCreated later writes those fields into the views,
 * falling back to string resources when they are empty. Unlike the other dialogs here, it extends
 * ModuleDialogFragment.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StringUtils;

public class HintDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_text)
    TextView txvText;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Returned unchanged to the listener, so a single listener can tell several hint dialogs
     * apart.
     */
    private int requestCode;
    private String data;
    private String title;
    private String text;
    /**
     * confirmText and cancelText stay null unless show received non-empty values.
     * onActivityCreated then falls back to the confirm and cancel string resources.
     */
    private String confirmText;
    private String cancelText;
    /**
     * Both click branches check it for null before calling.
     */
    public OnHintActionListener listener;

    /**
     * Reuses the instance registered under the class-name tag. Only a new one gets the no-title
     * style and outside-touch cancellation.
     */
    public static HintDialogFragment getOrCreate(Context context, FragmentManager fragmentManager) {
        String TAG = HintDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        HintDialogFragment dialog;
        if (fragment == null) {
            dialog = (HintDialogFragment) Fragment.instantiate(context, TAG);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog = (HintDialogFragment) fragment;
        }
        return dialog;
    }

    /**
     * Title, text, request code, data and listener are always overwritten. An empty confirmText or
     * cancelText leaves the previous value in place, so a reused instance keeps earlier labels.
     */
    public static void show(Context context, FragmentManager fragmentManager, boolean now, String title,
                            String text, int requestCode, String data, String confirmText, String cancelText,
                            OnHintActionListener listener) {
        HintDialogFragment dialog = getOrCreate(context, fragmentManager);
        dialog.setTitle(title);
        dialog.setText(text);
        dialog.setRequestCode(requestCode);
        dialog.setData(data);
        if (StringUtils.isNotEmpty(confirmText)) dialog.setConfirmText(confirmText);
        if (StringUtils.isNotEmpty(cancelText)) dialog.setCancelText(cancelText);
        dialog.setListener(listener);
        dialog.showDialog(fragmentManager, HintDialogFragment.class.getName(), now);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setListener(OnHintActionListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each text falls back when empty: the title shows kindly_reminder, the message shows an
        // empty string, and unlabeled buttons show the confirm and cancel resources.
        txvTitle.setText(StringUtils.isNotEmpty(title) ? title : getString(R.string.kindly_reminder));
        txvText.setText(StringUtils.isNotEmpty(text) ? text : "");
        btnConfirm.setText(StringUtils.isNotEmpty(confirmText) ? confirmText : getString(R.string.confirm));
        btnCancel.setText(StringUtils.isNotEmpty(cancelText) ? cancelText : getString(R.string.cancel));
    }

    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        // A click only forwards requestCode and data to the listener, and this method does not
        // dismiss the dialog. With no listener set, a click does nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(requestCode, data);
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(requestCode, data);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hint_dialog, container, false);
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
        // screen with that dimension at 144 px gives 936 px. The height wraps the content.
        layoutParams.width = KeyboardUtils.getScreenWidth(getContext()) - getResources()
                .getDimensionPixelOffset(R.dimen.dimen_48dp);
        layoutParams.height = -2;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.0F;
        layoutParams.dimAmount = 0.5F;
        window.setAttributes(layoutParams);
        // A transparent ColorDrawable lets the layout's own background and shape show instead of
        // the default window frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Callback for the two buttons. Both methods receive the values set through setRequestCode and
     * setData.
     */
    public interface OnHintActionListener {
        void onConfirm(int requestCode, String data);

        void onCancel(int requestCode, String data);
    }
}
