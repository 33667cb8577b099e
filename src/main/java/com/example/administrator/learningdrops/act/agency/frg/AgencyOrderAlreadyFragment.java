/*
 * Shows one pager tab of agency orders as a paged list with pull-to-refresh and load-more. After
 * the view is inflated and bound, onActivityCreated wires the refresh layout and adapter and sends
 * the first request. Refresh asks again with no page number, and load-more asks for the page after
 * the one the server last reported. Replies return through onRequestSuccess or onRequestError,
 * keyed by an integer tag. There, the refresh layout's loading or refreshing state decides whether
 * the orders replace or extend the adapter's list, and pending requests are cancelled when the
 * view is destroyed.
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

public class AgencyOrderAlreadyFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the orders on screen; it is created in onActivityCreated, so it is null before then.
     */
    private AgencyOrderAdapter adapter;
    /**
     * Page number taken from the last successful list reply. It stays null until one arrives,
     * which makes load-more stop at once instead of sending a request.
     */
    private Integer pageNo;
    /**
     * Adapter index read by the tag 52 success branch; it starts at 0.
     */
    private int itemPosition;

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    /**
     * Released in onDestroyView, because each bind must be paired with exactly one unbind.
     */
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain both bound views, because binding fails if either id is missing.
        View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This fragment handles both gestures, and each one ends in loadOrders; the indicator it
        // starts is closed in the request callbacks.
        refreshLayoutOrder.setOnRefreshListener(this);
        refreshLayoutOrder.setOnLoadMoreListener(this);

        adapter = new AgencyOrderAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                1, 16
                , ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        // Draws a divider after the last order as well as between rows.
        itemDecoration.setIncludeLastDivider(true);
        recyclerViewOrder.addItemDecoration(itemDecoration);
        recyclerViewOrder.setAdapter(adapter);
        // The first load sends no page number, like a refresh, so its reply replaces the list
        // rather than appending.
        loadOrders(null);
    }

    /**
     * 分页查询订单
     */
    private void loadOrders(Integer pageNO) {
        // Builds the request from the switchListener's count, name and image URL, the fixed value
        // 10 and the page. A null pageNO leaves the page unspecified.
        JSONObject params = RequestParams.agencyOrders(switchListener.getCount(), 10, null, switchListener.getName(), switchListener.getImageUrl(), pageNO, null);
        // Tag 48 comes back in both callbacks and routes the reply to the list branch; this
        // fragment receives those callbacks.
        RequestSender.sendJson(getContext(), this, 48, params, this);
    }

    // 加载更多的数据
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: if the last reply reported page 2, this asks for page 3. Before any successful
        // reply the spinner is stopped here, so it cannot spin with no request behind it.
        if (pageNo != null) {
            loadOrders(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the pending requests for this fragment are then
        // cancelled so that late replies do not reach views that are gone.
        binding.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    // 刷新加载数据
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Drops the page cursor by sending no page. The reply replaces the list because the layout
        // is refreshing, not loading.
        loadOrders(null);
    }

    @Override
    public void onItemClick(int position, OrderEntity order) {
    }

    @Override
    public void onRequestError(final Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag must be an Integer, or the cast throws. On a failure only the active indicator
        // is closed, and the list keeps its current contents.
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
                // If parsing returns null or the code is non-zero, the adapter is not touched. A
                // non-zero code shows the server's message in a snackbar.
                RpOrderListEntity rp = GsonHelper.getInstance().fromJson(response.toString(), RpOrderListEntity.class);
                if (rp != null) {
                    if (rp.getCode() == 0) {
                        // Stored first so that the next load-more continues from the page the
                        // server just reported.
                        pageNo = rp.getPageNo();
                        // The server's isAddMore flag decides whether further load-more gestures
                        // are allowed.
                        refreshLayoutOrder.setEnableLoadMore(rp.isAddMore());
                        // The layout's own state tells the two request kinds apart. Loading means
                        // a load-more reply that is appended, and anything else (first load or
                        // refresh) replaces the list. This test must run before the finish calls
                        // below, which clear that state.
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
                // Closing both indicators again covers the null and error-code paths, so no
                // spinner stays up after a reply.
                refreshLayoutOrder.finishLoadMore();
                refreshLayoutOrder.finishRefresh();
                break;
            }
            case 52: {
                // For a tag 52 reply, a zero code sets status 6 on the order at itemPosition and
                // redraws the list. The message is shown whether or not the code was zero.
                BaseEntity entity = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        adapter.getOrder(itemPosition).setStatus(6);
                        adapter.notifyDataSetChanged();
                    }
                    SnackbarHelper.make(refreshLayoutOrder, entity.getMsg()).applyStyle().show();
                }
                // The dialog is dismissed even when parsing returns null.
                dismissProgressDialog();
                break;
            }
        }
    }
}
