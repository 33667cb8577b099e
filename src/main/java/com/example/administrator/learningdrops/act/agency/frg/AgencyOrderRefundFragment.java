/*
 * Presents one tab of agency orders as a refreshable, paged list, sending the value 20 as the
 * second request argument. Once the view is bound, onActivityCreated attaches the adapter and the
 * refresh listeners, then sends the first request. Refresh and load-more both go through
 * loadOrders, and the reply tagged 48 either appends to or replaces the adapter's orders,
 * depending on the refresh layout's loading state. The page number from each successful reply
 * drives the next load-more. onDestroyView unbinds the views and cancels this fragment's requests.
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

/**
 * 退款中
 */

public class AgencyOrderRefundFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the listed orders; it is null until onActivityCreated runs.
     */
    private AgencyOrderAdapter adapter;
    /**
     * Page reported by the most recent successful reply. It is null before the first one, which
     * turns load-more into an immediate finish.
     */
    private Integer pageNo;
    /**
     * Index used by the tag 52 success branch; it starts at 0.
     */
    private int itemPosition;

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    /**
     * Kept so onDestroyView can unbind exactly once.
     */
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both bound ids must exist in this layout, or binding throws.
        View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each gesture calls loadOrders, and the callbacks close whichever indicator is active.
        refreshLayoutOrder.setOnRefreshListener(this);
        refreshLayoutOrder.setOnLoadMoreListener(this);

        adapter = new AgencyOrderAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                1, 16
                , ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        // Includes a divider under the last row.
        itemDecoration.setIncludeLastDivider(true);
        recyclerViewOrder.addItemDecoration(itemDecoration);
        recyclerViewOrder.setAdapter(adapter);
        // The first load sends no page, so its reply replaces the list.
        loadOrders(null);
    }

    /**
     * 查询退款订单
     */
    private void loadOrders(Integer pageNO) {
        // Uses the switchListener's count, name and image URL, the fixed value 20 and the page.
        // Passing null leaves the page unspecified.
        JSONObject params = RequestParams.agencyOrders(switchListener.getCount(), 20, null, switchListener.getName(), switchListener.getImageUrl(), pageNO, null);
        // Tag 48 ties the reply back to the list branch in both callbacks.
        RequestSender.sendJson(getContext(), this, 48, params, this);
    }

    // 加载更多的数据
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: a reply with page 1 leads to a request for page 2. Without a page, the
        // indicator is simply closed.
        if (pageNo != null) {
            loadOrders(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, then cancels this fragment's requests so that late replies
        // cannot touch released views.
        binding.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    // 刷新加载数据
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Omits the page, so the reply rebuilds the whole list.
        loadOrders(null);
    }

    @Override
    public void onItemClick(int position, OrderEntity order) {
    }

    @Override
    public void onRequestError(final Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag must be an Integer for this cast. An error closes only the active indicator and
        // keeps the rows shown.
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
                // A null result changes nothing but the indicators. A non-zero code shows the
                // server's message instead of updating the list.
                RpOrderListEntity rp = GsonHelper.getInstance().fromJson(response.toString(), RpOrderListEntity.class);
                if (rp != null) {
                    if (rp.getCode() == 0) {
                        // Stored before the update so that the next load-more requests the page
                        // after this one.
                        pageNo = rp.getPageNo();
                        // The server's isAddMore flag turns further load-more on or off.
                        refreshLayoutOrder.setEnableLoadMore(rp.isAddMore());
                        // The loading state marks a load-more reply, which is appended. A first
                        // load or refresh replaces the list. This must be tested before the finish
                        // calls below reset that state.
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
                // These unconditional finishes stop the indicators on the null and error-code
                // paths as well.
                refreshLayoutOrder.finishLoadMore();
                refreshLayoutOrder.finishRefresh();
                break;
            }
            case 52: {
                // For a tag 52 reply, a zero code sets status 6 on the order at itemPosition and
                // redraws the list. The message is shown for any parsed reply.
                BaseEntity entity = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        adapter.getOrder(itemPosition).setStatus(6);
                        adapter.notifyDataSetChanged();
                    }
                    SnackbarHelper.make(refreshLayoutOrder, entity.getMsg()).applyStyle().show();
                }
                // Dismissed even if parsing returned null.
                dismissProgressDialog();
                break;
            }
        }
    }
}
