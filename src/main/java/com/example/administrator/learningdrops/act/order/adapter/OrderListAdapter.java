/*
 * Shows a user's orders in a RecyclerView. Callers fill the entity list through replaceEntities or
 * appendEntities, and the base adapter gets holders and bindings through createItemViewHolder and
 * bindItem. Each row holder turns clicks into launches on the owning fragment. When the list is
 * empty, the adapter still reports one row with view type -1. The order's status code decides
 * which action texts a row shows and what they do: 0 shows both, 10 shows only the first, and a
 * status-0 first action is handed, with its row position, to the listener set through
 * setButtonListener.
 */
package com.example.administrator.learningdrops.act.order.adapter;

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
import com.example.administrator.learningdrops.act.order.OrderApplyRefundActivity;
import com.example.administrator.learningdrops.act.order.OrderDetailActivity;
import com.example.administrator.learningdrops.act.order.frg.OrderPayFragment;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerViewAdapter {

    /**
     * Row positions index this list directly, so every change must be followed by a notify call to
     * keep the view in step.
     */
    private ArrayList<OrderEntity> entities = new ArrayList<>();
    /**
     * Supplies strings, the image loading context and activity launches for every row.
     */
    private ModuleFragment fragment;
    private OnButtonClickListener buttonListener;

    public OrderListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public OrderEntity getEntity(int position) {
        // ArrayList.get throws for a position outside 0 to getEntityCount minus one; it does not
        // return null there.
        return entities.get(position);
    }

    public int getEntityCount() {
        return entities.size();
    }

    public OrderListAdapterViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        return new OrderListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on item holders coming from createItemViewHolder, which builds only this
        // holder type.
        bindViewHolder((OrderListAdapterViewHolder) viewHolder, position);
    }

    public void bindViewHolder(OrderListAdapterViewHolder holder, int position) {
        OrderEntity entity = getEntity(position);
        // Guards against a null element only; a position out of range has already thrown in
        // getEntity.
        if (entity != null) {


            // Order type 0 puts the agency name in this field; any other type puts the format name
            // there.
            holder.txvCurriculumName.setText(entity.getOrderType() == 0 ? entity.getAgencyName() : entity.getFormatName());
            holder.txvMechanismName.setText(entity.getCommodityName());
            holder.txvOrderNo.setText(fragment.getString(R.string.order_no, entity.getOrderNum()));
            holder.txvTotal.setText(String.valueOf(entity.getRealPrice()));
            holder.txvState.setText(entity.getStatusStr());
            holder.txvNum.setText(entity.getCommodityNumStr());

            // Example: status 0 shows both texts, status 10 shows only the first, and any other
            // status hides both. Visibility is set on every bind because recycled holders keep the
            // previous row's state.
            holder.txvBtn1.setVisibility(entity.getStatus() == 0 || entity.getStatus() == 10 ? View.VISIBLE : View.GONE);
            holder.txvBtn2.setVisibility(entity.getStatus() == 0 ? View.VISIBLE : View.GONE);

            holder.txvBtn1.setText(entity.getBtn1Str());
            holder.txvBtn2.setText(R.string.immediate_payment);

            // Loads the commodity image into the row, caching it on disk, showing a placeholder
            // while it loads and a failure image on error, and cropping it to fill the view.
            ImageLoader.with(fragment)
                    .load(entity.getCommodityImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.seize_a_seat)
                    .error(R.mipmap.load_fail)
                    .centerCrop()
                    .into(holder.imvPicture);
        }
    }

    public void replaceEntities(List<OrderEntity> entities) {
        // showNoData runs while the list is empty, before the new entries are added and a single
        // full refresh is issued.
        this.entities.clear();
        showNoData();
        appendEntities(entities);
    }

    public void appendEntities(List<OrderEntity> entities) {
        // A null list adds nothing but still triggers a full refresh.
        if (entities != null) this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Example: 0 entities report 1 row (the empty placeholder), and 3 entities report 3 rows.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The single placeholder row reports -1; once there is data, the base class picks the
        // type.
        return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    public interface OnButtonClickListener {
        /**
         * Receives the adapter position of the row whose first action was tapped while its order
         * had status 0.
         */
        void onButtonClick(int position);
    }

    public void setButtonListener(OnButtonClickListener buttonListener) {
        // May be left null, in which case status-0 first-action taps do nothing.
        this.buttonListener = buttonListener;
    }

    /**
     * Removing the last entry keeps getItemCount at 1 with the type switching to -1, so the whole
     * list is redrawn then instead of a single item-removed notice.
     */
    public void removeEntity(int position) {
        // remove(int) shifts later entries down by one, which matches what notifyItemRemoved tells
        // the list.
        entities.remove(position);
        if (entities.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Inner, not static, so onClick can reach the adapter's list, fragment and listener. Its
     * fields are filled by the binding class that ButterKnife.bind looks up for this holder.
     */
    protected class OrderListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_order_no)
        TextView txvOrderNo;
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
        @BindView(R.id.txv_total)
        TextView txvTotal;
        @BindView(R.id.txv_num)
        TextView txvNum;
        @BindView(R.id.txv_btn_1)
        TextView txvBtn1;
        @BindView(R.id.txv_btn_2)
        TextView txvBtn2;

        public OrderListAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and routes the four click ids to onClick through
            // debounced listeners.
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({
                R.id.rel_head,
                R.id.rel_center,
                R.id.txv_btn_1,
                R.id.txv_btn_2,
        })
        public void onClick(View v) {
            // Each branch re-reads the position at click time because the holder may have moved
            // since it was bound. It is NO_POSITION (-1) during a layout pass; the click is then
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.rel_head:
                // rel_head falls through to here, so both areas open the order detail screen with
                // the same order id and type.
                case R.id.rel_center: {
                    OrderEntity entity = getEntity(getAdapterPosition());
                    if (entity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", entity.getOrderId());
                        bundle.putInt("orderType", entity.getOrderType());
                        fragment.launchActivity(OrderDetailActivity.class, bundle);
                    }
                }
                break;
                case R.id.txv_btn_1: {
                    // Read once so the entity looked up and the position given to the listener
                    // refer to the same row.
                    int adapterPosition = getAdapterPosition();
                    OrderEntity entity = getEntity(adapterPosition);
                    if (entity != null) {

                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", entity.getOrderId());
                        bundle.putInt("orderType", entity.getOrderType());
                        // Status 0 defers to the listener, status 10 opens
                        // OrderApplyRefundActivity with the bundle, and any other status does
                        // nothing.
                        if (entity.getStatus() == 0) {
                            if (buttonListener != null) buttonListener.onButtonClick(adapterPosition);
                        } else if (entity.getStatus() == 10) {
                            //申请退款
                            fragment.launchActivity(OrderApplyRefundActivity.class, bundle);
                        }
                    }
                }
                break;
                case R.id.txv_btn_2: {
                    OrderEntity entity = getEntity(getAdapterPosition());
                    // Status is checked against the current entity, so a tap acts only while the
                    // order at this position still has status 0.
                    if (entity != null && entity.getStatus() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", entity.getOrderId());
                        bundle.putInt("orderType", entity.getOrderType());
                        // Opens WXPayEntryActivity tagged with the payment fragment's class name,
                        // passing the order id and type.
                        fragment.launchActivityWithTag(WXPayEntryActivity.class, OrderPayFragment.class.getName(), bundle);
                    }
                }
                break;
            }
        }
    }
}
