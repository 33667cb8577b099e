/*
 * Connects StartThirdFragment's start button to its field and sends its clicks to onClick. The
 * button is kept so unbind can detach the listener and clear the field.
 */
package com.example.administrator.learningdrops.act.start.frg;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class StartThirdFragment_ViewBinding implements Unbinder {
  private StartThirdFragment target;

  private View imbStartAppView;

  public StartThirdFragment_ViewBinding(final StartThirdFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the fragment's layout lacks imb_start_app, naming the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.imb_start_app, "field 'imbStartApp' and method 'onClick'");
    target.imbStartApp = Utils.castView(view, R.id.imb_start_app, "field 'imbStartApp'", ImageButton.class);
    imbStartAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartThirdFragment target = this.target;
    // Unbinding twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbStartApp = null;

    imbStartAppView.setOnClickListener(null);
    imbStartAppView = null;
  }
}
