/*
 * Lists an agency's customers in a RecyclerView, each row showing a join time, a name and an
 * avatar. setFans replaces and addFans appends the data, both ending in notifyDataSetChanged. The
 * base RecyclerViewAdapter's createItemViewHolder and bindItem hooks route to inflateViewHolder
 * and bindViewHolder. An empty list still yields one row of type -1 for the empty state.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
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
import com.example.administrator.shawbeframe.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/** 机构客户 */
public class AgencyCustomerAdapter extends RecyclerViewAdapter {

    private ArrayList<FansListEntity> fans = new ArrayList<>();
    private Context context;

    public AgencyCustomerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Actual number of customers. getItemCount and getItemViewType both branch on this being 0.
     */
    public int entityCount() {
        return fans.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list, parent, false));
    }

    public FansListEntity getFan(int position) {
        return fans.get(position);
    }

    /**
     * The cast assumes the holder came from createItemViewHolder.
     */
    @Override public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindViewHolder((ViewHolder) viewHolder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        FansListEntity entity = getFan(position);
        if (entity != null) {

            try {
                // Formatting errors are only logged, so the name and avatar below are still bound.
                // In that case the join-time view keeps its earlier text.
                holder.txvJoinDatetime.setText(TimeUtils.formatMillis(entity.getDateTime(), 2));
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.txvName.setText(entity.getName());

            // Loads through the adapter's stored context rather than the parent's. A placeholder
            // shows while loading and load_fail shows on error.
            ImageLoader.with(context).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvHeadPicture);
        }
    }

    /**
     * Clears, calls showNoData in the base class, then appends. A null list therefore ends with
     * only the empty-state row.
     */
    public void setFans(List<FansListEntity> list) {
        fans.clear();
        showNoData();
        addFans(list);
    }


    @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * A null list adds nothing, but the notify still runs.
     */
    public void addFans(List<FansListEntity> list) {
        if (list != null) {
            fans.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_head_picture) ImageView imvHeadPicture;
        @BindView(R.id.txv_name) TextView txvName;
        @BindView(R.id.txv_join_datetime) TextView txvJoinDatetime;
        @BindView(R.id.txv_account_of_money) TextView txvAccountOfMoney;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }

    // one extra row for the empty state
    @Override public int getItemCount() {
        // Example: no customers gives 1 row, and 5 customers give 5 rows.
        return entityCount() <= 0 ? 1 : entityCount();
    }

    @Override public int getItemViewType(int position) {
        return entityCount() <= 0 ? -1 : super.getItemViewType(position);
    }
}
