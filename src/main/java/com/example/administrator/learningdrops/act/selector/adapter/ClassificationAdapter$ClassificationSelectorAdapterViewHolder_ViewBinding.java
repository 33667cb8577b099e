/*
 * Binds the classification row holder's txvName field to the required txv_name view of a row and
 * sets it back to null on unbind. The holder is held as target only between construction and the
 * first unbind, so calling unbind a second time throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ClassificationAdapter$ClassificationSelectorAdapterViewHolder_ViewBinding implements Unbinder {
  private ClassificationAdapter.ClassificationSelectorAdapterViewHolder target;

  public ClassificationAdapter$ClassificationSelectorAdapterViewHolder_ViewBinding(ClassificationAdapter.ClassificationSelectorAdapterViewHolder target, View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationAdapter.ClassificationSelectorAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
