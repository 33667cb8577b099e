/*
 * Wires a RechargeFragment to its inflated layout. The constructor looks up each required view by
 * id in the source view, casts it and stores it in the fragment's field. For the left header image
 * and the recharge button it also installs a debounced click listener that forwards to the
 * fragment's onClick. unbind reverses this by nulling every field and detaching both listeners,
 * and it may run only once per binding.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.support.v7.widget.RecyclerView;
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

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private RechargeFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View imvIncHeadLeftView;

  private View btnRechargeView;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches the
    // fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtRecharge = Utils.findRequiredViewAsType(source, R.id.edt_recharge, "field 'edtRecharge'", EditText.class);
    target.recycleViewRecharge = Utils.findRequiredViewAsType(source, R.id.recycle_view_recharge, "field 'recycleViewRecharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // Calling unbind twice fails at once rather than silently touching fields of a fragment whose
    // views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtRecharge = null;
    target.recycleViewRecharge = null;
    target.btnRecharge = null;

    // The listeners are removed as well, because each anonymous listener holds the fragment and
    // would keep it reachable from the views.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
