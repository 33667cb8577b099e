/*
 * Connects a CouponListAdapterViewHolder to the views of one coupon row and sends taps on both its
 * use button and its give button to the holder's single onClick. The constructor resolves every
 * field by resource id and registers both click listeners. unbind clears the fields and detaches
 * both listeners, and a second call throws.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CouponListAdapter$CouponListAdapterViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.CouponListAdapterViewHolder target;

  private View viewImmediateUse;

  /**
   * Both click views are kept separately because unbind must remove each listener, and the
   * holder's fields are cleared before that happens.
   */
  private View viewWantSendPeople;

  public CouponListAdapter$CouponListAdapterViewHolder_ViewBinding(
      final CouponListAdapter.CouponListAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.txvCouponAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_coupon_amount_of_money, "field 'txvCouponAmountOfMoney'", TextView.class);
    target.txvDueDate = Utils.findRequiredViewAsType(source, R.id.txv_due_date, "field 'txvDueDate'", TextView.class);
    target.relPicture = Utils.findRequiredViewAsType(source, R.id.rel_picture, "field 'relPicture'", RelativeLayout.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_immediate_use, "field 'txvImmediateUse' and method 'onClick'");
    target.txvImmediateUse = Utils.castView(view, R.id.txv_immediate_use, "field 'txvImmediateUse'", TextView.class);
    viewImmediateUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reuses the local view variable. The immediate-use view is already saved in viewImmediateUse,
    // so overwriting the variable here loses nothing.
    view = Utils.findRequiredView(source, R.id.txv_want_send_people, "field 'txvWantSendPeople' and method 'onClick'");
    target.txvWantSendPeople = Utils.castView(view, R.id.txv_want_send_people, "field 'txvWantSendPeople'", TextView.class);
    viewWantSendPeople = view;
    // Same forwarding as for the other button; onClick tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponListAdapter.CouponListAdapterViewHolder target = this.target;
    // Clearing target first means a repeated unbind fails fast instead of nulling the fields a
    // second time.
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
    viewWantSendPeople.setOnClickListener(null);
    viewWantSendPeople = null;
  }
}
