/*
 * Attaches an AddBankCardFragment to its inflated view. The constructor looks up and casts eight
 * required views into the fragment's fields. It sends debounced clicks on the back image and the
 * add button to the fragment's onClick. unbind, allowed once, nulls those fields and detaches both
 * listeners.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  private AddBankCardFragment target;

  /**
   * The two clickable views have no field on the fragment, so these handles are the only way
   * unbind can reach them.
   */
  private View imvIncHeadLeftView;

  private View btnAddBankCardView;

  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.edtBankNo = Utils.findRequiredViewAsType(source, R.id.edt_bank_no, "field 'edtBankNo'", EditText.class);
    target.spinnerBankName = Utils.findRequiredViewAsType(source, R.id.spinner_bank_name, "field 'spinnerBankName'", Spinner.class);
    target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edt_account_name, "field 'edtAccountName'", EditText.class);
    target.edtOpeningBank = Utils.findRequiredViewAsType(source, R.id.edt_opening_bank, "field 'edtOpeningBank'", EditText.class);
    target.scrollViewAddBank = Utils.findRequiredViewAsType(source, R.id.scroll_view_add_bank, "field 'scrollViewAddBank'", NestedScrollView.class);
    // The description mentions only the method, since this view is bound for its click alone; an
    // absent id fails with that text.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    imvIncHeadLeftView = view;
    // The listener captures the final target and is removed in unbind to release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card, "method 'onClick'");
    btnAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardFragment target = this.target;
    // A second call fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.edtBankNo = null;
    target.spinnerBankName = null;
    target.edtAccountName = null;
    target.edtOpeningBank = null;
    target.scrollViewAddBank = null;

    // Detaching the listeners drops the views' references to the fragment captured in the
    // constructor.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    btnAddBankCardView.setOnClickListener(null);
    btnAddBankCardView = null;
  }
}
