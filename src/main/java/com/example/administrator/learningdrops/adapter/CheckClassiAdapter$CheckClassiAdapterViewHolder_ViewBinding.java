/*
 * Binds the txv_checked text view of an item_checked_classi row into CheckClassiAdapterViewHolder.
 * The lookup is required, so a missing or wrongly typed view throws while the holder is built.
 * unbind clears the field once, and a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CheckClassiAdapter$CheckClassiAdapterViewHolder_ViewBinding implements Unbinder {
  private CheckClassiAdapter.CheckClassiAdapterViewHolder target;

  public CheckClassiAdapter$CheckClassiAdapterViewHolder_ViewBinding(CheckClassiAdapter.CheckClassiAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvChecked = Utils.findRequiredViewAsType(source, R.id.txv_checked, "field 'txvChecked'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckClassiAdapter.CheckClassiAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvChecked = null;
  }
}
