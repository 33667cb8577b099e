/*
 * Feeds a RecyclerView with sales rows, each showing a profit label, a date and a progress bar
 * sized by the same profit. Callers load data with replaceEntities or addEntities, which fill the
 * private list and call notifyDataSetChanged. The framework then reads getItemCount and calls
 * onCreateViewHolder and onBindViewHolder, which pass the work to createHolder and bindHolder.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.LineChartSaleEntity;

import java.util.ArrayList;
import java.util.List;

public class LineChartSaleAdapter extends RecyclerView.Adapter<LineChartSaleAdapter.LineChartSaleViewHolder> {
    /**
     * Backing list in display order, so screen position n shows entities.get(n).
     */
    private ArrayList<LineChartSaleEntity> entities = new ArrayList<>();

    @Override
    public LineChartSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LineChartSaleViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the row to the RecyclerView itself.
        LineChartSaleViewHolder lineChartSaleViewHolder = new LineChartSaleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_chart_sale, parent, false));
        return lineChartSaleViewHolder;
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size-1, so positions must come from the current
     * getItemCount.
     */
    public LineChartSaleEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void onBindViewHolder(LineChartSaleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(LineChartSaleViewHolder lineChartSaleViewHolder, int position) {
        final LineChartSaleEntity entity = getEntity(position);
        if (entity != null) {
            // The label reads "sales amount" and the value is followed by the yuan unit.
            lineChartSaleViewHolder.txvProfit.setText("销售额: " + entity.getProfit() + "元");
            // A failure from the date getter or setText is printed and swallowed, so the progress
            // bar below is still set for this row.
            try {
                lineChartSaleViewHolder.txvDate.setText(entity.getDateTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cast truncates toward zero, so 99.9 sets progress 99; values above the bar's
            // maximum are clamped by ProgressBar. A null profit shows as 0, as on the chart.
            lineChartSaleViewHolder.pressBarProfit.setProgress(entity.getProfit() == null ? 0 : (int) entity.getProfit().doubleValue());

        }
    }

    public void replaceEntities(List<LineChartSaleEntity> list) {
        entities.clear();
        addEntities(list);
    }

    /**
     * A null list adds nothing but still triggers a full refresh, which replaceEntities relies on
     * to show an emptied list.
     */
    public void addEntities(List<LineChartSaleEntity> list) {
        if (list != null) {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    protected class LineChartSaleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_profit)
        TextView txvProfit;
        @BindView(R.id.txv_date)
        TextView txvDate;
        @BindView(R.id.press_bar_profit)
        ProgressBar pressBarProfit;

        public LineChartSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
