/*
 * Feeds a RecyclerView with bonus records, one row per record showing its title, formatted time
 * and amount. Callers replace the data with setEntities or append to it with addEntities, and both
 * end in notifyDataSetChanged. The base RecyclerViewAdapter's createItemViewHolder and bindItem
 * hooks are routed to inflateViewHolder and bindViewHolder here. When the list is empty,
 * getItemCount reports a single row and getItemViewType gives it type -1, so the view never has
 * zero rows.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.MyABonusListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/** A币 */
public class AgencyABonusAdapter extends RecyclerViewAdapter {

    @BindView(R.id.txv_datetime) TextView txvDatetime;
    @BindView(R.id.txv_my_a_bonus_num) TextView txvMyABonusNum;
    @BindView(R.id.txv_order_title) TextView txvOrderTitle;

    /**
     * Backing list for the rows. Its size drives getItemCount and getItemViewType, and it is
     * filled only through setEntities and addEntities.
     */
    private ArrayList<MyABonusListEntity> entities = new ArrayList<>();
    private Context context;

    public AgencyABonusAdapter(Context context) {
        this.context = context;
    }

    /**
     * Real number of records, which can differ from getItemCount. With an empty list this returns
     * 0 while getItemCount returns 1.
     */
    public int entityCount() {
        return entities.size();
    }

    public MyABonusListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MyABonusListAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_a_bonus_list, parent, false));
    }

    public MyABonusListEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * The cast assumes the holder was built by createItemViewHolder in this adapter.
     */
    @Override public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((MyABonusListAdapterViewHolder) viewHolder, position);
    }

    public void bindViewHolder(MyABonusListAdapterViewHolder holder, int position) {
        MyABonusListEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvOrderTitle.setText(entity.getOrderTitle());

            // A formatting failure is only logged, so the amount below is still set. In that case
            // the date view keeps whatever text it already had.
            try {
                holder.txvDatetime.setText(TimeUtils.formatMillis(entity.getDatetime(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.txvMyABonusNum.setText(String.valueOf(entity.getAccountOfMoney()));
        }
    }

    /**
     * Clears the rows and calls the base class's showNoData before appending. A null or empty list
     * therefore leaves only the empty-state row after the notify in addEntities.
     */
    public void setEntities(List<MyABonusListEntity> list) {
        entities.clear();
        showNoData();
        addEntities(list);
    }


    protected class MyABonusListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_order_title) TextView txvOrderTitle;
        @BindView(R.id.txv_datetime) TextView txvDatetime;
        @BindView(R.id.txv_my_a_bonus_num) TextView txvMyABonusNum;

        public MyABonusListAdapterViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }

    @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * A null list adds nothing, but the view is still notified so any pending clear from
     * setEntities is shown.
     */
    public void addEntities(List<MyABonusListEntity> list) {
        if (list != null) {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    // one extra row for the empty state
    @Override public int getItemCount() {
        // Example: 0 records gives a count of 1 (the placeholder row), and 3 records gives a count
        // of 3.
        return entityCount() <= 0 ? 1 : entityCount();
    }

    @Override public int getItemViewType(int position) {
        // The lone row of an empty list always gets type -1; with data, the base class picks the
        // type.
        return entityCount() <= 0 ? -1 : super.getItemViewType(position);
    }
}
