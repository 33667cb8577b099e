/*
 * Connects the fragment's two view fields to views in the inflated layout by id and clears them
 * again on unbind. One instance serves one bind.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyOrderTotalFragment_ViewBinding implements Unbinder {
  private AgencyOrderTotalFragment target;

  public AgencyOrderTotalFragment_ViewBinding(AgencyOrderTotalFragment target, View source) {
    this.target = target;

    // The required lookup fails if the layout lacks this id or holds a different view type.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderTotalFragment target = this.target;
    // A second unbind throws instead of clearing fields twice, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
  }
}
