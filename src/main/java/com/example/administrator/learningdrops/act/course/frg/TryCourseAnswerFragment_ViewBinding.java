/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from the root view by resource
 * id, and nulls them again when unbound. ButterKnife.bind in the fragment's onCreateView returns
 * this object as the Unbinder released in onDestroyView.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TryCourseAnswerFragment_ViewBinding implements Unbinder {
  private TryCourseAnswerFragment target;

  public TryCourseAnswerFragment_ViewBinding(TryCourseAnswerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayoutMyAudition = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_audition, "field 'refreshLayoutMyAudition'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TryCourseAnswerFragment target = this.target;
    // Guards against unbinding twice. target is set to null right after this check for the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayoutMyAudition = null;
  }
}
