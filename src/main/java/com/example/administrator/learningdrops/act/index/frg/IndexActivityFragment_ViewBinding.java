/*
 * Wires IndexActivityFragment's eleven view fields to the views in its layout, and routes clicks
 * on the search icon, the type tab and the city tab to the fragment's onClick. The constructor
 * finds every view up front and fails at once if an id is missing or has the wrong type. unbind
 * nulls the fields and removes the three click listeners.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexActivityFragment_ViewBinding implements Unbinder {
  private IndexActivityFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View imvIncHeadRightView;

  private View relIndexLeftView;

  private View relIndexCenterView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public IndexActivityFragment_ViewBinding(final IndexActivityFragment target, View source) {
    this.target = target;

    View view;
    target.imvIncHeadLeft = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    // Clickable views use findRequiredView and then castView, because the raw view is needed both
    // for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight' and method 'onClick'");
    target.imvIncHeadRight = Utils.castView(view, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    imvIncHeadRightView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the fragment's
    // onClick with the clicked view, whose id picks the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    target.txvIndexLeft = Utils.findRequiredViewAsType(source, R.id.txv_index_left, "field 'txvIndexLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_left, "field 'relIndexLeft' and method 'onClick'");
    target.relIndexLeft = Utils.castView(view, R.id.rel_index_left, "field 'relIndexLeft'", RelativeLayout.class);
    relIndexLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvIndexCenter = Utils.findRequiredViewAsType(source, R.id.txv_index_center, "field 'txvIndexCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_index_center, "field 'relIndexCenter' and method 'onClick'");
    target.relIndexCenter = Utils.castView(view, R.id.rel_index_center, "field 'relIndexCenter'", RelativeLayout.class);
    relIndexCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerIndexRight = Utils.findRequiredViewAsType(source, R.id.spinner_index_right, "field 'spinnerIndexRight'", Spinner.class);
    target.recyclerViewIndexActivity = Utils.findRequiredViewAsType(source, R.id.recycler_view_index_activity, "field 'recyclerViewIndexActivity'", RecyclerView.class);
    target.smartRefreshLayoutIndexActivity = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_index_activity, "field 'smartRefreshLayoutIndexActivity'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexActivityFragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.relIncHeadContent = null;
    target.txvIndexLeft = null;
    target.relIndexLeft = null;
    target.txvIndexCenter = null;
    target.relIndexCenter = null;
    target.spinnerIndexRight = null;
    target.recyclerViewIndexActivity = null;
    target.smartRefreshLayoutIndexActivity = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    imvIncHeadRightView.setOnClickListener(null);
    imvIncHeadRightView = null;
    relIndexLeftView.setOnClickListener(null);
    relIndexLeftView = null;
    relIndexCenterView.setOnClickListener(null);
    relIndexCenterView = null;
  }
}
