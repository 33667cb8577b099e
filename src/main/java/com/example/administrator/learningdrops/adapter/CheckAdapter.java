/*
 * Shows CheckEntity names as selectable items laid out in three alignment columns. A tap goes from
 * the holder to toggleSelection, which updates checkedPositions, tells the registered
 * OnItemCheckListener which entity was picked, and then redraws the whole list so each row's
 * selected state matches. Unlike the bank-card list, nothing is selected after setEntities until
 * the user taps.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.CheckEntity;

import java.util.ArrayList;
import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter {

    private ArrayList<CheckEntity> entities = new ArrayList<>();
    /**
     * Maps a position to its checked flag; in single-choice mode it holds only the last tapped
     * position.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();
    /**
     * No method assigns this, so toggleSelection always takes the single-choice branch.
     */
    private boolean singleChoice = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((CheckAdapterViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public CheckAdapterViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CheckAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checked, viewGroup, false));
    }

    /**
     * 获得第一个选中的条目
     */
    public CheckEntity getSelectedEntity() {
        return getEntity(checkedPositions.keyAt(0));
    }

    /**
     * Indexes the list directly, so an out-of-range position throws instead of returning null; the
     * null check in bindItemView only covers a null element.
     */
    public CheckEntity getEntity(int position) {
        return entities.get(position);
    }

    public void bindItemView(CheckAdapterViewHolder holder, int position) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.txvChecked.getLayoutParams();
        // Column by position mod 3: 0 aligns left, 1 centres, 2 aligns right, e.g. position 4 is
        // centred. Rules from a recycled row are removed first.
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        lp.addRule(position % 3 == 0 ? RelativeLayout.ALIGN_PARENT_LEFT
                : position % 3 == 1 ? RelativeLayout.CENTER_HORIZONTAL
                : RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.txvChecked.setLayoutParams(lp);

        CheckEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvChecked.setText(entity.getFormatName());
        }
        // Set on every bind so a recycled view loses a stale selected state.
        holder.txvChecked.setSelected(checkedPositions.get(position, false));
    }

    private OnItemCheckListener itemCheckListener;

    public interface OnItemCheckListener {
        void onItemCheck(CheckEntity entity, int positon);
    }

    public void setOnItemCheckListener(OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setEntities(List<CheckEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * In multi-choice mode the flag at position flips, so tapping position 2 twice leaves key 2
     * stored with false. In single-choice mode the map is reset to just that position, so tapping
     * the same row again keeps it selected. The listener hears of the tap before the redraw and
     * gets the entity at that position either way.
     */
    public void toggleSelection(int position) {
        if (!singleChoice) {
            checkedPositions.append(position, !checkedPositions.get(position, false));
        } else {
            checkedPositions.clear();
            checkedPositions.append(position, true);
        }
        if (itemCheckListener != null) {
            itemCheckListener.onItemCheck(getEntity(position), position);
        }
        notifyDataSetChanged();
    }

    protected class CheckAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CheckAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.txv_checked)
        TextView txvChecked;

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggleSelection(position);
            }
        }

    }
}
