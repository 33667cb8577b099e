/*
 * Connects OrderConfirmFragment to its inflated layout. The constructor finds each required view
 * by id in the source view and stores it in the fragment's matching field. Four clickable views
 * also get a debouncing listener that forwards to the fragment's onClick. Those four views are
 * kept in this object's own fields so unbind can detach their listeners, and unbind also nulls
 * every view field in the fragment. ButterKnife.bind in the fragment's onCreateView returns this
 * object, and onDestroyView calls unbind, which may run only once per binding.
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

public class OrderConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OrderConfirmFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View imvIncHeadLeftView;
  private View txvCcashCouponView;
  private View imvUsedCouponView;
  private View txvImmediatePaymentView;

  /**
   * Every lookup is required, so a missing id fails here with the quoted field name instead of
   * leaving a null field.
   */
  public OrderConfirmFragment_ViewBinding(final OrderConfirmFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Filters rapid repeat clicks, then forwards to the fragment's onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvCurriculum = Utils.findRequiredViewAsType(source, R.id.txv_curriculum, "field 'txvCurriculum'", TextView.class);
    target.imvCurriculumPicture = Utils.findRequiredViewAsType(source, R.id.imv_curriculum_picture, "field 'imvCurriculumPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_ccash_coupon, "field 'txvCcashCoupon' and method 'onClick'");
    target.txvCcashCoupon = Utils.castView(view, R.id.txv_ccash_coupon, "field 'txvCcashCoupon'", TextView.class);
    txvCcashCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_used_coupon, "field 'imvUsedCoupon' and method 'onClick'");
    target.imvUsedCoupon = Utils.castView(view, R.id.imv_used_coupon, "field 'imvUsedCoupon'", ImageView.class);
    imvUsedCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycleViewOption = Utils.findRequiredViewAsType(source, R.id.recycle_view_option, "field 'recycleViewOption'", RecyclerView.class);
    // This divider is the only field kept as a plain View, so it needs no cast.
    target.viewRelBottomDivider = Utils.findRequiredView(source, R.id.view_rel_bottom_divider, "field 'viewRelBottomDivider'");
    target.txvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.txv_order_total_amount, "field 'txvOrderTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_immediate_payment, "field 'txvImmediatePayment' and method 'onClick'");
    target.txvImmediatePayment = Utils.castView(view, R.id.txv_immediate_payment, "field 'txvImmediatePayment'", TextView.class);
    txvImmediatePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.txvOrderUm = Utils.findRequiredViewAsType(source, R.id.txv_order_um, "field 'txvOrderUm'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvCurriculum = null;
    target.imvCurriculumPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.txvCcashCoupon = null;
    target.imvUsedCoupon = null;
    target.recycleViewOption = null;
    target.viewRelBottomDivider = null;
    target.txvOrderTotalAmount = null;
    target.txvImmediatePayment = null;
    target.relBottom = null;
    target.txvOrderUm = null;

    // Detaching each listener also drops the anonymous listeners' references to the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvCcashCouponView.setOnClickListener(null);
    txvCcashCouponView = null;
    imvUsedCouponView.setOnClickListener(null);
    imvUsedCouponView = null;
    txvImmediatePaymentView.setOnClickListener(null);
    txvImmediatePaymentView = null;
  }
}
