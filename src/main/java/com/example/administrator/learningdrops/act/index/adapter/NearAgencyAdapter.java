/*
 * Shows agency rows with a title, up to three labels, a star rating, a review count, a distance
 * and an image. Data is held in items: setItems replaces it and appendItems extends it, and both
 * refresh the whole list. Rows are created in createItemViewHolder and filled in bindItemView,
 * which is reached through onBindViewHolder. getItemCount equals the number of items, so an empty
 * list shows no rows. Tapping a row opens AgencyActivity with AgencyDetailFragment and passes the
 * agency id.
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
import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <P>描述:附近(或推荐)的机构</P>
 */
public class NearAgencyAdapter extends RecyclerView.Adapter {
    /**
     * Supplies contexts, resources and strings for the rows, ties image loading to the fragment,
     * and launches the detail screen.
     */
    private ModuleFragment fragment;
    /**
     * Never null; setItems and appendItems copy the given entries into it and do not keep the
     * caller's list.
     */
    private ArrayList<NearbyMechanismEntity> items = new ArrayList<>();

    public NearAgencyAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public NearbyMechanismAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_index_main_nearby_mechanism, parent, false);
        return new NearbyMechanismAdapterViewHolder(inflate);
    }

    /**
     * ArrayList.get throws for a position outside 0 to size-1.
     */
    public NearbyMechanismEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * Holds one agency row's views and opens the agency detail when the row is tapped.
     */
    public class NearbyMechanismAdapterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.imv_item_nearby_mechanism_picture)
        ImageView imvItemNearbyMechanismPicture; // 图片
        @BindView(R.id.txv_item_nearby_mechanism_title)
        TextView txvItemNearbyMechanismTitle; // 标题
        @BindView(R.id.start_grade_view_item_nearby_mechanism)
        StarGradeView startGradeViewItemNearbyMechanism; // 评星
        @BindView(R.id.txv_item_nearby_mechanism_evaluate_num)
        TextView txvItemNearbyMechanismEvaluateNum; // 评价
        @BindView(R.id.txv_item_nearby_mechanism_distance)
        TextView txvItemNearbyMechanismDistance; // 距离
        @BindView(R.id.view_item_nearby_mechanism_class_divider)
        View viewItemNearbyMechanismClassDivider; // 课程的分隔线
        @BindView(R.id.rel_course)
        RelativeLayout relCourse; // 课程
        @BindView(R.id.lil_labels)
        LinearLayout lilLables; // 标签

        public NearbyMechanismAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The cast assumes the divider's parent is a RelativeLayout. The height is set in
            // pixels, giving a 1-pixel line whatever the layout declares.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    viewItemNearbyMechanismClassDivider.getLayoutParams();
            layoutParams.height = 1;
            viewItemNearbyMechanismClassDivider.setLayoutParams(layoutParams);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A holder that is being removed or relaid out has no position, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NearbyMechanismEntity entity = getItem(position);

            if (entity != null) {
                Bundle bundle = new Bundle();
                // The detail screen has to read the id under this same key, "agencyId".
                bundle.putInt("agencyId", entity.getAgencyId());
                fragment.launchActivityWithTag(AgencyActivity.class,
                        AgencyDetailFragment.class.getName(), bundle);
            }
        }
    }

    /**
     * Fills every view of the row from the entity at this position; the course section is always
     * hidden.
     */
    public void bindItemView(NearbyMechanismAdapterViewHolder holder, int position) {
        NearbyMechanismEntity entity = getItem(position);

        if (entity != null) {
            holder.txvItemNearbyMechanismTitle.setText(entity.getTitle());

            // 标签
            holder.lilLables.removeAllViews();
            List<String> labels = entity.getLabels();
            if (labels != null) {
                int size = entity.getLabels().size();
                for (int i = 0; i < size; i++) {
                    // Only indexes 0 to 2 are checked. Empty labels are skipped without taking a
                    // later one in their place, so ["a", "", "b", "c"] shows only a and b.
                    if (i > 2) {
                        break;
                    }
                    String label = labels.get(i);
                    if (StringUtils.isEmpty(label)) {
                        continue;
                    }
                    TextView textView = new TextView(fragment.getContext());
                    // Padding comes from dimension resources converted to pixels, so it follows
                    // the screen density.
                    int paddingLeftRight = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                    int paddingTopBottom = fragment.getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
                    textView.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
                    // Uses scaled pixels, so the label text follows the user's font-size setting.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setText(label);
                    textView.setTextColor(ResourceUtils.getColorCompat(fragment.getContext(), R.color.color_939ba2));
                    textView.setBackgroundResource(R.drawable.shape_item_nearby_mchanism_button);
                    holder.lilLables.addView(textView);
                }
            }

            // The star value is passed to the rating view as a double.
            holder.startGradeViewItemNearbyMechanism.setStarProgress(entity.getStar().doubleValue());
            holder.txvItemNearbyMechanismEvaluateNum.setText(
                    fragment.getString(R.string.evaluate_num_info, entity.getEvaluateMum() + ""));
            // The distance is shown as is with "km" appended; for example, 3 shows as "3km".
            holder.txvItemNearbyMechanismDistance.setText(entity.getDistance() + "km");

            // 加载图片
            ImageLoader.with(fragment)
                    .load(entity.getImageUrl())
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .into(holder.imvItemNearbyMechanismPicture);

            holder.relCourse.setVisibility(View.GONE);
        }
    }

    public void setItems(List<NearbyMechanismEntity> items) {
        // Clearing first makes this a replace; a null list leaves the adapter empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<NearbyMechanismEntity> items) {
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No placeholder row: with no items, the list is empty.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a
        // NearbyMechanismAdapterViewHolder.
        bindItemView((NearbyMechanismAdapterViewHolder) holder, position);
    }
}
