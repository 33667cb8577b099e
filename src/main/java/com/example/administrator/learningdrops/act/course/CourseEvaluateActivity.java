/*
 * Shows the paged list of evaluations for one course, with pull-to-refresh and load-more. onCreate
 * binds the views, sets up the list, reads the course id from the launching intent and then
 * requests the first page. Refresh and load-more both go through loadEvaluates under request tag
 * 6. onRequestSuccess either replaces the list or appends to it, depending on whether a load-more
 * is in progress, and stores the returned page number that the next load-more builds on. Errors
 * and failed response codes end both spinners.
 */
package com.example.administrator.learningdrops.act.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.adapter.CourseEvaluateAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.response.RpCourseEvaluateListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class CourseEvaluateActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_curriculum_evaluate)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout_curriculum_evaluate)
    SmartRefreshLayout smartRefreshLayout;

    private CourseEvaluateAdapter adapter;
    /**
     * courseId stays null until the intent supplies a bundle, which blocks every request. pageNo
     * is the page last returned by the server and is null before the first success.
     */
    private Integer courseId;
    private Integer pageNo;

    /**
     * A null page number is used for the first load and for refresh; the response then reports
     * which page it returned.
     */
    private void loadEvaluates(Integer pageNo) {
        if (courseId != null) {
            RequestSender.sendJson(this, this, 6, RequestParams.coursePage(courseId, pageNo, (Integer) null), this);
        }
    }

    // load more
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances from the last returned page: after a response with page 2, the next request
        // asks for page 3. With no page yet, or a page of zero or less, the spinner is stopped at
        // once.
        if (pageNo != null && pageNo > 0) {
            loadEvaluates(pageNo + 1);
        } else {
            refreshlayout.finishLoadMore();
        }
    }


    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 6:
                // Both spinners are stopped because the failed request may have come from either
                // gesture.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject result) {
        super.onRequestSuccess(tag, result);
        switch ((int) tag) {
            case 6:
                RpCourseEvaluateListEntity entity = GsonHelper.getInstance().getGson().fromJson(result.toString(),
                        RpCourseEvaluateListEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        pageNo = entity.getPageNo();
                        // The server's more-available flag decides whether the load-more gesture
                        // stays enabled.
                        smartRefreshLayout.setEnableLoadMore(entity.isAddMore());

                        // The layout's loading state tells which gesture started this request:
                        // load-more appends, while anything else (first load or refresh) replaces
                        // the list.
                        if (smartRefreshLayout.isLoading()) {
                            adapter.appendEntities(entity.getList());
                            smartRefreshLayout.finishLoadMore();
                        } else {
                            adapter.setEntities(entity.getList());
                            if (smartRefreshLayout.isRefreshing()) {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                    } else {
                        SnackbarHelper.make(smartRefreshLayout, entity.getMsg()).applyStyle().show();
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }
                break;
        }
    }

    // refresh
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadEvaluates(null);
    }

    /**
     * ButterKnife binds this to the header's left image; the activity never sets itself as a
     * listener directly.
     */
    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_curriculum_evaluate);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

        txvIncHeadCenterTitle.setText(R.string.evaluate);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        adapter = new CourseEvaluateAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 2,
                ContextCompat.getColor(this, R.color.color_f8f8f8)));

        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            if (bundle != null) {
                // Bundle.getInt yields 0 when the key is absent, so courseId is never null here
                // and the first page is requested whenever a bundle exists.
                courseId = bundle.getInt("courseId");
                loadEvaluates(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Asks the request manager to cancel requests tied to this activity before the base
        // teardown runs.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
