/*
 * Lists coupons the user can claim, each row showing the amount, validity term and condition. A
 * tap on the claim area goes to an OnCouponClickListener with the row's position and entity. The
 * adapter reads the list handed to its constructor directly, so the caller owns that list and must
 * call a notify method after changing it. ButterKnife.bind in the holder fills the fields and
 * wires the click, as set out in this holder's ViewBinding class.
 */
package com.example.administrator.learningdrops.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.ReceiveCouponEntity;
import com.example.administrator.shawbeframe.util.NumberFormatUtils;

import java.util.ArrayList;

public class ReceiveCouponAdapter extends RecyclerView.Adapter {
    /**
     * Used for string formatting in bindViewHolder.
     */
    private Context context;
    /**
     * This is the caller's list, not a copy; it must be non-null, because getItemCount reads its
     * size.
     */
    private ArrayList<ReceiveCouponEntity> receiveCoupons;

    /**
     * Optional; without it, taps on the claim area do nothing.
     */
    private OnCouponClickListener listener;

    public ReceiveCouponAdapter(Context context, ArrayList<ReceiveCouponEntity> receiveCoupons) {
        this.context = context;
        this.receiveCoupons = receiveCoupons;
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    public ReceiveCouponAdapterViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ReceiveCouponAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_receive_coupon, parent, false));
    }

    public ReceiveCouponEntity getEntity(int position) {
        return receiveCoupons.get(position);
    }

    public void bindViewHolder(ReceiveCouponAdapterViewHolder holder, int position) {
        ReceiveCouponEntity receiveCouponEntity = getEntity(position);
        // A null entry leaves the row showing whatever a recycled view last held.
        if (receiveCouponEntity != null) {
            // The amount is turned into a double and formatted by NumberFormatUtils before going
            // into money_icon_num; the term fills term_of_validity_f.
            holder.txvMoney.setText(context.getString(R.string.money_icon_num, NumberFormatUtils
                    .formatDecimal(receiveCouponEntity.getMoney().doubleValue(), 2, false, "")));
            holder.txvTermOfValidity.setText(context.getString(R.string.term_of_validity_f,
                    receiveCouponEntity.getTermOfValidity()));
            holder.txvCondition.setText(receiveCouponEntity.getCondition());
        }
    }

    @Override
    public int getItemCount() {
        return receiveCoupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ReceiveCouponAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected class ReceiveCouponAdapterViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        @BindView(R.id.txv_money)
        TextView txvMoney;
        @BindView(R.id.txv_term_of_validity)
        TextView txvTermOfValidity;
        @BindView(R.id.rel_collect_coupon)
        RelativeLayout relCollectCoupon;
        @BindView(R.id.txv_condition)
        TextView txvCondition;
        /**
         * Bound but never written by bindViewHolder, so it keeps the text from its layout.
         */
        @BindView(R.id.txv_collect_coupon)
        TextView txvCollectCoupon;

        /**
         * No listener is set on itemView; only rel_collect_coupon reacts to taps, through the
         * binding.
         */
        public ReceiveCouponAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rel_collect_coupon)
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel_collect_coupon:
                    if (listener != null) {
                        // The position is read at tap time, not bind time, so it stays correct
                        // after inserts or removals; NO_POSITION, returned while the row is
                        // changing, ends the handling.
                        int currentPosition = getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            break;
                        }
                        ReceiveCouponEntity currentEntity = getEntity(currentPosition);
                        if (currentEntity != null) {
                            listener.onCouponClick(currentPosition, currentEntity);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the adapter position at the moment of the tap and the entity at that position.
     */
    public interface OnCouponClickListener {
        void onCouponClick(int position, ReceiveCouponEntity entity);
    }
}
