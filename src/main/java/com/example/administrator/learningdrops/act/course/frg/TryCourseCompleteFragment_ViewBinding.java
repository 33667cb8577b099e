/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from the root view by resource
 * id, and sets them back to null when unbound. ButterKnife.bind in the fragment's onCreateView
 * returns this object, and the fragment calls unbind in onDestroyView.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TryCourseCompleteFragment_ViewBinding implements Unbinder {
  private TryCourseCompleteFragment target;

  public TryCourseCompleteFragment_ViewBinding(TryCourseCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or refers to a different
    // view type, so both views are set once construction finishes.
    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayoutMyAudition = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_audition, "field 'refreshLayoutMyAudition'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TryCourseCompleteFragment target = this.target;
    // Unbinding twice throws. The target field is cleared before the view fields so a repeat call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayoutMyAudition = null;
  }
}
