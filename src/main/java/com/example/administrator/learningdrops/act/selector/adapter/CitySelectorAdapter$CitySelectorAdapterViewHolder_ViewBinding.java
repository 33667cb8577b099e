/*
 * Binds the city row holder's txvName field to the required txv_name view in a row, and sets that
 * field back to null on unbind. The holder is kept as target until unbind. A second unbind call
 * throws IllegalStateException because target is already null.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class CitySelectorAdapter$CitySelectorAdapterViewHolder_ViewBinding implements Unbinder {
  private CitySelectorAdapter.CitySelectorAdapterViewHolder target;

  public CitySelectorAdapter$CitySelectorAdapterViewHolder_ViewBinding(CitySelectorAdapter.CitySelectorAdapterViewHolder target, View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CitySelectorAdapter.CitySelectorAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
