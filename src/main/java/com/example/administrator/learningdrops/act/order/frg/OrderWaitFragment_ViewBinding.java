/*
 * Finds the list and refresh views of OrderWaitFragment in its inflated layout, assigns them to
 * its fields, and clears them on unbind. ButterKnife.bind in onCreateView creates it, and
 * onDestroyView calls unbind on it.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWaitFragment_ViewBinding implements Unbinder {
    private OrderWaitFragment target;

    /**
     * Either lookup throws if the id is absent or has a different view type.
     */
    public OrderWaitFragment_ViewBinding(OrderWaitFragment target, View source) {
        this.target = target;

        target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
        target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
    }

    /**
     * Nulling target first turns a repeated unbind into an IllegalStateException; the fields are
     * then cleared so the fragment no longer holds its views.
     */
    @Override
    public void unbind() {
        OrderWaitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewOrder = null;
        target.refreshLayoutOrder = null;
    }
}
