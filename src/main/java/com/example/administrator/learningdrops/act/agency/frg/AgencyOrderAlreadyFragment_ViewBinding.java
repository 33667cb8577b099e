/*
 * Connects the order fragment's two view fields to views in its layout and releases them again.
 * The constructor looks up both ids in source and throws if either view is missing or has the
 * wrong type. unbind clears both fields and the stored fragment, so a second call throws.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyOrderAlreadyFragment_ViewBinding implements Unbinder {
  private AgencyOrderAlreadyFragment target;

  public AgencyOrderAlreadyFragment_ViewBinding(AgencyOrderAlreadyFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the view cannot be found.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refresh_layout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgencyOrderAlreadyFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
  }
}
