/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * stores them in its fields, then clears those fields on unbind. ButterKnife.bind in the
 * fragment's onCreateView returns this Unbinder, which onDestroyView releases.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TryCourseAllFragment_ViewBinding implements Unbinder {
  private TryCourseAllFragment target;

  public TryCourseAllFragment_ViewBinding(TryCourseAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or holds another view
    // type, so a mismatched layout fails at bind time.
    target.recyclerViewAudition = Utils.findRequiredViewAsType(source, R.id.recycler_view_audition, "field 'recyclerViewAudition'", RecyclerView.class);
    target.refreshLayoutMyAudition = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_audition, "field 'refreshLayoutMyAudition'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TryCourseAllFragment target = this.target;
    // A second unbind throws. Clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAudition = null;
    target.refreshLayoutMyAudition = null;
  }
}
