/*
 * Wires the three TextViews of a bonus-list row holder to the views with matching ids inside the
 * row's root view. Each lookup is required and typed, so a missing id or wrong view class fails at
 * construction. unbind drops the holder reference before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AgencyABonusAdapter$MyABonusListAdapterViewHolder_ViewBinding implements Unbinder {
  private AgencyABonusAdapter.MyABonusListAdapterViewHolder target;

  public AgencyABonusAdapter$MyABonusListAdapterViewHolder_ViewBinding(AgencyABonusAdapter.MyABonusListAdapterViewHolder target,
      View source) {
    this.target = target;

    target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyABonusAdapter.MyABonusListAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderTitle = null;
    target.txvDatetime = null;
    target.txvMyABonusNum = null;
  }
}
