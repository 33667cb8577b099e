/*
 * Shows all of the current user's orders in a list with pull-to-refresh and load-more paging, and
 * lets the user cancel an order from it. Page requests go out from loadPage with tag 48 and cancel
 * requests from cancelOrder with tag 52; results come back to onStringResponse or onRequestError,
 * which switch on that tag. The pageNo field remembers the last page the server returned so that
 * onLoadMore can ask for the next one. The position field carries the confirmed row from the
 * snackbar into cancelOrder and its response. Views are bound in onCreateView, wired and first
 * loaded in onActivityCreated, and released in onDestroyView.
 */
package com.example.administrator.learningdrops.act.order.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.order.adapter.OrderListAdapter;
import com.example.administrator.learningdrops.base.pager.OrderBasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * @description: 全部订单
 */
public class OrderTotalFragment extends OrderBasePagerFragment
                                implements OrderListAdapter.OnButtonClickListener,
                                            OnLoadMoreListener, OnRefreshListener{
    /**
     * Set by ButterKnife in onCreateView and set back to null by unbind, so this is usable only
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;

    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears both view
     * fields.
     */
    Unbinder unbinder;

    private OrderListAdapter adapter;
    /**
     * Stays null until the first successful page response, and onLoadMore checks this before it
     * pages.
     */
    private Integer pageNo; //当前已加载的页码

    /**
     * Adapter index of the order being cancelled, set only when the user confirms and read by both
     * cancelOrder and the tag-52 success branch.
     */
    private int position;

    /**
     * A null pageNo asks for the first page, as used by the first load, refresh and onAction,
     * while onLoadMore passes the stored page plus one. The status slot is null here, where
     * OrderWaitFragment passes 0.
     */
    private void loadPage(Integer pageNo){
        JSONObject requestParam = RequestParams.orderList(UserSession.getUserId(getContext()),
                null,
                null,
                getListener().getName2(),
                getListener().getImageUrl(),
                pageNo,
                null);

        RequestSender.sendJson(getContext(), this, 48, requestParam, this);
    }

    /**
     * Ends whichever gesture is active, checking refresh first, so the spinner stops after
     * success, failure or a non-zero response code alike.
     */
    private void stopRefreshing(){
        if(refreshLayoutOrder.isRefreshing()){
            refreshLayoutOrder.finishRefresh();
        } else if(refreshLayoutOrder.isLoading()){
            refreshLayoutOrder.finishLoadMore();
        }
    }

    /**
     * Reads the order id at the stored position, so position must already be set; the dialog
     * opened here is closed in the tag-52 branch of either callback.
     */
    private void cancelOrder(){
        showProgressDialog(null);
        JSONObject requestParam = RequestParams.orderUser(UserSession.getUserId(getContext()),
                adapter.getEntity(position).getOrderId());
        RequestSender.sendJson(getContext(), this, 52, requestParam, this);
    }

    /**
     * After the base class's own handling, reloads from the first page.
     */
    @Override
    public void onAction() {
        super.onAction();
        loadPage(null);
    }

    /**
     * The row index is stored only once the user confirms, so dismissing the snackbar leaves
     * position and the list unchanged; the parameter shadows the field, hence the qualified
     * assignment.
     */
    @Override
    public void onButtonClick(int position) {
        SnackbarHelper.make(refreshLayoutOrder, "您确定要取消订单?")
                .applyStyle()
                .setAction(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderTotalFragment.this.position = position;
                        cancelOrder();
                    }
                })
                .show();
    }

    /* 上拉加载 */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page loaded yet there is nothing to continue from, so the spinner is closed
        // without sending a request.
        if(pageNo != null) {
            // Example: after page 2 has loaded, pageNo is 2 and this requests page 3.
            loadPage(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The cast unboxes the tag as an Integer; tags other than 48 and 52 get only the base
        // class's handling.
        switch ((int)tag){
            case 48:
                stopRefreshing();
                break;
            case 52:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        switch ((int)tag){
            case 48:{
                RpOrderListEntity entity = GsonHelper.getInstance()
                        .fromJson(response, RpOrderListEntity.class);
                // If Gson yields null, the list is left as it is, but the code still reaches
                // stopRefreshing.
                if(entity != null){
                    if(entity.getCode() == 0){
                        // The server's page number is kept instead of a local count, so the next
                        // load-more continues from the page the server actually returned.
                        pageNo = entity.getPageNo();
                        // The server's isAddMore flag decides whether pull-up loading stays
                        // available after this page.
                        refreshLayoutOrder.setEnableLoadMore(entity.isAddMore());
                        // This check must run before stopRefreshing, which would clear the loading
                        // state; any reply that is not a load-more, including the first load,
                        // replaces the list.
                        if(refreshLayoutOrder.isLoading()){ //上啦加载
                            adapter.appendEntities(entity.getDataList());
                        } else {
                            adapter.replaceEntities(entity.getDataList());
                        }
                    } else {
                        // A non-zero code leaves pageNo and the list unchanged.
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                stopRefreshing();
                break;
            }
            case 52:{
                BaseEntity entity = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if(entity != null){
                    if(entity.getCode() == 0){
                        // The row stays in this list and is only redrawn with its new status.
                        adapter.getEntity(position).setStatus(6); //6表示 已取消
                        adapter.notifyDataSetChanged();
                    }
                    // The server message is shown for success and failure alike.
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                }

                dismissProgressDialog();
                break;
            }
        }
    }

    /* 下拉刷新 */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(null);
    }

    /**
     * Runs after onCreateView has bound the views, so both view fields are set here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayoutOrder.setOnRefreshListener(this);
        refreshLayoutOrder.setOnLoadMoreListener(this);

        // The adapter must exist before the first page reply arrives, because onStringResponse
        // writes into it.
        adapter = new OrderListAdapter(this);
        adapter.setButtonListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical dividers of size 16 in color_f8f8f8, with one also drawn above the first item.
        DividerItemDecoration divider =
                new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 16,
                        ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        divider.setIncludeFirstDivider(true);
        recyclerViewOrder.addItemDecoration(divider);
        recyclerViewOrder.setAdapter(adapter);

        // Nothing is refreshing or loading at this point, so this first reply replaces the empty
        // list.
        loadPage(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_total, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled after unbinding; a callback that ran later would find
        // refreshLayoutOrder null.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

}
