/*
 * Binds OptionCouponFragment's header views and coupon list from the inflated fragment view, and
 * forwards back-icon clicks to the fragment's onClick. Each id is required, so a layout lacking
 * one fails during binding and names the field. The fragment keeps the Unbinder that
 * ButterKnife.bind returns and calls unbind from onDestroyView; a second call throws.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OptionCouponFragment_ViewBinding implements Unbinder {
  private OptionCouponFragment target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View viewImvIncHeadLeft;

  public OptionCouponFragment_ViewBinding(final OptionCouponFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // Clicks are filtered for rapid repeats before they reach target.onClick. Declaring the target
    // parameter final is what lets the anonymous class reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.recyclerViewCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_view_coupon, "field 'recyclerViewCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OptionCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.recyclerViewCoupon = null;

    // Detaching the listener ends the view's reference to the fragment through the anonymous
    // class.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
