/*
 * Wires the register screen's views into the fields of a RegisterFragment and sends clicks on five
 * of those views to the fragment's single onClick method. unbind undoes all of this. The
 * constructor finds each view by id under the given source view and casts it to the field's
 * declared type. The five clickable views are also kept in this object's own fields. unbind clears
 * the fragment's fields first and then uses these kept references to detach the listeners.
 * Construction needs the layout to be inflated already, and unbind may run only once.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private RegisterFragment target;

  /**
   * The clickable views are held here as well as in the fragment. unbind clears the fragment's
   * fields before it removes the listeners, so it still needs these references to reach the views.
   */
  private View viewImvIncHeadLeft;
  private View viewImvIncHeadRight;
  private View viewTxvRegisterGetVerification;
  private View viewBtnRegister;
  private View viewTxvAgreement;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description string becomes part of that error. Casting in a separate step lets one View
    // serve as both a typed field and the host of a listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // taps reach onClick once. All five listeners call the same method, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handling are found and cast in a single call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    viewImvIncHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'edtRegisterPhone'", ClearEditText.class);
    target.edtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'edtRegisterCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification' and method 'onClick'");
    target.txvRegisterGetVerification = Utils.castView(view, R.id.txv_register_get_verification, "field 'txvRegisterGetVerification'", TextView.class);
    viewTxvRegisterGetVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAgreementHint = Utils.findRequiredViewAsType(source, R.id.txv_agreement_hint, "field 'txvAgreementHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_agreement, "field 'txvAgreement' and method 'onClick'");
    target.txvAgreement = Utils.castView(view, R.id.txv_agreement, "field 'txvAgreement'", TextView.class);
    viewTxvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relRegisterCode = Utils.findRequiredViewAsType(source, R.id.rel_register_code, "field 'relRegisterCode'", RelativeLayout.class);
    target.scrollViewRegister = Utils.findRequiredViewAsType(source, R.id.scroll_view_register, "field 'scrollViewRegister'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws at once instead of quietly doing nothing on an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtRegisterPhone = null;
    target.edtRegisterCode = null;
    target.txvRegisterGetVerification = null;
    target.edtRegisterPassword = null;
    target.btnRegister = null;
    target.txvAgreementHint = null;
    target.txvAgreement = null;
    target.relRegisterCode = null;
    target.scrollViewRegister = null;

    // Removing the listeners matters because each anonymous listener captured the fragment.
    // Without this, the views would keep the fragment reachable.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewImvIncHeadRight.setOnClickListener(null);
    viewImvIncHeadRight = null;
    viewTxvRegisterGetVerification.setOnClickListener(null);
    viewTxvRegisterGetVerification = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTxvAgreement.setOnClickListener(null);
    viewTxvAgreement = null;
  }
}
