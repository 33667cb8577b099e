/*
 * Lists the user's collected entries of the kind selected by the value 1 in a paged,
 * pull-to-refresh RecyclerView, and cancels a collection after the user confirms in a snackbar.
 * Requests are told apart by tag in the shared callbacks: 28 for a list page and 5 for a cancel.
 * The first load and every refresh ask for page null, while load-more asks for one past the page
 * number saved from the last good list response. A list response is appended when the layout is in
 * its load-more state and replaces the list otherwise. The cancelled row's index waits in a field
 * until its response decides whether to remove the row.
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
import com.example.administrator.learningdrops.act.collect.adapter.AgencyCollectAdapter;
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

public class AgencyCollectFragment extends BasePagerFragment implements AgencyCollectAdapter.OnCancelListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view_mm_collection)
    RecyclerView recyclerViewMmCollection;
    @BindView(R.id.refresh_layout_mm_collection)
    SmartRefreshLayout refreshLayoutMmCollection;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private AgencyCollectAdapter adapter;
    /**
     * Null until a list response with code 0 arrives; while it is null, load-more ends without a
     * request.
     */
    private Integer pageNo;
    /**
     * Row index written by cancelCollection and read by the tag-5 response to remove that row.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mechanism_collection, container, false);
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
        // Registers this fragment as refresh and load-more listener.
        refreshLayoutMmCollection.setOnRefreshListener(this);
        refreshLayoutMmCollection.setOnLoadMoreListener(this);
        // The adapter gets this fragment for context and as its cancel listener, whose onCancel
        // asks for confirmation first.
        adapter = new AgencyCollectAdapter(this);
        adapter.setCancelListener(this);
        recyclerViewMmCollection.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider drawn in color_f8f8f8, also under the final row.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, 16, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeLastDivider(true);
        recyclerViewMmCollection.addItemDecoration(itemDecoration);
        recyclerViewMmCollection.setAdapter(adapter);
        // Same request as a refresh; the layout is not loading, so the response replaces the list.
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
        // Sends the user id, the value 1 and the page number; cancelCollection passes the same 1
        // to collect.
        JSONObject requestParams = RequestParams.typePage(UserSession.getUserId(getContext()), 1, pageNo, null);
        RequestSender.sendJson(getContext(), this, 28, requestParams, this);
    }

    public void cancelCollection(int position, CollectionListEntity listEntity) {
        // A null entry sends nothing and shows no dialog.
        if (listEntity != null) {
            showProgressDialog(null);
            this.position = position;
            JSONObject requestParams = RequestParams.collect(listEntity.getCollectId(), UserSession.getUserId(getContext()), 1);
            // Tag 5 marks the cancel request; its response and error branches both close the
            // dialog.
            RequestSender.sendJson(getContext(), this, 5, requestParams, this);
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError e) {
        super.onRequestError(tag, e);
        switch ((int) tag) {
            case 5:
                dismissProgressDialog();
                break;
            case 28:
                refreshLayoutMmCollection.finishLoadMore();
                refreshLayoutMmCollection.finishRefresh();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String result) {
        super.onStringResponse(tag, result);
        switch ((int) tag) {
            case 5:
                // A null parse result skips the removal and the snackbar, but the dialog still
                // closes below.
                BaseEntity entity = GsonHelper.getInstance().fromJson(result, BaseEntity.class);
                if (entity != null) {
                    // Only code 0 removes the row, and it does so before the message appears; the
                    // snackbar shows the message either way.
                    if (entity.getCode() == 0) {
                        adapter.removeItem(position);
                    }
                    SnackbarHelper.make(refreshLayoutMmCollection, entity.getMsg()).applyStyle().show();
                }
                dismissProgressDialog();
                break;
            case 28:
                RpCollectionListEntity rpCollectionListEntity = GsonHelper.getInstance().fromJson(result, RpCollectionListEntity.class);
                if (rpCollectionListEntity != null) {
                    if (rpCollectionListEntity.getCode() == 0) {
                        // The next load-more asks for this value plus one: page 2 leads to a
                        // request for page 3.
                        pageNo = rpCollectionListEntity.getPageNo();
                        // Load-more stays available only while the response's isAddMore is true.
                        refreshLayoutMmCollection.setEnableLoadMore(rpCollectionListEntity.isAddMore());
                        // isLoading is true during a load-more, so its page is appended; a refresh
                        // or the first load replaces the list.
                        if (refreshLayoutMmCollection.isLoading()) {
                            // 上拉加载
                            adapter.addItems(rpCollectionListEntity.getList());
                            refreshLayoutMmCollection.finishLoadMore();
                        } else {
                            // 下拉刷新
                            if (refreshLayoutMmCollection.isRefreshing()) {
                                refreshLayoutMmCollection.finishRefresh();
                            }
                            adapter.setData(rpCollectionListEntity.getList());
                        }
                    }else{
                        // A non-zero code ends whichever gesture is running and shows the server's
                        // message; the list and pageNo keep their values.
                        refreshLayoutMmCollection.finishLoadMore();
                        refreshLayoutMmCollection.finishRefresh();
                        ToastUtils.showValidToast(getContext(),rpCollectionListEntity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onCancel(final int position, final CollectionListEntity listEntity) {
        // The cancel runs only if the snackbar action is tapped, with the position and entry from
        // the row tap.
        SnackbarHelper.longSnackbar(refreshLayoutMmCollection, "你确定取消该机构收藏?").applyStyle().setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCollection(position, listEntity);
            }
        }).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With no page loaded yet, the gesture ends on the bound layout, which is the one this
        // listener was registered on.
        if (pageNo != null) {
            loadPage(pageNo + 1);
        } else {
            refreshLayoutMmCollection.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts from page null; the layout is refreshing, so its response replaces
        // the list.
        loadPage(null);
    }


}
