/*
 * Binding class for ScreenDialogFragment. The constructor finds each required TextView in the
 * inflated layout and stores it in the fragment's field. It keeps its own reference to the same
 * view and installs a DebouncingOnClickListener on it that forwards to the fragment's onClick.
 * unbind reverses this: it nulls the fragment fields, removes the listeners and drops its own
 * references. Clearing target first makes a repeated unbind fail fast.
 */
package com.example.administrator.learningdrops.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class ScreenDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings have already been cleared.
   */
  private ScreenDialogFragment target;

  /**
   * These view fields duplicate the fragment's fields. unbind nulls the fragment's fields before
   * it removes the listeners, so it needs these references to reach the views.
   */
  private View viewAllOrders;

  private View viewSevenDaysOrders;

  private View viewOneMonthOrders;

  private View viewCustomTimeOrders;

  public ScreenDialogFragment_ViewBinding(final ScreenDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout.
    // castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txv_all_orders, "field 'txvAllOrders' and method 'onClick'");
    target.txvAllOrders = Utils.castView(view, R.id.txv_all_orders, "field 'txvAllOrders'", TextView.class);
    viewAllOrders = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. The view being forwarded is the clicked view, so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same find, cast, store and listen pattern repeats for the remaining three options.
    view = Utils.findRequiredView(source, R.id.txv_seven_days_orders, "field 'txvSevenDaysOrders' and method 'onClick'");
    target.txvSevenDaysOrders = Utils.castView(view, R.id.txv_seven_days_orders, "field 'txvSevenDaysOrders'", TextView.class);
    viewSevenDaysOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_one_month_orders_orders, "field 'txvOneMonthOrdersOrders' and method 'onClick'");
    target.txvOneMonthOrdersOrders = Utils.castView(view, R.id.txv_one_month_orders_orders, "field 'txvOneMonthOrdersOrders'", TextView.class);
    viewOneMonthOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_custom_time_orders, "field 'txvCustomTimeOrders' and method 'onClick'");
    target.txvCustomTimeOrders = Utils.castView(view, R.id.txv_custom_time_orders, "field 'txvCustomTimeOrders'", TextView.class);
    viewCustomTimeOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows target to be nulled before the fields are cleared. A second call then
    // sees null and throws.
    ScreenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvAllOrders = null;
    target.txvSevenDaysOrders = null;
    target.txvOneMonthOrdersOrders = null;
    target.txvCustomTimeOrders = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which captures
    // the fragment.
    viewAllOrders.setOnClickListener(null);
    viewAllOrders = null;
    viewSevenDaysOrders.setOnClickListener(null);
    viewSevenDaysOrders = null;
    viewOneMonthOrders.setOnClickListener(null);
    viewOneMonthOrders = null;
    viewCustomTimeOrders.setOnClickListener(null);
    viewCustomTimeOrders = null;
  }
}
