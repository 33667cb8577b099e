/*
 * Presents a list of orders in a RecyclerView and reports taps to an optional OnItemClickListener.
 * Each row shows the order number, status, quantity, real price, an image and two name lines whose
 * content depends on the order type. setOrders replaces and addOrders appends, each ending in
 * notifyDataSetChanged. The base RecyclerViewAdapter's hooks route to the inflate and bind methods
 * here. An empty list yields one empty-state row of type -1.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

import android.content.Context;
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
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/** 订单列表 */
public class AgencyOrderAdapter extends RecyclerViewAdapter {

    private ArrayList<OrderEntity> orders = new ArrayList<>();
    private Context context;
    /**
     * Optional; when null, taps are ignored.
     */
    private OnItemClickListener listener;

    public AgencyOrderAdapter(Context context) {
        this.context = context;
    }

    public int entityCount() {
        return orders.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agency_order_list, parent, false));
    }

    public OrderEntity getOrder(int position) {
        return orders.get(position);
    }

    @Override public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public void bindViewHolder(AgencyOrderAdapter.ViewHolder holder, int position) {
        OrderEntity entity = getOrder(position);
        if (entity != null) {
            // Order type 0 shows the commodity name here and the agency name on the line below;
            // any other type shows the format name here and the commodity name below. Example:
            // type 1 gives curriculum = format name and mechanism = commodity name.
            holder.txvCurriculumName.setText(entity.getOrderType() == 0 ? entity.getCommodityName() : entity.getFormatName());
            holder.txvMechanismName.setText(entity.getOrderType() == 0 ? entity.getAgencyName() : entity.getCommodityName());
            // The order number is inserted into the order_no format string.
            holder.txvOrderNo.setText(context.getString(R.string.order_no, entity.getOrderNum()));
            // The real price is shown as its plain String.valueOf text, with no currency
            // formatting.
            holder.txvTotal.setText(String.valueOf(entity.getRealPrice()));

            holder.txvState.setText(entity.getStatusStr());
            holder.txvNum.setText(entity.getCommodityNumStr());

            ImageLoader.with(context).load(entity.getCommodityImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(holder.imvPicture);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setOnItemClickListener(AgencyOrderAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOrders(List<OrderEntity> list) {
        orders.clear();
        showNoData();
        addOrders(list);
    }

    public interface OnItemClickListener {

        /**
         * Receives the adapter position and the order at that position when it is tapped.
         */
        void onItemClick(int position, OrderEntity order);
    }

    @Override public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void addOrders(List<OrderEntity> list) {
        if (list != null) {
            orders.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_order_no) TextView txvOrderNo;
        @BindView(R.id.txv_state) TextView txvState;
        @BindView(R.id.rel_head) RelativeLayout relHead;
        @BindView(R.id.imv_picture) ImageView imvPicture;
        @BindView(R.id.txv_mechanism_name) TextView txvMechanismName;
        @BindView(R.id.txv_curriculum_name) TextView txvCurriculumName;
        @BindView(R.id.txv_num) TextView txvNum;
        @BindView(R.id.rel_center) RelativeLayout relCenter;
        @BindView(R.id.txv_total_hint) TextView txvTotalHint;
        @BindView(R.id.txv_total) TextView txvTotal;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);

            // The whole row reports taps to onClick, in addition to the center area wired by the
            // binding class.
            viewItem.setOnClickListener(this);
        }

        @Override
        @OnClick(R.id.rel_center) public void onClick(View v) {
            if (listener != null) {
                // A holder whose item was removed or is awaiting layout reports NO_POSITION, and
                // such taps are dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(position, getOrder(position));
            }
        }
    }

    // one extra row for the empty state
    @Override public int getItemCount() {
        // Example: 0 orders gives 1 row, and 4 orders give 4 rows.
        return entityCount() <= 0 ? 1 : entityCount();
    }

    @Override public int getItemViewType(int position) {
        return entityCount() <= 0 ? -1 : super.getItemViewType(position);
    }
}
