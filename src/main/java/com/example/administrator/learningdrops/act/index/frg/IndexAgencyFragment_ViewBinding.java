/*
 * Connects IndexAgencyFragment's annotated view fields to views found by id in the inflated layout
 * and routes clicks on three of them to the fragment's onClick. The constructor looks up each
 * required view and casts it to the field's type. It keeps the three clickable views so that
 * unbind can remove their listeners. unbind clears every field and may run only once per binding.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexAgencyFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as released.
     */
    private IndexAgencyFragment target;

    /**
     * The three click targets are kept only so unbind can detach their listeners.
     */
    private View viewImvIncHeadRight;
    private View viewRelIndexLeft;
    private View viewRelIndexCenter;

    public IndexAgencyFragment_ViewBinding(final IndexAgencyFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails when the id is missing from the layout, and the
        // description string names the field in the error.
        target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        // Looked up as a plain View first because the same view is both a field and a click
        // target; the cast follows separately.
        View view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
        target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        viewImvIncHeadRight = view;
        // The debouncing listener ignores a click that comes too soon after another, so a quick
        // double tap launches one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, which tells the views apart by their
                // ids.
                target.onClick(v);
            }
        });
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
        target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
        viewRelIndexLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
        target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
        viewRelIndexCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
        target.recyclerViewIndexMechanism = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_mechanism, "field 'recyclerViewIndexMechanism'", RecyclerView.class);
        target.smartRefreshLayoutIndexMechanism = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_index_mechanism, "field 'smartRefreshLayoutIndexMechanism'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IndexAgencyFragment target = this.target;
        // A second unbind call throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.imvIncHeadLeft = null;
        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.txvIndexLeft = null;
        target.relIndexLeft = null;
        target.txvIndexCenter = null;
        target.relIndexCenter = null;
        target.spinnerIndexRight = null;
        target.recyclerViewIndexMechanism = null;
        target.smartRefreshLayoutIndexMechanism = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // click handlers.
        viewImvIncHeadRight.setOnClickListener(null);
        viewImvIncHeadRight = null;
        viewRelIndexLeft.setOnClickListener(null);
        viewRelIndexLeft = null;
        viewRelIndexCenter.setOnClickListener(null);
        viewRelIndexCenter = null;
    }
}
