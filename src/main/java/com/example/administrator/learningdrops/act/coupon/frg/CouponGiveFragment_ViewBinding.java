/*
 * Connects CouponGiveFragment's view fields to an inflated layout and forwards clicks on the back
 * arrow and confirm button to its onClick. The two clickable views are also held in their own
 * fields. That way unbind can still remove their listeners after it has nulled the target's
 * fields. Unbind may run only once, and a second call throws.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

/**
 * 优惠券赠送
 */
public class CouponGiveFragment_ViewBinding implements Unbinder {
    private CouponGiveFragment target;

    /**
     * Kept so unbind can detach the click listener, because by then the target's matching field is
     * already null.
     */
    private View imvIncHeadLeftView;
    private View btnConfirmView;

    @UiThread
    public CouponGiveFragment_ViewBinding(final CouponGiveFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView keeps the raw view for the listener, and castView then gives the field
        // its type. A missing id or a wrong type fails here.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        imvIncHeadLeftView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession and forwards the
        // rest to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.edtMemberAccount = Utils.findRequiredViewAsType(source, R.id.edt_member_account, "field 'edtMemberAccount'", EditText.class);
        // The same find-then-cast sequence as the back arrow, so the confirm button also keeps a
        // raw view for its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponGiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.edtMemberAccount = null;
        target.btnConfirm = null;

        // Removing the listeners stops the views from holding the anonymous classes that capture
        // target.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
