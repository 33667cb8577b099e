/*
 * Lists the user's collected entries of the kind selected by the value 3 in a paged,
 * pull-to-refresh RecyclerView, and cancels a collection after the user confirms in a snackbar.
 * Both requests use this fragment as callback and are told apart by tag: 28 for a list page and 5
 * for a cancel. The first load and every refresh ask for page null, while load-more asks for one
 * past the page number saved from the last good list response. A list response is appended when
 * the refresh layout is in its load-more state and replaces the list otherwise. The index of the
 * row being cancelled waits in a field until its response arrives.
 */
package com.example.administrator.learningdrops.act.collect.frg;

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
import com.example.administrator.learningdrops.act.collect.adapter.ActivityCollectAdapter;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpCollectionListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class ActivityCollectFragment extends BasePagerFragment implements ActivityCollectAdapter.OnCancelListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view_act_collection)
    RecyclerView recyclerViewActCollection;
    @BindView(R.id.refresh_layout_act_collection)
    SmartRefreshLayout refreshLayoutActCollection;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ActivityCollectAdapter adapter;
    private DividerItemDecoration itemDecoration;
    /**
     * Null until a list response with code 0 arrives; while it is null, load-more ends at once
     * without a request.
     */
    private Integer pageNo;
    /**
     * Row index written by cancelCollection and read when the tag-5 response removes the row.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as both refresh and load-more listener.
        refreshLayoutActCollection.setOnRefreshListener(this);
        refreshLayoutActCollection.setOnLoadMoreListener(this);
        // The adapter gets this fragment for context and launches, and also gets it as its cancel
        // listener, whose onCancel asks for confirmation.
        adapter = new ActivityCollectAdapter(this);
        adapter.setCancelListener(this);
        recyclerViewActCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider drawn in color_f8f8f8; setIncludeLastDivider also draws it under the final row.
        itemDecoration = new DividerItemDecoration(getContext(), 1, 16, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeLastDivider(true);
        recyclerViewActCollection.addItemDecoration(itemDecoration);
        recyclerViewActCollection.setAdapter(adapter);
        // Same request as a pull-to-refresh; the layout is not loading, so the response replaces
        // the list.
        loadPage(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unbinding has set the view fields to null, so the requests RequestManager holds for this
        // fragment are cancelled before a late response can reach them.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    private void loadPage(Integer pageNo) {
        // Sends the user id, the value 3 and the page number; cancelCollection passes the same 3
        // to collect.
        JSONObject requestParams = RequestParams.typePage(UserSession.getUserId(getContext()), 3, pageNo, null);
        // Tag 28 routes the answer to the list branch of onStringResponse and onRequestError.
        RequestSender.sendJson(getContext(), this, 28, requestParams, this);
    }

    private void cancelCollection(int position, CollectionListEntity listEntity) {
        // The dialog is closed in both the tag-5 response branch and the tag-5 error branch.
        showProgressDialog(null);
        this.position = position;
        JSONObject requestParams = RequestParams.collect(listEntity.getCollectId(), UserSession.getUserId(getContext()), 3);
        // Tag 5 marks the cancel request.
        RequestSender.sendJson(getContext(), this, 5, requestParams, this);
    }

    @Override
    public void onRequestError(Object tag, VolleyError e) {
        super.onRequestError(tag, e);
        // A failed cancel closes its dialog. A failed list load ends the running refresh or
        // load-more.
        switch ((int) tag) {
            case 5:
                dismissProgressDialog();
                break;
            case 28:
                refreshLayoutActCollection.finishLoadMore();
                refreshLayoutActCollection.finishRefresh();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String result) {
        super.onStringResponse(tag, result);
        switch ((int) tag) {
            case 5:
                // A null parse result skips the toast and the removal, but the dialog still closes
                // below.
                BaseEntity entity = GsonHelper.getInstance().fromJson(result, BaseEntity.class);
                if (entity != null) {
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                    // Only code 0 removes the row at the stored position; the message is shown
                    // either way.
                    if (entity.getCode() == 0) {
                        adapter.removeItem(position);
                    }
                }
                dismissProgressDialog();
                break;
            case 28:
                RpCollectionListEntity rpCollectionListEntity = GsonHelper.getInstance().fromJson(result, RpCollectionListEntity.class);
                if (rpCollectionListEntity != null) {
                    if (rpCollectionListEntity.getCode() == 0) {
                        // The next load-more asks for this value plus one, so a response for page
                        // 2 makes the next request ask for page 3.
                        pageNo = rpCollectionListEntity.getPageNo();
                        // Load-more stays available only while the response's isAddMore is true.
                        refreshLayoutActCollection.setEnableLoadMore(rpCollectionListEntity.isAddMore());
                        // isLoading is true during a load-more, so its page is appended; a refresh
                        // or the first load replaces the list.
                        if (refreshLayoutActCollection.isLoading()) {
                            // 上拉加载
                            adapter.addItems(rpCollectionListEntity.getList());
                            refreshLayoutActCollection.finishLoadMore();
                        } else {
                            // 下拉刷新
                            if (refreshLayoutActCollection.isRefreshing()) {
                                refreshLayoutActCollection.finishRefresh();
                            }
                            adapter.setData(rpCollectionListEntity.getList());
                        }
                    }else{
                        // A non-zero code ends whichever gesture is running and shows the server's
                        // message; the list and pageNo keep their values.
                        refreshLayoutActCollection.finishLoadMore();
                        refreshLayoutActCollection.finishRefresh();
                        ToastUtils.showValidToast(getContext(),rpCollectionListEntity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onCancel(final int position, final CollectionListEntity listEntity) {
        // The cancel runs only if the snackbar action is tapped; position and entry are captured
        // from the row tap that opened the snackbar.
        SnackbarHelper.longSnackbar(refreshLayoutActCollection, "您确定要取消收藏?").applyStyle().setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCollection(position, listEntity);
            }
        }).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With no page loaded yet there is nothing to continue, so the gesture ends without a
        // request.
        if (pageNo != null) {
            loadPage(pageNo + 1);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts from page null, and its response replaces the list because the layout
        // is refreshing, not loading.
        loadPage(null);
    }


}
