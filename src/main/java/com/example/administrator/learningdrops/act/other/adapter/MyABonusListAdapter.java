/*
 * Shows bonus records in a RecyclerView, one row per MyABonusListEntity, and a single placeholder
 * row when there are none. The base adapter's create and bind hooks are routed to
 * inflateViewHolder and bindViewHolder, which fill each row's title, formatted time and amount.
 * The adapter owns the list: replaceEntities clears it, addEntities appends to it, and both end in
 * notifyDataSetChanged. When the list is empty, getItemCount reports one item and getItemViewType
 * gives it type -1.
 */
package com.example.administrator.learningdrops.act.other.adapter;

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
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class MyABonusListAdapter extends RecyclerViewAdapter {


    @BindView(R.id.txv_order_title)
    TextView txvOrderTitle;
    @BindView(R.id.txv_datetime)
    TextView txvDatetime;
    @BindView(R.id.txv_my_a_bonus_num)
    TextView txvMyABonusNum;
    /**
     * Backing list for all data rows; only replaceEntities and addEntities change it.
     */
    private ArrayList<MyABonusListEntity> entities = new ArrayList<>();
    private ModuleFragment fragment;

    public MyABonusListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getDataSize() {
        return entities.size();
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyABonusListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MyABonusListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_a_bonus_list, parent, false));
    }

    /**
     * Position must lie in 0..getDataSize()-1, or ArrayList.get throws IndexOutOfBoundsException.
     */
    public MyABonusListEntity getEntity(int position) {
        return entities.get(position);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyABonusListAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(MyABonusListAdapterViewHolder holder, int position) {
        MyABonusListEntity entity = getEntity(position);
        if (entity != null) {
            holder.txvOrderTitle.setText(entity.getOrderTitle());
            // If formatting the time fails, the error is printed and swallowed and the date view
            // is left unchanged, while the title and amount are still set.
            try {
                holder.txvDatetime.setText(TimeUtils.formatMillis(entity.getDatetime(), 6));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvMyABonusNum.setText(entity.getAccountOfMoney().toString());

        }
    }

    /**
     * 替换元素
     */
    public void replaceEntities(List<MyABonusListEntity> list) {
        entities.clear();
        // The list is cleared before showNoData and addEntities run, so passing null leaves the
        // adapter empty.
        showNoData();
        addEntities(list);
    }

    /**
     * 添加元素
     */
    public void addEntities(List<MyABonusListEntity> list) {
        // A null list adds nothing, but the view is still refreshed.
        if (list != null) {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 0 entities the count is 1, giving one placeholder row; with 3 entities it
        // is 3.
        return getDataSize() <= 0 ? 1 : getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the placeholder row as its own view type; once there is data, the base type is
        // used.
        return getDataSize() <= 0 ? -1 : super.getItemViewType(position);
    }

    /**
     * Holds one row's three TextViews, which ButterKnife.bind fills in the constructor through the
     * holder's ViewBinding class.
     */
    protected class MyABonusListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_order_title)
        TextView txvOrderTitle;
        @BindView(R.id.txv_datetime)
        TextView txvDatetime;
        @BindView(R.id.txv_my_a_bonus_num)
        TextView txvMyABonusNum;

        public MyABonusListAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
