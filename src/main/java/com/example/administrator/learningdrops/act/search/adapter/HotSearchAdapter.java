/*
 * Shows search categories as rows, each labelled with the entity's type name, and passes the
 * tapped position and entity to the listener. setData replaces the contents, and a null list
 * leaves it empty.
 */
package com.example.administrator.learningdrops.act.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.HistorySearchEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索（分类）网格，点击按该分类搜索。
 */
public class HotSearchAdapter extends RecyclerView.Adapter {
    /**
     * The entities behind the rows. setData always replaces them as a whole and never appends.
     */
    private ArrayList<HistorySearchEntity> items = new ArrayList<>();
    private OnHotSearchClickListener listener;
    private ModuleFragment fragment;

    public HotSearchAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(OnHotSearchClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HistorySearchEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the fragment's context, so the fragment has to be attached while
        // the list lays out.
        return new ViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).txvName.setText(items.get(position).getTypeName());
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
            // A position of -1, meaning the row has no adapter position, is filtered out before
            // the list is read.
            int position = getAdapterPosition();
            if (listener != null && position >= 0) {
                listener.onItemClick(position, items.get(position));
            }
        }
    }

    public interface OnHotSearchClickListener {
        void onItemClick(int position, HistorySearchEntity entity);
    }
}
