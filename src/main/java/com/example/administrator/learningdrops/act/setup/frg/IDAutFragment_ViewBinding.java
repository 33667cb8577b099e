/*
 * Connects IDAutFragment's annotated fields to views found in the given root view. It also
 * attaches click listeners to the back icon, the get-code text and the submit button, each of
 * which calls the fragment's onClick. All lookups happen once in the constructor. A required view
 * that is missing or of the wrong type makes the Utils call throw and uses the description string
 * in the error. unbind reverses every step and may run only once.
 */
package com.example.administrator.learningdrops.act.setup.frg;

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

public class IDAutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already released.
   */
  private IDAutFragment target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View viewImvIncHeadLeft;
  private View viewTxvAutGetVerification;
  private View viewBtnSubmitAut;

  public IDAutFragment_ViewBinding(final IDAutFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method so a failed lookup reports
    // what it needed.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.relAutCode = Utils.findRequiredViewAsType(source, R.id.rel_aut_code, "field 'relAutCode'", RelativeLayout.class);
    target.edtAutCode = Utils.findRequiredViewAsType(source, R.id.edt_aut_code, "field 'edtAutCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_aut_get_verification, "field 'txvAutGetVerification' and method 'onClick'");
    target.txvAutGetVerification = Utils.castView(view, R.id.txv_aut_get_verification, "field 'txvAutGetVerification'", TextView.class);
    viewTxvAutGetVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_aut, "field 'btnSubmitAut' and method 'onClick'");
    target.btnSubmitAut = Utils.castView(view, R.id.btn_submit_aut, "field 'btnSubmitAut'", Button.class);
    viewBtnSubmitAut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDAutFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later unbind call sees null and throws.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtRealName = null;
    target.edtIdCard = null;
    target.relAutCode = null;
    target.edtAutCode = null;
    target.txvAutGetVerification = null;
    target.btnSubmitAut = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewTxvAutGetVerification.setOnClickListener(null);
    viewTxvAutGetVerification = null;
    viewBtnSubmitAut.setOnClickListener(null);
    viewBtnSubmitAut = null;
  }
}
