/*
 * Connects the views of StartActivity's layout to its fields by id and routes clicks on the advert
 * image and countdown text to its onClick. It keeps those two clickable views so unbind can detach
 * their listeners and clear every field it set.
 */
package com.example.administrator.learningdrops.act.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View imvAdvertView;
  private View txvCountDownView;

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imv_advert, "field 'imvAdvert' and method 'onClick'");
    target.imvAdvert = Utils.castView(view, R.id.imv_advert, "field 'imvAdvert'", ImageView.class);
    imvAdvertView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap cannot navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_advert_count_down, "field 'txvAdvertCountDown' and method 'onClick'");
    target.txvAdvertCountDown = Utils.castView(view, R.id.txv_advert_count_down, "field 'txvAdvertCountDown'", TextView.class);
    txvCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click handling, so only their fields are assigned.
    target.relAdvert = Utils.findRequiredViewAsType(source, R.id.rel_advert, "field 'relAdvert'", RelativeLayout.class);
    target.viewPagerStart = Utils.findRequiredViewAsType(source, R.id.view_pager_start, "field 'viewPagerStart'", NoScrollViewPager.class);
    target.lilStartPoint = Utils.findRequiredViewAsType(source, R.id.lil_start_point, "field 'lilStartPoint'", LinearLayout.class);
    target.relViewPager = Utils.findRequiredViewAsType(source, R.id.rel_view_pager, "field 'relViewPager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind call fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAdvert = null;
    target.txvAdvertCountDown = null;
    target.relAdvert = null;
    target.viewPagerStart = null;
    target.lilStartPoint = null;
    target.relViewPager = null;

    // Detaching the listeners stops their closures from holding on to the activity after
    // unbinding.
    imvAdvertView.setOnClickListener(null);
    imvAdvertView = null;
    txvCountDownView.setOnClickListener(null);
    txvCountDownView = null;
  }
}
