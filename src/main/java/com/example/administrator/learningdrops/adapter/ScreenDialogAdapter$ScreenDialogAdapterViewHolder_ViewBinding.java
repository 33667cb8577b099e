/*
 * Connects a ScreenDialogAdapterViewHolder to its row: txv_screen is found, cast to TextView and
 * stored in the holder, and it gets a debounced click listener that calls the holder's onClick.
 * unbind clears the target first so a repeat call throws, then nulls the field and detaches the
 * listener kept in viewScreen.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ScreenDialogAdapter$ScreenDialogAdapterViewHolder_ViewBinding implements Unbinder {
  private ScreenDialogAdapter.ScreenDialogAdapterViewHolder target;

  private View viewScreen;

  public ScreenDialogAdapter$ScreenDialogAdapterViewHolder_ViewBinding(
      final ScreenDialogAdapter.ScreenDialogAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_screen, "field 'txvScreen' and method 'onClick'");
    target.txvScreen = Utils.castView(view, R.id.txv_screen, "field 'txvScreen'", TextView.class);
    viewScreen = view;
    // A tap that arrives right after another is dropped before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenDialogAdapter.ScreenDialogAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvScreen = null;

    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}
