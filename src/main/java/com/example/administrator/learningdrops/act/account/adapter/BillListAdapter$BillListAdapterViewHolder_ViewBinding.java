/*
 * Attaches the four text views of one bill-list row to its holder and detaches them again. The
 * constructor looks each view up by id in the row's root view and stores it in the matching holder
 * field. unbind clears those fields and the stored holder, so a second call to unbind throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.act.account.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class BillListAdapter$BillListAdapterViewHolder_ViewBinding implements Unbinder {
  private BillListAdapter.BillListAdapterViewHolder holder;

  public BillListAdapter$BillListAdapterViewHolder_ViewBinding(BillListAdapter.BillListAdapterViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view found is not a TextView.
    holder.txvBillType = Utils.findRequiredViewAsType(source, R.id.txv_bill_type, "field 'txvBillType'", TextView.class);
    holder.txvBalance = Utils.findRequiredViewAsType(source, R.id.txv_balance, "field 'txvBalance'", TextView.class);
    holder.txvDatetime = Utils.findRequiredViewAsType(source, R.id.txv_datetime, "field 'txvDatetime'", TextView.class);
    holder.txvAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.txv_amount_of_money, "field 'txvAmountOfMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    BillListAdapter.BillListAdapterViewHolder holder = this.holder;
    if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.holder = null;

    holder.txvBillType = null;
    holder.txvBalance = null;
    holder.txvDatetime = null;
    holder.txvAmountOfMoney = null;
  }
}
