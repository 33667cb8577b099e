/*
 * Feeds a RecyclerView with course rows. setCourses copies the given list into the adapter's own
 * list and redraws everything, and bindItemView fills each row with a title, two formatted prices,
 * a popularity count and a remotely loaded picture. The fragment passed in supplies the context,
 * string formatting, image loading and navigation, so it must be attached while rows are created,
 * bound or clicked. Tapping a row reads its current position and opens the course detail screen
 * with that course's id.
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
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class WonderfulCourseAdapter extends RecyclerView.Adapter<WonderfulCourseAdapter.WonderfulCourseAdapterViewHolder> {
    /**
     * The adapter owns this copy of the courses and changes it only through setCourses, so later
     * changes to a caller's list do not show up here.
     */
    private ArrayList<WonderfulCourseEntity> courseList = new ArrayList<>();
    private ModuleFragment fragment;

    public WonderfulCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WonderfulCourseAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(WonderfulCourseAdapterViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public WonderfulCourseAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        return new WonderfulCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_index_main_wonderful_course_selection, parent, false));
    }

    public WonderfulCourseEntity getItem(int position) {
        // Throws for any position outside 0..size-1.
        return courseList.get(position);
    }

    public void bindItemView(WonderfulCourseAdapterViewHolder holder, int position) {
        final WonderfulCourseEntity entity = getItem(position);
        if (entity != null) {
            holder.txvItemWonderfulCourseSelectionOriginalPrice.setText(fragment.getString(R.string.money_icon_num, entity.getOriginalPrice()));
            holder.txvItemWonderfulCourseSelectionPresentPrice.setText(fragment.getString(R.string.money_icon_num, entity.getSellingPrice()));
            // Popularity is turned into a string before formatting, so the resource receives text
            // rather than a number.
            holder.txvItemWonderfulCourseSelectionPopularity.setText(fragment.getString(R.string.popularity_num, entity.getPopularity() + ""));
            holder.txvItemWonderfulCourseSelectionTitle.setText(entity.getTitle());

            // Shows the placeholder while loading and the error image if loading fails; the ALL
            // strategy caches both the fetched and the transformed image on disk.
            ImageLoader.with(fragment).load(entity.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(holder.imvItemWonderfulCourseSelectionPicture);
        }
    }

    public void setCourses(List<WonderfulCourseEntity> courses) {
        // Because the list is cleared first, a null argument leaves it empty rather than
        // unchanged.
        courseList.clear();
        if (courses != null) {
            this.courseList.addAll(courses);
        }
        notifyDataSetChanged();
    }

    /**
     * An inner class, not a static one, so clicks can call the adapter's getItem and reach
     * fragment.
     */
    public class WonderfulCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_wonderful_course_selection_picture)
        ImageView imvItemWonderfulCourseSelectionPicture;
        @BindView(R.id.txv_item_wonderful_course_selection_title)
        TextView txvItemWonderfulCourseSelectionTitle;
        @BindView(R.id.txv_item_wonderful_course_selection_present_price)
        TextView txvItemWonderfulCourseSelectionPresentPrice;
        @BindView(R.id.txv_item_wonderful_course_selection_original_price)
        TextView txvItemWonderfulCourseSelectionOriginalPrice;
        @BindView(R.id.txv_item_wonderful_course_selection_popularity)
        TextView txvItemWonderfulCourseSelectionPopularity;

        public WonderfulCourseAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // setFlags replaces every flag the paint had with just these two.
            txvItemWonderfulCourseSelectionOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中画线
            txvItemWonderfulCourseSelectionOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A click that arrives while the holder has no adapter position, such as right after
            // the data changed, is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WonderfulCourseEntity entity = getItem(position);

            if (entity != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", entity.getCourseId());

                // The detail fragment is chosen by class name and receives the course id in this
                // bundle.
                fragment.launchActivityWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
