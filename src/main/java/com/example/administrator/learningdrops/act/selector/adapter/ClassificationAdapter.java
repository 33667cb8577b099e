/*
 * Shows a one-column list of classification groups headed by a synthetic "全部" entry and highlights
 * one row at a time. setGroups rebuilds the list and resets the highlight to row 0. A tap moves
 * the highlight, tells the listener the row and group, and then redraws. Unlike the city adapter,
 * selectPosition here does not redraw, so each caller refreshes afterwards.
 */
package com.example.administrator.learningdrops.act.selector.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter {

    private List<ClassificationGroupEntity> groups = new ArrayList<>();

    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public ClassificationSelectListener listener;

    public ClassificationSelectorAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_classificartion_once_list, parent, false);
        ClassificationSelectorAdapterViewHolder holder = new ClassificationSelectorAdapterViewHolder(view);
        return holder;
    }

    /**
     * Returns null instead of throwing when position is at or past the end, including on an empty
     * list.
     */
    public ClassificationGroupEntity getGroup(int position) {
        int count = getItemCount();
        if (count > 0 && position < count) {
            return groups.get(position);
        }
        return null;
    }

    public void bindGroup(ClassificationSelectorAdapterViewHolder holder, int position) {
        ClassificationGroupEntity group = getGroup(position);
        if (group != null) {
            String groupName = group.getTypeName();
            holder.txvName.setText(groupName);
        }
        // Written on every bind so recycled views drop stale highlights.
        boolean isSelected = selectedPositions.get(position, false);
        holder.txvName.setSelected(isSelected);
    }

    public void setListener(ClassificationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Row 0 is marked even when list is null and the adapter stays empty. Example: three groups
     * give four rows, with the synthetic entry at index 0 carrying only a type name.
     */
    public void setGroups(List<ClassificationGroupEntity> list) {
        groups.clear();
        selectPosition(0);
        if (list != null) {
            ClassificationGroupEntity groupEntity = new ClassificationGroupEntity();
            groupEntity.setTypeName("全部");
            groups.add(groupEntity);
            groups.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only updates the map; setGroups and onClick call notifyDataSetChanged themselves.
     */
    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((ClassificationSelectorAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class ClassificationSelectorAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_name)
        TextView txvName;

        public ClassificationSelectorAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(ClassificationSelectorAdapterViewHolder.this, itemView);
            txvName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The highlight is updated before the listener runs, so a listener reading the adapter
            // already sees the new row. Tapping row 0 hands the listener the synthetic entry.
            selectPosition(position);
            if (listener != null) {
                listener.onGroupPicked(position, getGroup(position));
            }
            notifyDataSetChanged();
        }
    }

    public interface ClassificationSelectListener {
        void onGroupPicked(int position, ClassificationGroupEntity group);
    }
}
