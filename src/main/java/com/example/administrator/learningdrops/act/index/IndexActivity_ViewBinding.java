/*
 * Connects IndexActivity's NoScrollViewPager and BottomNavigationViewEx fields to the views with
 * matching ids under source, and disconnects them on request. The constructor assigns both fields,
 * and unbind sets them and the stored target to null, so each binding can be released only once.
 */
package com.example.administrator.learningdrops.act.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the error names
    // the field.
    target.viewPagerIndex = Utils.findRequiredViewAsType(source, R.id.view_pager_index, "field 'viewPagerIndex'", NoScrollViewPager.class);
    target.btnNavigationViewIndex = Utils.findRequiredViewAsType(source, R.id.btn_navigation_view_index, "field 'btnNavigationViewIndex'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // Calling unbind twice finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerIndex = null;
    target.btnNavigationViewIndex = null;
  }
}
