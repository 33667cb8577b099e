/*
 * Binds the four views of a customer-row holder by id from the row's root view: the head picture
 * ImageView and the name, join time and account TextViews. Every lookup is required and typed, so
 * a missing id or wrong class fails at construction. unbind nulls the target reference and then
 * each field, so a second call throws IllegalStateException.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AgencyCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgencyCustomerAdapter.ViewHolder target;

  public AgencyCustomerAdapter$ViewHolder_ViewBinding(AgencyCustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvJoinDatetime = Utils.findRequiredViewAsType(source, R.id.txv_join_datetime, "field 'txvJoinDatetime'", TextView.class);
    target.txvAccountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_account_of_money, "field 'txvAccountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyCustomerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadPicture = null;
    target.txvName = null;
    target.txvJoinDatetime = null;
    target.txvAccountOfMoney = null;
  }
}
