/*
 * Shows the signed-in user's try-course list in a pull-to-refresh RecyclerView and lets the user
 * cancel an entry. onActivityCreated sets up the list and sends the first page request. onRefresh
 * and onLoadMore send later requests through loadPage. Every reply returns through
 * onStringResponse or onRequestError, switched on the request code given when sending. The saved
 * pageNo drives paging, and whether the refresh layout is loading more decides whether a reply
 * appends rows or replaces them. A cancel goes from the confirmation snackbar to removeAudition
 * and then to the code 61 reply, which removes the row at the saved position.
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
 * Description:课程试听
 */

public class TryCourseAllFragment extends BasePagerFragment implements TyrCourseAdapter.OnCancelApplyListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout_my_audition)
    SmartRefreshLayout refreshLayoutMyAudition;

    Unbinder unbinder;
    /**
     * Created in onActivityCreated before the first request is sent; both reply branches use it to
     * append, replace or remove rows.
     */
    private TyrCourseAdapter adapter;
    /**
     * Page number from the last successful list reply, and null until one arrives. For example,
     * after a reply reporting page 2, onLoadMore asks for page 3.
     */
    private Integer pageNo;
    /**
     * Row index saved by removeAudition, so the code 61 reply knows which adapter row to drop once
     * the server confirms.
     */
    private int position;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_all, container, false);
        // Assigns both @BindView fields from the inflated view; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Builds the list request for the current user. onRefresh and the first load pass null to
     * start over, and onLoadMore passes the next page. This fragment leaves the second argument
     * null, where its sibling fragments pass a fixed number.
     */
    private void loadPage(Integer pageNo) {
        JSONObject object = RequestParams.statusPage(UserSession.getUserId(getContext()),null, pageNo, null);
        // request code 59: try course list
        RequestSender.sendJson(getContext(), this, 59, object, this);
    }
    /**
     * Runs only after the user taps the snackbar action. The progress dialog shown here is
     * dismissed by both the code 61 reply and the code 61 error path.
     */
    private void removeAudition(int position, AuditionListEntity entity) {
        this.position = position;
        showProgressDialog(null);
        JSONObject object = RequestParams.tryUser(UserSession.getUserId(getContext()), entity.getTryId());
        // request code 61: cancel a try course
        RequestSender.sendJson(getContext(), this, 61, object, this);
    }

    /**
     * Listener registered on the adapter in onActivityCreated. Nothing is sent until the snackbar
     * action is tapped, so dismissing the snackbar leaves the row in place.
     */
    @Override
    public void onCancelApply(final int position,/** @param position 用于数据删除 */
                              final AuditionListEntity entity/** @param entity 用于数据删除 */) {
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
        // pageNo stays null until a list reply succeeds. In that case the spinner closes at once,
        // and pageNo + 1 never unboxes a null Integer.
        if (pageNo != null) {
            loadPage(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        // After the base handling, the switch closes only the UI state tied to the request that
        // failed.
        super.onRequestError(requestCode, error);
        switch ((int)requestCode){
            case 61:
                dismissProgressDialog();
                break;
            case 59:
                // Only the indicator that is active gets closed. An error on the first load, with
                // neither active, leaves the layout unchanged.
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
            case 61:
                BaseEntity respBase = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if (respBase != null) {
                    // Code 0 means the server accepted the cancel, so the row at the saved
                    // position goes away. The server message is shown whether the cancel worked or
                    // not.
                    if (respBase.getCode() == 0) {
                        adapter.removeEntity(position);
                    }
                    SnackbarHelper.make(refreshLayoutMyAudition, respBase.getMsg()).applyStyle().show();
                }
                // Runs even when parsing yields null, so the dialog from removeAudition is closed
                // after every cancel reply.
                dismissProgressDialog();
                break;
            case 59:
                RpTryCourseListEntity rpTryCourseListEntity = GsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                // A null parse result skips every change in this branch, including closing the
                // indicators.
                if (rpTryCourseListEntity != null) {
                    if (rpTryCourseListEntity.getCode() == 0) {
                        // Saved for the next onLoadMore call.
                        pageNo = rpTryCourseListEntity.getPageNo();
                        // Load more stays enabled only while the server reports more rows.
                        refreshLayoutMyAudition.setEnableLoadMore(rpTryCourseListEntity.isAddMore());
                        // A load-more in progress means this reply holds a later page, so its rows
                        // are appended. The first load and pull-to-refresh both replace the list.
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
                        // On a non-zero code both indicators are closed, since either kind of
                        // request may have produced it.
                        SnackbarHelper.make(refreshLayoutMyAudition, rpTryCourseListEntity.getMsg()).applyStyle().show();
                        refreshLayoutMyAudition.finishLoadMore();
                        refreshLayoutMyAudition.finishRefresh();
                    }
                }
                break;
        }

    }

    // refresh: reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A null page starts over. Because the layout is refreshing rather than loading more, the
        // reply replaces the rows.
        loadPage(null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayoutMyAudition.setOnLoadMoreListener(this);
        refreshLayoutMyAudition.setOnRefreshListener(this);
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelApplyListener(this);
        // Vertical divider with thickness dimen_10dp and colour color_f8f8f8.
        // setIncludeFirstDivider also draws one above the first row.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeFirstDivider(true);
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(decoration);
        recyclerViewAudition.setAdapter(adapter);
        // Initial load. Neither indicator is active, so the reply replaces the rows and closes
        // nothing.
        loadPage(null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the two view fields are null, yet the reply handlers use them. The request
        // manager is then asked to cancel requests for this fragment, the same object that each
        // sendJson call passes.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
