/*
 * Connects AccountBalanceActivity's annotated view fields and its click handler to the inflated
 * layout. The constructor finds each required view in source, casts it and stores it on the
 * target. The four clickable views also get a debouncing listener that forwards to target.onClick,
 * and they are kept in fields of this class. unbind reverses this exactly once: it nulls the
 * target's view fields, removes the listeners and clears the kept views.
 */
package com.example.administrator.learningdrops.act.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.learningdrops.R;

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is what marks the bindings as already cleared.
   */
  private AccountBalanceActivity target;

  /**
   * These views are held only so that unbind can detach their listeners after the target's own
   * fields are nulled.
   */
  private View viewImvIncHeadLeft;
  private View viewTxvRight;
  private View viewBtnAccountRecharge;
  private View viewBtnAccountReflect;

  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, ButterKnife throws with this description in the
    // message. A renamed id therefore fails as soon as the screen binds, not on the first click.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use the single find-and-cast call and need no kept reference.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    viewTxvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvAccountBalance = Utils.findRequiredViewAsType(source, R.id.txv_account_balance, "field 'txvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_account_recharge, "field 'btnAccountRecharge' and method 'onClick'");
    target.btnAccountRecharge = Utils.castView(view, R.id.btn_account_recharge, "field 'btnAccountRecharge'", Button.class);
    viewBtnAccountRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_reflect, "field 'btnAccountReflect' and method 'onClick'");
    target.btnAccountReflect = Utils.castView(view, R.id.btn_account_reflect, "field 'btnAccountReflect'", Button.class);
    viewBtnAccountReflect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvAccountBalance = null;
    target.btnAccountRecharge = null;
    target.btnAccountReflect = null;

    // Clearing the listeners drops each view's reference to its anonymous listener, and those
    // listeners hold the target.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvRight.setOnClickListener(null);
    viewTxvRight = null;
    viewBtnAccountRecharge.setOnClickListener(null);
    viewBtnAccountRecharge = null;
    viewBtnAccountReflect.setOnClickListener(null);
    viewBtnAccountReflect = null;
  }
}
