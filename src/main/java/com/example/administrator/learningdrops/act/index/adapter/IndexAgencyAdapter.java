/*
 * Shows agency cards from NearbyMechanismEntity items: title, up to three label chips, star grade,
 * evaluation count, distance and picture. A tap opens the agency detail screen. It follows the
 * same RecyclerViewAdapter pattern as the activity list: bindItem and createItemViewHolder forward
 * to typed helpers, and setItems, getItemCount and getItemViewType reserve one type -1 row and
 * call showNoData when there is no data. Label chips are built in code on every bind, and the
 * holder hides the course section and sets the divider to 1px.
 */
package com.example.administrator.learningdrops.act.index.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.entity.NearbyMechanismEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexAgencyAdapter extends RecyclerViewAdapter {
    /**
     * The adapter's own entity list, filled only through setItems and addItems.
     */
    private ArrayList<NearbyMechanismEntity> items = new ArrayList<>();

    /**
     * Supplies the context, resources and strings for binding, the ImageLoader scope, and
     * launchActivityWithTag for taps.
     */
    private ModuleFragment fragment;


    public IndexAgencyAdapter(ModuleFragment fragment){
        this.fragment=fragment;
    }

    /**
     * The true entity count, which can be 0 even though getItemCount then reports 1.
     */
    public int getDataCount() {
        return items.size();
    }

    public NearbyMechanismAdapterViewHolder newViewHolder(ViewGroup parent,
                                                          int viewType) {
        return new NearbyMechanismAdapterViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_index_main_nearby_mechanism, parent, false));
    }

    public NearbyMechanismEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NearbyMechanismAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(NearbyMechanismAdapterViewHolder holder, int position) {
        NearbyMechanismEntity entity = getItem(position);
        if (entity != null) {
            holder.txvItemNearbyMechanismTitle.setText(entity.getTitle());
            // Holders are reused, so old chips must be removed first. Without this, labels from
            // earlier rows would pile up in the same container.
            holder.lilLables.removeAllViews();
            List<String> labels = entity.getLabels();
            if (labels != null) {
                // Three checks cap the chips: i runs from 0 to at most 2, so only the first three
                // labels are considered. Empty strings still use up a slot. With labels ["", "a",
                // "b", "c"], only "a" and "b" appear.
                int size = entity.getLabels().size();
                // 最多显示前3个标签
                for (int i = 0; i < size && i <= 2; i++) {
                    String label = labels.get(i);
                    if (!StringUtils.isEmpty(label)) {
                        TextView textView = new TextView(fragment.getContext());
                        // Padding comes from dimension resources already converted to pixels. It
                        // is read again for each chip.
                        int paddingLeftRight = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                        int paddingTopBottom = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                        textView.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
                        // Chip text is fixed at 12sp and scales with the user's font size setting.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(label);
                        textView.setTextColor(ResourceUtils.getColorCompat(fragment.getContext(), R.color.color_939ba2));
                        textView.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);
                        holder.lilLables.addView(textView);
                    }
                }
            }
            holder.startGradeViewItemNearbyMechanism.setStarProgress(entity.getStar());
            // The evaluation count is turned into a String by concatenating it with "" before it
            // is formatted into evaluate_num_info.
            holder.txvItemNearbyMechanismEvaluateNum.setText(fragment.getString(R.string.evaluate_num_info, entity.getEvaluateMum() + ""));
            // Shows the distance's string form followed directly by "km", with no unit conversion
            // or rounding here.
            holder.txvItemNearbyMechanismDistance.setText(entity.getDistance() + "km");
            // Unlike the activity cards, this call sets no disk cache strategy, crop or animation
            // option. It only sets the placeholder and error images.
            ImageLoader.with(fragment).load(entity.getImageUrl()).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(holder.imvItemNearbyMechanismPicture);
            // The course block is hidden on every bind, so its price, class hour and introduction
            // fields are never shown by this adapter.
            holder.relCourse.setVisibility(View.GONE);
        }
    }


    public void setItems(List<NearbyMechanismEntity> list){
        items.clear();

        // A null or empty list calls showNoData. addItems then still calls notifyDataSetChanged,
        // leaving one type -1 row.
        if (list == null || list.size() <= 0)
            showNoData();

        addItems(list);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Appends without clearing and never calls showNoData, so an empty append keeps the cards
     * already shown.
     */
    public void addItems(List<NearbyMechanismEntity> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    // 无数据时保留一项用于显示空数据视图
    @Override
    public int getItemCount() {
        // With 0 entities this returns 1, and with 3 it returns 3.
        return getDataCount() <= 0 ? 1 : getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the single placeholder row used when there is no data.
        return getDataCount() <= 0 ? -1 : super.getItemViewType(position);
    }


    public class NearbyMechanismAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_nearby_mechanism_picture)
        ImageView imvItemNearbyMechanismPicture;
        @BindView(R.id.txv_item_nearby_mechanism_title)
        TextView txvItemNearbyMechanismTitle;
        @BindView(R.id.start_grade_view_item_nearby_mechanism)
        StarGradeView startGradeViewItemNearbyMechanism;
        @BindView(R.id.txv_item_nearby_mechanism_evaluate_num)
        TextView txvItemNearbyMechanismEvaluateNum;
        @BindView(R.id.txv_item_nearby_mechanism_distance)
        TextView txvItemNearbyMechanismDistance;
        @BindView(R.id.rel_item_nearby_mechanism_content)
        RelativeLayout relItemNearbyMechanismContent;
        @BindView(R.id.txv_item_nearby_mechanism_class_hour)
        TextView txvItemNearbyMechanismClassHour;
        @BindView(R.id.txv_item_nearby_mechanism_price)
        TextView txvItemNearbyMechanismPrice;
        @BindView(R.id.txv_item_nearby_mechanism_course_introduction)
        TextView txvItemNearbyMechanismCourseIntroduction;
        @BindView(R.id.view_item_nearby_mechanism_class_divider)
        View viewItemNearbyMechanismClassDivider;
        @BindView(R.id.rel_course)
        RelativeLayout relCourse;
        @BindView(R.id.lil_labels)
        LinearLayout lilLables;

        public NearbyMechanismAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This cast requires the divider's parent in the layout to be a RelativeLayout.
            // Otherwise the constructor throws ClassCastException.
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) viewItemNearbyMechanismClassDivider.getLayoutParams();
            // Forces the divider to 1 pixel, whatever height the layout gives it.
            relativeLayoutParams.height = 1;
            viewItemNearbyMechanismClassDivider.setLayoutParams(relativeLayoutParams);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns early when the holder no longer maps to a row, so getItem is never called
            // with NO_POSITION.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NearbyMechanismEntity entity=getItem(position);
            if(entity != null){
                Bundle args=new Bundle();
                // The agency id under the key "agencyId" is the only data this Bundle passes to
                // the detail screen.
                args.putInt("agencyId",entity.getAgencyId());
                fragment.launchActivityWithTag(AgencyActivity.class,AgencyDetailFragment.class.getName()
                        ,args);
            }
        }
    }

}
