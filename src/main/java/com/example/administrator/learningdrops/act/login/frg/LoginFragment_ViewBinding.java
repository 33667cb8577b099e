/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's field, and installs click listeners that forward to
 * LoginFragment.onClick. unbind undoes all of this once, clearing the fragment fields and
 * listeners. The same binder must not be unbound twice.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call, and unbind uses this to detect a
   * second call.
   */
  private LoginFragment target;

  /**
   * The clicked views are held here so that unbind can remove their listeners, even for a view
   * with no fragment field such as the WeChat row.
   */
  private View btnLoginView;
  private View txvLoginRegisterView;
  private View txvForgetPasswordView;
  private View imvIncHeadLeftView;
  private View relWxLoginView;

  /**
   * Each lookup uses the required variants, which fail with the quoted field or method description
   * if the id is missing from source or the view has the wrong type.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", ClearEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", ClearEditText.class);
    // Found once as a plain View, then cast for the field and kept for the listener, so one lookup
    // serves both the field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_login_register, "field 'txvLoginRegister' and method 'onClick'");
    target.txvLoginRegister = Utils.castView(view, R.id.txv_login_register, "field 'txvLoginRegister'", TextView.class);
    txvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewLoginDivider = Utils.findRequiredView(source, R.id.view_login_divider, "field 'viewLoginDivider'");
    view = Utils.findRequiredView(source, R.id.txv_forget_password, "field 'txvForgetPassword' and method 'onClick'");
    target.txvForgetPassword = Utils.castView(view, R.id.txv_forget_password, "field 'txvForgetPassword'", TextView.class);
    txvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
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
    target.scrollViewLogin = Utils.findRequiredViewAsType(source, R.id.scroll_view_login, "field 'scrollViewLogin'", NestedScrollView.class);
    // Only a listener is bound for this id, with no field, so it is tracked solely through
    // relWxLoginView.
    view = Utils.findRequiredView(source, R.id.rel_wx_login, "method 'onClick'");
    relWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then detaches every listener, so no click can reach a
   * fragment whose views are gone.
   */
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail here
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginAccount = null;
    target.edtLoginPassword = null;
    target.btnLogin = null;
    target.txvLoginRegister = null;
    target.viewLoginDivider = null;
    target.txvForgetPassword = null;
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.scrollViewLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txvLoginRegisterView.setOnClickListener(null);
    txvLoginRegisterView = null;
    txvForgetPasswordView.setOnClickListener(null);
    txvForgetPasswordView = null;
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    relWxLoginView.setOnClickListener(null);
    relWxLoginView = null;
  }
}
