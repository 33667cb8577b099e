/*
 * Lists one tab of agency orders with pull-to-refresh and paged load-more, using the same request
 * and reply flow as the other order tabs but sending the value 11 as the second request argument.
 * onActivityCreated sets up the adapter and the refresh listeners, then sends the first request.
 * Each gesture calls loadOrders, and the reply tagged 48 either replaces or appends the list,
 * depending on whether the refresh layout is loading. The last page number the server reports is
 * kept for the next load-more. When the view is destroyed, the bindings are released and pending
 * requests are cancelled.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.example.administrator.learningdrops.act.agency.adapter.AgencyOrderAdapter;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.OrderEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

public class AgencyOrderCompleteFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the orders shown in the list; it stays null until onActivityCreated.
     */
    private AgencyOrderAdapter adapter;
    /**
     * Last page number reported by a successful reply. While it is null, load-more closes
     * immediately without a request.
     */
    private Integer pageNo;
    /**
     * Index read by the tag 52 success branch; it defaults to 0.
     */
    private int itemPosition;

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    /**
     * Set in onCreateView and unbound once in onDestroyView.
     */
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding throws unless the inflated layout contains both bound ids.
        View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both gestures end in loadOrders, and their indicators are closed by the request
        // callbacks.
        refreshLayoutOrder.setOnRefreshListener(this);
        refreshLayoutOrder.setOnLoadMoreListener(this);

        adapter = new AgencyOrderAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                1, 16
                , ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        // Also draws a divider under the final row.
        itemDecoration.setIncludeLastDivider(true);
        recyclerViewOrder.addItemDecoration(itemDecoration);
        recyclerViewOrder.setAdapter(adapter);
        // The first request carries no page, so its reply replaces the list.
        loadOrders(null);
    }

    /**
     * 查询已完成的订单
     */
    private void loadOrders(Integer pageNO) {
        // Combines the switchListener's count, name and image URL with the fixed value 11 and the
        // page. A null page leaves it unspecified.
        JSONObject params = RequestParams.agencyOrders(switchListener.getCount(), 11, null, switchListener.getName(), switchListener.getImageUrl(), pageNO, null);
        // Sent with tag 48, which the callbacks use to pick the list branch.
        RequestSender.sendJson(getContext(), this, 48, params, this);
    }

    // 加载更多的数据
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a reply with page 5, this requests page 6. With no page yet, it only
        // stops the load-more indicator.
        if (pageNo != null) {
            loadOrders(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared first, then requests for this fragment are cancelled so that
        // no reply arrives after the views are gone.
        binding.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    // 刷新加载数据
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends no page, so the reply replaces every row rather than appending.
        loadOrders(null);
    }

    @Override
    public void onItemClick(int position, OrderEntity order) {
    }

    @Override
    public void onRequestError(final Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // A non-Integer tag makes this cast throw. On an error, the active indicator is closed and
        // the list is left unchanged.
        switch ((int) tag) {
            case 48:
                if (refreshLayoutOrder.isLoading()) {
                    refreshLayoutOrder.finishLoadMore();
                }
                if (refreshLayoutOrder.isRefreshing()) {
                    refreshLayoutOrder.finishRefresh();
                }
                break;
            // For tag 52, an error only dismisses the progress dialog.
            case 52: {
                dismissProgressDialog();
                break;
            }
        }
    }

    @Override
    public void onRequestSuccess(final Object tag, final JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((int) tag) {
            case 48: {
                // A null parse result skips both the adapter update and the message. A non-zero
                // code only shows the server's message.
                RpOrderListEntity rp = GsonHelper.getInstance().fromJson(response.toString(), RpOrderListEntity.class);
                if (rp != null) {
                    if (rp.getCode() == 0) {
                        // Saving the page before updating lets the next load-more ask for the page
                        // after it.
                        pageNo = rp.getPageNo();
                        // Load-more stays enabled only while the server's isAddMore flag is true.
                        refreshLayoutOrder.setEnableLoadMore(rp.isAddMore());
                        // Being in the loading state marks a load-more reply, which is appended.
                        // Otherwise the list is replaced. The check must come before the finish
                        // calls below, which end that state.
                        if (refreshLayoutOrder.isLoading()) {
                            adapter.addOrders(rp.getDataList());
                            refreshLayoutOrder.finishLoadMore();
                        } else {
                            adapter.setOrders(rp.getDataList());
                            if (refreshLayoutOrder.isRefreshing()) {
                                refreshLayoutOrder.finishRefresh();
                            }
                        }

                    } else {
                        SnackbarHelper.make(refreshLayoutOrder, rp.getMsg()).applyStyle().show();
                    }
                }
                // Repeating both finish calls closes the indicators on the null and error paths
                // too.
                refreshLayoutOrder.finishLoadMore();
                refreshLayoutOrder.finishRefresh();
                break;
            }
            case 52: {
                // For a tag 52 reply, a zero code sets status 6 on the order at itemPosition and
                // refreshes the list. The server message is shown on every non-null reply.
                BaseEntity entity = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        adapter.getOrder(itemPosition).setStatus(6);
                        adapter.notifyDataSetChanged();
                    }
                    SnackbarHelper.make(refreshLayoutOrder, entity.getMsg()).applyStyle().show();
                }
                // Dismissed whether or not the reply parsed.
                dismissProgressDialog();
                break;
            }
        }
    }
}
