/*
 * Binds the grid row holder's txvName field to the required txv_name view of a row and clears the
 * field on unbind. Only one unbind is allowed: it drops the target reference first, so a repeat
 * call finds it null and throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ClassificationGridAdapter$ClassGridAdapterViewHolder_ViewBinding implements Unbinder {
  private ClassificationGridAdapter.ClassGridAdapterViewHolder target;

  public ClassificationGridAdapter$ClassGridAdapterViewHolder_ViewBinding(ClassificationGridAdapter.ClassGridAdapterViewHolder target, View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationGridAdapter.ClassGridAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
