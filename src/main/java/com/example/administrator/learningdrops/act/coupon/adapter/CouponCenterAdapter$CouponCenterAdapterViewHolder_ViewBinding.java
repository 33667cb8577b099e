/*
 * Connects a CouponCenterAdapterViewHolder to the views inside one coupon row and sends taps on
 * its claim button back to the holder's onClick. The constructor looks up every field by resource
 * id and wires the click listener, and unbind undoes that. unbind may be called only once per
 * binding.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CouponCenterAdapter$CouponCenterAdapterViewHolder_ViewBinding implements Unbinder {
  private CouponCenterAdapter.CouponCenterAdapterViewHolder target;

  /**
   * Kept so that unbind can detach the click listener, because by then the holder's own field has
   * already been nulled.
   */
  private View viewImmediateUse;

  public CouponCenterAdapter$CouponCenterAdapterViewHolder_ViewBinding(
      final CouponCenterAdapter.CouponCenterAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvCouponAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_coupon_amount_of_money, "field 'txvCouponAmountOfMoney'", TextView.class);
    target.txvDueDate = Utils.findRequiredViewAsType(source, R.id.txv_due_date, "field 'txvDueDate'", TextView.class);
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    // Looked up as a plain View first because this one view serves both the txvImmediateUse field
    // and the click handler. The description names both, so a not-found error mentions both.
    view = Utils.findRequiredView(source, R.id.txv_immediate_use, "field 'txvImmediateUse' and method 'onClick'");
    target.txvImmediateUse = Utils.castView(view, R.id.txv_immediate_use, "field 'txvImmediateUse'", TextView.class);
    viewImmediateUse = view;
    // Taps pass through a debouncing listener before reaching onClick, so a rapid repeat tap is
    // dropped instead of reaching the holder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvWantSendPeople = Utils.findRequiredViewAsType(source, R.id.txv_want_send_people, "field 'txvWantSendPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponCenterAdapter.CouponCenterAdapterViewHolder target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCouponAmountOfMoney = null;
    target.txvDueDate = null;
    target.relPicture = null;
    target.txvMechanismName = null;
    target.txvImmediateUse = null;
    target.txvWantSendPeople = null;

    viewImmediateUse.setOnClickListener(null);
    viewImmediateUse = null;
  }
}
