/*
 * Connects CourseCollectFragment to its layout. The constructor looks up the list and the refresh
 * layout in the source view and stores them in the fragment's fields, and unbind clears them
 * again. Binding must happen before any use of those fields, and unbind may run only once.
 */
package com.example.administrator.learningdrops.act.collect.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCollectFragment_ViewBinding implements Unbinder {
  private CourseCollectFragment target;


  public CourseCollectFragment_ViewBinding(CourseCollectFragment target, View source) {
    this.target = target;

    target.recyclerViewCurCollection = Utils.findRequiredViewAsType(source, R.id.recycler_view_cur_collection, "field 'recyclerViewCurCollection'", RecyclerView.class);
    target.refreshLayoutCurCollection = Utils.findRequiredViewAsType(source, R.id.refresh_layout_cur_collection, "field 'refreshLayoutCurCollection'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseCollectFragment target = this.target;
    // A second unbind call fails here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCurCollection = null;
    target.refreshLayoutCurCollection = null;

  }
}
