/*
 * Backs a RecyclerView of news messages: it holds the message list, binds each row's title, time
 * and content, and in edit mode lets rows be ticked for bulk actions. Row clicks reach the holder,
 * which toggles the tick in edit mode or otherwise passes the position and entity to the
 * ItemListener. Ticks live in a SparseBooleanArray keyed by list position, so setEntities,
 * deleteSelected and leaving edit mode clear them. Toggling, selecting all, clearing and deleting
 * each redraw the list and report the new count to the listener.
 */
package com.example.administrator.learningdrops.act.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.NewsEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器
 */

public class NewsAdapter extends RecyclerViewAdapter {

    /**
     * Callbacks for the screen hosting the list: a click outside edit mode, and the number of
     * ticked rows after each selection change.
     */
    public interface ItemListener {
        void onItemClick(int position, NewsEntity entity);
        void onSelectionCountChanged(int count);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_time)
        TextView txvTime;

        @BindView(R.id.imv_news_icon)
        ImageView imvNewsIcon;

        @BindView(R.id.txv_title)
        TextView txvTitle;

        @BindView(R.id.txv_content)
        TextView txvContent;

        @BindView(R.id.imv_checked)
        ImageView imvChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The adapter position is NO_POSITION while the row is being removed or the list
            // awaits layout; passing it on would index the entity list out of range.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (editMode) {
                toggleSelection(position);

            } else {
                if (itemListener != null) {
                    itemListener.onItemClick(position, getEntity(position));
                }
            }
        }
    }

    private ArrayList<NewsEntity> entities;
    private ItemListener itemListener;
    private Context context;

    /**
     * Only true values are stored here: untoggling deletes the key instead of writing false.
     */
    private SparseBooleanArray checkedItems;
    private boolean editMode;

    public NewsAdapter(Context context) {
        this.entities = new ArrayList<>();
        this.checkedItems = new SparseBooleanArray();
        this.context = context;

        this.editMode = false;
    }

    /**
     * Number of real messages, unlike getItemCount, which reports 1 for an empty list; loops over
     * data use this.
     */
    public int getEntityCount() {
        return entities.size();
    }

    public ViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_news_list,
                parent, false));
    }

    public NewsEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindNewsViewHolder((ViewHolder) holder, position);
    }

    public void bindNewsViewHolder(ViewHolder holder, int position) {
        NewsEntity entity = getEntity(position);

        if (null != entity) {
            holder.txvTitle.setText(entity.getTitle());
            try {
                holder.txvTime.setText(TimeUtils.formatMillis(entity.getCreateTime(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvContent.setText(entity.getMsg());

            // In edit mode the time turns INVISIBLE, keeping its space, while the check mark goes
            // from GONE to VISIBLE; its selected state shows whether this position is ticked.
            holder.txvTime.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
            holder.imvChecked.setVisibility(editMode ? View.VISIBLE : View.GONE);
            holder.imvChecked.setSelected(checkedItems.get(position, false));
        }
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setEntities(List<NewsEntity> list) {
        this.entities.clear();
        // Selections are keyed by position, so they are dropped when the list is replaced;
        // otherwise they would tick unrelated new rows.
        this.checkedItems.clear();

        showNoData();
        addEntities(list);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // Leaving edit mode drops all ticks, and clearSelection already redraws; entering only
        // needs a redraw to show the check marks.
        if (!editMode) {
            clearSelection();

        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createNewsViewHolder(parent, viewType);
    }

    public void clearSelection() {
        checkedItems.clear();
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void toggleSelection(int position) {
        if (checkedItems.get(position, false)) {
            checkedItems.delete(position);
        } else {
            checkedItems.put(position, true);
        }

        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void addEntities(List<NewsEntity> list) {
        if (null != list) {
            entities.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void selectAll() {
        // Ticks positions 0 to getEntityCount()-1; with three messages keys 0, 1 and 2 become true
        // and the listener is told 3.
        for (int i = 0; i < getEntityCount(); i++) {
            checkedItems.put(i, true);
        }

        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public void notifySelectionChanged() {
        if (null != itemListener) {
            itemListener.onSelectionCountChanged(getSelectedCount());
        }
    }

    public int getSelectedCount() {
        int size = checkedItems.size();
        int count = 0;

        for (int i = 0; i < size; i++) {
            int key = checkedItems.keyAt(i);

            if (checkedItems.get(key, false)) {
                ++count;
            }
        }

        return count;
    }

    public void deleteSelected() {
        int size = checkedItems.size();
        List<NewsEntity> list = new ArrayList<>();

        // Entities are gathered first and removed afterwards because removing by index inside the
        // loop would shift later positions; with ticks on 1 and 3 of five items, removing index 1
        // first would make key 3 point at the former fifth item.
        for (int i = 0; i < size; i++) {
            int key = checkedItems.keyAt(i);

            if (checkedItems.get(key, false)) {
                NewsEntity entity = getEntity(key);

                if (null != entity) {
                    list.add(entity);
                }
            }
        }

        // The ticks are cleared because their positions no longer match the shortened list.
        checkedItems.clear();

        for (NewsEntity entity : list) {
            entities.remove(entity);
        }

        notifyDataSetChanged();
        notifySelectionChanged();
    }

    public String getSelectedMessageIds() {
        StringBuffer stringBuffer = new StringBuffer();
        int size = checkedItems.size();

        // SparseBooleanArray keys run in ascending order, so ids come out in list order; ticks on
        // positions 0 and 2 with message ids 11 and 15 give "11,15", and no ticks give an empty
        // string.
        for (int i = 0; i < size; i++) {
            int key = checkedItems.keyAt(i);

            if (checkedItems.get(key, false)) {
                NewsEntity entity = getEntity(key);

                if (null != entity) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(",");
                    }

                    stringBuffer.append(entity.getMessageId());
                }
            }
        }

        return stringBuffer.toString();
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so that position can be shown as the empty-data
        // item.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }

    @Override
    public int getItemViewType(int position) {
        // 无数据时返回 -1,显示空数据项
        return getEntityCount() <= 0 ? -1
            : super.getItemViewType(position);
    }
}
