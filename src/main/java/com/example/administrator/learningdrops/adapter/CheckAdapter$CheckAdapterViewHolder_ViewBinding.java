/*
 * Binds the single txv_checked text view of an item_checked row into CheckAdapterViewHolder,
 * failing at construction if the id is absent or is not a TextView. unbind nulls the field and
 * throws on a second call.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CheckAdapter$CheckAdapterViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.CheckAdapterViewHolder target;

  public CheckAdapter$CheckAdapterViewHolder_ViewBinding(CheckAdapter.CheckAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvChecked = Utils.findRequiredViewAsType(source, R.id.txv_checked, "field 'txvChecked'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckAdapter.CheckAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvChecked = null;
  }
}
