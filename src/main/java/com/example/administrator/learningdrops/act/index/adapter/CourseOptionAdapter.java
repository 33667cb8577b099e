/*
 * Shows course options as icon-and-name rows in a RecyclerView and reports taps on them. setItems
 * replaces the backing list and redraws. onCreateViewHolder and onBindViewHolder hand off to
 * newViewHolder and bindViewHolder, which load each icon through ImageLoader scoped to the given
 * fragment. Each row's holder sends clicks to the registered OnOptionClickListener, passing the
 * entity at the holder's current adapter position.
 */
package com.example.administrator.learningdrops.act.index.adapter;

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
import com.example.administrator.learningdrops.entity.CourseOptionEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain：首页-课程选项列表适配器
 */

public class CourseOptionAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list. setItems copies entries into it, so later adds or removes on the
     * caller's list don't show up here until setItems is called again.
     */
    private ArrayList<CourseOptionEntity> items = new ArrayList<>();
    private OnOptionClickListener listener;

    /**
     * Scope passed to ImageLoader.with for every icon load.
     */
    private ModuleFragment fragment;

    public CourseOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    public CourseOptionAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new CourseOptionAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_couse_option, parent, false));
    }

    public CourseOptionEntity getItem(int position) {
        return items.get(position);
    }

    public void bindViewHolder(CourseOptionAdapterViewHolder holder, int position) {
        CourseOptionEntity entity = getItem(position);
        // A null entry skips binding, so a recycled holder keeps the name and icon of whatever row
        // it showed last.
        if (entity != null) {
            holder.txvOptionName.setText(entity.getTypeName());
            ImageLoader.with(fragment).load(entity.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL). //缓存
                    placeholder(R.mipmap.menu_ico_1).   //加载中图片
                    error(R.mipmap.menu_ico_1). //加载失败图片
                    into(holder.imvOptionIcon);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list empties the adapter. In every case notifyDataSetChanged redraws all rows.
     */
    public void setItems(List<CourseOptionEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates CourseOptionAdapterViewHolder
        // instances.
        bindViewHolder((CourseOptionAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }


    protected class CourseOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_option_icon)
        ImageView imvOptionIcon;
        @BindView(R.id.txv_option_name)
        TextView txvOptionName;

        public CourseOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap can arrive while the row is being removed or re-laid out. getAdapterPosition
            // then returns NO_POSITION, and getItem(-1) would throw.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onOptionClick(getItem(getAdapterPosition()));
        }
    }

    public interface OnOptionClickListener {
        void onOptionClick(CourseOptionEntity entity);
    }
}
