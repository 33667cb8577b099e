/*
 * Binds the QR dialog's image and loading indicator into QrCodeBitmapFragment and sends clicks on
 * the save text to its onClick. The save text view is not stored on the fragment; it is kept here
 * only so that unbind can remove its listener. A missing id makes the constructor throw, and a
 * second unbind throws IllegalStateException.
 */
package com.example.administrator.learningdrops.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.wang.avi.AVLoadingIndicatorView;

public class QrCodeBitmapFragment_ViewBinding implements Unbinder {
    private QrCodeBitmapFragment target;

    private View viewTxvSaveBitmap;

    public QrCodeBitmapFragment_ViewBinding(final QrCodeBitmapFragment target, View source) {
        this.target = target;

        View view;
        target.imvQrCode = Utils.findRequiredViewAsType(source, R.id.imv_qr_code, "field 'imvQrCode'", ImageView.class);
        target.aviQrCode = Utils.findRequiredViewAsType(source, R.id.avi_qr_code, "field 'aviQrCode'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.txv_save_bitmap, "method 'onClick'");
        viewTxvSaveBitmap = view;
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so a double tap does not start two save tasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeBitmapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvQrCode = null;
        target.aviQrCode = null;

        viewTxvSaveBitmap.setOnClickListener(null);
        viewTxvSaveBitmap = null;
    }
}
