/*
 * Supplies a RecyclerView with course cards that show a title, the current price, a struck-through
 * original price, an organization name, a distance, a popularity count and an image loaded through
 * ImageLoader. Data is held in items: setItems replaces it and appendItems extends it, and each
 * call refreshes the whole list. The base RecyclerViewAdapter is called through
 * createItemViewHolder and bindItem, which cast down to the typed holder. When there is no data,
 * getItemCount reports one row of view type -1, which the code's own comment calls the empty
 * placeholder. A tap on a card opens CourseActivity with CourseDetailFragment and passes the
 * course id.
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
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <P>描述:首页各种精彩的课程</P>
 */
public class IndexCourseAdapter extends RecyclerViewAdapter {
    /**
     * Used for the inflater context, string formatting, the image loader and for launching the
     * course screen.
     */
    private ModuleFragment fragment;
    /**
     * Never null; a size of 0 is what switches the adapter to the single placeholder row.
     */
    private ArrayList<WonderfulCourseEntity> items = new ArrayList<>();

    public IndexCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Counts only real courses, unlike getItemCount, which adds the placeholder row when the list
     * is empty.
     */
    public int getDataSize() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public IndexCourseAdapterViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params are resolved.
        View inflate = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_index_curriculum_wonderful_course_selection, parent, false);
        return new IndexCourseAdapterViewHolder(inflate);
    }

    /**
     * Valid only for positions 0 to getDataSize()-1; ArrayList.get throws for any other index, and
     * the placeholder row has no item behind it.
     */
    public WonderfulCourseEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns an
        // IndexCourseAdapterViewHolder.
        bindItemView((IndexCourseAdapterViewHolder) holder, position);
    }

    public void bindItemView(IndexCourseAdapterViewHolder holder, int position) {
        WonderfulCourseEntity entity = getItem(position);

        if (entity != null) {
            // Both prices go through the same money_icon_num format resource. The original price
            // is drawn struck through by the holder's paint flags.
            holder.txvItemIndexCurriculumOriginalPrice.setText(fragment
                    .getString(R.string.money_icon_num, entity.getOriginalPrice()));
            holder.txvItemIndexCurriculumPresentPrice.setText(fragment
                    .getString(R.string.money_icon_num, entity.getSellingPrice()));
            // Popularity is turned into a String with + "" before it is passed as the format
            // argument.
            holder.txvItemIndexCurriculumPopularity.setText(fragment
                    .getString(R.string.popularity_num, entity.getPopularity() + ""));
            holder.txvItemIndexCurriculumTitle.setText(entity.getTitle());
            // The distance is printed as is with "km" appended; for example, a distance of 3 shows
            // as "3km".
            holder.txvItemIndexCurriculumLocationDistance.setText(entity.getDistance() + "km");
            holder.txvItemIndexCurriculumOrganizationName.setText(entity.getOrganizationName());

            // Caches all variants on disk, shows seize_a_seat while loading and load_fail on
            // error, and center-crops into the picture view.
            ImageLoader.with(fragment).load(entity.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail).centerCrop().into(holder.imvItemIndexCurriculumPicture);
        }
    }

    public void setItems(List<WonderfulCourseEntity> items) {
        this.items.clear();
        // appendItems notifies as well, so the list is refreshed more than once per setItems call;
        // a null list leaves it empty.
        showNoData();
        appendItems(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<WonderfulCourseEntity> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * 当没有数据时显示为默认的“空缺位置”
     */
    @Override
    public int getItemCount() {
        // For example, 0 courses gives 1 row (the placeholder) and 5 courses gives 5 rows.
        return getDataSize() <= 0 ? 1 : getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 表示“空缺位置”
        return getDataSize() <= 0 ? -1 : super.getItemViewType(position);
    }

    /**
     * Holds one card's views and handles taps on the whole card.
     */
    protected class IndexCourseAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.imv_item_index_curriculum_picture)
        ImageView imvItemIndexCurriculumPicture;
        @BindView(R.id.txv_item_index_curriculum_title)
        TextView txvItemIndexCurriculumTitle;
        @BindView(R.id.txv_item_index_curriculum_present_price)
        TextView txvItemIndexCurriculumPresentPrice; // 现价
        @BindView(R.id.txv_item_index_curriculum_original_price)
        TextView txvItemIndexCurriculumOriginalPrice; // 原价
        @BindView(R.id.txv_item_index_curriculum_organization_name)
        TextView txvItemIndexCurriculumOrganizationName; // 机构名称
        @BindView(R.id.txv_item_index_curriculum_location_distance)
        TextView txvItemIndexCurriculumLocationDistance; // 位置距离
        @BindView(R.id.txv_item_index_curriculum_popularity)
        TextView txvItemIndexCurriculumPopularity; // 人气

        public IndexCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 设置中划线并加抗锯齿
            txvItemIndexCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // setFlags above replaces all paint flags with strike-through plus anti-alias; this
            // line sets anti-aliasing again explicitly.
            txvItemIndexCurriculumOriginalPrice.getPaint().setAntiAlias(true);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, for example while the data
            // is being changed, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WonderfulCourseEntity entity = getItem(position);

            if (entity != null) {
                Bundle bundle = new Bundle();
                // The receiving screen has to read the id under this same key, "courseId".
                bundle.putInt("courseId", entity.getCourseId());
                fragment.launchActivityWithTag(CourseActivity.class,
                        CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
