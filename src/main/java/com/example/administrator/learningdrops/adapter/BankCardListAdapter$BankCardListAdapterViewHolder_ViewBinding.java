/*
 * Binds the five views of one bank-card row into a BankCardListAdapterViewHolder. Each lookup is
 * required, so an item layout that lacks one of the ids, or holds the wrong view type, throws
 * while the holder is built. unbind nulls the same five fields, and a second call throws
 * IllegalStateException.
 */
package com.example.administrator.learningdrops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class BankCardListAdapter$BankCardListAdapterViewHolder_ViewBinding implements Unbinder {
  private BankCardListAdapter.BankCardListAdapterViewHolder target;

  public BankCardListAdapter$BankCardListAdapterViewHolder_ViewBinding(BankCardListAdapter.BankCardListAdapterViewHolder target,
      View source) {
    this.target = target;

    target.imvBankIcon = Utils.findRequiredViewAsType(source, R.id.imv_bank_icon, "field 'imvBankIcon'", ImageView.class);
    target.txvBankName = Utils.findRequiredViewAsType(source, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    target.txvLastDigitsNumber = Utils.findRequiredViewAsType(source, R.id.txv_last_digits_number, "field 'txvLastDigitsNumber'", TextView.class);
    target.txvCardType = Utils.findRequiredViewAsType(source, R.id.txv_card_type, "field 'txvCardType'", TextView.class);
    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankCardListAdapter.BankCardListAdapterViewHolder target = this.target;
    // The local copy lets the holder's fields be cleared after this.target is nulled; a repeated
    // unbind sees null here and stops.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBankIcon = null;
    target.txvBankName = null;
    target.txvLastDigitsNumber = null;
    target.txvCardType = null;
    target.imvChecked = null;
  }
}
