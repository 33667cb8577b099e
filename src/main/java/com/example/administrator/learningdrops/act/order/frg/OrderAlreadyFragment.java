/*
 * Shows a paged list of orders, requested with status value 10, inside a pull-to-refresh layout.
 * onCreateView binds the views. onActivityCreated then wires the refresh and load-more listeners,
 * the adapter and the divider, and requests the first data. Each request goes out under tag 48,
 * and onStringResponse or onRequestError stops the gesture that started it. The pageNo field holds
 * the last page the server reported, so load-more asks for the next page while a refresh replaces
 * the whole list.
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
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

public class OrderAlreadyFragment extends OrderBasePagerFragment implements OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Null until the first successful response; after that, the page number the server last
     * returned, which onLoadMore increments.
     */
    private Integer pageNo;
    private OrderListAdapter adapter;

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    /**
     * A null pageNo sends no page number, as used by the first load, onAction and pull-to-refresh;
     * tag 48 must match the case handled in onStringResponse and onRequestError.
     */
    private void loadPage(Integer pageNo) {
        JSONObject jsonObj = RequestParams.orderList(
                UserSession.getUserId(getContext()),
                10,//订单状态
                null,
                getListener().getName2(),
                getListener().getImageUrl(),
                pageNo,
                null);
        RequestSender.sendJson(getContext(), this, 48, jsonObj, this);
    }

    /**
     * Ends whichever gesture is running, checking refresh first; after the load started by
     * onActivityCreated or onAction neither is active, so nothing is called.
     */
    private void finishRefresh() {
        if (refreshLayoutOrder.isRefreshing()) {
            refreshLayoutOrder.finishRefresh();//完成刷新
        } else if (refreshLayoutOrder.isLoading()) {
            refreshLayoutOrder.finishLoadMore();//完成加载
        }
    }

    @Override
    public void onAction() {
        super.onAction();
        loadPage(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a response reporting page 2, load-more requests page 3.
        if (pageNo != null) loadPage(pageNo + 1);
        else refreshLayout.finishLoadMore();//pageNo为空,表明此时没有任何数据,不能执行加载操作
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // Only tag 48 is handled, and the list and pageNo stay unchanged, so a failed load-more
        // asks for the same next page on retry.
        switch ((int) tag) {
            case 48:
                finishRefresh();//完成刷新或加载
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        RpOrderListEntity orderListEntity;
        switch ((int) tag) {
            case 48:
                orderListEntity = GsonHelper.getInstance().fromJson(response, RpOrderListEntity.class);
                // A null parse result leaves the list and pageNo as they were, and a non-zero code
                // shows the server message instead, but in both cases the gesture is still
                // finished below.
                if (orderListEntity != null) {
                    if (orderListEntity.getCode() == 0) {
                        pageNo = orderListEntity.getPageNo();
                        // Turns load-more off when the server reports no further pages.
                        refreshLayoutOrder.setEnableLoadMore(orderListEntity.isAddMore());
                        // isLoading is read before finishRefresh ends the gesture: during
                        // load-more the page is appended, while a refresh or first load replaces
                        // the list.
                        if (refreshLayoutOrder.isLoading())
                            adapter.appendEntities(orderListEntity.getDataList());
                        else
                            adapter.replaceEntities(orderListEntity.getDataList());
                    } else ToastUtils.showValidToast(getContext(), orderListEntity.getMsg());
                }
                finishRefresh();//完成刷新或加载
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again without a page number, and because isLoading is false the
        // response replaces the list.
        loadPage(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        super.onActivityCreated(savedInstanceState);
        refreshLayoutOrder.setOnRefreshListener(this);
        refreshLayoutOrder.setOnLoadMoreListener(this);

        // The adapter must exist before the first response arrives, since onStringResponse writes
        // into it.
        adapter = new OrderListAdapter(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration idt = new DividerItemDecoration(
                getContext(),
                1,
                16,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        // Also draws a divider above the first item.
        idt.setIncludeFirstDivider(true);
        recyclerViewOrder.addItemDecoration(idt);
        recyclerViewOrder.setAdapter(adapter);

        loadPage(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_order_already, container, false);
        // Fills recyclerViewOrder and refreshLayoutOrder, which onActivityCreated uses right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbind, which has just set refreshLayoutOrder to null even though the
        // response handlers read it.
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
