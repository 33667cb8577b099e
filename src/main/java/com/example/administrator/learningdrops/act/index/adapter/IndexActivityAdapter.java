/*
 * Fills activity cards with a title, present and original price, time, join count, popularity and
 * picture from WonderfulActivityEntity items, and opens a detail screen on tap. It extends
 * RecyclerViewAdapter by supplying bindItem and createItemViewHolder. When the list is empty, the
 * count, the view type and setItems together let the base class show its no-data state in place of
 * a card. A tap passes the activity id in a Bundle to launchActivityWithTag, with PlatformActivity
 * as the target and ActivityDetailFragment's class name as the tag.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.graphics.Paint;
import android.os.Bundle;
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
import com.example.administrator.learningdrops.act.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.entity.WonderfulActivityEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain：首页-精彩活动列表adapter
 */

public class IndexActivityAdapter extends RecyclerViewAdapter {

    private ArrayList<WonderfulActivityEntity> items = new ArrayList<>();

    private ModuleFragment fragment;

    public IndexActivityAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The real number of entities, unlike getItemCount, which is never below 1. Bounds checks on
     * items must use this value.
     */
    public int getDataCount() {
        return items.size();
    }

    public IndexActivityAdapterViewHolder newViewHolder(ViewGroup parent,
                                                        int viewType) {
        // Inflates with the fragment's context instead of the parent's, so the layout takes the
        // fragment host's theme.
        return new IndexActivityAdapterViewHolder(LayoutInflater.from(fragment.getContext()).
                inflate(R.layout.item_index_wonderful_activity, parent, false));
    }

    public WonderfulActivityEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((IndexActivityAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(IndexActivityAdapterViewHolder holder, int position) {
        WonderfulActivityEntity entity = getItem(position);
        if (entity != null) {
            // getJoinCount returns an object whose toString is called, so a card's join count must
            // not be null.
            holder.txvItemIndexActivityJoinCount.setText(fragment.getString(R.string.have_join_count, entity.getJoinCount().toString()));
            // Both prices use the same currency format string. The original price is struck
            // through by the paint flags set in the holder constructor.
            holder.txvItemIndexActivityOriginalPrice.setText(fragment.getString(R.string.money_icon_num, entity.getOriginalPrice()));
            holder.txvItemIndexActivityPresentPrice.setText(fragment.getString(R.string.money_icon_num, entity.getPresentPrice()));
            holder.txvItemIndexActivityTime.setText(entity.getShowTime());
            holder.txvItemIndexActivityTitle.setText(entity.getActivityName());
            // The popularity number is turned into a String before it is formatted into
            // popularity_num.
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, String.valueOf(entity.getPopularity())));

            ImageLoader.with(fragment).load(entity.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL). //缓存
                    placeholder(R.mipmap.seize_a_seat).   //加载中图片
                    dontAnimate().
                    error(R.mipmap.load_fail). //加载失败图片
                    centerCrop().
                    into(holder.imvItemIndexActivityPicture);

        }
    }

    /**
     * For a null or empty list, showNoData runs first, and addItems still calls
     * notifyDataSetChanged. With setItems(empty), items stays at size 0, getItemCount returns 1
     * and that row's type is -1.
     */
    public void setItems(List<WonderfulActivityEntity> list) {
        items.clear();

        if (list == null || list.size() <= 0)
            showNoData();

        addItems(list);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Appends to the current items without clearing them. Unlike setItems it never calls
     * showNoData, so appending an empty page leaves the existing cards in place.
     */
    public void addItems(List<WonderfulActivityEntity> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    // 无数据时保留一项用于显示空数据视图
    @Override
    public int getItemCount() {
        // With 0 entities this returns 1, and with 5 it returns 5.
        return getDataCount() <= 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single placeholder row. Once data exists, every row takes its type from the
        // base class.
        return getDataCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    protected class IndexActivityAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_index_activity_picture)
        ImageView imvItemIndexActivityPicture;
        @BindView(R.id.txv_item_index_activity_title)
        TextView txvItemIndexActivityTitle;
        @BindView(R.id.txv_item_index_activity_present_price)
        TextView txvItemIndexActivityPresentPrice;
        @BindView(R.id.txv_item_index_activity_original_price)
        TextView txvItemIndexActivityOriginalPrice;
        @BindView(R.id.txv_item_index_activity_time)
        TextView txvItemIndexActivityTime;
        @BindView(R.id.txv_item_index_activity_join_count)
        TextView txvItemIndexActivityJoinCount;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;

        public IndexActivityAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //添加中划线，先设置抗锯齿
            txvItemIndexActivityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvItemIndexActivityOriginalPrice.getPaint().setAntiAlias(true);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards against taps on a holder that no longer maps to a row, where getItem(-1)
            // would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WonderfulActivityEntity entity = getItem(position);
            if (entity != null) {
                Bundle args = new Bundle();
                // The activity id under the key "activityId" is the only data this Bundle passes
                // to the detail screen.
                args.putInt("activityId", entity.getActivityId());
                fragment.launchActivityWithTag(PlatformActivity.class,ActivityDetailFragment.class.getName()
                        ,args);
            }
        }
    }
}
