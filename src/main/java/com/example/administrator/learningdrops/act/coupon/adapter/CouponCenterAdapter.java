/*
 * Shows a list of coupons that can be claimed in a RecyclerView and reports claim taps to an
 * OnCouponClickListener. Data lives in entities: setEntities replaces it, addEntities appends to
 * it, and updateItem or removeEntity change single rows with the matching notify call. Each row is
 * inflated from item_coupon_list into a CouponCenterAdapterViewHolder, whose fields ButterKnife
 * fills. bindViewHolder turns an entity's status into the due-date text and the enabled state of
 * the claim button. The holder reads the adapter's listener and entities at tap time, so callbacks
 * see the list as it is then.
 */
package com.example.administrator.learningdrops.act.coupon.adapter;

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
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 抵用券adapter
 */

public class CouponCenterAdapter extends RecyclerView.Adapter {

    private ArrayList<CouponEntity> entities = new ArrayList<>();///<数据源

    private ModuleFragment fragment;///<module

    private OnCouponClickListener listener;

    public CouponCenterAdapter(ModuleFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public CouponCenterAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new CouponCenterAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false));

    }

    /**
     * Plain index into entities, so a position outside 0..size-1 throws IndexOutOfBoundsException
     * rather than returning null.
     */
    public CouponEntity getEntity(int position) {

        return entities.get(position);

    }

    public void bindViewHolder(CouponCenterAdapterViewHolder holder, int position) {

        CouponEntity entity = getEntity(position);

        // Null entries can come in through addEntities, because addAll copies them. Such a row is
        // left showing whatever its recycled holder last displayed.
        if (entity != null) {

            // 显示面额
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, String.valueOf(entity.getFaceValue())));

            try {
                // 状态
                int status = entity.getStatus();

                String dueDate;

                // Status 1 and 2 replace the date with fixed labels, and any other status,
                // including 0, shows the formatted validity end. For example, status 2 shows 已领完
                // however far off the end date is.
                if (status == 1){

                    dueDate = "已领取";

                }else if (status == 2){

                    dueDate = "已领完";

                }else {

                    // 显示有效期
                    dueDate = fragment.getString(R.string.due_date_info, TimeUtils.formatMillis(entity.getValidityEnd(), 2));

                }

                holder.txvDueDate.setText(dueDate);

            } catch (Exception e) {
                // Only the due-date step is guarded. A failure while formatting is printed, and
                // txvDueDate keeps its previous text.
                e.printStackTrace();
            }

            // 立即使用UI
            holder.txvImmediateUse.setEnabled(entity.getStatus() == 0);
            // The button is enabled only for status 0, and relPicture is selected for every other
            // status, so the two always show opposite states.
            holder.txvImmediateUse.setText("立即领取");
            holder.relPicture.setSelected(entity.getStatus() != 0);

            holder.txvMechanismName.setText(entity.getUseAgencyName());

        }

    }

    public void setListener(OnCouponClickListener listener){

        this.listener = listener;

    }


    public void setEntities(List<CouponEntity> list) {

        entities.clear();

        addEntities(list);

    }

    /**
     * 领取成功后把该项标为已领取（状态1）并刷新这一行。
     */
    public void updateItem(int position){

        // Changes the stored entity in place and rebinds only that row, which turns its button off
        // through the status rule in bindViewHolder.
        getEntity(position).setStatus(1);

        notifyItemChanged(position);

    }

    public void removeEntity(int position){

        // The list shrinks before the notify call, so the RecyclerView sees a count one smaller
        // and the positions after this one shift down by one.
        entities.remove(position);

        notifyItemRemoved(position);

    }

    public void addEntities(List<CouponEntity> entities) {

        // A null list adds nothing but still triggers a full refresh, so setEntities(null) empties
        // the view.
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

        bindViewHolder((CouponCenterAdapterViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);

    }

    public interface OnCouponClickListener{

        /**
         * 立即使用回调
         * @param position
         * @param entity
         */
        void onImmediateUse(int position, CouponEntity entity);

    }

    protected class CouponCenterAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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


        public CouponCenterAdapterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Hidden once here, and bindViewHolder never touches this view, so it stays gone
            // across recycling.
            txvWantSendPeople.setVisibility(View.GONE);

            txvImmediateUse.setText("立即领取");

        }

        @OnClick({R.id.txv_immediate_use})
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.txv_immediate_use:

                    // The position is read at tap time rather than captured at bind time, so rows
                    // shifted by removeEntity report their current index. NO_POSITION means the
                    // holder has no current adapter position, and the tap is ignored.
                    int position = getAdapterPosition();

                    if (listener != null && position != RecyclerView.NO_POSITION){

                        listener.onImmediateUse(position, getEntity(position));

                    }

                    break;

            }

        }

    }

}
