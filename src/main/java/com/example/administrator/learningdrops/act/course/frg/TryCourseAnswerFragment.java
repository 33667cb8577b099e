/*
 * Lists the user's try courses for one status in a refreshable RecyclerView and supports
 * cancelling a row after confirmation. Setup in onActivityCreated attaches the refresh and
 * load-more listeners, builds the adapter and divider, and sends the first request. Requests share
 * this fragment as their callback and are told apart by request code: 59 for the list and 61 for a
 * cancel. pageNo and the refresh layout's loading state decide paging and whether rows are
 * replaced or appended. The position field carries the row index from removeAudition to the cancel
 * reply.
 */
package com.example.administrator.learningdrops.act.course.frg;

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
import com.example.administrator.learningdrops.act.course.adapter.TyrCourseAdapter;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.AuditionListEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpTryCourseListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 课程回答
 */

public class TryCourseAnswerFragment extends BasePagerFragment implements TyrCourseAdapter.OnCancelApplyListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout_my_audition)
    SmartRefreshLayout refreshLayoutMyAudition;

    Unbinder unbinder;
    /**
     * Null until a list reply succeeds, then the page the server last returned. For example, with
     * pageNo at 4, loading more requests page 5.
     */
    private Integer pageNo;
    /**
     * Set by removeAudition and read only by the code 61 reply, which removes that adapter row.
     */
    private int position;
    /**
     * Built in onActivityCreated. Every request is sent from that method or from later user
     * actions, so the reply handlers find it set.
     */
    private TyrCourseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_courseanswer, container, false);
        // Binds the two view fields. The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void loadPage(Integer pageNo) {
        // Sends the list request with 0 as the second argument. A null page is used for the first
        // load and for refresh, and a number only for load more.
        JSONObject object = RequestParams.statusPage(UserSession.getUserId(getContext()),0, pageNo, null);
        // request code 59: try course list
        RequestSender.sendJson(getContext(), this, 59, object, this);
    }

    private void removeAudition(int position, AuditionListEntity entity) {
        // The index is stored before sending, because the reply carries no reference to which row
        // was cancelled.
        this.position = position;
        // Dismissed on both the success and the error path for code 61.
        showProgressDialog(null);
        JSONObject object = RequestParams.tryUser(UserSession.getUserId(getContext()), entity.getTryId());
        // request code 61: cancel a try course
        RequestSender.sendJson(getContext(), this, 61, object, this);
    }

    /**
     * Invoked by the adapter, registered in onActivityCreated. The cancel request goes out only
     * from the snackbar action's click handler.
     */
    @Override
    public void onCancelApply(final int position,/** @param position 用于数据删除 */
                              final AuditionListEntity entity/** 用于数据删除 */) {
        SnackbarHelper.make(refreshLayoutMyAudition, "您确定要取消课程试听?").applyStyle().setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAudition(position, entity);
            }
        }).show();
    }

    // load more: request the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no successful reply yet, the spinner is closed without a request, and pageNo + 1 is
        // never evaluated on null.
        if (pageNo != null) {
            loadPage(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);
        // Request codes match those passed to sendJson in loadPage and removeAudition.
        switch ((int) requestCode) {
            case 61:
                dismissProgressDialog();
                break;
            case 59:
                // Closes whichever indicator is running. If neither is, as on the initial load,
                // nothing changes.
                if (refreshLayoutMyAudition.isLoading()) {
                    refreshLayoutMyAudition.finishLoadMore();
                } else if (refreshLayoutMyAudition.isRefreshing()) {
                    refreshLayoutMyAudition.finishRefresh();
                }
                break;
        }
    }

    @Override
    public void onStringResponse(Object requestCode, String response) {
        super.onStringResponse(requestCode, response);
        switch ((int) requestCode) {
            case 59:
                RpTryCourseListEntity rpTryCourseListEntity = GsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                // A null parse result leaves paging, rows and indicators unchanged.
                if (rpTryCourseListEntity != null) {
                    // Only code 0 updates paging and rows; any other code shows the server
                    // message and closes the refresh or load-more indicator.
                    if (rpTryCourseListEntity.getCode() == 0) {
                        // Saved so onLoadMore can request the page after this one.
                        pageNo = rpTryCourseListEntity.getPageNo();
                        // Load more is turned off once the server reports no further rows.
                        refreshLayoutMyAudition.setEnableLoadMore(rpTryCourseListEntity.isAddMore());
                        // While loading more, the reply's rows are added after the existing ones.
                        // Otherwise, on the first load or a refresh, they replace all rows.
                        if (refreshLayoutMyAudition.isLoading()) {
                            adapter.appendEntities(rpTryCourseListEntity.getDataList());
                            refreshLayoutMyAudition.finishLoadMore();
                        } else {
                            adapter.setEntities(rpTryCourseListEntity.getDataList());
                            if (refreshLayoutMyAudition.isRefreshing()) {
                                refreshLayoutMyAudition.finishRefresh();
                            }
                        }
                    } else {
                        SnackbarHelper.make(refreshLayoutMyAudition, rpTryCourseListEntity.getMsg()).applyStyle().show();
                        refreshLayoutMyAudition.finishLoadMore();
                        refreshLayoutMyAudition.finishRefresh();
                    }
                }
                break;
            case 61:
                BaseEntity respBase = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if (respBase != null) {
                    // Only code 0 removes the row at the stored position. The server's message is
                    // shown for any parsed reply.
                    if (respBase.getCode() == 0) {
                        adapter.removeEntity(position);
                    }
                    SnackbarHelper.make(refreshLayoutMyAudition, respBase.getMsg()).applyStyle().show();
                }
                // Reached whether or not parsing succeeded, so the progress dialog does not
                // outlive the cancel reply.
                dismissProgressDialog();
                break;
        }

    }

    // refresh: reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at the first page. The reply replaces rows because the layout is refreshing
        // rather than loading more.
        loadPage(null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayoutMyAudition.setOnLoadMoreListener(this);
        refreshLayoutMyAudition.setOnRefreshListener(this);
        // Passing this fragment to the adapter and registering it as the cancel listener lets row
        // actions reach onCancelApply.
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelApplyListener(this);
        // Divider sized by dimen_10dp in color_f8f8f8, with one drawn above the first row as well
        // because of setIncludeFirstDivider.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeFirstDivider(true);
        // Nested scrolling is disabled on the list inside the refresh layout.
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(decoration);
        recyclerViewAudition.setAdapter(adapter);
        /**第一次进入*/
        loadPage(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields the reply handlers touch. The request manager is then
        // asked to cancel requests tied to this fragment, the object sendJson receives.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
