/*
 * Connects OpinionFeedbackFragment to its inflated layout. The constructor looks up each bound id
 * under the given root and stores the views in the fragment's fields. It also attaches click
 * listeners that forward to target.onClick. ButterKnife.bind in the fragment's onCreateView
 * creates it, and the fragment's onDestroyView calls unbind, which undoes every assignment and
 * listener.
 */
package com.example.administrator.learningdrops.act.other.frg;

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

public class OpinionFeedbackFragment_ViewBinding implements Unbinder {
  private OpinionFeedbackFragment target;

  /**
   * Kept so unbind can remove the listener that was set on this view.
   */
  private View leftHeadView;

  private View submitView;

  public OpinionFeedbackFragment_ViewBinding(final OpinionFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the layout; the
    // message uses this text.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the given field text
    // otherwise.
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    leftHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it re-enables
    // itself on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btnSubmitFeedback' and method 'onClick'");
    target.btnSubmitFeedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btnSubmitFeedback'", Button.class);
    submitView = view;
    // Same forwarding as the back icon, so onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionFeedbackFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtFeedback = null;
    target.btnSubmitFeedback = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the fragment reachable.
    leftHeadView.setOnClickListener(null);
    leftHeadView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
