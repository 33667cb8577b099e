/*
 * Fills the ProgressBarDialogFragment's spinner and message fields from the inflated view and
 * clears them again on unbind; no click listeners are set. The constructor throws if either id is
 * absent from source, and a second unbind throws IllegalStateException.
 */
package com.example.administrator.learningdrops.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ProgressBarDialogFragment_ViewBinding implements Unbinder {
    private ProgressBarDialogFragment target;

    public ProgressBarDialogFragment_ViewBinding(ProgressBarDialogFragment target, View source) {
        this.target = target;

        target.regReqCodeGifView = Utils.findRequiredViewAsType(source, R.id.reg_req_code_gif_view, "field 'regReqCodeGifView'", ProgressBar.class);
        target.txvInfo = Utils.findRequiredViewAsType(source, R.id.txv_info, "field 'txvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgressBarDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regReqCodeGifView = null;
        target.txvInfo = null;
    }
}
