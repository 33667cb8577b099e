/*
 * Attaches SuccessfulPaymentFragment to its layout. The constructor finds each required id under
 * the root view, checks its type and stores it in the fragment. Only the back icon gets a click
 * listener, which forwards to onClick. The fragment's onDestroyView calls unbind, which clears the
 * fields and that listener.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class SuccessfulPaymentFragment_ViewBinding implements Unbinder {
  private SuccessfulPaymentFragment target;

  /**
   * The only clickable view; kept so that unbind can detach its listener.
   */
  private View leftHeadView;

  public SuccessfulPaymentFragment_ViewBinding(final SuccessfulPaymentFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException whose message includes this field and method text.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftHeadView = view;
    // Debouncing ignores a repeat click that arrives before the listener re-enables itself, so a
    // fast double tap pops back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, and throws if either one
    // fails.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imv_icon, "field 'imvIcon'", ImageView.class);
    target.txvSuccessPayHint = Utils.findRequiredViewAsType(source, R.id.txv_success_pay_hint, "field 'txvSuccessPayHint'", TextView.class);
    target.txvAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_amount_of_money, "field 'txvAmountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessfulPaymentFragment target = this.target;
    // target is cleared before the fields, so any later unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.imvIcon = null;
    target.txvSuccessPayHint = null;
    target.txvAmountOfMoney = null;

    // Removing the listener drops the captured fragment reference that the view would otherwise
    // keep.
    leftHeadView.setOnClickListener(null);
    leftHeadView = null;
  }
}
