/*
 * Lists coupons from CouponListEntity in a RecyclerView, with a use button and a give button on
 * each row. Rows come from item_coupon_list and are bound by status, and only status 10 enables
 * both buttons. A tap on the use button goes to a CouponListUseListener when one is set. Without
 * one, the holder opens the coupon's agency, or, when the agency id is 0, broadcasts to
 * IndexActivity and pops the fragment. The give button always opens CouponGiveFragment with the
 * coupon id.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.coupon.frg.CouponGiveFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 抵用券adapter
 */

public class CouponListAdapter extends RecyclerView.Adapter {

    private ArrayList<CouponListEntity> entities = new ArrayList<>();///<数据源

    private ModuleFragment fragment;///<module

    /**
     * Changes both how rows look and what the use button does. When it is set, the give button is
     * hidden and a use tap is only reported.
     */
    private CouponListUseListener listener;

    public CouponListAdapter(ModuleFragment fragment){

        super();

        this.fragment = fragment;

    }

    public CouponListAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new CouponListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false));

    }

    public CouponListEntity getEntity(int position){

        return entities.get(position);

    }

    public void bindViewHolder(CouponListAdapterViewHolder holder, int position){

        CouponListEntity entity = getEntity(position);

        // Null entries kept by addEntities are skipped, leaving the recycled row's old contents.
        if (entity != null){

            // 显示面额
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, entity.getAmountOfMoney().toString()));

            // 状态
            int status = entity.getStatus();

            // The face value is set before this block, so only the status and date handling are
            // guarded. A formatting failure is printed, and the old due-date text stays.
            try {

                String dueDate;

                // Status 0 and 1 show fixed labels, and every other value shows the formatted
                // datetime. So status 10, the only one that enables the buttons, shows its date,
                // while status 1 reads 已使用.
                if (status == 0){

                    dueDate = "过期";

                }else if(status == 1){

                    dueDate = "已使用";

                }else {

                    // 显示有效期
                    dueDate = fragment.getString(R.string.due_date_info, TimeUtils.formatMillis(entity.getDatetime(), 2));

                }

                holder.txvDueDate.setText(dueDate);

            }catch (Exception e){
                e.printStackTrace();
            }

            holder.txvMechanismName.setText(entity.getMechanismName());

            // Visibility depends only on whether a listener exists, not on status. A visible give
            // button is still disabled unless status is 10.
            holder.txvWantSendPeople.setVisibility(listener != null ? View.GONE : View.VISIBLE);

            // relPicture is selected exactly when both buttons are disabled.
            holder.relPicture.setSelected(status != 10);

            holder.txvImmediateUse.setEnabled(status == 10);

            holder.txvWantSendPeople.setEnabled(status == 10);

        }

    }

    public void setEntities(List<CouponListEntity> list) {

        // Clears before adding so the list is replaced; addEntities sends the one
        // notifyDataSetChanged.
        entities.clear();

        addEntities(list);

    }

    public void addEntities(List<CouponListEntity> entities) {

        // A null list is ignored, but the adapter still refreshes.
        if (entities != null) {

            this.entities.addAll(entities);

        }

        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindViewHolder((CouponListAdapterViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);

    }

    public interface CouponListUseListener{

        /**
         * 点击立即使用
         * @param position
         */
        void onImmediateUse(int position);

    }

    protected class CouponListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txv_coupon_amount_of_money)
        TextView txvCouponAmountOfMoney;
        @BindView(R.id.txv_due_date)
        TextView txvDueDate;
        @BindView(R.id.rel_picture)
        RelativeLayout relPicture;
        @BindView(R.id.txv_mechanism_name)
        TextView txvMechanismName;
        @BindView(R.id.txv_immediate_use)
        TextView txvImmediateUse;
        @BindView(R.id.txv_want_send_people)
        TextView txvWantSendPeople;

        public CouponListAdapterViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.txv_immediate_use, R.id.txv_want_send_people})
        @Override
        public void onClick(View v) {

            // Taps on a row with no adapter position are dropped before either branch reads
            // entities.
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }

            switch (v.getId()){

                case R.id.txv_immediate_use:

                    if (listener != null){

                        // The callback gets only the position, so the listener must look up the
                        // coupon itself, for example through getEntity.
                        listener.onImmediateUse(getAdapterPosition());

                    }else {

                        CouponListEntity entity = getEntity(getAdapterPosition());

                        if (entity != null){

                            int shopId = entity.getAgencyId();

                            // An agency id of 0 skips agency details. Instead, an intent whose
                            // action is IndexActivity's class name, with extras key_broadcast_type
                            // 4 and frgCode 2, is broadcast.
                            if (shopId != 0){

                                Bundle bundle = new Bundle();

                                bundle.putInt("agencyId", entity.getAgencyId());

                                fragment.launchActivityWithTag(AgencyActivity.class, AgencyDetailFragment.class.getName(), bundle);

                            }else {

                                Intent intent = new Intent();
                                intent.setAction(IndexActivity.class.getName());
                                intent.putExtra("key_broadcast_type", 4);
                                intent.putExtra("frgCode", 2);
                                fragment.sendBroadcast(intent);

                                // Runs after the broadcast is sent, so the broadcast goes out
                                // before the current screen is popped.
                                fragment.popBack();

                            }

                        }

                    }

                    break;

                case R.id.txv_want_send_people:

                    // The give button ignores the listener and always starts CouponGiveFragment in
                    // OtherActivity with couponId. When a listener is set, binding hides this
                    // button anyway.
                    CouponListEntity entity = getEntity(getAdapterPosition());

                    if (entity != null){

                        Bundle bundle = new Bundle();

                        bundle.putInt("couponId", entity.getCouponId());

                        fragment.launchActivityWithTag(OtherActivity.class, CouponGiveFragment.class.getName(), bundle);

                    }

                    break;

            }

        }

    }

}
