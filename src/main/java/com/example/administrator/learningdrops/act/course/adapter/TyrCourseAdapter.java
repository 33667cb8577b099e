/*
 * Feeds a RecyclerView with trial-lesson applications, one row per AuditionListEntity, showing the
 * course and mechanism names, the application number, the reply state and a picture. Data comes in
 * through setEntities or appendEntities and can be trimmed with removeEntity, and each change
 * redraws the whole list. The base RecyclerViewAdapter drives createItemViewHolder and bindItem,
 * which forward to typed versions. A click on a row's cancel text goes to the registered
 * OnCancelApplyListener with the row's position and entity. A click on its details text opens
 * AuditionApplyDetailActivity through the fragment.
 */
package com.example.administrator.learningdrops.act.course.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.AuditionApplyDetailActivity;
import com.example.administrator.learningdrops.entity.AuditionListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 试听课列表适配器
 */

public class TyrCourseAdapter extends RecyclerViewAdapter {
    /**
     * Supplies string resources, is passed to the image loader and launches the detail activity.
     */
    private ModuleFragment fragment;//fragment

    private ArrayList<AuditionListEntity> entities = new ArrayList<>();//实体数据源

    /**
     * May be null; cancel clicks are then ignored.
     */
    private OnCancelApplyListener cancelApplyListener;//取消试听的回调接口

    public TyrCourseAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 返回数据的长度
     */
    public int getEntityCount() {
        return entities.size();
    }

    /**
     * 创建ViewHolder
     */
    public TyrCourseAdapterViewHolder createHolder(ViewGroup parent, int pos) {
        return new TyrCourseAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audition_list, parent, false));
    }

    /**
     * 获取实体内容
     */
    public AuditionListEntity getEntity(int position) {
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
        bindHolder((TyrCourseAdapterViewHolder) holder, position);
    }

    /**
     * 初始化holder
     */
    public void bindHolder(TyrCourseAdapterViewHolder holder, int pos) {
        AuditionListEntity entity = getEntity(pos);
        if (entity != null) {
            holder.txvCurriculumName.setText(entity.getCurriculumName());
            holder.txvMechanismName.setText(entity.getMechanismName());
            // Fills the apply_no_info format string with the entity's application number.
            holder.txvApplyNo.setText(fragment.getString(R.string.apply_no_info, entity.getApplyNo()));
            // State 0 means no reply yet and any other value counts as replied; only unreplied
            // applications show the cancel text.
            holder.txvState.setText(entity.getState() == 0 ? "未回复" : "已回复");
            holder.txvCancelApply.setVisibility(entity.getState() == 0 ? View.VISIBLE : View.GONE);
            // The picture is center-cropped and cached on disk in all forms, with its own
            // placeholder and failure images.
            ImageLoader.with(fragment).load(entity.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
        }
    }

    /**
     * 取消试听的回调接口
     */
    public void setCancelApplyListener(OnCancelApplyListener cancelApplyListener) {
        this.cancelApplyListener = cancelApplyListener;
    }

    /**
     * 设置数据
     */
    public void setEntities(List<AuditionListEntity> entities) {
        this.entities.clear();
        // showNoData is called before the new entities are appended, whether or not the new list
        // is empty.
        showNoData();
        appendEntities(entities);
    }

    /**
     * 在原数据基础上累加数据
     */
    public void appendEntities(List<AuditionListEntity> entities) {
        if (entities != null) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     */
    public void removeEntity(int position) {
        // position indexes entities directly, like the applyPos handed to onCancelApply; an
        // out-of-range index throws IndexOutOfBoundsException.
        this.entities.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 0 entities gives 1 row and 2 entities gives 2; the lone empty-state row is
        // the one typed -1 below.
        return getEntityCount() > 0 ? getEntityCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single row reported when entities is empty.
        return entities.size() > 0 ? super.getItemViewType(position) : -1;
    }

    /**
     * viewHolder
     */
    protected class TyrCourseAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_apply_no)
        TextView txvApplyNo;
        @BindView(R.id.txv_state)
        TextView txvState;
        @BindView(R.id.rel_head)
        RelativeLayout relHead;
        @BindView(R.id.imv_picture)
        ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_curriculum_name)
        TextView txvCurriculumName;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.txv_cancel_apply)
        TextView txvCancelApply;
        @BindView(R.id.txv_see)
        TextView txvSee;

        public TyrCourseAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.txv_cancel_apply, R.id.txv_see})
        public void onClick(View v) {
            // getAdapterPosition() is NO_POSITION (-1) during layout changes; the click is then
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.txv_cancel_apply://取消试听申请
                    // Read after the NO_POSITION check, so it is a valid index into entities and
                    // can be passed straight on to removeEntity.
                    int applyPos = getAdapterPosition();
                    if (cancelApplyListener != null) {
                        cancelApplyListener.onCancelApply(applyPos, getEntity(applyPos));
                    }
                    break;

                case R.id.txv_see: //查看回复详细
                    AuditionListEntity entity = getEntity(getAdapterPosition());
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        // Only the entity's tryId goes into the Bundle, under the key "tryId".
                        bundle.putInt("tryId",entity.getTryId());
                        fragment.launchActivity(AuditionApplyDetailActivity.class,bundle);
                    }
                    break;
            }
        }
    }

    /**
     * 取消试听的回调接口
     */
    public interface OnCancelApplyListener {
        /**
         * 取消申请
         *
         * @param applyPos 申请试听的位置
         * @param entity   申请试听的实体
         */
        void onCancelApply(int applyPos, AuditionListEntity entity);
    }
}
