/*
 * Connects MyFansFragment's view fields to views looked up by id in the inflated layout. It also
 * routes clicks on the head-left icon to the fragment's onClick through a debouncing listener.
 * unbind undoes all of it and can succeed only once, because it nulls target first and a second
 * call finds it null and throws.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.support.design.widget.TabLayout;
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

public class MyFansFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value there marks the bindings as already cleared.
   */
  private MyFansFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View headLeftView;

  public MyFansFragment_ViewBinding(final MyFansFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with this description in the error, so every view listed must exist
    // in fragment_my_fans.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining field uses a typed required lookup, which fails if the id is missing or the
    // view has another type.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.imvHeadPicture = Utils.findRequiredViewAsType(source, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    target.txvMyFansHint = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_hint, "field 'txvMyFansHint'", TextView.class);
    target.txvMyFansCount = Utils.findRequiredViewAsType(source, R.id.txv_my_fans_count, "field 'txvMyFansCount'", TextView.class);
    target.tabLayoutFans = Utils.findRequiredViewAsType(source, R.id.tab_layout_fans, "field 'tabLayoutFans'", TabLayout.class);
    target.recyclerViewFans = Utils.findRequiredViewAsType(source, R.id.recycler_view_fans, "field 'recyclerViewFans'", RecyclerView.class);
    target.refreshLayoutFans = Utils.findRequiredViewAsType(source, R.id.refresh_layout_fans, "field 'refreshLayoutFans'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws above instead of running
    // again.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvMyFansHint = null;
    target.txvMyFansCount = null;
    target.tabLayoutFans = null;
    target.recyclerViewFans = null;
    target.refreshLayoutFans = null;

    // Removing the listener stops the view from calling back into the fragment after unbind.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
