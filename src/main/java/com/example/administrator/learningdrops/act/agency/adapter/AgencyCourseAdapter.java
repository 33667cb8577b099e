/*
 * Shows a fragment's courses in a RecyclerView and opens a course's detail screen when a row is
 * tapped. The fragment supplies the inflater context, the formatted price and popularity strings,
 * the image loader's lifecycle and the activity launch. setCourses replaces the list and
 * addCourses appends to it, each followed by notifyDataSetChanged. This adapter extends
 * RecyclerView.Adapter directly and adds no empty-state row, so an empty list shows zero rows.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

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
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/** 机构课程 */
public class AgencyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data. Indexed by adapter position both in bindViewHolder and in the holder's click
     * handler.
     */
    private ArrayList<WonderfulCourseEntity> courses = new ArrayList<>();
    private ModuleFragment fragment;

    public AgencyCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public AgencyCourseAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new AgencyCourseAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_mechanism_course, parent, false));
    }

    public WonderfulCourseEntity getCourse(int position) {
        return courses.get(position);
    }

    public void bindViewHolder(AgencyCourseAdapterViewHolder holder, int position) {
        WonderfulCourseEntity course = getCourse(position);
        if (course != null) {
            holder.txvTitle.setText(course.getTitle());
            // Both prices go through the same money_icon_num format string, so they render alike;
            // the original price differs only by the strike-through set in the holder.
            holder.txvPresentPrice.setText(fragment.getString(R.string.money_icon_num, course.getSellingPrice()));
            holder.txvOriginalPrice.setText(fragment.getString(R.string.money_icon_num, course.getOriginalPrice()));
            // The popularity value is turned into a String by concatenating it with "" before
            // formatting, for example 35 becomes "35".
            holder.txvPopularity.setText(fragment.getString(R.string.popularity_num, course.getPopularity() + ""));

            // The request is tied to the fragment and caches every variant on disk. seize_a_seat
            // shows while loading and load_fail shows on error, and the image is center-cropped
            // into the view.
            ImageLoader.with(fragment).load(course.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);

        }
    }

    /**
     * Clears before appending, so a null list leaves the adapter empty; addCourses then notifies
     * the view.
     */
    public void setCourses(List<WonderfulCourseEntity> list) {
        courses.clear();
        addCourses(list);
    }

    public void addCourses(List<WonderfulCourseEntity> list) {
        if (list != null) {
            courses.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindViewHolder((AgencyCourseAdapterViewHolder) viewHolder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    protected class AgencyCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_picture) ImageView imvPicture;
        @BindView(R.id.txv_title) TextView txvTitle;
        @BindView(R.id.txv_present_price) TextView txvPresentPrice;
        @BindView(R.id.txv_original_price) TextView txvOriginalPrice;
        @BindView(R.id.txv_popularity) TextView txvPopularity;

        public AgencyCourseAdapterViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
            // setFlags replaces all of the paint's flags, so only strike-through and anti-alias
            // stay set on the original-price text.
            txvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
            txvOriginalPrice.getPaint().setAntiAlias(true);// 抗锯齿
            viewItem.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            // NO_POSITION is returned for a holder whose item was removed or is awaiting layout;
            // the tap is ignored then.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WonderfulCourseEntity course = getCourse(position);
            if (course != null) {
                Bundle bundle = new Bundle();
                // The detail screen receives the course id under the key "courseId". It is opened
                // as CourseDetailFragment, named by class, inside CourseActivity.
                bundle.putInt("courseId", course.getCourseId());

                fragment.launchActivityWithTag(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
            }
        }
    }
}
