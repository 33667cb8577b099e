/*
 * Lists coupons the user can apply, using the same row rules as the plain coupon list but built on
 * RecyclerViewAdapter, whose createItemViewHolder and bindItem hooks this class fills in. With no
 * entities it reports one row of view type -1, and it calls showNoData whenever the data is
 * replaced. Row binding turns status into the due-date text and enables both buttons only for
 * status 10. With an OptionCouponUseListener set, use taps are reported by position and the give
 * button is hidden. Without one, the holder navigates by itself.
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
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 可使用抵用券adapter
 */

public class OptionCouponAdapter extends RecyclerViewAdapter {

    private ArrayList<CouponListEntity> entities = new ArrayList<>();///<数据源

    private ModuleFragment fragment;///<module

    private OptionCouponUseListener listener;

    public OptionCouponAdapter(ModuleFragment fragment){

        super();

        this.fragment = fragment;

    }

    /**
     * The real number of coupons, which differs from getItemCount when the list is empty.
     */
    public int getEntityCount() {
        return entities.size();
    }

    public OptionCouponAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new OptionCouponAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_coupon_list, parent, false));

    }

    public CouponListEntity getEntity(int position){

        return entities.get(position);

    }

    /**
     * Base-class hook for coupon rows. It casts the holder, so it must only receive holders made
     * by createItemViewHolder.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OptionCouponAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(OptionCouponAdapterViewHolder holder, int position){

        CouponListEntity entity = getEntity(position);

        // Null entries kept by addEntities are skipped, leaving the recycled row's old contents.
        if (entity != null){

            // 显示面额
            holder.txvCouponAmountOfMoney.setText(fragment.getString(R.string.money_icon_num, entity.getAmountOfMoney().toString()));

            // 状态
            int status = entity.getStatus();

            // Only the status text is guarded. A formatting failure is printed, and the previous
            // due-date text remains.
            try {

                String dueDate;

                // Status 0 and 1 get fixed labels (过期, 已使用), and any other value, such as 10,
                // shows the formatted datetime.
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

            // Set on every bind because this holder never hides the view itself. A listener set
            // after rows are bound takes effect only when those rows rebind.
            holder.txvWantSendPeople.setVisibility(listener != null ? View.GONE : View.VISIBLE);

            holder.relPicture.setSelected(status != 10);

            // Both buttons are enabled only for status 10, and relPicture is selected otherwise;
            // for example, status 0 gives a selected picture with both buttons off.
            holder.txvImmediateUse.setEnabled(status == 10);

            holder.txvWantSendPeople.setEnabled(status == 10);

        }

    }

    public void setListener(OptionCouponUseListener listener) {

        this.listener = listener;

    }

    public void setEntities(List<CouponListEntity> list) {

        entities.clear();

        // Called after clearing and before adding, so it runs while the list is empty; addEntities
        // then sends the refresh.
        showNoData();

        addEntities(list);

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);

    }

    public void addEntities(List<CouponListEntity> entities) {

        // A null list adds nothing yet still refreshes, which on an empty adapter leaves only the
        // single -1 row.
        if (entities != null) {

            this.entities.addAll(entities);

        }

        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Empty data still counts as one row: 0 coupons give 1 and 3 coupons give 3. The same <= 0
        // test is used below, so both methods agree on the empty case.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for the lone empty-state row; with data, the base class's type is used
        // unchanged.
        return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    public interface OptionCouponUseListener{

        /**
         * 点击立即使用
         * @param position
         */
        void onImmediateUse(int position);

    }

    protected class OptionCouponAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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

        public OptionCouponAdapterViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @OnClick({R.id.txv_immediate_use, R.id.txv_want_send_people})
        @Override
        public void onClick(View v) {

            // Rows without an adapter position are ignored before either button's branch reads
            // entities.
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }

            switch (v.getId()){

                case R.id.txv_immediate_use:

                    if (listener != null){

                        // Reports only the position, so the listener looks up the coupon itself.
                        listener.onImmediateUse(getAdapterPosition());

                    }else {

                        CouponListEntity entity = getEntity(getAdapterPosition());

                        if (entity != null){

                            int shopId = entity.getAgencyId();

                            // Agency id 0 means there is no agency to open. Instead, the broadcast
                            // with action IndexActivity's class name, key_broadcast_type 4 and
                            // frgCode 2 is sent, and this fragment is popped.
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

                                fragment.popBack();

                            }

                        }

                    }

                    break;

                case R.id.txv_want_send_people:

                    // The give button ignores the listener and always opens CouponGiveFragment
                    // with couponId. When a listener is set, binding hides this button.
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
