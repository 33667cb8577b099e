/*
 * Connects OrderPayFragment's fields to the views in its layout and forwards clicks on the back
 * arrow and the pay button to its onClick. The constructor looks up each id in the source view and
 * fails if a required view is missing or has the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every field and listener and may run only
 * once per binding.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view2131296458;

  /**
   * Kept only so unbind can remove the pay button's click listener.
   */
  private View view2131296871;

  public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    view2131296458 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the last one, which
    // keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvOrderType = Utils.findRequiredViewAsType(source, R.id.txv_order_type, "field 'txvOrderType'", TextView.class);
    target.imvOrderImg = Utils.findRequiredViewAsType(source, R.id.imv_order_img, "field 'imvOrderImg'", ImageView.class);
    target.txvOrderName = Utils.findRequiredViewAsType(source, R.id.txv_order_name, "field 'txvOrderName'", TextView.class);
    target.txvOrderHint = Utils.findRequiredViewAsType(source, R.id.txv_order_hint, "field 'txvOrderHint'", TextView.class);
    target.recycleViewOption = Utils.findRequiredViewAsType(source, R.id.recycle_view_option, "field 'recycleViewOption'", RecyclerView.class);
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    // The pay button gets the same lookup, type check and debounced click forwarding as the back
    // arrow.
    view = Utils.findRequiredView(source, R.id.txv_immediate_payment, "field 'txvImmediatePayment' and method 'onClick'");
    target.txvImmediatePayment = Utils.castView(view, R.id.txv_immediate_payment, "field 'txvImmediatePayment'", TextView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_orderNum, "field 'txvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // A second unbind throws here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvOrderType = null;
    target.imvOrderImg = null;
    target.txvOrderName = null;
    target.txvOrderHint = null;
    target.recycleViewOption = null;
    target.txvOrderTotalAmount = null;
    target.txvImmediatePayment = null;
    target.txvOrderNum = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click handlers.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
  }
}
