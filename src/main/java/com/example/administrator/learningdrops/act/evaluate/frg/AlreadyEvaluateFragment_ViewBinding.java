/*
 * Attaches AlreadyEvaluateFragment's RecyclerView and SmartRefreshLayout fields to views found by
 * id in the inflated layout, and detaches them again. The constructor assigns both fields, and
 * unbind clears them along with its own target reference, so each binding can be released only
 * once.
 */
package com.example.administrator.learningdrops.act.evaluate.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlreadyEvaluateFragment_ViewBinding implements Unbinder {
  private AlreadyEvaluateFragment target;

  @UiThread
  public AlreadyEvaluateFragment_ViewBinding(AlreadyEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in the error.
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_view_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.refreshLayoutEvaluate = Utils.findRequiredViewAsType(source, R.id.refresh_layout_evaluate, "field 'refreshLayoutEvaluate'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyEvaluateFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewEvaluate = null;
    target.refreshLayoutEvaluate = null;
  }
}
