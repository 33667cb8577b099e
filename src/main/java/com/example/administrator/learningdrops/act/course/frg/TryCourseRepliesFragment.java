/*
 * Shows the list returned for the current UserSession user id in a pull-to-refresh RecyclerView,
 * and lets a row be cancelled after confirmation. loadPage sends list requests under tag 59 and
 * cancelAudition sends cancel requests under tag 61. Both replies arrive in onStringResponse or
 * onRequestError, which switch on that tag. The layout's isLoading() state when a list reply
 * arrives decides whether rows are appended or replaced, and pageNo carries the paging position
 * from one reply to the next onLoadMore. onActivityCreated wires the listeners and the adapter
 * before the first load, because list replies write into the adapter.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class TryCourseRepliesFragment extends BasePagerFragment implements TyrCourseAdapter.OnCancelApplyListener, OnLoadMoreListener, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.recycler_view_audition)
    RecyclerView recyclerViewAudition;
    @BindView(R.id.refresh_layout_my_audition)
    SmartRefreshLayout refreshLayoutMyAudition;
    private TyrCourseAdapter adapter;
    /**
     * Page number from the last successful list response. It stays null until one arrives, and
     * until then onLoadMore has no page to follow.
     */
    private Integer pageNo;
    /**
     * Row index of the cancellation in flight. cancelAudition sets it, and the tag-61 success
     * branch reads it to remove the matching row.
     */
    private int position;

    private void cancelAudition(int position, AuditionListEntity entity) {
        this.position = position;
        // The dialog stays up until the tag-61 reply or error handler dismisses it.
        showProgressDialog(null);
        JSONObject params = RequestParams.tryUser(UserSession.getUserId(getContext()), entity.getTryId());
        // Tag 61 routes the reply to the cancel branches of onStringResponse and onRequestError.
        RequestSender.sendJson(getContext(), this, 61, params, this);
    }

    @Override
    public void onCancelApply(final int position, final AuditionListEntity entity) {
        // Only the Snackbar action sends the cancellation; dismissing the Snackbar sends nothing.
        // The final parameters are captured by the click listener and used when it fires.
        SnackbarHelper.make(refreshLayoutMyAudition, "您确定要取消课程试听?").applyStyle().setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelAudition(position, entity);
            }
        }).show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A null page asks for the first page again. The reply replaces the rows unless the layout
        // reports isLoading().
        loadPage(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //加载试听课程列表
    private void loadPage(Integer pageNo) {
        // Refresh and the initial load both pass a null pageNo. The other arguments are the same
        // on every call.
        JSONObject params = RequestParams.statusPage(UserSession.getUserId(getContext()), 1, pageNo, null);
        RequestSender.sendJson(getContext(), this, 59, params, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Without a page number from an earlier response there is nothing to increment. No request
        // is sent, and finishLoadMore() is called on the layout directly.
        if (this.pageNo != null) {
            // Example: after a reply with pageNo 2, load more requests page 3, and that reply's
            // pageNo becomes the new base.
            loadPage(this.pageNo + 1);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            // Uses the same isLoading()/isRefreshing() checks and the same
            // finishLoadMore()/finishRefresh() calls as the success path. Keep the two branches in
            // step when changing either.
            case 59:
                if (refreshLayoutMyAudition.isLoading()) {
                    refreshLayoutMyAudition.finishLoadMore();
                } else if (refreshLayoutMyAudition.isRefreshing()) {
                    refreshLayoutMyAudition.finishRefresh();
                }
                break;
            // A failed cancel leaves the row in place and only closes the progress dialog.
            case 61:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onStringResponse(@Nullable Object tag, String response) {
        super.onStringResponse(tag, response);
        switch ((int) tag) {
            case 59:
                RpTryCourseListEntity rpListEntity = GsonHelper.getInstance().fromJson(response, RpTryCourseListEntity.class);
                if (rpListEntity != null) {
                    if (rpListEntity.getCode() == 0) {
                        // Stored before the adapter update so the next onLoadMore asks for the page
                        // after this one.
                        this.pageNo = rpListEntity.getPageNo();
                        // Load more stays on only while the reply reports more data. Once
                        // isAddMore() is false, the layout stops calling onLoadMore.
                        refreshLayoutMyAudition.setEnableLoadMore(rpListEntity.isAddMore());
                        // This isLoading() check decides between appending and replacing rows. It
                        // must match the check in onRequestError.
                        if (refreshLayoutMyAudition.isLoading()) {
                            adapter.appendEntities(rpListEntity.getDataList());
                            refreshLayoutMyAudition.finishLoadMore();
                        } else {
                            adapter.setEntities(rpListEntity.getDataList());
                            if (refreshLayoutMyAudition.isRefreshing()) {
                                refreshLayoutMyAudition.finishRefresh();
                            }
                        }
                    } else {
                        // On a non-zero code the layout may be either loading or refreshing, so
                        // both finish calls are made and rows and pageNo keep their old values.
                        SnackbarHelper.make(refreshLayoutMyAudition, rpListEntity.getMsg()).applyStyle().show();
                        refreshLayoutMyAudition.finishLoadMore();
                        refreshLayoutMyAudition.finishRefresh();
                    }
                }
                break;
            case 61:
                BaseEntity baseEntity = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if (baseEntity != null) {
                    if (baseEntity.getCode() == 0) {
                        // Removes the row at the stored index, so the adapter's order must not
                        // change between the tap and the reply.
                        adapter.removeEntity(position);
                    }
                    // The server message is shown whether the cancel succeeded or not.
                    SnackbarHelper.make(refreshLayoutMyAudition, baseEntity.getMsg()).applyStyle().show();
                }
                // Runs even when parsing gave null, so the dialog never outlives a tag-61 reply.
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered before the first load so pull and load-more gestures reach this fragment.
        refreshLayoutMyAudition.setOnLoadMoreListener(this);
        refreshLayoutMyAudition.setOnRefreshListener(this);

        adapter = new TyrCourseAdapter(this);
        adapter.setCancelApplyListener(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeFirstDivider(true);
        // With nested scrolling off, the list does not hand scroll events to a nested-scrolling
        // parent.
        recyclerViewAudition.setNestedScrollingEnabled(false);
        recyclerViewAudition.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAudition.addItemDecoration(itemDecoration);
        recyclerViewAudition.setAdapter(adapter);
        // Comes after setAdapter because the tag-59 reply calls setEntities on the adapter.
        loadPage(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_try_course_replies, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels requests registered under this fragment, the object passed as sendJson's second
        // argument, after unbind has cleared the views those reply handlers use.
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
