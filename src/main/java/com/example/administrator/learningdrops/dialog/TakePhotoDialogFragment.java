/*
 * Bottom sheet-style dialog offering to take a photo, pick from the album, or cancel. Callers get
 * the fragment from newInstance and register a PhotoChoiceListener with setListener. onClick
 * reports the photo or album choice to that listener, if one is set, and then dismisses the
 * dialog. Cancel only dismisses. onStart stretches the window to full width, anchors it to the
 * bottom, and dims what lies behind it.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

public class TakePhotoDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_photograph)
    Button btnPhotograph;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    /**
     * Container of the choice buttons. It is bound but not given a click handler.
     */
    @BindView(R.id.lil_select)
    LinearLayout lilSelect;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    Unbinder unbinder;

    /**
     * May be null. Choices then only dismiss the dialog.
     */
    private PhotoChoiceListener choiceListener;

    /**
     * Reuses the fragment already registered in fm under the class-name tag, or instantiates a new
     * one. It returns null when context is null. The cast assumes the tagged fragment is this
     * class.
     */
    public static TakePhotoDialogFragment newInstance(Context context, FragmentManager fm) {
        Fragment fragment = null;
        if (null != context) {
            String tag = TakePhotoDialogFragment.class.getName();
            fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = Fragment.instantiate(context, tag);
            }
        }
        TakePhotoDialogFragment dialogFragment = null;
        if (null != fragment) {
            dialogFragment = (TakePhotoDialogFragment)fragment;
            dialogFragment.setStyle(STYLE_NO_TITLE,0);
            dialogFragment.setCanceledOnTouchOutside(true);
        }
        return dialogFragment;
    }

    public void setListener(PhotoChoiceListener listener) {
        choiceListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The listener is called before dismissSafely, so it runs while the dialog is still attached.
     */
    @OnClick({R.id.btn_photograph, R.id.btn_album, R.id.btn_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photograph://拍摄
                if (null != choiceListener) {
                    choiceListener.onPhotographClick();
                }
                dismissSafely(isResumed());
                break;
            case R.id.btn_album://从相册中选
                if (null != choiceListener) {
                    choiceListener.onAlbumClick();
                }
                dismissSafely(isResumed());
                break;
            // Cancel reports nothing to the listener.
            case R.id.btn_cancel://取消
                dismissSafely(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_take_photo_dialog, container, false);
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields and removes the button listeners.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //调整大小,位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // No y offset is set, so the panel sits flush with the bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only onClick invokes these callbacks, one per button press. Dismissing the dialog by
     * touching outside triggers neither.
     */
    public interface PhotoChoiceListener {
        void onPhotographClick();
        void onAlbumClick();
    }
}
