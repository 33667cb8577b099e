/*
 * Connects ForgetPwSecondFragment to its layout. The constructor finds each view by id under
 * source, type-checks it and assigns it to the fragment field. For the back icon and the complete
 * button it also installs a debouncing listener that forwards clicks to the fragment's onClick,
 * keeping both views so unbind can remove their listeners. unbind clears every field and listener,
 * and throws if called a second time.
 */
package com.example.administrator.learningdrops.act.login.frg;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearEditText;

public class ForgetPwSecondFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as the already-cleared marker.
   */
  private ForgetPwSecondFragment target;

  /**
   * Kept only so unbind can detach the two click listeners.
   */
  private View imvIncHeadLeftView;
  private View btnCompleteView;

  public ForgetPwSecondFragment_ViewBinding(final ForgetPwSecondFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted description, so binding fails at
    // once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // Rapid repeated taps are filtered by DebouncingOnClickListener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.edtEnterPassword = Utils.findRequiredViewAsType(source, R.id.edt_enter_password, "field 'edtEnterPassword'", ClearEditText.class);
    target.edtEnterPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_enter_password_again, "field 'edtEnterPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.scrollViewForgetSecond = Utils.findRequiredViewAsType(source, R.id.scroll_view_forget_second, "field 'scrollViewForgetSecond'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ForgetPwSecondFragment target = this.target;
    // Guards against a second unbind clearing already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old layout be released while the fragment
    // object stays alive.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.edtEnterPassword = null;
    target.edtEnterPasswordAgain = null;
    target.btnComplete = null;
    target.relIncHeadContent = null;
    target.scrollViewForgetSecond = null;

    // The listeners reach the fragment through target, so they are removed before the view
    // references here are dropped.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
