/*
 * Shows the user's try courses for one status in a refreshable list and lets the user cancel an
 * entry after confirming in a snackbar. onActivityCreated prepares the list and sends the first
 * request, and later pages come from onRefresh and onLoadMore through loadPage. The reply handlers
 * switch on the request code passed when sending, 59 for a list page and 61 for a cancel. pageNo
 * tracks paging and the refresh layout's loading state chooses append or replace. Unlike the
 * cancel path, every list reply ends by closing both indicators.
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
 * 试听完成
 */

public class TryCourseCompleteFragment extends BasePagerFragment implements TyrCourseAdapter.OnCancelApplyListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout_my_audition)
    SmartRefreshLayout refreshLayoutMyAudition;

    Unbinder unbinder;
    /**
     * Page from the last successful list reply, null before the first. For example, after page 1
     * arrives, load more asks for page 2.
     */
    private Integer pageNo;
    /**
     * Row index handed from removeAudition to the code 61 reply.
     */
    private int position;

    /**
     * Set up in onActivityCreated, where the first request is also sent, so replies find it ready.
     */
    private TyrCourseAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_complete, container, false);
        // Binds both view fields. The kept Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    private void loadPage(Integer pageNo) {
        // Builds the list request with 4 as the second argument. A null page means start over, and
        // a number is used only when loading more.
        JSONObject object = RequestParams.statusPage(UserSession.getUserId(getContext()),4, pageNo, null);
        // request code 59: try course list
        RequestSender.sendJson(getContext(), this, 59, object, this);
    }
    private void removeAudition(int position, AuditionListEntity entity) {
        // Stored before the request so the reply can find the row. The progress dialog shown next
        // is closed on both the reply and the error path.
        this.position = position;
        showProgressDialog(null);
        JSONObject object = RequestParams.tryUser(UserSession.getUserId(getContext()), entity.getTryId());
        // request code 61: cancel a try course
        RequestSender.sendJson(getContext(), this, 61, object, this);
    }

    /**
     * Adapter callback registered in onActivityCreated. The cancel request is sent only if the
     * snackbar action is tapped.
     */
    @Override
    public void onCancelApply(final int position,/** 删除对应 */
                              final AuditionListEntity entity ) {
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
        // With no successful reply yet, the spinner closes without a request, and no null Integer
        // is unboxed.
        if (pageNo != null) {
            loadPage(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);
        // Codes match those given to sendJson in this fragment.
        switch ((int)requestCode){
            case 61:
                dismissProgressDialog();
                break;
            case 59:
                // Closes only the active indicator. If neither is running, as on the first load,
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
                // A null parse result skips the updates, but the two finish calls after this block
                // still run.
                if (rpTryCourseListEntity != null) {
                    if (rpTryCourseListEntity.getCode() == 0) {
                        // Kept so onLoadMore can ask for the following page.
                        pageNo = rpTryCourseListEntity.getPageNo();
                        // Load more is allowed only while the server reports more rows.
                        refreshLayoutMyAudition.setEnableLoadMore(rpTryCourseListEntity.isAddMore());
                        // Append when loading more. The first load and refresh both replace all
                        // rows.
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
                    }
                }
                // Runs after every list reply, whatever its code and even when parsing gave null,
                // so both indicators end up closed. On code 0 one of them may already have been
                // closed above.
                refreshLayoutMyAudition.finishLoadMore();
                refreshLayoutMyAudition.finishRefresh();
                break;
            case 61:
                BaseEntity respBase = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if (respBase != null) {
                    // Code 0 removes the row at the saved position. The server message is shown in
                    // either case.
                    if (respBase.getCode() == 0) {
                        adapter.removeEntity(position);
                    }
                    SnackbarHelper.make(refreshLayoutMyAudition, respBase.getMsg()).applyStyle().show();
                }
                // Runs even if parsing returned null, so the dialog always closes after a cancel
                // reply.
                dismissProgressDialog();
                break;
        }

    }

    // refresh: reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page. Since the layout is refreshing, the reply replaces the
        // rows.
        loadPage(null);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayoutMyAudition.setOnLoadMoreListener(this);
        refreshLayoutMyAudition.setOnRefreshListener(this);
        adapter = new TyrCourseAdapter(this);
        adapter.setCancelApplyListener(this);
        // Divider of thickness dimen_10dp in color_f8f8f8, also drawn above the first row because
        // of setIncludeFirstDivider.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeFirstDivider(true);
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(decoration);
        recyclerViewAudition.setAdapter(adapter);
        // Initial load, with neither indicator active. The rows are replaced, and the
        // unconditional finish calls in the reply are harmless.
        loadPage(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the view fields the reply handlers use. The request manager is then asked
        // to cancel requests for this fragment, the object passed to each sendJson call.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
