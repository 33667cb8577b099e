/*
 * Shows a paged list of coupons the user can claim and lets the user claim one of them. Pages are
 * fetched with request tag 74. The first load and pull-to-refresh pass a null page number, and
 * load-more asks for the page after the last one received. A claim goes out with tag 73 and
 * remembers the tapped row in position, so a successful reply can update that row in the adapter.
 * Replies reach onStringResponse and failures reach onRequestError, and both dispatch on the tag.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.adapter.CouponCenterAdapter;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpReceiveCouponListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

public class CouponCenterFragment extends BasePagerFragment implements
        CouponCenterAdapter.OnCouponClickListener,
        OnLoadMoreListener,
        OnRefreshListener {

    Unbinder binder;

    /**
     * Page number from the last successful list reply. It stays null until the first such reply
     * arrives, so load-more sends nothing before then.
     */
    private Integer pageNo;
    /**
     * Set just before a claim request is sent, and read by the tag 73 reply to pick the row to
     * update.
     */
    private int position;//当前点击的position
    private CouponCenterAdapter adapter;

    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;

    @BindView(R.id.avi_coupon)
    AVLoadingIndicatorView aviCoupon;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The views are already bound by onCreateView at this point. The listeners and adapter are set
     * up before loadPage(null), so the first reply finds an adapter to fill.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The fragment is both the adapter's constructor argument and its click listener, so row
        // taps reach onImmediateUse.
        adapter = new CouponCenterAdapter(this);
        adapter.setListener(this);

        // Rows get dividers in color_f8f8f8 with 20 as the size argument, and
        // setIncludeFirstDivider adds one above the first row as well.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL,
                (int) 20,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeFirstDivider(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not pass nested scroll events to its parent.
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.addItemDecoration(decoration);
        recyclerViewCoupon.setAdapter(adapter);

        loadPage(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does nothing until a reply has set pageNo. For example, after a reply reporting page 2,
        // the next request asks for page 3.
        if (pageNo != null)
            loadPage(pageNo + 1);
    }


    @Override
    public void onStringResponse(Object tag, String resp) {
        super.onStringResponse(tag, resp);
        // Unboxing the tag assumes every request sent from here carries an Integer tag, as
        // loadPage and onImmediateUse do.
        switch ((Integer) tag) {
            case 73://领取优惠券
                BaseEntity entity = GsonHelper.getInstance().fromJson(resp, BaseEntity.class);
                if (entity != null) {
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                    // The toast shows whatever the code is, but only a code of 0 marks the claimed
                    // row.
                    if (entity.getCode() == 0) {
                        adapter.updateItem(position);
                    }
                }
                // Closes the dialog opened in onImmediateUse, even when the reply could not be
                // parsed.
                dismissProgressDialog();
                break;
            case 74://可领取优惠券列表
                RpReceiveCouponListEntity rpEntity = GsonHelper.getInstance().fromJson(resp, RpReceiveCouponListEntity.class);
                if (rpEntity != null) {
                    if (rpEntity.getCode() == 0) {
                        // The server decides both the current page and whether load-more stays
                        // enabled, so the last page turns the footer off.
                        pageNo = rpEntity.getPageNo();
                        refreshLayout.setEnableLoadMore(rpEntity.isAddMore());

                        // A running load-more appends the page and is finished. Otherwise this is
                        // the first page, so the list is replaced and any running refresh is
                        // finished.
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                            adapter.addEntities(rpEntity.getDataList());
                        } else {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            adapter.setEntities(rpEntity.getDataList());
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), rpEntity.getMsg());
                    }
                }
                // Any refresh or load-more still running is ended here as well.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // A failed list request only stops the pull indicators, and the rows and pageNo keep their
        // last values. A failed claim only closes the progress dialog.
        switch ((Integer) tag) {
            case 74:
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                break;
            case 73:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Every page uses the same tag 74, so onStringResponse tells a following page from a first
     * page by whether load-more is running, not by the request.
     */
    private void loadPage(Integer pageNo) {
        JSONObject request = RequestParams.page(UserSession.getUserId(getContext()), pageNo, null);
        RequestSender.sendJson(getContext(), this, 74, request, this);
    }

    @Override
    public void onImmediateUse(int position, CouponEntity couponEntity) {
        // Only coupons with status 0 start a claim. Taps on a coupon with any other status do
        // nothing.
        if (couponEntity.getStatus() == 0) {
            this.position = position;

            showProgressDialog(null);
            JSONObject request = RequestParams.couponUser(UserSession.getUserId(getContext()),
                    couponEntity.getCouponId());
            RequestSender.sendJson(getContext(), this, 73, request, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding happens here, before onActivityCreated touches the views, and the Unbinder is
        // kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_coupon_center,
                container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the view fields, and RequestManager is then asked to cancel requests
        // keyed by this fragment.
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
