/*
 * Binding class for ScreenListDialogFragment. It stores the required RecyclerView in the
 * fragment's field and clears that field on unbind. No click listeners are installed.
 */
package com.example.administrator.learningdrops.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ScreenListDialogFragment_ViewBinding implements Unbinder {
  private ScreenListDialogFragment target;

  public ScreenListDialogFragment_ViewBinding(ScreenListDialogFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view is not a RecyclerView.
    target.recyclerViewScreenBill = Utils.findRequiredViewAsType(source, R.id.recycler_view_screen_bill, "field 'recyclerViewScreenBill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenListDialogFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewScreenBill = null;
  }
}
