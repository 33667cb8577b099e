/*
 * Shows four order categories, each a label with an icon above it and a badge count, and opens
 * OrderActivity for the tapped category. loadOptions fills the rows, and onCreateViewHolder and
 * onBindViewHolder hand off to newViewHolder and bindViewHolder. The holder's click handler turns
 * the row position into a state number, puts it in a Bundle and passes it through the
 * ModuleFragment given to the constructor.
 */
package com.example.administrator.learningdrops.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.order.OrderActivity;
import com.example.administrator.learningdrops.entity.OrderOptionEntity;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;

public class OrderOptionAdapter extends RecyclerView.Adapter {
    private ArrayList<OrderOptionEntity> entities = new ArrayList<>();     //待支付、已支付、已完成、退款

    /**
     * Used for resource lookups while binding and to start OrderActivity on click.
     */
    private ModuleFragment fragment;

    public OrderOptionAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public OrderOptionAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new OrderOptionAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                .layout.item_order_option, parent, false));
    }

    public OrderOptionEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * Appends rather than replaces, so each call adds four more rows; the order here fixes the
     * state number each row sends on click.
     */
    public void loadOptions(){
        entities.add(new OrderOptionEntity(R.string.pending_payment, R.mipmap.daifukuan));
        entities.add(new OrderOptionEntity(R.string.already_paid, R.mipmap.yifukuan));
        entities.add(new OrderOptionEntity(R.string.completed, R.mipmap.yiyuanchen));
        entities.add(new OrderOptionEntity(R.string.refund, R.mipmap.tuikuan));
        notifyDataSetChanged();
    }

    public void bindViewHolder(OrderOptionAdapterViewHolder holder, int position) {
        OrderOptionEntity orderOptionEntity = getEntity(position);
        if (orderOptionEntity != null) {
            // The text and icon come from resource ids held in the entity, not from literal
            // strings.
            holder.txvName.setText(orderOptionEntity.getTextStringId());
            Drawable drawable = ContextCompat.getDrawable(fragment.getContext(), orderOptionEntity
                    .getDrawableId());
            ColorStateList colorStateList = ContextCompat.getColorStateList(fragment.getContext(), R.color
                    .selector_classification_selector_text_color);
            Drawable resultDrawable = DrawableUtil.tintWithColorsAndMutate(drawable, colorStateList,
                    false);

            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(null, resultDrawable, null, null);
            holder.txvName.setCompoundDrawablesWithIntrinsicBounds(0, orderOptionEntity
                    .getDrawableId(), 0, 0);

            // The badge shows only for a positive count: 0 or a negative value hides it with GONE
            // so it takes no space, while 3 shows it with getBadgeStr as the text.
            holder.txvBadge.setVisibility(orderOptionEntity.getBadge() <= 0 ? View.GONE : View
                    .VISIBLE);
            holder.txvBadge.setText(orderOptionEntity.getBadgeStr());
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderOptionAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * The fields are package-visible so the ViewBinding class for this holder can assign them;
     * ButterKnife.bind in the constructor must run before bindViewHolder reads them.
     */
    protected class OrderOptionAdapterViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_badge)
        TextView txvBadge;

        public OrderOptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            Bundle bundle = new Bundle();
            // state is one-based and follows the loadOptions order: row 0 (pending payment) sends
            // 1, and row 3 (refund) sends 4.
            bundle.putInt("state", position + 1);
            // Navigation goes through the fragment passed to the constructor and carries the
            // bundle with state.
            fragment.launchActivityAndFinish(OrderActivity.class, bundle, false);
        }
    }
}
