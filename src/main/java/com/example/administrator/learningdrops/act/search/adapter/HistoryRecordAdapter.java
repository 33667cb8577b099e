/*
 * Shows a list of keyword strings, one text row each, and hands the keyword of a tapped row to the
 * listener. setData replaces the whole list and redraws it. The fragment is used only to get a
 * context for inflating rows.
 */
package com.example.administrator.learningdrops.act.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（关键字）列表，点击用该关键字再次搜索。
 */
public class HistoryRecordAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list of keywords. setData copies into it, so later changes to the caller's
     * list are not seen here.
     */
    private ArrayList<String> records = new ArrayList<>();
    private OnHistoryClickListener listener;
    private ModuleFragment fragment;

    public HistoryRecordAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * null清空列表
     */
    public void setData(List<String> list) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, and the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_history_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).txvName.setText(records.get(position));
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txvName;

        public ViewHolder(View itemView) {
            super(itemView);
            txvName = (TextView) itemView.findViewById(R.id.txv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 while a row is being removed or rebound. Such clicks,
            // and clicks made while no listener is set, are dropped instead of indexing outside
            // the list.
            int position = getAdapterPosition();
            if (listener != null && position >= 0) {
                listener.onItemClick(records.get(position));
            }
        }
    }

    public interface OnHistoryClickListener {
        void onItemClick(String text);
    }
}
