/*
 * ButterKnife binding for one route option row: it fills the label, time and distance text views
 * of a RoutePlanFragment.OptionView from the row's view, and unbind clears them. The target is
 * dropped on unbind, so unbinding twice throws.
 */
package com.example.administrator.learningdrops.autonavi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class RoutePlanFragment$OptionView_ViewBinding implements Unbinder {
  private RoutePlanFragment.OptionView target;

  public RoutePlanFragment$OptionView_ViewBinding(RoutePlanFragment.OptionView target,
      View source) {
    this.target = target;

    // Each required view must exist in the row layout with the given type, otherwise an exception
    // names the field.
    target.txvLabel = Utils.findRequiredViewAsType(source, R.id.txv_label, "field 'txvLabel'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvDistance = Utils.findRequiredViewAsType(source, R.id.txv_distance, "field 'txvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutePlanFragment.OptionView target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvLabel = null;
    target.txvTime = null;
    target.txvDistance = null;
  }
}
