/*
 * Binds an order list row holder to its item views. Text and image views are looked up and stored
 * on the holder. The header area, the centre area and the two action texts also get debounced
 * listeners that all call the holder's single onClick, which tells them apart by view id.
 * References to those four clickable views stay in this object so unbind can remove their
 * listeners. Calling unbind a second time throws.
 */
package com.example.administrator.learningdrops.act.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class OrderListAdapter$OrderListAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null to reject a second
   * call.
   */
  private OrderListAdapter.OrderListAdapterViewHolder target;

  /**
   * Each of these four saved views is the exact instance given a listener, kept because the
   * holder's own field is nulled before listeners are removed.
   */
  private View viewRelHead;

  private View viewRelCenter;

  private View viewTxvBtn1;

  private View viewTxvBtn2;

  public OrderListAdapter$OrderListAdapterViewHolder_ViewBinding(final OrderListAdapter.OrderListAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the row layout lacks the id, so a
    // mismatched layout fails as soon as the holder is built.
    target.txvOrderNo = Utils.findRequiredViewAsType(source, R.id.txv_order_no, "field 'txvOrderNo'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    // The shared local view is used both to cast onto the field and to register the listener on
    // that same instance.
    view = Utils.findRequiredView(source, R.id.rel_head, "field 'relHead' and method 'onClick'");
    target.relHead = Utils.castView(view, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    viewRelHead = view;
    // All four listeners call the same onClick; the view passed in carries the id the holder
    // switches on to pick an action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvPicture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imvPicture'", ImageView.class);
    target.txvMechanismName = Utils.findRequiredViewAsType(source, R.id.txv_mechanism_name, "field 'txvMechanismName'", TextView.class);
    target.txvCurriculumName = Utils.findRequiredViewAsType(source, R.id.txv_curriculum_name, "field 'txvCurriculumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_center, "field 'relCenter' and method 'onClick'");
    target.relCenter = Utils.castView(view, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    viewRelCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_btn_1, "field 'txvBtn1' and method 'onClick'");
    target.txvBtn1 = Utils.castView(view, R.id.txv_btn_1, "field 'txvBtn1'", TextView.class);
    viewTxvBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_btn_2, "field 'txvBtn2' and method 'onClick'");
    target.txvBtn2 = Utils.castView(view, R.id.txv_btn_2, "field 'txvBtn2'", TextView.class);
    viewTxvBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListAdapter.OrderListAdapterViewHolder target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields so the check above holds from this point on, even if a
    // later step throws.
    this.target = null;

    target.txvOrderNo = null;
    target.txvState = null;
    target.relHead = null;
    target.imvPicture = null;
    target.txvMechanismName = null;
    target.txvCurriculumName = null;
    target.relCenter = null;
    target.txvTotal = null;
    target.txvNum = null;
    target.txvBtn1 = null;
    target.txvBtn2 = null;

    // Listeners are removed through the saved views because the holder's fields were nulled just
    // above.
    viewRelHead.setOnClickListener(null);
    viewRelHead = null;
    viewRelCenter.setOnClickListener(null);
    viewRelCenter = null;
    viewTxvBtn1.setOnClickListener(null);
    viewTxvBtn1 = null;
    viewTxvBtn2.setOnClickListener(null);
    viewTxvBtn2 = null;
  }
}
