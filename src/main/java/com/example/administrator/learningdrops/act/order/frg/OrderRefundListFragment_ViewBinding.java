/*
 * Connects OrderRefundListFragment's list and refresh-layout fields to their views and clears them
 * on unbind, which throws if it is called a second time.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRefundListFragment_ViewBinding implements Unbinder {
  private OrderRefundListFragment target;

  public OrderRefundListFragment_ViewBinding(OrderRefundListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view id is missing from the layout or the view has another type.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundListFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
  }
}
