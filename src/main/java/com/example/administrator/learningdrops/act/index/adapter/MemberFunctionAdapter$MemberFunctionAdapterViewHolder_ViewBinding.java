/*
 * Fills the single name TextView of the member function row holder by id through
 * Utils.findRequiredViewAsType, which fails if the id is missing or is not a TextView, and clears
 * it on unbind. A second unbind throws IllegalStateException because the stored holder is nulled
 * on the first call.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MemberFunctionAdapter$MemberFunctionAdapterViewHolder_ViewBinding implements Unbinder {
  private MemberFunctionAdapter.MemberFunctionAdapterViewHolder target;

  public MemberFunctionAdapter$MemberFunctionAdapterViewHolder_ViewBinding(MemberFunctionAdapter.MemberFunctionAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberFunctionAdapter.MemberFunctionAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
  }
}
