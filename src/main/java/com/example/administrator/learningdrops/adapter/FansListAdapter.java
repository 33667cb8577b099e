/*
 * Lists fans through a RecyclerViewAdapter subclass and shows one placeholder row when there is no
 * data. For an empty list, getItemCount and getItemViewType report a single row of type -1;
 * otherwise the count comes from the data and the type from the superclass. createItemViewHolder
 * and bindItem are the hooks overridden for data rows. setEntities clears the list, calls
 * showNoData and then appends, while appendEntities adds more items; both end with a full redraw.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.FansListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FansListAdapter extends RecyclerViewAdapter {

    private ArrayList<FansListEntity> entities = new ArrayList<>();
    private ModuleFragment fragment;

    public FansListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The size of the real data, unlike getItemCount, which never reports fewer than one row.
     */
    public int getDataCount() {
        return entities.size();
    }

    public FansListAdapterViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FansListAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fans_list, viewGroup, false));
    }

    public FansListEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItemView((FansListAdapterViewHolder) holder, position);
    }

    public void bindItemView(FansListAdapterViewHolder holder, int position) {
        FansListEntity entity = getEntity(position);
        if (entity != null) {
            try {
                // A null time or a formatting failure is caught and printed, leaving this text
                // view unchanged while the name and picture are still bound.
                holder.txvJoinDatetime.setText(TimeUtils.formatMillis(entity.getDateTime().longValue(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txvName.setText(entity.getName());
            ImageLoader.with(fragment).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvHeadPicture);
        }
    }

    public void setEntities(List<FansListEntity> entities) {
        this.entities.clear();
        // Called with the list already emptied and before the new items are added.
        showNoData();
        appendEntities(entities);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void appendEntities(List<FansListEntity> entities) {
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    protected class FansListAdapterViewHolder extends RecyclerView.ViewHolder {
        public FansListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.imv_head_picture)
        ImageView imvHeadPicture;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_join_datetime)
        TextView txvJoinDatetime;
        @BindView(R.id.txv_account_of_money)
        TextView txvAccountOfMoney;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so 0 fans gives a count of 1 and 3 fans gives 3,
        // which leaves a slot for the no-data row.
        return getDataCount() <= 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks that single placeholder row; when there is data, the superclass decides the
        // type.
        return getDataCount() <= 0 ? -1 : super.getItemViewType(position);
    }
}
