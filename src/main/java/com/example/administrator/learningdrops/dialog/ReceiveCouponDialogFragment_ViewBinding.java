/*
 * Binds the coupon dialog's three text views, the coupon area and the close icon into
 * ReceiveCouponDialogFragment. Clicks on the coupon area and on the close icon go to its onClick,
 * which tells them apart by id. Those two views are also kept here so that unbind can detach their
 * listeners after it nulls all five fragment fields. A missing or wrongly typed view makes the
 * constructor throw, and a second unbind throws IllegalStateException.
 */
package com.example.administrator.learningdrops.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ReceiveCouponDialogFragment_ViewBinding implements Unbinder {
    private ReceiveCouponDialogFragment target;

    private View viewRelCoupon;
    private View viewImvClose;

    public ReceiveCouponDialogFragment_ViewBinding(final ReceiveCouponDialogFragment target, View source) {
        this.target = target;

        View view;
        target.txvCoupon = Utils.findRequiredViewAsType(source, R.id.txv_coupon, "field 'txvCoupon'", TextView.class);
        target.txvScene = Utils.findRequiredViewAsType(source, R.id.txv_scene, "field 'txvScene'", TextView.class);
        target.txvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.txv_term_of_validity, "field 'txvTermOfValidity'", TextView.class);
        // One lookup supplies both the relCoupon field and the click target, so the field and the
        // clickable view are the same object.
        view = Utils.findRequiredView(source, R.id.rel_coupon, "field 'relCoupon' and method 'onClick'");
        target.relCoupon = Utils.castView(view, R.id.rel_coupon, "field 'relCoupon'", RelativeLayout.class);
        viewRelCoupon = view;
        // Debouncing matters here because the coupon handler both notifies the listener and
        // dismisses the dialog; a quick double tap leads to a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onClick'");
        target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
        viewImvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveCouponDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvCoupon = null;
        target.txvScene = null;
        target.txvTermOfValidity = null;
        target.relCoupon = null;
        target.imvClose = null;

        // The listeners are removed after the fields are nulled. The view references kept in this
        // class make that possible even though the fragment no longer points at the views.
        viewRelCoupon.setOnClickListener(null);
        viewRelCoupon = null;
        viewImvClose.setOnClickListener(null);
        viewImvClose = null;
    }
}
