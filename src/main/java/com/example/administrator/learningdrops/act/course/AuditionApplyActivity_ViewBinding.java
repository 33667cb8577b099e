/*
 * Binds AuditionApplyActivity's header, its three input fields and its submit button. Clicks on
 * both the back icon and the submit button go to the same onClick, which tells them apart by id.
 * All ids are required, so binding fails early and names the field if the layout lacks one. unbind
 * nulls the fields, detaches both listeners and rejects a second call.
 */
package com.example.administrator.learningdrops.act.course;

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

public class AuditionApplyActivity_ViewBinding implements Unbinder {
  private AuditionApplyActivity target;

  /**
   * Both views that receive click listeners are kept so unbind can detach them.
   */
  private View viewImvIncHeadLeft;

  private View viewBtnCurriculumAuditionSubmit;

  public AuditionApplyActivity_ViewBinding(final AuditionApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // The wrapper forwards to the activity's onClick after filtering rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    target.edtTelephone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'edtTelephone'", ClearEditText.class);
    target.edtAuditionDesc = Utils.findRequiredViewAsType(source, R.id.edt_audition_desc, "field 'edtAuditionDesc'", ClearEditText.class);
    // The local view variable is reused for the second clickable view; the earlier one is already
    // saved in its own field.
    view = Utils.findRequiredView(source, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit' and method 'onClick'");
    target.btnCurriculumAuditionSubmit = Utils.castView(view, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit'", Button.class);
    viewBtnCurriculumAuditionSubmit = view;
    // Debouncing here also stops a quick double tap on submit from reaching onClick twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuditionApplyActivity target = this.target;
    // Calling unbind twice throws, since target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtName = null;
    target.edtTelephone = null;
    target.edtAuditionDesc = null;
    target.btnCurriculumAuditionSubmit = null;

    // The listeners hold the activity through their anonymous classes, so removing them lets the
    // views release it.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnCurriculumAuditionSubmit.setOnClickListener(null);
    viewBtnCurriculumAuditionSubmit = null;
  }
}
