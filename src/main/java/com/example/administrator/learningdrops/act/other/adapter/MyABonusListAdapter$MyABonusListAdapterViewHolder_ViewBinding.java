/*
 * Fills the three TextView fields of one bonus-list row holder from its item view, and clears them
 * again on unbind. The constructor looks up each view by id with Utils.findRequiredViewAsType,
 * which throws if the id is absent or the view is not a TextView.
 */
package com.example.administrator.learningdrops.act.other.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MyABonusListAdapter$MyABonusListAdapterViewHolder_ViewBinding implements Unbinder {
    private MyABonusListAdapter.MyABonusListAdapterViewHolder target;

    public MyABonusListAdapter$MyABonusListAdapterViewHolder_ViewBinding(MyABonusListAdapter.MyABonusListAdapterViewHolder target, View source) {
        this.target = target;

        target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
        target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
        target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MyABonusListAdapter.MyABonusListAdapterViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvOrderTitle = null;
        target.txvDatetime = null;
        target.txvMyABonusNum = null;
    }
}
