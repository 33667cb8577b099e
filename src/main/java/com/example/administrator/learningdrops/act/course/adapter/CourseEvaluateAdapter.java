/*
 * Feeds a RecyclerView with course evaluations, one row per CurriculumEvaluateEntity, showing the
 * name, star score, text and a round picture. setEntities replaces the list and appendEntities
 * adds to it, and both end in notifyDataSetChanged. The base RecyclerViewAdapter calls
 * createItemViewHolder and bindItem, which forward to the typed createHolder and bindHolder. With
 * no entities the adapter still reports one row, of view type -1.
 */
package com.example.administrator.learningdrops.act.course.adapter;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.CurriculumEvaluateEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.controls.StarGradeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评价适配器
 */

public class CourseEvaluateAdapter extends RecyclerViewAdapter
{
    /**
     * Caller lists are copied in with addAll, so later changes to those lists do not show until
     * the next set or append.
     */
    private ArrayList<CurriculumEvaluateEntity> entities = new ArrayList<>();//实体数据源

    /**
     * Used to start the image loader in bindHolder.
     */
    private Context context;

    public CourseEvaluateAdapter(Context context){
        this.context = context;
    }

    /**
     * 返回数据的长度
     */
    public int getEntityCount(){
        return entities.size();
    }

    /**
     * 创建ViewHolder
     */
    public CourseEvaluateAdapterViewHolder createHolder(ViewGroup parent, int pos){
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CourseEvaluateAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_curriculum_evaluate, parent, false));
    }

    /**
     * 获取实体内容
     */
    public CurriculumEvaluateEntity getEntity(int position){
        return entities.get(position);
    }

    /**
     * 创建viewHolder
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever builds this holder type.
        bindHolder((CourseEvaluateAdapterViewHolder) holder, position);
    }

    /**
     * 初始化holder
     */
    public void bindHolder(CourseEvaluateAdapterViewHolder holder, int pos){
        CurriculumEvaluateEntity entity = getEntity(pos);
        if (entity != null){
            holder.txvItemCurriculumEvaluateName.setText(entity.getName());
            // The entity's boxed score is turned into a float for the star view.
            holder.startGradeViewItemCurriculumEvaluate.setStarProgress(entity.getScore().floatValue());
            holder.txvItemCurriculumEvaluateContent.setText(entity.getEvaluateInfo());
            // The picture is cached on disk in all forms and cropped to a circle, and the same
            // account icon shows while loading and on failure.
            ImageLoader.with(context).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_account_circle_red_24dp).error(R.drawable.ic_account_circle_red_24dp).transform(new CircleCrop()).into(holder.imvItemCurriculumEvaluatePicture);
        }
    }

    /**
     * 设置数据
     */
    public void setEntities(List<CurriculumEvaluateEntity> entities){
        this.entities.clear();
        // showNoData runs only for a null or empty list, but appendEntities still runs so the
        // adapter is notified of the cleared list.
        if (entities == null || entities.size() <= 0){
            showNoData();
        }
        appendEntities(entities);
    }

    /**
     * 在原数据基础上累加数据
     */
    public void appendEntities(List<CurriculumEvaluateEntity> entities){
        if (entities != null){
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 0 entities gives a count of 1 and 4 entities gives 4; the extra row for the
        // empty case goes with view type -1 below.
        return getEntityCount() > 0 ? getEntityCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type -1 marks the single row reported when the list is empty; otherwise the base class
        // picks the type.
        return entities.size() > 0 ? super.getItemViewType(position) : -1;
    }

    /**
     * viewHolder
     */
    protected class CourseEvaluateAdapterViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.start_grade_view_item_curriculum_evaluate)
        StarGradeView startGradeViewItemCurriculumEvaluate;
        @BindView(R.id.imv_item_curriculum_evaluate_picture)
        ImageView imvItemCurriculumEvaluatePicture;
        @BindView(R.id.txv_item_curriculum_evaluate_name)
        TextView txvItemCurriculumEvaluateName;
        @BindView(R.id.txv_item_curriculum_evaluate_content)
        TextView txvItemCurriculumEvaluateContent;

        public CourseEvaluateAdapterViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class, which also sets
            // up their lookups.
            ButterKnife.bind(this, view);
        }

    }
}
