/*
 * Lists ClassificationGroupEntity type names as tappable single-choice items. A tap goes through
 * the holder's onClick into toggleSelection, which updates checkedPositions, redraws all rows, and
 * then passes the chosen group and its position to the OnClassiItemCheckListener. Nothing is
 * selected until the first tap, and setEntities leaves the selection map as it was.
 */
package com.example.administrator.learningdrops.adapter;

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

public class CheckClassiAdapter extends RecyclerView.Adapter {

    private ArrayList<ClassificationGroupEntity> entities = new ArrayList<>();
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();
    /**
     * No method assigns this, so selections always follow the single-choice path of
     * toggleSelection.
     */
    private boolean singleChoice = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((CheckClassiAdapterViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public CheckClassiAdapterViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CheckClassiAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checked_classi, viewGroup, false));
    }

    /**
     * Indexes the list directly, so an out-of-range position throws rather than giving null.
     */
    public ClassificationGroupEntity getEntity(int position) {
        return entities.get(position);
    }

    public void bindItemView(CheckClassiAdapterViewHolder holder, int position) {
        ClassificationGroupEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvChecked.setText(entity.getTypeName());
        }
        // Applied on every bind, so a recycled row takes this position's flag and not the one it
        // had before.
        holder.txvChecked.setSelected(checkedPositions.get(position, false));
    }

    private OnClassiItemCheckListener itemCheckListener;

    public interface OnClassiItemCheckListener {
        void onClassiItemCheck(ClassificationGroupEntity entity, int positon);
    }

    public void setOnItemCheckListener(OnClassiItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setEntities(List<ClassificationGroupEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Multi-choice flips the flag at position. Single choice clears the map and marks only that
     * position, so tapping 1 after 3 leaves just {1: true}. Here notifyDataSetChanged is requested
     * before the listener is called, the reverse of the order in CheckAdapter.
     */
    public void toggleSelection(int position) {
        if (!singleChoice) {
            checkedPositions.append(position, !checkedPositions.get(position, false));
        } else {
            checkedPositions.clear();
            checkedPositions.append(position, true);
        }
        notifyDataSetChanged();
        if (itemCheckListener != null) {
            itemCheckListener.onClassiItemCheck(getEntity(position), position);
        }
    }

    protected class CheckClassiAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CheckClassiAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.txv_checked)
        TextView txvChecked;

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A tap during a pending adapter update has no position and is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            toggleSelection(position);
        }

    }
}
