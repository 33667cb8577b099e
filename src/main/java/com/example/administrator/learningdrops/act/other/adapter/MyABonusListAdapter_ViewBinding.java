/*
 * Binds the three TextView fields declared directly on MyABonusListAdapter to views found by id
 * under a source view, and clears them on unbind. Each lookup throws if the id is missing or the
 * view is not a TextView.
 */
package com.example.administrator.learningdrops.act.other.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MyABonusListAdapter_ViewBinding implements Unbinder {
    private MyABonusListAdapter target;

    public MyABonusListAdapter_ViewBinding(MyABonusListAdapter target, View source) {
        this.target = target;

        target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
        target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
        target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MyABonusListAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated unbind hits the check
        // above and throws.
        this.target = null;

        target.txvOrderTitle = null;
        target.txvDatetime = null;
        target.txvMyABonusNum = null;
    }
}
