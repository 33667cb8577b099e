/*
 * Binds a BankCardAdapter row holder to its item view. The constructor finds and casts the bank
 * icon, bank name, last-digits, card-type and edit views into the holder's fields. It forwards
 * debounced clicks on the edit text to the holder's onClick. unbind reverses this once, clearing
 * the fields and the listener.
 */
package com.example.administrator.learningdrops.act.setup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.ViewHolder target;

  private View txvBankCardEdtView;

  public BankCardAdapter$ViewHolder_ViewBinding(final BankCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imvBankIcon = Utils.findRequiredViewAsType(source, R.id.imv_bank_icon, "field 'imvBankIcon'", ImageView.class);
    target.txvBankName = Utils.findRequiredViewAsType(source, R.id.txv_bank_name, "field 'txvBankName'", TextView.class);
    target.txvLastDigitsNumber = Utils.findRequiredViewAsType(source, R.id.txv_last_digits_number, "field 'txvLastDigitsNumber'", TextView.class);
    target.txvCardType = Utils.findRequiredViewAsType(source, R.id.txv_card_type, "field 'txvCardType'", TextView.class);
    // Only the edit view is both stored and clickable, so only it is kept in txvBankCardEdtView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.txv_bank_card_edt, "field 'txvBankCardEdt' and method 'onClick'");
    target.txvBankCardEdt = Utils.castView(view, R.id.txv_bank_card_edt, "field 'txvBankCardEdt'", TextView.class);
    txvBankCardEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAdapter.ViewHolder target = this.target;
    // Fails on a repeated call, since target is nulled right after the first check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBankIcon = null;
    target.txvBankName = null;
    target.txvLastDigitsNumber = null;
    target.txvCardType = null;
    target.txvBankCardEdt = null;

    txvBankCardEdtView.setOnClickListener(null);
    txvBankCardEdtView = null;
  }
}
