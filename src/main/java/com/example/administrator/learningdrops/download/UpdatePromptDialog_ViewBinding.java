/*
 * Binds UpdatePromptDialog's views for ButterKnife. The constructor finds the two texts and two
 * buttons in the inflated view, failing if any is missing, and sends both button clicks to the
 * dialog's onClick through a debouncing listener. unbind undoes this once; the dialog calls it
 * from onDestroyView.
 */
package com.example.administrator.learningdrops.download;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class UpdatePromptDialog_ViewBinding implements Unbinder {
  private UpdatePromptDialog target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listeners after those
   * fields are set to null.
   */
  private View viewBtnLeft;

  private View viewBtnRight;

  public UpdatePromptDialog_ViewBinding(UpdatePromptDialog target, View source) {
    this.target = target;

    View view;
    target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.txvText = Utils.findRequiredViewAsType(source, R.id.txv_text, "field 'txvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePromptDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTitle = null;
    target.txvText = null;
    target.btnLeft = null;
    target.btnRight = null;

    // Removing the listeners drops their reference to the dialog, so after unbind the views no
    // longer hold it.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
