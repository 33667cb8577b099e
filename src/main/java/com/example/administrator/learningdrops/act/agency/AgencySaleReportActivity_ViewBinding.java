/*
 * Connects AgencySaleReportActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's matching field, and routes clicks on the back button to the
 * activity's onClick through a debouncing listener. unbind reverses this: it nulls the fields,
 * detaches the listener, and refuses a second call.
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
import com.github.mikephil.charting.charts.LineChart;

public class AgencySaleReportActivity_ViewBinding implements Unbinder {
    private AgencySaleReportActivity target;

    /**
     * The back button is not an activity field, so it is kept here for unbind to detach its
     * listener.
     */
    private View leftBackView;

    public AgencySaleReportActivity_ViewBinding(final AgencySaleReportActivity target, final View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing or wrongly typed view fails here, with the quoted
        // field name in the error.
        target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
        target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
        target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
        target.lineChartSale = Utils.findRequiredViewAsType(source, R.id.line_chart_sale, "field 'lineChartSale'", LineChart.class);
        target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recycler_view_sale, "field 'recyclerViewSale'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
        leftBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final AgencySaleReportActivity target = this.target;
        // target is cleared on the first unbind, so a second call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txvIncHeadCenterTitle = null;
        target.imvIncHeadRight = null;
        target.relIncHeadContent = null;
        target.lineChartSale = null;
        target.recyclerViewSale = null;

        // Detaching the listener drops its reference to the activity, which it held through
        // target.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
