/*
 * Looks up the three row TextViews by id in the given view and assigns them to the same-named
 * fields declared directly on AgencyABonusAdapter. unbind clears the target before nulling those
 * fields, so it works once and a repeat call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AgencyABonusAdapter_ViewBinding implements Unbinder {
  private AgencyABonusAdapter target;

  public AgencyABonusAdapter_ViewBinding(AgencyABonusAdapter target, View source) {
    this.target = target;

    target.txvOrderTitle = Utils.findRequiredViewAsType(source, R.id.txv_order_title, "field 'txvOrderTitle'", TextView.class);
    target.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    target.txvMyABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_my_a_bonus_num, "field 'txvMyABonusNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyABonusAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvOrderTitle = null;
    target.txvDatetime = null;
    target.txvMyABonusNum = null;
  }
}
