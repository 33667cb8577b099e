/*
 * Wires a MyAgencyAdapterViewHolder to its agency card layout. The constructor finds eleven text
 * views and two layouts and stores them in the holder's fields. It also attaches a debouncing
 * click listener to each of nine tappable views, all forwarding to the holder's single onClick,
 * which tells them apart by view id. Each tappable view is also kept in a private field so unbind
 * can detach its listener; unbind nulls both the holder's fields and these references, and may run
 * only once.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class MyAgencyAdapter$MyAgencyAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyAgencyAdapter.MyAgencyAdapterViewHolder target;

  /**
   * The clickable views are kept here because eight of the nine have no holder field, yet unbind
   * still needs them to remove their listeners.
   */
  private View viewRelMyCustomer;

  private View viewRelTodayOrder;

  private View viewRelYesterdayOrder;

  private View viewRelTodaySale;

  private View viewRelYesterdaySale;

  private View viewRelAgencyCustomer;

  private View viewRelTodayDividends;

  private View viewRelTotalDividends;

  private View viewTxvSeeShop;

  public MyAgencyAdapter$MyAgencyAdapterViewHolder_ViewBinding(final MyAgencyAdapter.MyAgencyAdapterViewHolder target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view found below.
    View view;
    target.txvAgencyName = Utils.findRequiredViewAsType(source, R.id.txv_agency_name, "field 'txvAgencyName'", TextView.class);
    target.txvTodayOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_today_order_num, "field 'txvTodayOrderNum'", TextView.class);
    target.txvYesterdayOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_yesterday_order_num, "field 'txvYesterdayOrderNum'", TextView.class);
    target.txvTodaySaleNum = Utils.findRequiredViewAsType(source, R.id.txv_today_sale_num, "field 'txvTodaySaleNum'", TextView.class);
    target.txvYesterdaySaleNum = Utils.findRequiredViewAsType(source, R.id.txv_yesterday_sale_num, "field 'txvYesterdaySaleNum'", TextView.class);
    target.txvAgencyCustomerNum = Utils.findRequiredViewAsType(source, R.id.txv_agency_customer_num, "field 'txvAgencyCustomerNum'", TextView.class);
    target.txvAgencyCustomerTodayNum = Utils.findRequiredViewAsType(source, R.id.txv_agency_customer_today_num, "field 'txvAgencyCustomerTodayNum'", TextView.class);
    target.txvMyCustomerNum = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_num, "field 'txvMyCustomerNum'", TextView.class);
    target.txvMyCustomerTodayAdd = Utils.findRequiredViewAsType(source, R.id.txv_my_customer_today_add, "field 'txvMyCustomerTodayAdd'", TextView.class);
    target.txvTodayDividendsNum = Utils.findRequiredViewAsType(source, R.id.txv_today_dividends_num, "field 'txvTodayDividendsNum'", TextView.class);
    target.txvTotalDividendsNum = Utils.findRequiredViewAsType(source, R.id.txv_total_dividends_num, "field 'txvTotalDividendsNum'", TextView.class);
    // rel_my_customer is both a holder field and clickable, so it is found once as a plain View,
    // cast to RelativeLayout for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rel_my_customer, "field 'relMyCustomer' and method 'onClick'");
    target.relMyCustomer = Utils.castView(view, R.id.rel_my_customer, "field 'relMyCustomer'", RelativeLayout.class);
    viewRelMyCustomer = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewFill is only shown or hidden, never clicked, so it gets a typed lookup with no listener.
    target.viewFill = Utils.findRequiredViewAsType(source, R.id.view_fill, "field 'viewFill'", RelativeLayout.class);
    // The remaining tappable views have no holder field; only their listener is bound, and it
    // still routes through target.onClick so the id switch there picks the callback.
    view = Utils.findRequiredView(source, R.id.rel_today_order, "method 'onClick'");
    viewRelTodayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_yesterday_order, "method 'onClick'");
    viewRelYesterdayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_today_sale, "method 'onClick'");
    viewRelTodaySale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_yesterday_sale, "method 'onClick'");
    viewRelYesterdaySale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agency_customer, "method 'onClick'");
    viewRelAgencyCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_today_dividends, "method 'onClick'");
    viewRelTodayDividends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_total_dividends, "method 'onClick'");
    viewRelTotalDividends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_see_shop, "method 'onClick'");
    viewTxvSeeShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAgencyAdapter.MyAgencyAdapterViewHolder target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the inflated views.
    target.txvAgencyName = null;
    target.txvTodayOrderNum = null;
    target.txvYesterdayOrderNum = null;
    target.txvTodaySaleNum = null;
    target.txvYesterdaySaleNum = null;
    target.txvAgencyCustomerNum = null;
    target.txvAgencyCustomerTodayNum = null;
    target.txvMyCustomerNum = null;
    target.txvMyCustomerTodayAdd = null;
    target.txvTodayDividendsNum = null;
    target.txvTotalDividendsNum = null;
    target.relMyCustomer = null;
    target.viewFill = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling onClick on a holder whose fields are now null.
    viewRelMyCustomer.setOnClickListener(null);
    viewRelMyCustomer = null;
    viewRelTodayOrder.setOnClickListener(null);
    viewRelTodayOrder = null;
    viewRelYesterdayOrder.setOnClickListener(null);
    viewRelYesterdayOrder = null;
    viewRelTodaySale.setOnClickListener(null);
    viewRelTodaySale = null;
    viewRelYesterdaySale.setOnClickListener(null);
    viewRelYesterdaySale = null;
    viewRelAgencyCustomer.setOnClickListener(null);
    viewRelAgencyCustomer = null;
    viewRelTodayDividends.setOnClickListener(null);
    viewRelTodayDividends = null;
    viewRelTotalDividends.setOnClickListener(null);
    viewRelTotalDividends = null;
    viewTxvSeeShop.setOnClickListener(null);
    viewTxvSeeShop = null;
  }
}
