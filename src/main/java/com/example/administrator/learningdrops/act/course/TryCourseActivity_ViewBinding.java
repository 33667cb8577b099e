/*
 * Binds TryCourseActivity's header views, tab strip and pager to the layout inflated in its
 * onCreate. Clicks on the header's left image go to the activity's onClick through a debouncing
 * listener. Each lookup throws if the id is absent or the view has another type. unbind nulls the
 * fields and removes the listener, and throws on a second call.
 */
package com.example.administrator.learningdrops.act.course;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class TryCourseActivity_ViewBinding implements Unbinder {
  private TryCourseActivity target;

  private View viewImvIncHeadLeft;

  public TryCourseActivity_ViewBinding(final TryCourseActivity target, View source) {
    this.target = target;

    View view;
    // The left image is both a field and a click source, so it is found once as a View, cast for
    // the field, and kept in viewImvIncHeadLeft for unbind.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    // The right-hand text is bound as a field only; no click is wired to it here.
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.tabLayoutTryCourse = Utils.findRequiredViewAsType(source, R.id.tab_layout_try_course, "field 'tabLayoutTryCourse'", TabLayout.class);
    target.viewPagerTryCourse = Utils.findRequiredViewAsType(source, R.id.view_pager_try_course, "field 'viewPagerTryCourse'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TryCourseActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws rather than clearing an
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.tabLayoutTryCourse = null;
    target.viewPagerTryCourse = null;

    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
