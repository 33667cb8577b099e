/*
 * Assigns the fragment's two package-visible view fields from its layout when bound, and nulls
 * them again in unbind.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderCompleteFragment_ViewBinding implements Unbinder {

    private OrderCompleteFragment target;

    public OrderCompleteFragment_ViewBinding(OrderCompleteFragment target, View source) {
        this.target = target;

        // Lookup fails if the id is missing or of another type, and the description string names
        // the field in that error.
        target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
        target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderCompleteFragment target = this.target;
        // Calling unbind twice throws, since the first call sets target to null before it clears
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerViewOrder = null;
        target.refreshLayoutOrder = null;
    }
}
