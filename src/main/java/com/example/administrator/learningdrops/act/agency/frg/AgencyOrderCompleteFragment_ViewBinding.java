/*
 * Attaches the fragment's recycler view and refresh layout fields to views found by id in its
 * layout, and detaches them in unbind. Lookup throws if a view is absent or of another type.
 * unbind nulls both fields and forgets the fragment, so a repeated call throws.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyOrderCompleteFragment_ViewBinding implements Unbinder {
  private AgencyOrderCompleteFragment target;

  public AgencyOrderCompleteFragment_ViewBinding(AgencyOrderCompleteFragment target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when the lookup fails.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderCompleteFragment target = this.target;
    // A repeated unbind sees target as null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
  }
}
