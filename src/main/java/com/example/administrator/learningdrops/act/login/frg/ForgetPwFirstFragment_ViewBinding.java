/*
 * Connects ForgetPwFirstFragment to its inflated layout. The constructor finds each view by id
 * under source, checks its type and stores it in the matching fragment field. For four clickable
 * views it also installs a debouncing listener that forwards clicks to the fragment's onClick,
 * keeping its own reference to each so unbind can detach the listeners. unbind clears every field
 * and listener it set, and a second call throws IllegalStateException.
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

public class ForgetPwFirstFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the binding as cleared.
   */
  private ForgetPwFirstFragment target;

  /**
   * The four views with click listeners, kept only so unbind can remove those listeners.
   */
  private View imvIncHeadLeftView;
  private View txvRegisterGetVerificationView;
  private View btnForgetPasswordSecondView;
  private View txvSpeechVerificationView;

  public ForgetPwFirstFragment_ViewBinding(final ForgetPwFirstFragment target, View source) {
    this.target = target;

    // Reused in turn for each view that needs both a field and a listener.
    View view;
    // findRequiredView throws, naming the field and method, when the id is absent under source, so
    // a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView before assigning it, and fails with the
    // same description otherwise.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are looked up and type-checked in a single call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification' and method 'onClick'");
    target.txvRegisterGetVerification = Utils.castView(view, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification'", TextView.class);
    txvRegisterGetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relRegisterCode = Utils.findRequiredViewAsType(source, R.id.rel_register_code, "field 'relRegisterCode'", RelativeLayout.class);
    target.edtRegisterVerification = Utils.findRequiredViewAsType(source, R.id.edt_register_verification, "field 'edtRegisterVerification'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_password_second, "field 'btnForgetPasswordSecond' and method 'onClick'");
    target.btnForgetPasswordSecond = Utils.castView(view, R.id.btn_forget_password_second, "field 'btnForgetPasswordSecond'", Button.class);
    btnForgetPasswordSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvSpeechVerificationHint = Utils.findRequiredViewAsType(source, R.id.txv_speech_verification_hint, "field 'txvSpeechVerificationHint'", TextView.class);
    // This view's clicks are also routed to onClick, carrying its own id.
    view = Utils.findRequiredView(source, R.id.txv_speech_verification, "field 'txvSpeechVerification' and method 'onClick'");
    target.txvSpeechVerification = Utils.castView(view, R.id.txv_speech_verification, "field 'txvSpeechVerification'", TextView.class);
    txvSpeechVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relSpeechVerification = Utils.findRequiredViewAsType(source, R.id.rel_speech_verification, "field 'relSpeechVerification'", RelativeLayout.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.scrollViewForget = Utils.findRequiredViewAsType(source, R.id.scroll_view_forget, "field 'scrollViewForget'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ForgetPwFirstFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released after onDestroyView while
    // the fragment object itself lives on.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.edtRegisterPhone = null;
    target.txvRegisterGetVerification = null;
    target.relRegisterCode = null;
    target.edtRegisterVerification = null;
    target.btnForgetPasswordSecond = null;
    target.txvSpeechVerificationHint = null;
    target.txvSpeechVerification = null;
    target.relSpeechVerification = null;
    target.relIncHeadContent = null;
    target.scrollViewForget = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from views
    // that may outlive the binding.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvRegisterGetVerificationView.setOnClickListener(null);
    txvRegisterGetVerificationView = null;
    btnForgetPasswordSecondView.setOnClickListener(null);
    btnForgetPasswordSecondView = null;
    txvSpeechVerificationView.setOnClickListener(null);
    txvSpeechVerificationView = null;
  }
}
