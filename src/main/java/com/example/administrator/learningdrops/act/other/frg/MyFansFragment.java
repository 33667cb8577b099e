/*
 * Drives a two-tab fan list screen whose state lives in the level and pageNo fields.
 * onActivityCreated sends three JSON requests tagged 41, 35 and 19, and onStringResponse routes
 * each reply by its tag: 41 fills the tab titles and total count, 35 fills or extends the list,
 * and 19 loads the round avatar. Selecting a tab sets level and reloads, while each successful
 * list reply overwrites level and pageNo, so the next onLoadMore asks for pageNo + 1 at that
 * level. Whether a list reply is appended or replaces the list depends on whether the refresh
 * layout is loading more at that moment.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.FansListAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.RpFansCountEntity;
import com.example.administrator.learningdrops.entity.response.RpFansListEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

/**
 * Shows the signed-in user's first- and second-level fans in two tabs, with pull-to-refresh and
 * paged loading through the refresh layout's onLoadMore and onRefresh callbacks below.
 */
public class MyFansFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener {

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
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_my_fans_hint)
    TextView txvMyFansHint;
    @BindView(R.id.txv_my_fans_count)
    TextView txvMyFansCount;
    @BindView(R.id.tab_layout_fans)
    TabLayout tabLayoutFans;
    @BindView(R.id.recycler_view_fans)
    RecyclerView recyclerViewFans;
    @BindView(R.id.refresh_layout_fans)
    SmartRefreshLayout refreshLayoutFans;
    Unbinder binder;

    private FansListAdapter adapter;
    /**
     * Read by loadFans on every list request. Tab selection sets it from the tab position, and
     * each successful tag-35 reply overwrites it with the level the server returns.
     */
    private int level = 1;//粉丝级别 1:1级粉丝 2:2级粉丝
    /**
     * Stays null until the first successful list reply. onLoadMore treats null as no known page
     * and ends loading instead of sending a request.
     */
    private Integer pageNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_fans, container, false);
        // Kept so onDestroyView can clear the bound view fields again.
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. Cancelling requests sent with this fragment as
        // their tag keeps late replies from reaching onStringResponse and touching those fields.
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化状态栏
        StatusBarUtils.applyDefaultColor(getActivity());
        // Pads the header by the status bar height so its content is not drawn underneath the bar.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        // Both gestures end up in loadFans; the replies are told apart later through isLoading and
        // isRefreshing.
        refreshLayoutFans.setOnLoadMoreListener(this);
        refreshLayoutFans.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.my_fans);
        //分销tab标签
        tabLayoutFans.addTab(tabLayoutFans.newTab().setText(getString(
                R.string.first_degree_fans_num, "10")));
        tabLayoutFans.addTab(tabLayoutFans.newTab().setText(getString(
                R.string.second_degree_fans_num, "20")));
        // The tab is selected before the listener is added, so onTabSelected does not fire here.
        // Only the explicit loadFans(null) below sends the first list request, at the default
        // level 1.
        tabLayoutFans.getTabAt(0).select();
        tabLayoutFans.addOnTabSelectedListener(this);
        //粉丝列表
        adapter = new FansListAdapter(this);
        recyclerViewFans.setNestedScrollingEnabled(false);
        recyclerViewFans.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dec = new DividerItemDecoration(getContext(), 1,
                10, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        // Also draws a divider above the first row, not only between rows.
        dec.setIncludeFirstDivider(true);
        recyclerViewFans.addItemDecoration(dec);
        recyclerViewFans.setAdapter(adapter);
        //获取粉丝的数量
        JSONObject params = RequestParams.userIdOnly(UserSession.getUserId(getContext()));
        // Its reply is handled by case 41 and replaces the "10" and "20" placeholder counts shown
        // in the tab titles.
        RequestSender.sendJson(getContext(), this, 41, params, this);
        // A null page asks for the first page, the same request that onRefresh and tab selection
        // send.
        loadFans(null);
        JSONObject userParams = RequestParams.userIdOnly(UserSession.getUserId(getContext()));
        // Its reply is handled by case 19, which loads the avatar.
        RequestSender.sendJson(getContext(), this, 19, userParams, this);
    }

    @Override
    public void onStringResponse(Object requestTag, String response) {
        super.onStringResponse(requestTag, response);
        // The tag is the int passed to sendJson, boxed as an Integer. Replies with any other tag
        // are ignored.
        switch ((int) requestTag) {
            case 19:
                RpGetUserInfoEntity userEntity = GsonHelper.getInstance()
                        .fromJson(response, RpGetUserInfoEntity.class);
                if (userEntity != null) {
                    if (userEntity.getCode() == 0) {
                        //加载头像
                        ImageLoader.with(this)
                                .load(userEntity.getAvatar())
                                .placeholder(R.drawable.ic_account_circle_write_24dp)
                                .error(R.drawable.ic_account_circle_write_24dp)
                                .transform(new CircleCrop())
                                .into(imvHeadPicture);
                    } else {
                        // A non-zero code shows the server's message and leaves the avatar view as
                        // it is.
                        ToastUtils.showValidToast(getContext(), userEntity.getMsg());
                    }
                }
                break;
            case 35:
                RpFansListEntity listEntity = GsonHelper.getInstance()
                        .fromJson(response, RpFansListEntity.class);
                if (listEntity != null) {
                    if (listEntity.getCode() == 0) {
                        //页码和级别
                        pageNo = listEntity.getPageNo();
                        level = listEntity.getLevel();
                        //是否存在下一页
                        refreshLayoutFans.setEnableLoadMore(listEntity.isAddMore());
                        // isLoading is true only while a load-more gesture is in progress, so only
                        // those replies are appended. Every other reply replaces the list.
                        if (refreshLayoutFans.isLoading()) {//加载更多
                            adapter.appendEntities(listEntity.getDataList());
                            refreshLayoutFans.finishLoadMore();
                        } else {//首次加载或刷新
                            // This branch covers the first load, a tab switch and a
                            // pull-to-refresh. All of them start again from the first page.
                            adapter.setEntities(listEntity.getDataList());
                            if (refreshLayoutFans.isRefreshing()) {
                                refreshLayoutFans.finishRefresh();
                            }
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), listEntity.getMsg());
                        // Both indicators are finished because a failed reply does not say which
                        // gesture started the request.
                        refreshLayoutFans.finishLoadMore();
                        refreshLayoutFans.finishRefresh();
                    }
                }
                break;
            case 41:
                RpFansCountEntity countEntity = GsonHelper.getInstance()
                        .fromJson(response, RpFansCountEntity.class);
                if (countEntity != null) {
                    if (countEntity.getCode() == 0) {
                        //更改tab展示的数量
                        tabLayoutFans.getTabAt(0).setText(getString(
                                R.string.first_degree_fans_num, String.valueOf(countEntity.getNum1())));
                        tabLayoutFans.getTabAt(1).setText(getString(
                                R.string.second_degree_fans_num, String.valueOf(countEntity.getNum2())));
                        //更改右侧显示的数量
                        txvMyFansCount.setText(String.valueOf(countEntity.getFansCount()));
                    } else {
                        ToastUtils.showValidToast(getContext(), countEntity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(Object requestTag, VolleyError error) {
        super.onRequestError(requestTag, error);
        switch ((int) requestTag) {
            case 35:
                // Only list failures stop the refresh indicators. Failed count or avatar requests
                // leave the tabs with their initial text.
                refreshLayoutFans.finishLoadMore();
                refreshLayoutFans.finishRefresh();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 maps to level 1 and position 1 to level 2. Any other position keeps the
        // current level but still reloads.
        switch (tab.getPosition()) {
            case 0:
                level = 1;
                break;
            case 1:
                level = 2;
                break;
        }
        // The list reloads from the first page. pageNo keeps its old value until the reply
        // arrives.
        loadFans(null);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @OnClick(R.id.imv_inc_head_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
        }
    }

    //加载下一页，没有页码时结束加载
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (pageNo != null) {
            // For example, pageNo 3 requests page 4 at the current level.
            loadFans(pageNo + 1);
        } else {
            // Ends the load-more animation, since there is no page to continue from.
            refreshlayout.finishLoadMore();
        }
    }

    //重新加载第一页
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadFans(null);
    }

    private void loadFans(Integer page) {
        // level is read at call time, so callers must set it before calling; onTabSelected does
        // this.
        JSONObject params = RequestParams.level(UserSession.getUserId(getContext()),
                level, page, null);
        // Tag 35 sends the reply to the list branch of onStringResponse and the failure branch of
        // onRequestError.
        RequestSender.sendJson(getContext(), this, 35, params, this);
    }
}
