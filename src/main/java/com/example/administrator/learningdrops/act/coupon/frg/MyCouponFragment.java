/*
 * Lists the user's own coupons page by page, with their total face value shown above the list.
 * Every list request uses tag 38. The first load and pull-to-refresh pass a null page number, and
 * load-more asks for one past the last page received. A successful reply updates the total, pageNo
 * and the load-more switch, then appends or replaces rows. The loading indicator shown at start is
 * hidden by every reply or error for tag 38.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.adapter.CouponListAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.RpCouponListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * 我的优惠券
 */
public class MyCouponFragment extends BaseFragment implements
        OnLoadMoreListener,
        OnRefreshListener {

    Unbinder binder;

    @BindView(R.id.txv_coupon_total_hint)
    TextView txvCouponTotalHint;

    @BindView(R.id.txv_coupon_total)
    TextView txvCouponTotal;

    @BindView(R.id.lil_top)
    LinearLayout lilTop;

    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;

    @BindView(R.id.avi_coupon)
    AVLoadingIndicatorView aviCoupon;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CouponListAdapter adapter;
    /**
     * Last page number returned by the server. It is null until the first successful reply.
     */
    private Integer pageNo;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The indicator stays visible until the first reply or failure for tag 38 hides it.
        aviCoupon.show();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The total shows a "0.00" placeholder until a successful reply replaces it.
        txvCouponTotal.setText(getString(R.string.money_icon_num, "0.00"));

        // Unlike the claimable list, this adapter gets no click listener, so its rows start no
        // request here.
        adapter = new CouponListAdapter(this);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL,
                (int) 20,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeFirstDivider(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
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
        // Requires a known, positive page, so a null or 0 pageNo sends nothing. For example,
        // pageNo 1 requests page 2.
        if (pageNo != null && pageNo > 0) {
            loadPage(pageNo + 1);
        }
    }

    @Override
    public void onStringResponse(Object tag, String resp) {
        super.onStringResponse(tag, resp);
        switch ((Integer) tag) {
            case 38://我的优惠券列表
                RpCouponListEntity entity = GsonHelper.getInstance().fromJson(resp, RpCouponListEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // The total is passed through String.valueOf, not formatted to two places
                        // like the starting placeholder.
                        txvCouponTotal.setText(getString(R.string.money_icon_num,
                                String.valueOf(entity.getTotalFaceValue())));
                        pageNo = entity.getPageNo();
                        refreshLayout.setEnableLoadMore(entity.isAddMore());

                        // On load-more the page is appended; otherwise the list is replaced.
                        if (refreshLayout.isLoading()) {
                            adapter.addEntities(entity.getDataList());
                            refreshLayout.finishLoadMore();
                        } else {
                            adapter.setEntities(entity.getDataList());
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                }
                // These run after every tag 38 reply, including non-zero codes and unparsable
                // bodies. Those replies leave the rows and the total as they were.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                aviCoupon.hide();
                break;

        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // A failure stops whichever pull indicator is running and hides the loading indicator. The
        // rows, total and pageNo keep their last values.
        switch ((Integer) tag) {
            case 38:
            case 45:
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                aviCoupon.hide();
                break;
        }
    }

    /**
     * A null page number asks for the first page. The reply is matched in onStringResponse by tag
     * 38.
     */
    private void loadPage(Integer pageNo) {
        JSONObject request = RequestParams.page(UserSession.getUserId(getContext()), pageNo, null);
        RequestSender.sendJson(getContext(), this, 38, request, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon,
                container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and cancels this fragment's pending requests through
        // RequestManager.
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
