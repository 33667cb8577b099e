/*
 * Connects an OrderOptionAdapterViewHolder to its row view: the constructor finds txv_name and
 * txv_badge in source and assigns them to the holder's fields, and fails with an error naming the
 * field if an id is missing or has another type. unbind clears the target first, so the fields are
 * nulled once and a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding implements Unbinder {
  private OrderOptionAdapter.OrderOptionAdapterViewHolder target;

  public OrderOptionAdapter$OrderOptionAdapterViewHolder_ViewBinding(
      OrderOptionAdapter.OrderOptionAdapterViewHolder target, View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvBadge = Utils.findRequiredViewAsType(source, R.id.txv_badge, "field 'txvBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderOptionAdapter.OrderOptionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
    target.txvBadge = null;
  }
}
