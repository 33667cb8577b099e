/*
 * Lists agencies in a RecyclerView, each row a card of order, sales, customer and dividend figures
 * taken from the agency's census data. Taps on those figures become typed callbacks on an
 * OnAgencyClickListener. replaceEntities loads the list and refreshes it, and the base
 * RecyclerViewAdapter calls createItemViewHolder and bindItem, which pass the work to createHolder
 * and bindHolder. When the list is empty, getItemCount still reports one row and getItemViewType
 * reports -1 for it. setMode chooses which of two card variants bindHolder shows, and setListener
 * chooses who receives the clicks.
 */
package com.example.administrator.learningdrops.act.agency.adapter;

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
import com.example.administrator.learningdrops.entity.AgencyCensusEntity;
import com.example.administrator.learningdrops.entity.MyAgencyListEntity;
import com.example.administrator.learningdrops.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAgencyAdapter extends RecyclerViewAdapter {

    private OnAgencyClickListener listener;
    /**
     * Used only to format the today_add string resource in bindHolder.
     */
    private Context context;
    private ArrayList<MyAgencyListEntity> entities = new ArrayList<>();
    /**
     * Card variant flag: 1 shows the my-customer block, while any other value, including the
     * default 0, shows the filler instead.
     */
    private int mode;

    public MyAgencyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Real agency count, unlike getItemCount, which reports 1 for an empty list.
     */
    public int getAgencyCount() {
        return entities.size();
    }

    public MyAgencyAdapterViewHolder createHolder(ViewGroup parent, int viewType) {
        MyAgencyAdapterViewHolder myAgencyAdapterViewHolder = new MyAgencyAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_agency, parent, false));
        return myAgencyAdapterViewHolder;
    }

    /**
     * Only rows bound after this call see the new mode, since no refresh is requested here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast expects the holder to come from createItemViewHolder; a holder of another class
        // would throw ClassCastException.
        bindHolder((MyAgencyAdapterViewHolder) holder, position);
    }

    public void bindHolder(MyAgencyAdapterViewHolder myAgencyAdapterViewHolder, final int position) {
        final MyAgencyListEntity entity = getEntity(position);
        if (entity != null) {
            myAgencyAdapterViewHolder.txvAgencyName.setText(entity.getAgencyName());
            // Without census data only the name is set, and the figure views are left as they
            // were.
            AgencyCensusEntity agencyCensusEntity = entity.getAgencyDataRbean();
            if (agencyCensusEntity != null) {
                myAgencyAdapterViewHolder.txvTodayOrderNum.setText(String.valueOf(agencyCensusEntity.getTodayOrderNum()));
                myAgencyAdapterViewHolder.txvYesterdayOrderNum.setText(String.valueOf(agencyCensusEntity.getYesterdayOrderNum()));
                myAgencyAdapterViewHolder.txvTodaySaleNum.setText(String.valueOf(agencyCensusEntity.getTodaySales()));
                myAgencyAdapterViewHolder.txvYesterdaySaleNum.setText(String.valueOf(agencyCensusEntity.getYesterdaySales()));
                myAgencyAdapterViewHolder.txvAgencyCustomerNum.setText(String.valueOf(agencyCensusEntity.getAgencyClient()));
                // today_add is formatted with the day's new-customer count as its one argument.
                myAgencyAdapterViewHolder.txvAgencyCustomerTodayNum.setText(context.getString(R.string.today_add, String.valueOf(agencyCensusEntity.getTodayAddedAgencyClient())));
                myAgencyAdapterViewHolder.txvMyCustomerNum.setText(String.valueOf(agencyCensusEntity.getMyClient()));
                myAgencyAdapterViewHolder.txvMyCustomerTodayAdd.setText(context.getString(R.string.today_add, String.valueOf(agencyCensusEntity.getTodayAddedMyClient())));
                myAgencyAdapterViewHolder.txvTodayDividendsNum.setText(String.valueOf(agencyCensusEntity.getTodayDividends()));
                myAgencyAdapterViewHolder.txvTotalDividendsNum.setText(String.valueOf(agencyCensusEntity.getTotalDividends()));
            }
        }
        // Set outside the entity check so every bound row reflects the current mode, even a row
        // with no entity.
        myAgencyAdapterViewHolder.relMyCustomer.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        myAgencyAdapterViewHolder.viewFill.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setListener(OnAgencyClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list just clears the rows; notifyDataSetChanged then redraws everything, including
     * the single placeholder row when nothing remains.
     */
    public void replaceEntities(List<MyAgencyListEntity> list) {
        entities.clear();
        if (list != null) {
            entities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyAgencyListEntity getEntity(int position) {
        return entities.get(position);
    }

    /**
     * An inner, not static, class, so it can read the adapter's listener and call getEntity.
     */
    protected class MyAgencyAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_agency_name)
        TextView txvAgencyName;
        @BindView(R.id.txv_today_order_num)
        TextView txvTodayOrderNum;
        @BindView(R.id.txv_yesterday_order_num)
        TextView txvYesterdayOrderNum;
        @BindView(R.id.txv_today_sale_num)
        TextView txvTodaySaleNum;
        @BindView(R.id.txv_yesterday_sale_num)
        TextView txvYesterdaySaleNum;
        @BindView(R.id.txv_agency_customer_num)
        TextView txvAgencyCustomerNum;
        @BindView(R.id.txv_agency_customer_today_num)
        TextView txvAgencyCustomerTodayNum;
        @BindView(R.id.txv_my_customer_num)
        TextView txvMyCustomerNum;
        @BindView(R.id.txv_my_customer_today_add)
        TextView txvMyCustomerTodayAdd;
        @BindView(R.id.txv_today_dividends_num)
        TextView txvTodayDividendsNum;
        @BindView(R.id.txv_total_dividends_num)
        TextView txvTotalDividendsNum;
        @BindView(R.id.rel_my_customer)
        RelativeLayout relMyCustomer;
        @BindView(R.id.view_fill)
        RelativeLayout viewFill;

        public MyAgencyAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rel_today_order, R.id.rel_yesterday_order, R.id.rel_today_sale, R.id.rel_yesterday_sale, R.id.rel_agency_customer, R.id.rel_my_customer, R.id.txv_see_shop,
                R.id.rel_today_dividends, R.id.rel_total_dividends})
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // NO_POSITION means the row was removed or its data is waiting for a layout pass,
                // so looking it up could give the wrong entity and the tap is dropped instead.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MyAgencyListEntity agencyEntity = getEntity(position);
                if (agencyEntity != null) {
                    // The first argument encodes which figure was tapped: for orders 0 is today
                    // and 1 yesterday, for customers 1 is agency customers and 0 my customers, and
                    // for dividends 1 is today and 0 total. Both sale views send onSaleClick with
                    // no type, so the listener cannot tell today from yesterday.
                    switch (v.getId()) {
                        case R.id.rel_today_order:
                            listener.onOrderClick(0, position, agencyEntity);
                            break;
                        case R.id.rel_yesterday_order:
                            listener.onOrderClick(1, position, agencyEntity);
                            break;
                        case R.id.rel_today_sale:
                        case R.id.rel_yesterday_sale:
                            listener.onSaleClick(position, agencyEntity);
                            break;
                        case R.id.rel_agency_customer:
                            listener.onCustomerClick(1, position, agencyEntity);
                            break;
                        case R.id.rel_my_customer:
                            listener.onCustomerClick(0, position, agencyEntity);
                            break;
                        case R.id.rel_today_dividends:
                            listener.onDividendsClick(1, position, agencyEntity);
                            break;
                        case R.id.rel_total_dividends:
                            listener.onDividendsClick(0, position, agencyEntity);
                            break;
                        case R.id.txv_see_shop:
                            listener.onShopClick(position, agencyEntity);
                            break;
                    }
                }
            }
        }
    }

    /**
     * getAgencyCount gives the real size; the extra row exists only while the list is empty.
     */
    @Override
    public int getItemCount() {
        // 无数据时，显示空布局
        return getAgencyCount() > 0 ? getAgencyCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks that single placeholder row; when there is data, the base class decides the
        // type.
        return getAgencyCount() > 0 ? super.getItemViewType(position) : -1;
    }

    /**
     * Receives taps from the agency cards. Each method gets the adapter position and the tapped
     * row's entity, plus the type argument where present, set as described in onClick.
     */
    public static interface OnAgencyClickListener {
        void onOrderClick(int type, int position, MyAgencyListEntity agencyEntity);

        void onSaleClick(int position, MyAgencyListEntity agencyEntity);

        void onCustomerClick(int type, int position, MyAgencyListEntity agencyEntity);

        void onShopClick(int position, MyAgencyListEntity agencyEntity);

        void onDividendsClick(int type, int position, MyAgencyListEntity agencyEntity);
    }
}
