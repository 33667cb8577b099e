/*
 * Keeps the collected-course list for a RecyclerView, fills each row with title, prices,
 * popularity and a loaded image, and turns taps into either a course-detail launch or a cancel
 * callback. The fragment passed to the constructor supplies the context, string formatting, image
 * requests and activity launch. When the list is empty the adapter still reports one row, of view
 * type -1. Binding that row at position 0 finds no entry and changes nothing. Data changes go
 * through replaceItems, appendItems and removeItem, and each of these notifies the RecyclerView.
 */
package com.example.administrator.learningdrops.act.collect.adapter;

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
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectAdapter extends RecyclerViewAdapter {
    /**
     * Backing list; its size is the data count, which is lower than getItemCount when the list is
     * empty.
     */
    private ArrayList<CollectionListEntity> items = new ArrayList<>();
    /**
     * May stay null, in which case cancel taps are ignored.
     */
    private CancelListener listener;
    private ModuleFragment fragment;

    public interface CancelListener {
        void onCancelCollection(int position, CollectionListEntity listEntity);
    }

    public CourseCollectAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public CourseCollectAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new CourseCollectAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_curriculum_collection, parent, false));
    }

    public CollectionListEntity getItem(int position) {
        // positions outside the list (e.g. NO_POSITION) yield null
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The base class hands over a plain holder; this casts it and uses the typed overload
        // below.
        bindItem((CourseCollectAdapterViewHolder) viewHolder, position);
    }

    public void bindItem(CourseCollectAdapterViewHolder viewHolder, int position) {
        // A null entry leaves the holder unchanged, as for the single row shown when the list is
        // empty.
        CollectionListEntity resourceEntity = getItem(position);
        if (resourceEntity != null) {
            viewHolder.txvTitle.setText(resourceEntity.getTitle());
            // Prices become strings by appending "" and are then placed into the money_icon_num
            // format, so a selling price of 99 is inserted as "99".
            viewHolder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, resourceEntity.getSellingPrice() + ""));
            viewHolder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, resourceEntity.getMarketPrice() + ""));
            viewHolder.txvPopularity.setText(fragment.getString(R.string.popularity_num, resourceEntity.getPopularity() + ""));
            //使用Glide加载图片
            ImageLoader.with(fragment).load(resourceEntity.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail)
                    .centerCrop().into(viewHolder.imvPicture);
        }
    }

    /**
     * Holds one row's views; the whole row and the cancel text both send clicks to the same
     * onClick, which tells them apart by view id.
     */
    protected class CourseCollectAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_title)
        TextView txvTitle;
        @BindView(R.id.txv_present_price)
        TextView txvPresentPrice;
        @BindView(R.id.txv_original_price)
        TextView txvOriginalPrice;
        @BindView(R.id.txv_popularity)
        TextView txvPopularity;
        @BindView(R.id.txv_cancel_collection)
        TextView txvCancelCollection;

        public CourseCollectAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces every paint flag, so anti-aliasing is listed together with
            // strike-through to keep it.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txvOriginalPrice.getPaint().setAntiAlias(true);
            // A row tap reaches onClick with the item view, does not match the cancel id and opens
            // the course detail.
            itemView.setOnClickListener(this);
        }

        @OnClick(R.id.txv_cancel_collection)
        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) while the list is changing; getItem
            // then gives null and the tap is dropped.
            int position = getAdapterPosition();
            CollectionListEntity listEntity = getItem(position);
            if (listEntity != null) {
                switch (v.getId()) {
                    case R.id.txv_cancel_collection:
                        if (listener != null) {
                            listener.onCancelCollection(position, listEntity);
                        }
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        // The entry's collect id is sent under the key "courseId" to
                        // CourseActivity, with CourseDetailFragment's class name as the tag.
                        bundle.putInt("courseId", listEntity.getCollectId());
                        fragment.launchActivityWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                        break;
                }
            }
        }
    }

    public void setCancelListener(CancelListener listener) {
        this.listener = listener;
    }

    public void replaceItems(List<CollectionListEntity> resourceList) {
        // Clearing first means the list ends up holding only resourceList. showNoData from the
        // base class runs in between, and appendItems then notifies a full refresh.
        items.clear();
        showNoData();
        appendItems(resourceList);
    }

    //删除某一项数据
    public void removeItem(int position) {
        // position must be a valid index, or ArrayList.remove throws IndexOutOfBoundsException.
        // Removing the last entry keeps getItemCount at 1, because of the empty-list row, so a
        // full refresh is used. notifyItemRemoved would instead tell the RecyclerView that the
        // count fell from 1 to 0.
        items.remove(position);
        if (items.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void appendItems(List<CollectionListEntity> resourceList) {
        // A null list adds nothing but still triggers a full refresh.
        if (resourceList != null)
            this.items.addAll(resourceList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so one row stays visible: 0 entries give 1 row, and 3
        // entries give 3 rows.
        return this.getDataCount() <= 0 ? 1 : this.getDataCount();
    }

    @Override
    public int getItemViewType(final int position) {
        // -1 marks that single row while the list is empty; otherwise the base class picks the
        // type.
        return this.getDataCount() <= 0 ? -1 : super.getItemViewType(position);
    }
}
