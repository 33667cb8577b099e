/*
 * Shows the current user's messages in a paged list with pull-to-refresh and load-more. Tapping an
 * unread message marks it as read, and in edit mode the selected messages can be deleted. All
 * three actions go through RequestSender with this activity as the callback, and the integer tag
 * tells the reply handlers which request answered. pageNo, taken from the latest list reply, is
 * the only paging state. A null page asks for the first page and replaces the adapter's contents,
 * while load-more asks for pageNo + 1 and appends. onDestroy cancels pending requests so no
 * callback reaches a destroyed activity.
 */
package com.example.administrator.learningdrops.act.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.news.adapter.NewsAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.NewsEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpUserNewsListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

/**
 * 消息：列表（30），点击标为已读（31），编辑模式下多选删除（32）。
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener, NewsAdapter.ItemListener,
        OnLoadMoreListener, OnRefreshListener {
    private SmartRefreshLayout smartRefreshLayoutNews;
    private TextView txvRight;
    private View lilNewsEdit;
    private TextView txvDelete;
    private NewsAdapter newsAdapter;
    /**
     * Page number reported by the last successful list reply. It stays null until a reply arrives,
     * and load-more sends nothing while it is null.
     */
    private Integer pageNo;
    /**
     * The message most recently tapped for marking as read. A successful tag-31 reply sets this
     * entity's status to 1.
     */
    private NewsEntity readEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, findViewById(R.id.rel_inc_head_content));
        // The shared header's right icon is hidden because the right text view acts as the
        // edit/complete toggle instead.
        findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txv_inc_head_center_title)).setText(R.string.news);
        txvRight = (TextView) findViewById(R.id.txv_right);
        txvRight.setText(R.string.edit);
        txvRight.setVisibility(View.VISIBLE);
        lilNewsEdit = findViewById(R.id.lil_news_edit);
        txvDelete = (TextView) findViewById(R.id.txv_delete);
        findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        txvRight.setOnClickListener(this);
        findViewById(R.id.txv_select_all).setOnClickListener(this);
        txvDelete.setOnClickListener(this);

        smartRefreshLayoutNews = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout_news);
        smartRefreshLayoutNews.setOnLoadMoreListener(this);
        smartRefreshLayoutNews.setOnRefreshListener(this);
        newsAdapter = new NewsAdapter(this);
        newsAdapter.setItemListener(this);
        RecyclerView recyclerViewNews = (RecyclerView) findViewById(R.id.recycler_view_news);
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNews.setAdapter(newsAdapter);

        // The first load passes a null page, so the reply handler treats it as a fresh list and
        // not as an append.
        requestNews(null);
    }

    private void requestNews(Integer pageNo) {
        // Only the user id and the page are filled in; the other three arguments of statusMsgPage
        // are null.
        RequestSender.sendJson(this, this, 30, RequestParams.statusMsgPage(UserSession.getUserId(this), pageNo, null, null, null), this);
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a reply with pageNo 2, load-more asks for page 3. If no list reply has
        // arrived yet, the load-more indicator is stopped at once so it does not keep spinning.
        if (pageNo != null) {
            requestNews(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestNews(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                // 编辑/完成
                boolean editMode = lilNewsEdit.getVisibility() != View.VISIBLE;
                newsAdapter.setEditMode(editMode);
                lilNewsEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
                txvRight.setText(getString(editMode ? R.string.complete : R.string.edit));
                break;
            case R.id.txv_select_all:
                newsAdapter.selectAll();
                break;
            case R.id.txv_delete:
                String ids = newsAdapter.getSelectedMessageIds();
                // An empty id string means nothing is selected, so a warning is shown and no
                // request is sent. The progress dialog is opened only after this check, so this
                // path never leaves it open.
                if (ids.length() == 0) {
                    SnackbarHelper.make(v, "请选择要删除的消息").warning().show();
                    return;
                }
                showDefaultProgress();
                RequestSender.sendJson(this, this, 32, RequestParams.messageIds(UserSession.getUserId(this), ids), this);
                break;
        }
    }

    @Override
    public void onItemClick(int position, NewsEntity entity) {
        // 未读消息点击后标为已读
        if (entity != null && entity.getStatus() != null && entity.getStatus() == 0) {
            readEntity = entity;
            RequestSender.sendJson(this, this, 31, RequestParams.messageIds(UserSession.getUserId(this), String.valueOf(entity.getMessageId())), this);
        }
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // The delete label is rebuilt with the new count each time the adapter reports a change in
        // the selection.
        txvDelete.setText(getString(R.string.delete_count, count));
    }

    @Override
    public void onRequestError(Object tag, com.android.volley.VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 30:
                // Only the operation that is actually running is stopped, load-more being checked
                // first. Tag 31 has no error branch, so a failed mark-as-read leaves the entity
                // unchanged.
                if (smartRefreshLayoutNews.isLoading()) {
                    smartRefreshLayoutNews.finishLoadMore();
                } else if (smartRefreshLayoutNews.isRefreshing()) {
                    smartRefreshLayoutNews.finishRefresh();
                }
                break;
            case 32:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject response) {
        super.onRequestSuccess(tag, response);
        if (response == null) {
            return;
        }
        switch ((int) tag) {
            case 30:
                RpUserNewsListEntity entity = GsonHelper.getInstance().fromJson(response.toString(), RpUserNewsListEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        pageNo = entity.getPageNo();
                        // The server's isAddMore flag turns load-more on or off, so the reply for
                        // the last page disables further load-more requests.
                        smartRefreshLayoutNews.setEnableLoadMore(entity.isAddMore());
                        // isLoading separates an append from a first load or a refresh, both of
                        // which replace the list. A refresh after several pages therefore goes
                        // back to the first page the server returns.
                        if (smartRefreshLayoutNews.isLoading()) {
                            newsAdapter.addEntities(entity.getDataList());
                            smartRefreshLayoutNews.finishLoadMore();
                        } else {
                            newsAdapter.setEntities(entity.getDataList());
                            if (smartRefreshLayoutNews.isRefreshing()) {
                                smartRefreshLayoutNews.finishRefresh();
                            }
                        }
                    } else {
                        SnackbarHelper.make(smartRefreshLayoutNews, entity.getMsg()).applyStyle().show();
                    }
                }
                // Both finish calls run whatever the code was, and also when parsing gives null,
                // so no indicator is left spinning.
                smartRefreshLayoutNews.finishLoadMore();
                smartRefreshLayoutNews.finishRefresh();
                break;
            case 31:
                BaseEntity read = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (read != null && read.getCode() == 0 && readEntity != null) {
                    // Only the status field of the tapped entity is changed; the list is not
                    // reloaded.
                    readEntity.setStatus(1);
                }
                break;
            case 32:
                dismissProgressDialog();
                BaseEntity delete = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (delete != null) {
                    if (delete.getCode() == 0) {
                        // Selected rows are removed locally only when the server reports code 0.
                        // The server message is shown in either case.
                        newsAdapter.deleteSelected();
                    }
                    SnackbarHelper.make(smartRefreshLayoutNews, delete.getMsg()).applyStyle().show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request that was sent with this activity as its tag owner.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
