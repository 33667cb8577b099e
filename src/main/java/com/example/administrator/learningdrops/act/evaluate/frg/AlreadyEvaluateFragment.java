/*
 * Shows the current user's already-evaluated entries in a pull-to-refresh RecyclerView, fetched
 * page by page with request code 54. onActivityCreated sets up the refresh and load-more listeners
 * and the adapter, then sends the first request with a null page; onRefresh sends the same request
 * again, and onLoadMore asks for the stored page plus one. onStringResponse stores the page number
 * the server returns and enables or disables load-more from the reply. It appends rows after a
 * load-more and replaces them otherwise, while onRequestError only stops the spinners. Views are
 * bound in onCreateView and released in onDestroyView, where outstanding requests are also
 * cancelled.
 */
package com.example.administrator.learningdrops.act.evaluate.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.example.administrator.learningdrops.act.evaluate.adapter.MyEvaluateListAdapter;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.RpMyEvaluateListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 已评价
 */
public class AlreadyEvaluateFragment extends BasePagerFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.refresh_layout_evaluate)
    SmartRefreshLayout refreshLayoutEvaluate;
    /**
     * Assigned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields, so onDestroyView depends on onCreateView having run first.
     */
    Unbinder unbinder;

    // 适配器
    private MyEvaluateListAdapter adapter;
    // 分页索引
    private Integer pageNo;

    // 请求已评价列表
    private void requestEvaluateList(Integer pageNo) {
        // A null pageNo is passed through unchanged for the first load and for refreshes. The
        // second argument is 1 here, while the pending-list fragment sends 0 under the same
        // request code 54, and that is the only difference between the two requests.
        JSONObject params = RequestParams.evaluate(UserSession.getUserId(getContext()), 1, pageNo, null);

        // 54: 我的评价列表
        RequestSender.sendJson(getContext(), this, 54, params, this);
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNo stays null until a successful reply stores the server's page number. Before that
        // there is no page to continue from, so the spinner is stopped without a request.
        // Otherwise, after a reply reporting page 2, this asks for page 3.
        if (pageNo != null) {
            // 加载更多
            requestEvaluateList(pageNo + 1);
        }
        else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);

        // The cast unboxes the request code, so it expects the Integer that was passed to
        // sendJson; a null or non-Integer code would throw here.
        switch ((int) requestCode) {
            // On failure the rows and pageNo keep their previous values, and only whichever
            // spinner is currently running is stopped.
            case 54:
                // 请求失败
                if (refreshLayoutEvaluate.isLoading()) {
                    refreshLayoutEvaluate.finishLoadMore();
                }

                if (refreshLayoutEvaluate.isRefreshing()) {
                    refreshLayoutEvaluate.finishRefresh();
                }
                break;
        }
    }

    @Override
    public void onStringResponse(Object requestCode, String response) {
        super.onStringResponse(requestCode, response);

        switch ((int) requestCode) {
            case 54:
                // Gson returns null for an empty body; in that case nothing is updated and any
                // pending refresh or load-more is finished below.
                RpMyEvaluateListEntity myEvaluateList = GsonHelper.getInstance().fromJson(response, RpMyEvaluateListEntity.class);

                if (myEvaluateList != null) {
                    if (myEvaluateList.getCode() == 0) {
                        // The page number is taken from the reply rather than from the request, so
                        // a refresh, which sends null, resets paging to whatever page the server
                        // reports.
                        pageNo = myEvaluateList.getPageNo();
                        // isAddMore decides whether the footer can trigger onLoadMore again. When
                        // it is false, paging stops at this page until the next refresh turns it
                        // back on.
                        refreshLayoutEvaluate.setEnableLoadMore(myEvaluateList.isAddMore());

                        // isLoading separates a load-more reply from an initial or refresh reply.
                        // Both of the latter replace the rows.
                        if (refreshLayoutEvaluate.isLoading()) {
                            // 追加
                            adapter.addEntities(myEvaluateList.getDataList());
                            refreshLayoutEvaluate.finishLoadMore();
                        }
                        else {
                            // 重置
                            adapter.replaceEntities(myEvaluateList.getDataList());

                            if (refreshLayoutEvaluate.isRefreshing()) {
                                refreshLayoutEvaluate.finishRefresh();
                            }
                        }
                    }
                    else {
                        // A non-zero code leaves the list untouched; any pending refresh or
                        // load-more state is finished below.
                        ToastUtils.showValidToast(getContext(), myEvaluateList.getMsg());
                    }
                }

                // Both states are finished again here because the null-entity and non-zero-code
                // paths skip the finish calls above.
                refreshLayoutEvaluate.finishLoadMore();
                refreshLayoutEvaluate.finishRefresh();
                break;
        }
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts from the server's first page. Since isLoading is false when the reply arrives,
        // the adapter's rows are replaced, not appended.
        requestEvaluateList(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayoutEvaluate.setOnLoadMoreListener(this);
        refreshLayoutEvaluate.setOnRefreshListener(this);

        // The adapter is built before the first request is sent, so a reply never finds it null.
        adapter = new MyEvaluateListAdapter(this);

        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));

        final DividerItemDecoration decoration = new DividerItemDecoration(getContext(),
                1,
                16,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        // 第一个是否需要分割线
        decoration.setIncludeFirstDivider(true);

        recyclerViewEvaluate.addItemDecoration(decoration);
        recyclerViewEvaluate.setAdapter(adapter);

        // 请求已评价列表
        requestEvaluateList(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_already_evaluate, container, false);

        // The RecyclerView and SmartRefreshLayout fields hold views only after this binding, which
        // is why all setup waits for onActivityCreated.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets both view fields to null, so the response handlers would then hit null
        // views. The next call cancels requests through RequestManager, keyed on this fragment.
        unbinder.unbind();

        // 取消所有请求
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
