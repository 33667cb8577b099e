/*
 * Connects a ReceiveCouponAdapterViewHolder to its row view by finding five views by id and
 * storing them in the holder's fields, and fails with an error naming the field if any is missing
 * or has another type. The rel_collect_coupon view also gets a click listener that passes clicks
 * to the holder's onClick. It is kept in viewCollectCoupon so unbind can detach that listener.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ReceiveCouponAdapter$ReceiveCouponAdapterViewHolder_ViewBinding implements Unbinder {
  private ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder target;

  private View viewCollectCoupon;

  public ReceiveCouponAdapter$ReceiveCouponAdapterViewHolder_ViewBinding(
      final ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvMoney = Utils.findRequiredViewAsType(source, R.id.txv_money, "field 'txvMoney'", TextView.class);
    target.txvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.txv_term_of_validity, "field 'txvTermOfValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_collect_coupon, "field 'relCollectCoupon' and method 'onClick'");
    target.relCollectCoupon = Utils.castView(view, R.id.rel_collect_coupon, "field 'relCollectCoupon'", RelativeLayout.class);
    viewCollectCoupon = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvCondition = Utils.findRequiredViewAsType(source, R.id.txv_condition, "field 'txvCondition'", TextView.class);
    target.txvCollectCoupon = Utils.findRequiredViewAsType(source, R.id.txv_collect_coupon, "field 'txvCollectCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveCouponAdapter.ReceiveCouponAdapterViewHolder target = this.target;
    // Clearing target marks the binding as used up, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvMoney = null;
    target.txvTermOfValidity = null;
    target.relCollectCoupon = null;
    target.txvCondition = null;
    target.txvCollectCoupon = null;

    // Removing the listener stops later taps from reaching a holder whose fields are now null.
    viewCollectCoupon.setOnClickListener(null);
    viewCollectCoupon = null;
  }
}
