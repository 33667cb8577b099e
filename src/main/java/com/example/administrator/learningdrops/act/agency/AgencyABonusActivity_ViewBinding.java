/*
 * Links each field of AgencyABonusActivity to its view in the layout. It also routes clicks on the
 * screen button, the two settlement tabs and the back image to the activity's onClick, where the
 * view id picks the branch. The constructor must run after the layout is set, because each
 * required lookup fails when its id is missing. unbind reverses this work once by nulling the
 * fields and removing the listeners.
 */
package com.example.administrator.learningdrops.act.agency;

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

public class AgencyABonusActivity_ViewBinding implements Unbinder {
  private AgencyABonusActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the back image has no field in
   * the activity, so this is its only reference.
   */
  private View viewTxvRight;
  private View viewRelSettled;
  private View viewRelUnSettled;
  private View viewImvIncHeadLeft;

  public AgencyABonusActivity_ViewBinding(final AgencyABonusActivity target, View source) {
    this.target = target;

    View view;
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onClick'");
    // castView checks that the found view is a TextView before the field receives it.
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    viewTxvRight = view;
    // The debounced listener forwards to the shared onClick; all four clickable views use the same
    // wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvAlreadySettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_already_settled_a_bonus_num, "field 'txvAlreadySettledABonusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_settled, "field 'relSettled' and method 'onClick'");
    target.relSettled = Utils.castView(view, R.id.rel_settled, "field 'relSettled'", RelativeLayout.class);
    viewRelSettled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvUnSettledABonusNum = Utils.findRequiredViewAsType(source, R.id.txv_un_settled_a_bonus_num, "field 'txvUnSettledABonusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_un_settled, "field 'relUnSettled' and method 'onClick'");
    target.relUnSettled = Utils.castView(view, R.id.rel_un_settled, "field 'relUnSettled'", RelativeLayout.class);
    viewRelUnSettled = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewMyBonus = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_bonus, "field 'recyclerViewMyBonus'", RecyclerView.class);
    target.refreshLayoutMyABonus = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_a_bonus, "field 'refreshLayoutMyABonus'", SmartRefreshLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    // The back image is wired only for clicks and is assigned to no field.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "method 'onClick'");
    viewImvIncHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgencyABonusActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.txvAlreadySettledABonusNum = null;
    target.relSettled = null;
    target.txvUnSettledABonusNum = null;
    target.relUnSettled = null;
    target.recyclerViewMyBonus = null;
    target.refreshLayoutMyABonus = null;
    target.imvHeadPicture = null;

    // The listeners are removed so the views no longer hold a path back to the activity.
    viewTxvRight.setOnClickListener(null);
    viewTxvRight = null;
    viewRelSettled.setOnClickListener(null);
    viewRelSettled = null;
    viewRelUnSettled.setOnClickListener(null);
    viewRelUnSettled = null;
    viewImvIncHeadLeft.setOnClickListener(null);
    viewImvIncHeadLeft = null;
  }
}
