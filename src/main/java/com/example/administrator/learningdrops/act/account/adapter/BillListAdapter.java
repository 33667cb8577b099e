/*
 * Feeds bill records to a RecyclerView, one inflated row per record, and reports a single row
 * while the list is empty. Callers fill it through setEntities, which replaces the records, or
 * addEntities, which appends them, and both end by notifying a full data change. The base class's
 * createItemViewHolder and bindItem hooks are routed to createHolder and bindHolder. There each
 * record's balance, description, time and signed amount are written into the row's text views.
 */
package com.example.administrator.learningdrops.act.account.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.entity.BillListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;
import com.example.administrator.shawbeframe.util.NumberFormatUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.frg.ModuleFragment;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerViewAdapter {

    private ArrayList<BillListEntity> entities = new ArrayList<>();

    private ModuleFragment fragment;

    public int getEntityCount() {
        return entities.size();
    }

    public BillListEntity getEntity(int position) {
        return entities.get(position);
    }

    public BillListAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BillListAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView attaches it itself.
        BillListAdapterViewHolder holder = new BillListAdapterViewHolder(LayoutInflater.from(this.fragment.getContext())
                .inflate(R.layout.item_bill_list, parent, false));
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder item, int position) {
        bindHolder((BillListAdapterViewHolder) item, position);
    }

    public void bindHolder(BillListAdapterViewHolder holder, int position) {
        // getEntity indexes the list directly, so position must be below getEntityCount.
        BillListEntity entity = getEntity(position);
        if (entity != null) {
            // The balance is formatted to two decimal places and inserted into the balance_info
            // string resource.
            holder.txvBalance.setText(fragment.getString(R.string.balance_info, NumberFormatUtils.formatDecimal(entity.getOver().doubleValue(),2,false,"")));
            holder.txvBillType.setText(entity.getLogDesc());
            // Any exception while reading or formatting the time only skips the date text, and the
            // amount line below is still set.
            try {
                long dateTime = entity.getTime().longValue();
                String dateStr = TimeUtils.formatMillis( dateTime, 13);
                holder.txvDatetime.setText(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            entity.getLogTypeStr();
            holder.txvAmountOfMoney.setText(entity.getLogTypeStr()+NumberFormatUtils.formatDecimal(entity.getAmount().doubleValue(),2,false,""));
        }
    }

    public void setEntities(List<BillListEntity> list) {
        this.entities.clear();
        showNoData();
        addEntities(list);
    }

    public void addEntities(List<BillListEntity> list) {
        // A null list adds nothing but still reaches the notify call, so setEntities(null) leaves
        // an empty list on screen.
        if (list != null) {
            this.entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected class BillListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txv_bill_type)
        TextView txvBillType;
        @BindView(R.id.txv_balance)
        TextView txvBalance;
        @BindView(R.id.txv_datetime)
        TextView txvDatetime;
        @BindView(R.id.txv_amount_of_money)
        TextView txvAmountOfMoney;

        public BillListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While there are no records, the single row reported by getItemCount gets view type -1
        // instead of the base class's type.
        return getEntityCount() <= 0 ? -1 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Never returns 0: 0 records give 1 row, and 7 records give 7 rows.
        return getEntityCount() <= 0 ? 1 : getEntityCount();
    }


}
