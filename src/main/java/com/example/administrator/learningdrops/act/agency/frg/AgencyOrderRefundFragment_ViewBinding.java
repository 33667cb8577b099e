/*
 * Binds the fragment's recycler view and refresh layout fields to the views with matching ids and
 * clears them on unbind. Lookup throws when a view is missing or has an unexpected type. unbind
 * nulls both fields and the stored fragment, so calling it twice throws.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyOrderRefundFragment_ViewBinding implements Unbinder {
  private AgencyOrderRefundFragment target;

  public AgencyOrderRefundFragment_ViewBinding(AgencyOrderRefundFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the lookup-failure message.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderRefundFragment target = this.target;
    // A second unbind reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
  }
}
