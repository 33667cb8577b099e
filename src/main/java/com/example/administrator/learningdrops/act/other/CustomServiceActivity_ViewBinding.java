/*
 * ButterKnife binding that fills eleven CustomServiceActivity view fields and sends clicks from
 * four views to CustomServiceActivity.onClick: the city text, the submit button, the header's left
 * image and the telephone button. The header image and the telephone button are looked up only to
 * attach listeners, since the activity has no fields for them. Required lookups throw if an id is
 * missing or has the wrong type. Listeners debounce rapid taps. unbind nulls the fields, detaches
 * all four listeners and may be called only once.
 */
package com.example.administrator.learningdrops.act.other;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearEditText;

public class CustomServiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CustomServiceActivity target;

  /**
   * The four views below are kept only so unbind can remove their click listeners.
   */
  private View viewTxvCity;

  private View viewBtnSubmitInformation;

  private View viewBtnTelephoneConsultation;

  private View viewImvIncHeadLeft;

  public CustomServiceActivity_ViewBinding(final CustomServiceActivity target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditText.class);
    // txvCity is both a bound field and a click target, so it is found once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.txv_city, "field 'txvCity' and method 'onClick'");
    target.txvCity = Utils.castView(view, R.id.txv_city, "field 'txvCity'", TextView.class);
    viewTxvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroupAge = Utils.findRequiredViewAsType(source, R.id.radio_group_age, "field 'radioGroupAge'", RadioGroup.class);
    target.recyclerViewInterest = Utils.findRequiredViewAsType(source, R.id.recycler_view_interest, "field 'recyclerViewInterest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_information, "field 'btnSubmitInformation' and method 'onClick'");
    target.btnSubmitInformation = Utils.castView(view, R.id.btn_submit_information, "field 'btnSubmitInformation'", Button.class);
    viewBtnSubmitInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollViewCustomService = Utils.findRequiredViewAsType(source, R.id.scroll_view_custom_service, "field 'scrollViewCustomService'", NestedScrollView.class);
    // Bound for its click only; the description names just the method because no field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only, like the header's left image.
    view = Utils.findRequiredView(source, R.id.btn_telephone_consultation, "method 'onClick'");
    viewBtnTelephoneConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomServiceActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields of a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.radioGroupSex = null;
    target.edtPhone = null;
    target.txvCity = null;
    target.radioGroupAge = null;
    target.recyclerViewInterest = null;
    target.btnSubmitInformation = null;
    target.scrollViewCustomService = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // hold through the captured target.
    viewTxvCity.setOnClickListener(null);
    viewTxvCity = null;
    viewBtnSubmitInformation.setOnClickListener(null);
    viewBtnSubmitInformation = null;
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnTelephoneConsultation.setOnClickListener(null);
    viewBtnTelephoneConsultation = null;
  }
}
