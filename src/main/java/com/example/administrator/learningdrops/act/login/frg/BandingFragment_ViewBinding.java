/*
 * Connects BandingFragment's ten annotated fields to views found by id in its layout. Taps on the
 * back icon, the bind button and the register link go to the fragment's onClick. For those three
 * views it keeps its own references so that unbind can later clear both the fields and the
 * listeners. A second unbind throws because the stored target is already null.
 */
package com.example.administrator.learningdrops.act.login.frg;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearEditText;

public class BandingFragment_ViewBinding implements Unbinder {
    /**
     * A missing id or a view of the wrong type makes Utils throw with the field name, leaving
     * fields bound earlier still set.
     */
    public BandingFragment_ViewBinding(final BandingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
        target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        // Kept so unbind can remove the listener after the fragment's own field has been nulled.
        imvIncHeadLeftView = view;
        // The debouncing listener lets one click through and drops repeats until it has been
        // handled, so a double tap on back pops once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The header title, right icon, right text and header container are found and cast in one
        // call; none of them gets a listener.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        // Both inputs must be ClearEditText in the layout; any other view type fails the cast
        // here.
        target.edtBandingAccount = Utils.findRequiredViewAsType(source, R.id.edt_banding_account, "field 'edtBandingAccount'", ClearEditText.class);
        target.edtBandingPassword = Utils.findRequiredViewAsType(source, R.id.edt_banding_password, "field 'edtBandingPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_banding, "field 'btnBanding' and method 'onClick'");
        target.btnBanding = Utils.castView(view, R.id.btn_banding, "field 'btnBanding'", Button.class);
        btnBandingView = view;
        // One debounced bind tap calls onClick, which runs attemptLogin once per accepted click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_banding_register, "field 'txvBandingRegister' and method 'onClick'");
        target.txvBandingRegister = Utils.castView(view, R.id.txv_banding_register, "field 'txvBandingRegister'", TextView.class);
        txvBandingRegisterView = view;
        // The register link also routes through onClick, where its id selects the switch to
        // RegisterFragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollViewBanding = Utils.findRequiredViewAsType(source, R.id.scroll_view_banding, "field 'scrollViewBanding'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        BandingFragment target = this.target;
        // Clearing target first turns a repeated unbind into an exception instead of a silent
        // second pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so any code that touches
        // them after onDestroyView fails.
        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.txvRight = null;
        target.relIncHeadContent = null;
        target.edtBandingAccount = null;
        target.edtBandingPassword = null;
        target.btnBanding = null;
        target.txvBandingRegister = null;
        target.scrollViewBanding = null;

        // Each listener captures the fragment, so removing it stops the views from holding the
        // fragment after unbind.
        imvIncHeadLeftView.setOnClickListener(null);
        imvIncHeadLeftView = null;
        btnBandingView.setOnClickListener(null);
        btnBandingView = null;
        txvBandingRegisterView.setOnClickListener(null);
        txvBandingRegisterView = null;
    }

    /**
     * Non-null only between construction and unbind.
     */
    private BandingFragment target;

    /**
     * References to the three clickable views, used only by unbind.
     */
    private View imvIncHeadLeftView;
    private View btnBandingView;
    private View txvBandingRegisterView;
}
