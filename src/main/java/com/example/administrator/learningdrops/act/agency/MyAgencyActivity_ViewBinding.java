/*
 * Connects MyAgencyActivity to its layout. The constructor looks up each required view by id,
 * including the refresh layout used as the snackbar anchor, and routes back-button clicks to the
 * activity's onClick through a debouncing listener. unbind nulls those fields, detaches the
 * listener, and throws if called again.
 */
package com.example.administrator.learningdrops.act.agency;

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

public class MyAgencyActivity_ViewBinding implements Unbinder {
    private MyAgencyActivity target;

    /**
     * The back button is not an activity field, so it is kept here for unbind to detach its
     * listener.
     */
    private View leftBackView;

    public MyAgencyActivity_ViewBinding(final MyAgencyActivity target, final View source) {
        this.target = target;

        View view;
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        // A missing or wrongly typed view fails the lookup, with the quoted field name in the
        // error.
        target.recycleViewAgency = Utils.findRequiredViewAsType(source, R.id.recycle_view_agency, "field 'recycleViewAgency'", RecyclerView.class);
        target.refreshLayoutAgency = Utils.findRequiredViewAsType(source, R.id.refresh_layout_agency, "field 'refreshLayoutAgency'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        leftBackView = view;
        // Rapid repeat taps are dropped before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final MyAgencyActivity target = this.target;
        // target is cleared on the first unbind, so a second call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.recycleViewAgency = null;
        target.refreshLayoutAgency = null;

        // Detaching the listener drops its reference to the activity.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
