/*
 * Connects a ReflectFragment to its inflated layout. The constructor finds each required view by
 * id, casts it to its declared type and assigns the matching fragment field. The back image, the
 * add-card text and the withdraw button each get a debounced listener that calls the fragment's
 * onClick with the clicked view, and onClick then switches on its id. unbind clears the fragment
 * link, all nine view fields and the three listeners, and it throws if called again.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.controls.ClearEditText;

public class ReflectFragment_ViewBinding implements Unbinder {
  private ReflectFragment target;

  /**
   * Held only so that unbind can detach the listener; each of the three click views keeps such a
   * reference.
   */
  private View imvIncHeadLeftView;

  private View txvAddABankCardView;

  private View btnReflectView;

  public ReflectFragment_ViewBinding(final ReflectFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the quoted description in the message, so a layout without one
    // of these views fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    // The cast uses ClearEditText, so the layout's view with this id must be of that type or
    // binding throws.
    target.edtReflectTotal = Utils.findRequiredViewAsType(source, R.id.edt_reflect_total, "field 'edtReflectTotal'", ClearEditText.class);
    target.recyclerViewBankCard = Utils.findRequiredViewAsType(source, R.id.recycler_view_bank_card, "field 'recyclerViewBankCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txv_add_a_bank_card, "field 'txvAddABankCard' and method 'onClick'");
    target.txvAddABankCard = Utils.castView(view, R.id.txv_add_a_bank_card, "field 'txvAddABankCard'", TextView.class);
    txvAddABankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reflect, "field 'btnReflect' and method 'onClick'");
    target.btnReflect = Utils.castView(view, R.id.btn_reflect, "field 'btnReflect'", Button.class);
    btnReflectView = view;
    // Rapid repeat taps are dropped before they reach onClick, which matters here because each
    // onClick on this button can send a withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReflectFragment target = this.target;
    // A second unbind throws instead of running twice, since this.target is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.edtReflectTotal = null;
    target.recyclerViewBankCard = null;
    target.txvAddABankCard = null;
    target.btnReflect = null;

    // Detaching the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvAddABankCardView.setOnClickListener(null);
    txvAddABankCardView = null;
    btnReflectView.setOnClickListener(null);
    btnReflectView = null;
  }
}
