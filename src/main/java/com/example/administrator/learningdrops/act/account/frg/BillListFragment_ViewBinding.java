/*
 * Wires the bill-list fragment's fields to views in its layout and routes clicks on the header
 * title and the left button to its onClick. Views are looked up by id in the constructor. unbind
 * nulls the fields and removes both click listeners, and a second call to unbind throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListFragment_ViewBinding implements Unbinder {

    private BillListFragment target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View centerTitleView;
    private View leftButtonView;

    public BillListFragment_ViewBinding(final BillListFragment target, View source) {
        this.target = target;

        View view;
        // The title is both a bound field and a click target, so it is fetched once as a plain
        // view and then cast, instead of being fetched as a typed view.
        view = Utils.findRequiredView(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle' and method 'onClick'");
        target.txvIncHeadCenterTitle = Utils.castView(view, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        centerTitleView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before passing a click on to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);

        target.recyclerViewBillList = Utils.findRequiredViewAsType(source, R.id.recycler_view_bill_list, "field 'recyclerViewBillList'", RecyclerView.class);
        target.refreshLayoutBillList = Utils.findRequiredViewAsType(source, R.id.refresh_layout_bill_list, "field 'refreshLayoutBillList'", SmartRefreshLayout.class);
        // The left button has no field in the fragment; it is looked up only so it can receive
        // click events.
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BillListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All view fields are nulled, so any fragment code that runs after unbind must not touch
        // them.
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.recyclerViewBillList = null;
        target.refreshLayoutBillList = null;

        centerTitleView.setOnClickListener(null);
        centerTitleView = null;

        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
    }
}
