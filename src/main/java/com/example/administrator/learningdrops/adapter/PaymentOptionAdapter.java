/*
 * Keeps a single-choice selection over payment rows in a SparseBooleanArray holding at most one
 * key, the selected position, and draws each row's selected state from it. Rows are TextViews
 * built in code rather than inflated. A tap calls selectPosition, which replaces the key, reports
 * the entity's option id to the PaymentOptionListener and refreshes every row. getSelectedPosition
 * and getSelectedOption read that same key back.
 */
package com.example.administrator.learningdrops.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.PaymentOptionEntity;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of payment methods. A selection reports the option's id (the pay method), not
 * its position.
 */
public class PaymentOptionAdapter extends RecyclerView.Adapter {

    private ArrayList<PaymentOptionEntity> entities = new ArrayList<>();

    //当前哪个被选中了
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * May be null; selectPosition checks it before calling.
     */
    private PaymentOptionListener listener;

    /**
     * Takes the first key, which is the only one selectPosition leaves; call this only after a row
     * has been selected.
     */
    public int getSelectedPosition() {
        return selectedPositions.keyAt(0);
    }

    /**
     * Maps the selected row to its option id: if row 1 is selected, the result is
     * getEntity(1).getOptionId().
     */
    public int getSelectedOption() {
        return getEntity(getSelectedPosition()).getOptionId();
    }

    public PaymentOptionViewHolder newViewHolder(ViewGroup parent, int viewType) {
        TextView optionView = new TextView(parent.getContext());
        // txv_curriculum_order_margin_top_bottom becomes the top and bottom padding, and
        // inc_head_padding_left_right the left and right padding.
        int margin = (int) optionView.getResources().getDimension(R.dimen
                .txv_curriculum_order_margin_top_bottom);
        int padding = (int) optionView.getResources().getDimension(R.dimen
                .inc_head_padding_left_right);
        optionView.setPadding(padding, margin, padding, margin);

        // The width is fixed to the full screen width from KeyboardUtils, not to the parent's
        // width.
        optionView.setWidth(KeyboardUtils.getScreenWidth(optionView.getContext()));
        // Set in sp, so the text follows the user's font scale.
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        optionView.setTextColor(ResourceUtils.getColorCompat(optionView.getContext(), R.color
                .color_3c4f5e));
        optionView.setCompoundDrawablePadding(optionView.getResources().getDimensionPixelOffset(R
                .dimen.txv_curriculum_order_drawable_padding));
        optionView.setBackgroundResource(R.color.white);
        return new PaymentOptionViewHolder(optionView);
    }

    public PaymentOptionEntity getEntity(int position) {
        return entities.get(position);
    }

    public void setListener(PaymentOptionListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(PaymentOptionViewHolder holder, int position) {
        PaymentOptionEntity entity = getEntity(position);
        if (entity != null) {
            holder.optionView.setText(entity.getOptionText());
            // The left drawable is the option's icon and the right one is selector_payment_bg;
            // setSelected below sets the view state those drawables are drawn with.
            holder.optionView.setCompoundDrawablesWithIntrinsicBounds(entity.getOptionIconId(), 0,
                    R.drawable.selector_payment_bg, 0);
            // Rows without a key read false, so while the array is empty no row appears selected.
            holder.optionView.setSelected(selectedPositions.get(position, false));
        }
    }

    /**
     * A null entity is skipped but the view is still refreshed; the selection is left as it is,
     * even when this adds the first row.
     */
    public void addEntity(PaymentOptionEntity entity) {
        if (entity != null) {
            entities.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-empty list selects row 0 and notifies the listener. Set the listener first if it needs
     * the initial choice.
     */
    public void setEntities(List<PaymentOptionEntity> entities) {
        this.entities.clear();
        if (entities != null) {
            this.entities.addAll(entities);
            if (!this.entities.isEmpty()) {
                selectPosition(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clearing first keeps at most one selected key. The listener fires before the refresh and
     * gets the option id: tapping row 2 leaves the key set {2} and reports
     * getEntity(2).getOptionId(). The position must lie within the list when a listener is set.
     */
    public void selectPosition(int position) {
        selectedPositions.clear();
        selectedPositions.put(position, true);
        if (listener != null) {
            listener.onPaymentSelected(getEntity(position).getOptionId());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PaymentOptionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected class PaymentOptionViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        private TextView optionView;

        public PaymentOptionViewHolder(View itemView) {
            super(itemView);
            optionView = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is being removed or its data
            // awaits a layout pass, so such taps are ignored.
            if (position != RecyclerView.NO_POSITION) {
                selectPosition(position);
            }
        }
    }

    /**
     * Called on every selectPosition, including the automatic row-0 selection in setEntities and
     * repeated taps on the row that is already selected.
     */
    public interface PaymentOptionListener {
        void onPaymentSelected(int optionId);
    }
}
