/*
 * Connects DownLoadApkFragment to its layout. The constructor finds each required view by id,
 * casts it and stores it in the matching field, then routes the button's clicks to the fragment's
 * onClick. unbind reverses all of this, and the fragment must not use these fields afterwards.
 * ButterKnife.bind in the fragment creates this object and returns it as the Unbinder.
 */
package com.example.administrator.learningdrops.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class DownLoadApkFragment_ViewBinding implements Unbinder {
    private DownLoadApkFragment target;

    /**
     * The button is kept here so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View btnGiveUpView;

    public DownLoadApkFragment_ViewBinding(final DownLoadApkFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.imvLargeIcon = Utils.findRequiredViewAsType(source, R.id.imv_large_icon, "field 'imvLargeIcon'", ImageView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvWhen = Utils.findRequiredViewAsType(source, R.id.txv_when, "field 'txvWhen'", TextView.class);
        target.pressBarDownloadPress = Utils.findRequiredViewAsType(source, R.id.press_bar_download_press, "field 'pressBarDownloadPress'", ProgressBar.class);
        target.txvApkSize = Utils.findRequiredViewAsType(source, R.id.txv_apk_size, "field 'txvApkSize'", TextView.class);
        target.txvSpeed = Utils.findRequiredViewAsType(source, R.id.txv_speed, "field 'txvSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_give_up, "field 'btnGiveUp' and method 'onClick'");
        target.btnGiveUp = Utils.castView(view, R.id.btn_give_up, "field 'btnGiveUp'", Button.class);
        btnGiveUpView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
        target.relDownload = Utils.findRequiredViewAsType(source, R.id.rel_download, "field 'relDownload'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DownLoadApkFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvLargeIcon = null;
        target.txvTitle = null;
        target.txvWhen = null;
        target.pressBarDownloadPress = null;
        target.txvApkSize = null;
        target.txvSpeed = null;
        target.btnGiveUp = null;
        target.txvContent = null;
        target.relDownload = null;

        btnGiveUpView.setOnClickListener(null);
        btnGiveUpView = null;
    }
}
