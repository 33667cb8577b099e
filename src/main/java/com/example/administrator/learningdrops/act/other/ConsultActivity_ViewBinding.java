/*
 * ButterKnife binding that fills ConsultActivity's view fields from a source view and sends clicks
 * on the header's left image and the submit button to ConsultActivity.onClick. The constructor
 * looks up each view with findRequiredView or findRequiredViewAsType, which throw if an id is
 * missing or has the wrong type. Clicks pass through DebouncingOnClickListener, so rapid repeated
 * taps are collapsed. unbind nulls the activity's fields and detaches both listeners, and it may
 * be called only once.
 */
package com.example.administrator.learningdrops.act.other;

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

public class ConsultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ConsultActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewImvIncHeadLeft;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewBtnConsultationSubmit;

  public ConsultActivity_ViewBinding(final ConsultActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // Both clickable views forward to the same onClick, which tells them apart by view id.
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
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    target.edtTelephone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'edtTelephone'", ClearEditText.class);
    target.edtConsultationTitle = Utils.findRequiredViewAsType(source, R.id.edt_consultation_title, "field 'edtConsultationTitle'", ClearEditText.class);
    target.edtConsultationContent = Utils.findRequiredViewAsType(source, R.id.edt_consultation_content, "field 'edtConsultationContent'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_consultation_submit, "field 'btnConsultationSubmit' and method 'onClick'");
    target.btnConsultationSubmit = Utils.castView(view, R.id.btn_consultation_submit, "field 'btnConsultationSubmit'", Button.class);
    viewBtnConsultationSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields of a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.edtTelephone = null;
    target.edtConsultationTitle = null;
    target.edtConsultationContent = null;
    target.btnConsultationSubmit = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // hold through the captured target.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnConsultationSubmit.setOnClickListener(null);
    viewBtnConsultationSubmit = null;
  }
}
