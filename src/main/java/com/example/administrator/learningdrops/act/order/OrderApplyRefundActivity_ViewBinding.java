/*
 * Fills the view fields of an OrderApplyRefundActivity by id and sends clicks on the back icon and
 * the submit button to the activity's onClick. Clicks therefore reach the activity through these
 * listeners, not through any registration of its own. unbind clears the fields, then detaches both
 * listeners using the references kept here, and throws if it is called a second time.
 */
package com.example.administrator.learningdrops.act.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderApplyRefundActivity_ViewBinding implements Unbinder {
  private OrderApplyRefundActivity target;

  /**
   * Kept so unbind can still reach the two clickable views after it has set the activity's fields
   * to null.
   */
  private View viewImvIncHeadLeft;

  private View viewBtnRefundSubmit;

  public OrderApplyRefundActivity_ViewBinding(final OrderApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener ignores a click that follows the previous one too closely. This
    // keeps a quick double tap on submit from sending the refund twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtRefundReason = Utils.findRequiredViewAsType(source, R.id.edt_refund_reason, "field 'edtRefundReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refund_submit, "field 'btnRefundSubmit' and method 'onClick'");
    target.btnRefundSubmit = Utils.castView(view, R.id.btn_refund_submit, "field 'btnRefundSubmit'", Button.class);
    viewBtnRefundSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderApplyRefundActivity target = this.target;
    // A null target marks bindings that have already been cleared, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtRefundReason = null;
    target.btnRefundSubmit = null;

    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnRefundSubmit.setOnClickListener(null);
    viewBtnRefundSubmit = null;
  }
}
