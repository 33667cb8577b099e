/*
 * Connects a HintDialogFragment to its inflated layout. The constructor finds the title view, the
 * text view and the two buttons in source, stores them in the fragment's fields, and routes clicks
 * on both buttons to the fragment's onClick. The two button views are also kept here so that
 * unbind can detach their listeners. unbind must be called at most once: it nulls the fragment's
 * view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class HintDialogFragment_ViewBinding implements Unbinder {
    private HintDialogFragment target;

    private View viewBtnCancel;
    private View viewBtnConfirm;

    public HintDialogFragment_ViewBinding(final HintDialogFragment target, View source) {
        this.target = target;

        View view;
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvText = Utils.findRequiredViewAsType(source, R.id.txv_text, "field 'txvText'", TextView.class);
        // findRequiredView throws if source lacks btn_cancel. The one lookup is reused for both
        // the field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        viewBtnCancel = view;
        // Both buttons share target.onClick, which must tell them apart by v.getId(). The
        // debouncing wrapper ignores further clicks until the first one has been handled, so a
        // double tap yields one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a repeated unbind
        // fails fast instead of touching the views again.
        HintDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTitle = null;
        target.txvText = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
