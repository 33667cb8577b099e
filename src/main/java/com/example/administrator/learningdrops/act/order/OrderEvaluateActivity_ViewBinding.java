/*
 * Wires an OrderEvaluateActivity to its layout. The constructor looks up each annotated view in
 * the source view, casts it to the field's type and stores it on the activity. It also gives the
 * back image and the submit button debounced click listeners that forward to the activity's
 * onClick. Those two clickable views are kept in this object as well, so unbind can still detach
 * their listeners after the activity's fields have been cleared. unbind can run only once, and a
 * second call throws.
 */
package com.example.administrator.learningdrops.act.order;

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
import com.example.administrator.shawbeframe.controls.StarGradeView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; that null is how a repeated unbind is
   * detected.
   */
  private OrderEvaluateActivity target;

  private View viewImvIncHeadLeft;

  private View viewBtnCurriculumAuditionSubmit;

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // layout missing the view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    viewImvIncHeadLeft = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been re-enabled, so a fast double tap reaches onClick once.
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
    target.edtCurriculumDeEvaluate = Utils.findRequiredViewAsType(source, R.id.edt_curriculum_de_evaluate, "field 'edtCurriculumDeEvaluate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit' and method 'onClick'");
    target.btnCurriculumAuditionSubmit = Utils.castView(view, R.id.btn_curriculum_audition_submit, "field 'btnCurriculumAuditionSubmit'", Button.class);
    viewBtnCurriculumAuditionSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarGradeView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtCurriculumDeEvaluate = null;
    target.btnCurriculumAuditionSubmit = null;
    target.starView = null;

    // These views were saved in the constructor, so their listeners can still be removed even
    // though the activity's fields now hold null.
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
    viewBtnCurriculumAuditionSubmit.setOnClickListener(null);
    viewBtnCurriculumAuditionSubmit = null;
  }
}
