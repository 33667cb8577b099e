/*
 * Shows a paged list of orders for the user id in UserSession, with pull-to-refresh and load-more,
 * and passes getName2 and getImageUrl from the host listener with each request. loadOrders sends
 * request 48 with a page number, null for the first page. The response records the returned page
 * number, turns load-more on or off, and then replaces or appends items depending on whether a
 * load-more is running. finishRefreshing closes whichever spinner is active after each reply or
 * error.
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
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class OrderRefundListFragment extends OrderBasePagerFragment
        implements OnRefreshListener, OnLoadMoreListener {

    Unbinder binder;
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    private OrderListAdapter orderAdapter;
    /**
     * Page number from the last successful response; it is null until one arrives, and while it is
     * null load-more finishes at once.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_refund_list, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the first load so that pull and load-more gestures reach onRefresh and
        // onLoadMore.
        refreshLayoutOrder.setOnRefreshListener(this);
        refreshLayoutOrder.setOnLoadMoreListener(this);
        orderAdapter = new OrderListAdapter(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this.getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 16,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        // Draws a divider after the last item as well.
        divider.setIncludeLastDivider(true);
        recyclerViewOrder.addItemDecoration(divider);
        recyclerViewOrder.setAdapter(orderAdapter);
        // The first load sends no page number; because no load-more is running, its response
        // replaces the list.
        loadOrders(null);
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);
        switch ((int) requestCode) {
            // An error only stops the spinner, so the list and pageNo keep their old values.
            case 48:
                finishRefreshing();
                break;
        }
    }

    @Override
    public void onStringResponse(Object requestCode, String result) {
        super.onStringResponse(requestCode, result);
        switch ((int) requestCode) {
            case 48:
                RpOrderListEntity entity = GsonHelper.getInstance().fromJson(result, RpOrderListEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        pageNo = entity.getPageNo();
                        // The server's isAddMore decides whether another load-more gesture is
                        // allowed.
                        refreshLayoutOrder.setEnableLoadMore(entity.isAddMore());
                        // While loading more, the new items are appended, and otherwise they
                        // replace the list.
                        if (refreshLayoutOrder.isLoading()) {
                            orderAdapter.appendEntities(entity.getDataList());
                        } else {
                            orderAdapter.replaceEntities(entity.getDataList());
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                // Reached for error codes and for a null parse result as well, so the spinner
                // closes after any response.
                finishRefreshing();
                break;
        }
    }

    /**
     * Refreshing is checked first, so at most one of the two spinners finishes per call.
     */
    private void finishRefreshing() {
        if (refreshLayoutOrder.isRefreshing()) {
            refreshLayoutOrder.finishRefresh();
        }else if (refreshLayoutOrder.isLoading()) {
            refreshLayoutOrder.finishLoadMore();
        }
    }

    @Override
    public void onAction() {
        super.onAction();
        // Reloads from the first page whenever onAction is called.
        loadOrders(null);
    }

    /**
     * A null pageNo asks for the first page; getListener() must return non-null here, because it
     * is dereferenced twice.
     */
    private void loadOrders(Integer pageNo) {
        JSONObject orderInfo = RequestParams
                .orderList(
                        UserSession.getUserId(getContext()),
                        20,
                        null,
                        getListener().getName2(),
                        getListener().getImageUrl(),
                        pageNo,
                        null
                );
        RequestSender.sendJson(getContext(), this, 48, orderInfo, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a response with pageNo 2 the next load-more asks for page 3; with no recorded page
        // the load-more spinner closes at once.
        if (pageNo != null) {
            loadOrders(pageNo + 1);
        }else{
            refreshLayout.finishLoadMore();
        }
    }
}
