/*
 * Fills an OptionCouponAdapterViewHolder's fields from its row's views by resource id and sends
 * taps on the use and give buttons to the holder's onClick. unbind is the one-time reverse: it
 * nulls the fields, detaches both listeners, and throws IllegalStateException if called again.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OptionCouponAdapter$OptionCouponAdapterViewHolder_ViewBinding implements Unbinder {
  private OptionCouponAdapter.OptionCouponAdapterViewHolder target;

  /**
   * Kept, along with viewWantSendPeople, only so that unbind can detach the listeners set here.
   */
  private View viewImmediateUse;

  private View viewWantSendPeople;

  public OptionCouponAdapter$OptionCouponAdapterViewHolder_ViewBinding(
      final OptionCouponAdapter.OptionCouponAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvCouponAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_coupon_amount_of_money, "field 'txvCouponAmountOfMoney'", TextView.class);
    target.txvDueDate = Utils.findRequiredViewAsType(source, R.id.txv_due_date, "field 'txvDueDate'", TextView.class);
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    // Every lookup is required. A missing id in the inflated row fails here, while the holder is
    // being built, with the description string in the error message.
    view = Utils.findRequiredView(source, R.id.txv_immediate_use, "field 'txvImmediateUse' and method 'onClick'");
    target.txvImmediateUse = Utils.castView(view, R.id.txv_immediate_use, "field 'txvImmediateUse'", TextView.class);
    viewImmediateUse = view;
    // Each tap passes through a debouncing listener and then to the same onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_want_send_people, "field 'txvWantSendPeople' and method 'onClick'");
    target.txvWantSendPeople = Utils.castView(view, R.id.txv_want_send_people, "field 'txvWantSendPeople'", TextView.class);
    viewWantSendPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OptionCouponAdapter.OptionCouponAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCouponAmountOfMoney = null;
    target.txvDueDate = null;
    target.relPicture = null;
    target.txvMechanismName = null;
    target.txvImmediateUse = null;
    target.txvWantSendPeople = null;

    // Listeners are removed last, after the holder's fields are already null, using the references
    // kept by this binding.
    viewImmediateUse.setOnClickListener(null);
    viewImmediateUse = null;
    viewWantSendPeople.setOnClickListener(null);
    viewWantSendPeople = null;
  }
}
