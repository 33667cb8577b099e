/*
 * Connects a LineChartSaleViewHolder to its row layout. The constructor finds the profit and date
 * text views and the progress bar inside source and stores them in the holder, failing if an id is
 * absent or has the wrong type. unbind later nulls those fields.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class LineChartSaleAdapter$LineChartSaleViewHolder_ViewBinding implements Unbinder {
  private LineChartSaleAdapter.LineChartSaleViewHolder target;

  public LineChartSaleAdapter$LineChartSaleViewHolder_ViewBinding(LineChartSaleAdapter.LineChartSaleViewHolder target, View source) {
    this.target = target;

    target.txvProfit = Utils.findRequiredViewAsType(source, R.id.txv_profit, "field 'txvProfit'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.pressBarProfit = Utils.findRequiredViewAsType(source, R.id.press_bar_profit, "field 'pressBarProfit'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LineChartSaleAdapter.LineChartSaleViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvProfit = null;
    target.txvDate = null;
    target.pressBarProfit = null;
  }
}
