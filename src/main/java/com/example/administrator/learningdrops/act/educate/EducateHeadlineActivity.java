/*
 * Lists headline items for one typeId with pull-to-refresh and load-more paging, and opens a
 * detail screen when a row is tapped. onCreate reads typeId from the launch bundle and sends the
 * first page request. loadPage sends every list request under tag 64. onRequestSuccess parses the
 * reply, stores pageNo, then appends rows or replaces them depending on whether the layout is
 * loading more. typeId and pageNo are the paging state shared between these callbacks, and pending
 * requests are cancelled in onDestroy.
 */
package com.example.administrator.learningdrops.act.educate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.educate.adapter.EducateHeadlineAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.example.administrator.learningdrops.entity.response.RpNewsListEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class EducateHeadlineActivity extends BaseActivity implements View.OnClickListener, EducateHeadlineAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_education_headline)
    RecyclerView recyclerViewEducationHeadline;
    @BindView(R.id.smart_refresh_layout_education_headline)
    SmartRefreshLayout smartRefreshLayoutEducationHeadline;
    private EducateHeadlineAdapter adapter;
    /**
     * Read once in onCreate and sent with every page request. It stays null if the activity starts
     * without bundle args.
     */
    private Integer typeId;
    /**
     * Page number from the last successful reply. It is null until then, so onLoadMore finishes
     * without sending anything.
     */
    private Integer pageNo;

    private void loadPage(Integer pageNo) {
        // A null pageNo requests the first page, as refresh and the initial load both do.
        JSONObject object = RequestParams.typeIdPage(typeId, pageNo, null);
        RequestSender.sendJson(this, this, 64, object, this);
    }

    @Override
    public void onItemClick(int position, EducationHeadlineEntity entity) {
        if (entity != null) {
            Bundle bundle = new Bundle();
            // EducateHeadlineDetailActivity reads this key and falls back to 0 when it is absent.
            bundle.putInt("newsId", entity.getNewsId());
            navigateTo(EducateHeadlineDetailActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With no page number received yet, nothing is requested and finishLoadMore() is called on
        // the layout instead.
        if (pageNo != null) {
            // Example: after a reply with pageNo 1, load more asks for page 2.
            loadPage(pageNo + 1);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject jsonObject) {
        super.onRequestSuccess(tag, jsonObject);
        switch ((int) tag) {
            case 64:
                RpNewsListEntity rpNewsListEntity = GsonHelper.getInstance().fromJson(jsonObject.toString(), RpNewsListEntity.class);
                if (rpNewsListEntity != null) {
                    if (rpNewsListEntity.getCode() == 0) {
                        // Stored before the adapter update so the next onLoadMore continues from
                        // this page.
                        this.pageNo = rpNewsListEntity.getPageNo();
                        smartRefreshLayoutEducationHeadline.setEnableLoadMore(rpNewsListEntity.isAddMore());
                        // isLoading() when the reply arrives tells a load-more reply, which
                        // appends, from a refresh or the initial load, which replace.
                        if (smartRefreshLayoutEducationHeadline.isLoading()) {
                            adapter.addEntities(rpNewsListEntity.getDataList());
                            smartRefreshLayoutEducationHeadline.finishLoadMore();
                        } else {
                            adapter.replaceEntities(rpNewsListEntity.getDataList());
                            if (smartRefreshLayoutEducationHeadline.isRefreshing()) {
                                smartRefreshLayoutEducationHeadline.finishRefresh();
                            }
                        }
                    } else {
                        // A non-zero code only shows the message; the rows and pageNo keep their
                        // previous values.
                        ToastUtils.showValidToast(this, rpNewsListEntity.getMsg());
                    }
                }
                // These run after every tag-64 reply, including a null parse or a non-zero code,
                // so neither indicator stays active after a reply. On success they repeat the
                // finish calls made above.
                smartRefreshLayoutEducationHeadline.finishLoadMore();
                smartRefreshLayoutEducationHeadline.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadPage(null);
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        // Putting default first does not change matching; only the back arrow is handled.
        switch (v.getId()) {
            default:
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_education_headline);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        // Pads the header so its content sits below the status bar.
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // When bundle args are present, a literal title set below replaces this one.
        txvIncHeadCenterTitle.setText(R.string.education_headline);

        smartRefreshLayoutEducationHeadline.setOnRefreshListener(this);
        smartRefreshLayoutEducationHeadline.setOnLoadMoreListener(this);

        adapter = new EducateHeadlineAdapter(this);
        adapter.setOnItemClickListener(this);

        recyclerViewEducationHeadline.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEducationHeadline.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, 0));
        recyclerViewEducationHeadline.setAdapter(adapter);
        // Without bundle args nothing is loaded and typeId stays null.
        Bundle bundle = getBundleArgs();
        if (bundle != null) {
            // -1 is the fallback passed to getOptionalInt.
            typeId = BundleUtils.getOptionalInt(bundle, "typeId", -1);
            txvIncHeadCenterTitle.setText("教育头条");
            loadPage(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests registered under this activity, the object passed as sendJson's second
        // argument, before the base class tears down.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
