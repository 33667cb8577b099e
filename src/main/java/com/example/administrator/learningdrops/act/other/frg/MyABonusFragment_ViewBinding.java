/*
 * Wires the fragment's views for ButterKnife. The constructor looks up each view by its id in the
 * inflated layout, casts it to the field's type and stores it on the fragment, and unbind undoes
 * this. The four clickable views (back arrow, screen text, settled tab, unsettled tab) are also
 * kept here. Each gets a DebouncingOnClickListener that forwards to MyABonusFragment.onClick, so
 * unbind can remove those listeners later. The fragment binds in onCreateView and unbinds in
 * onDestroyView.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyABonusFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MyABonusFragment target;

  /**
   * The clickable views are held here as well, so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View imvIncHeadLeftView;

  private View txvRightView;

  private View relSettledView;

  private View relUnSettledView;

  /**
   * source is the root view inflated in onCreateView. Each lookup fails when the id is missing,
   * and the quoted field and method names describe the binding in that failure.
   */
  public MyABonusFragment_ViewBinding(final MyABonusFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    txvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvAlreadySettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_hint, "field 'txvAlreadySettledABonusHint'", TextView.class);
    target.txvAlreadySettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_num, "field 'txvAlreadySettledABonusNum'", TextView.class);
    target.txvUnSettledABonusHint = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_hint, "field 'txvUnSettledABonusHint'", TextView.class);
    target.txvUnSettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_num, "field 'txvUnSettledABonusNum'", TextView.class);
    target.relABonusHead = Utils.findRequiredViewAsType(source, R.id.rel_a_bonus_head, "field 'relABonusHead'", RelativeLayout.class);
    target.recyclerViewMyBonus = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_bonus, "field 'recyclerViewMyBonus'", RecyclerView.class);
    target.refreshLayoutMyABonus = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_a_bonus, "field 'refreshLayoutMyABonus'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_settled, "field 'relSettled' and method 'onClick'");
    target.relSettled = Utils.castView(view, R.id.rel_settled, "field 'relSettled'", RelativeLayout.class);
    relSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_un_settled, "field 'relUnSettled' and method 'onClick'");
    target.relUnSettled = Utils.castView(view, R.id.rel_un_settled, "field 'relUnSettled'", RelativeLayout.class);
    relUnSettledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyABonusFragment target = this.target;
    // A second call to unbind fails here instead of running on already-nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvAlreadySettledABonusHint = null;
    target.txvAlreadySettledABonusNum = null;
    target.txvUnSettledABonusHint = null;
    target.txvUnSettledABonusNum = null;
    target.relABonusHead = null;
    target.recyclerViewMyBonus = null;
    target.refreshLayoutMyABonus = null;
    target.relSettled = null;
    target.relUnSettled = null;

    // Each listener is detached before its view reference is dropped, so these views no longer
    // call back into the fragment.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    txvRightView.setOnClickListener(null);
    txvRightView = null;
    relSettledView.setOnClickListener(null);
    relSettledView = null;
    relUnSettledView.setOnClickListener(null);
    relUnSettledView = null;
  }
}
