/*
 * Shows a narrowed agency order list in a pull-to-refresh list with load-more paging, fetched page
 * by page. onActivityCreated sets up the refresh layout and adapter and requests the first page.
 * Refresh starts over, and load-more requests the page after pageNo. The reply handlers branch on
 * the request tag. For tag 48, the layout's loading state picks appending or replacing, and both
 * indicators are closed at the end.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class AgencyOrderWaitFragment extends BaseAgencyPagerFragment implements AgencyOrderAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    /**
     * Holds the binding from onCreateView so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_layout_order)
    SmartRefreshLayout refreshLayoutOrder;

    /**
     * Must exist before any tag 48 reply, which is why onActivityCreated builds it before calling
     * loadPage.
     */
    private AgencyOrderAdapter adapter;

    /**
     * Last page number the server returned; null until the first successful list reply. For
     * example, after pageNo 4 arrives, load-more requests page 5.
     */
    private Integer pageNo;
    /**
     * Read only when a tag 52 reply succeeds, to find the order to update.
     */
    private int position;

    /**
     * Same request as in the total list, except the second argument is 0, which narrows this tab's
     * list; the tag 48 must match the switch cases below.
     */
    private void loadPage(Integer pageNo) {
        // switchListener is read here, so this must run after attachListener has stored it.
        JSONObject params = RequestParams.agencyOrders(switchListener.getCount(), 0, null,
                switchListener.getName(), switchListener.getImageUrl(), pageNo, null);
        RequestSender.sendJson(getContext(), this, 48, params, this);
    }

    public AgencyOrderWaitFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are registered before the first request, so refresh and load-more gestures are
        // handled from the start.
        refreshLayoutOrder.setOnRefreshListener((OnRefreshListener) this);
        refreshLayoutOrder.setOnLoadMoreListener((OnLoadMoreListener) this);
        adapter = new AgencyOrderAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                1,
                16,
                ContextCompat.getColor(getContext(), R.color.color_f8f8f8));
        divider.setIncludeFirstDivider(true);
        recyclerViewOrder.addItemDecoration(divider);
        recyclerViewOrder.setAdapter(adapter);
        // The initial request runs with no indicator active, so its reply replaces the (empty)
        // list.
        loadPage(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_agency_order_total, container, false);
        // After binding, recyclerViewOrder and refreshLayoutOrder are usable until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLayoutOrder, which all reply handlers touch.
        unbinder.unbind();
        // Cancels through the request manager the requests tied to this fragment, after the views
        // are released.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onItemClick(int position, OrderEntity order) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a received page number there is no next page to ask for, so only the indicator
        // is closed.
        if (pageNo != null)
            loadPage(pageNo + 1);
        else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object type, VolleyError error) {
        super.onRequestError(type, error);
        switch ((int) type) {
            case 48:
                // Closes whichever indicator is active. pageNo is not advanced, so retrying
                // load-more asks for the same page.
                if (refreshLayoutOrder.isLoading()) {
                    refreshLayoutOrder.finishLoadMore();
                }
                if (refreshLayoutOrder.isRefreshing()) {
                    refreshLayoutOrder.finishRefresh();
                }
                break;
            case 52:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object type, JSONObject response) {
        super.onRequestSuccess(type, response);
        switch ((int) type) {
            case 48:
                // A null result leaves the list and pageNo unchanged; the indicators are closed
                // after the if block either way.
                RpOrderListEntity result = GsonHelper.getInstance().fromJson(response.toString(), RpOrderListEntity.class);
                if (result != null) {
                    if (result.getCode() == 0) {
                        pageNo = result.getPageNo();
                        // Turns load-more off as soon as the server reports no further pages.
                        refreshLayoutOrder.setEnableLoadMore(result.isAddMore());
                        // Checked before the indicator is finished: true means a load-more reply,
                        // which appends; otherwise the list is replaced.
                        if (refreshLayoutOrder.isLoading()) {
                            adapter.addOrders(result.getDataList());
                            refreshLayoutOrder.finishLoadMore();
                        } else {
                            adapter.setOrders(result.getDataList());
                            if (refreshLayoutOrder.isRefreshing()) {
                                refreshLayoutOrder.finishRefresh();
                            }
                        }
                    } else {
                        // A nonzero code only shows the server message and leaves the current list
                        // and page as they were.
                        SnackbarHelper.make(refreshLayoutOrder, result.getMsg())
                                .applyStyle()
                                .show();
                    }
                }
                // Closes both indicators on every path of this case, whatever the reply held.
                refreshLayoutOrder.finishLoadMore();
                refreshLayoutOrder.finishRefresh();
                break;
            // The 52 case is never sent from this class; it relies on position being set before
            // such a request.
            case 52:
                BaseEntity entity = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // On code 0, sets status 6 on the order at position and redraws all rows.
                        adapter.getOrder(position).setStatus(6);
                        adapter.notifyDataSetChanged();
                    }
                    SnackbarHelper.make(refreshLayoutOrder, entity.getMsg())
                            .applyStyle()
                            .show();
                }
                // Runs whether or not the reply parsed, matching the tag 52 error branch.
                dismissProgressDialog();
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A null page restarts the list; the reply replaces rather than appends because isLoading
        // is false.
        loadPage(null);
    }
}
