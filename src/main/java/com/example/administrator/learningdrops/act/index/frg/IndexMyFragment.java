/*
 * Runs the "my" tab page: it binds its layout with ButterKnife, sets up an order-option grid and a
 * member-function list, and fills the header, collection counts and order badges from a
 * user-center request sent with tag 55. The request goes out from onResume when the user-visible
 * hint is set, from onVisibilityChanged once the page is shown with its view created, and from
 * pull-to-refresh. The tag-55 reply and any request error end the refresh animation. The reply
 * also stores the customer-service phone and help-page URL that later clicks read. onDestroyView
 * unbinds the views and cancels pending requests.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.collect.MyCollectionActivity;
import com.example.administrator.learningdrops.act.index.adapter.MemberFunctionAdapter;
import com.example.administrator.learningdrops.act.news.NewsActivity;
import com.example.administrator.learningdrops.act.order.OrderActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.OpinionFeedbackFragment;
import com.example.administrator.learningdrops.act.setup.SetUpActivity;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.adapter.OrderOptionAdapter;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CenterCollectInfoEntity;
import com.example.administrator.learningdrops.entity.CenterOrderInfoEntity;
import com.example.administrator.learningdrops.entity.CenterUserInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpUserCenterInfoEntity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

public class IndexMyFragment extends IndexBasePagerFragment
    implements View.OnClickListener, OnRefreshListener{

    private DividerItemDecoration itemDecoration;
    private MemberFunctionAdapter memberAdapter;
    /**
     * Filled by loadOptions() in onActivityCreated; onStringResponse writes badges to entries 0 to
     * 3, so the option list must hold at least four entries before a reply arrives.
     */
    private OrderOptionAdapter orderAdapter;

    //----------------------------------------------------控件------------------------------------
    @BindView(R.id.rel_head)
    LinearLayout relHead;
    /*消息*/
    @BindView(R.id.imv_info)
    ImageView imvInfo;
    /*设置*/
    @BindView(R.id.imv_set)
    ImageView imvSet;

    /*头像*/
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    /*姓名*/
    @BindView(R.id.txv_name)
    TextView txvName;
    /*认证标识*/
    @BindView(R.id.imv_identity_icon)
    ImageView imvIdentityIcon;
    /*银行卡标识*/
    @BindView(R.id.imv_bankk_icon)
    ImageView imvBankkIcon;
    /*个人信息栏*/
    @BindView(R.id.rel_user_info)
    RelativeLayout relUserInfo;
    /*我的订单*/
    @BindView(R.id.rel_my_order)
    RelativeLayout relMyOrder;
    /*机构收藏*/
    @BindView(R.id.rel_mechanism_collection_count)
    RelativeLayout relMechanismCollectionCount;
    /**
     * The three count labels are written from the collect part of the reply, while the
     * RelativeLayouts around them are the click targets.
     */
    @BindView(R.id.txv_mechanism_collection_count)
    TextView txvMechanismCollectionCount;
    /*活动收藏*/
    @BindView(R.id.rel_activity_collection_count)
    RelativeLayout relActivityCollectionCount;
    @BindView(R.id.txv_activity_collection_count)
    TextView txvActivityCollectionCount;
    /*课程*/
    @BindView(R.id.rel_curriculum_collection_count)
    RelativeLayout relCurriculumCollectionCount;
    @BindView(R.id.txv_curriculum_collection_count)
    TextView txvCurriculumCollectionCount;
    /*订单*/
    @BindView(R.id.recycler_order_option)
    RecyclerView recyclerOrderOption;
    /*我的--会员功能*/
    @BindView(R.id.recycler_view_my)
    RecyclerView recyclerViewMy;
    /*常见问题*/
    @BindView(R.id.txv_common_problem)
    TextView txvCommonProblem;
    /*客服中心*/
    @BindView(R.id.txv_customer_service_center)
    TextView txvCustomerServiceCenter;
    /*意见反馈*/
    @BindView(R.id.txv_feedback_feedback)
    TextView txvFeedbackFeedback;
    /*刷新控件*/
    @BindView(R.id.smart_refresh_layout_index_My)
    SmartRefreshLayout smartRefreshLayoutIndexMy;

    /**
     * Both stay null until a successful tag-55 reply sets them, so a click before that passes null
     * to the dialer or to UrlActivity.
     */
    private String guestPhone;//客服电话
    private String commonProblemUrl;//常见问题地址
    //初始化
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment as the refresh listener, and onRefresh() is then called on
        // pull-down. The false argument is passed on as the layout's second setting.
        smartRefreshLayoutIndexMy.setOnRefreshListener(this);
        // Only pull-down refresh is used; loading more at the bottom is switched off.
        smartRefreshLayoutIndexMy.setEnableLoadMore(false);
        /*-------------------------------我的订单-----------------------------*/
        orderAdapter = new OrderOptionAdapter(this);
        // Nested scrolling is turned off on both lists, so neither takes part in a
        // nested-scrolling parent's scroll handling.
        recyclerOrderOption.setNestedScrollingEnabled(false);
        // Four columns, one for each order entry whose badge is set by index in onStringResponse.
        recyclerOrderOption.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerOrderOption.setAdapter(orderAdapter);
        orderAdapter.loadOptions();
        /*-------------------------------我的-----------------------------*/
        memberAdapter = new MemberFunctionAdapter(this);
        recyclerViewMy.setNestedScrollingEnabled(false);
        recyclerViewMy.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDecoration = new DividerItemDecoration(getContext(), 1, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        recyclerViewMy.addItemDecoration(itemDecoration);
        recyclerViewMy.setAdapter(memberAdapter);
    }
    //点击事件
    @OnClick({R.id.imv_set, R.id.imv_info, R.id.rel_user_info, R.id.rel_mechanism_collection_count,
            R.id.rel_curriculum_collection_count, R.id.rel_activity_collection_count,
            R.id.rel_my_order, R.id.txv_common_problem, R.id.txv_customer_service_center,
            R.id.txv_feedback_feedback})
    @Override
    public void onClick(View view) {
        // The ids reach this method through the @OnClick annotation rather than through
        // setOnClickListener, and the switch on the view id picks the action.
        switch (view.getId()) {
            case R.id.imv_info:// 消息
                launchActivity(NewsActivity.class, (Bundle) null);
                break;
            case R.id.imv_set://设置
                launchActivity(SetUpActivity.class, (Bundle) null);
                break;
            case R.id.rel_mechanism_collection_count://合作机构
                // MyCollectionActivity receives the collection kind under "collection_type": 1
                // here, 2 for the activity count and 0 for the course count.
                int index = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("collection_type", index);
                launchActivityAndFinish(MyCollectionActivity.class, bundle, false);
                break;
            case R.id.rel_activity_collection_count://讲座
                Bundle bundle1 = new Bundle();
                bundle1.putInt("collection_type", 2);
                launchActivityAndFinish(MyCollectionActivity.class, bundle1, false);
                break;
            case R.id.rel_curriculum_collection_count://课程
                Bundle bundle2 = new Bundle();
                bundle2.putInt("collection_type", 0);
                launchActivityAndFinish(MyCollectionActivity.class, bundle2, false);
                break;
            case R.id.rel_my_order: //我的订单
                Bundle bundle3 = new Bundle();
                bundle3.putInt("state", 0);
                launchActivityAndFinish(OrderActivity.class, bundle3, false);
                break;
            case R.id.txv_common_problem://常见问题
                Bundle bundle4 = new Bundle();
                // Uses the URL from the last successful tag-55 reply.
                bundle4.putString("url", commonProblemUrl);
                launchActivityAndFinish(UrlActivity.class, bundle4, false);
                break;
            case R.id.txv_customer_service_center://客服中心;
                PhoneUtils.dial(getContext(),guestPhone);
                break;
            case R.id.txv_feedback_feedback://意见反馈
                // OtherActivity is started with the feedback fragment's class name as its tag and
                // no Bundle.
                launchActivityWithTag(OtherActivity.class, OpinionFeedbackFragment.class.getName(), null);
                break;
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView; each new view gets a fresh binder, so
     * unbind() runs once per view.
     */
    Unbinder binder;

    //创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_index_my, container, false);
        binder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has bound relHead, which would still be null before that.
        super.onViewCreated(view, savedInstanceState);
        //设置状态栏高度
        StatusBarUtils.addPaddingTop(getContext(),this.relHead);
    }

    //视图销毁
    @Override
    public void onDestroyView() {
        // binder.unbind() nulls the views that onStringResponse and onRequestError write to, so
        // requests tied to this fragment are cancelled right after; a late reply would otherwise
        // reach null fields.
        super.onDestroyView();
        //关闭绑定
        binder.unbind();
        //注销网络请求
        RequestManager.getInstance(getContext()).cancel(this);
    }

    //可见时刷新用户中心
    @Override
    public void onResume() {
        super.onResume();
        // The user-visible hint stops a refresh when the page resumes while not shown to the user;
        // the same request is sent once it becomes visible, through onVisibilityChanged.
        if (getUserVisibleHint()) {
            // Tag 55 passed here comes back as the tag in onStringResponse and selects the
            // user-center branch there.
            JSONObject jsonObject = RequestParams.userIdOnly(UserSession.getUserId(getContext()));
            RequestSender.sendJson(getContext(), this, 55, jsonObject, this);
            memberAdapter.loadFunctions();
        }
    }


    @Override
    public void onVisibilityChanged(boolean visibleToUser, boolean isViewCreated) {
        super.onVisibilityChanged(visibleToUser, isViewCreated);
        // Both flags are needed because the reply writes to bound views, which exist only once the
        // view is created; without a stored user id no request is sent.
        if (visibleToUser && isViewCreated) {
            if (UserSession.getUserId(getContext()) != null) {
                JSONObject jsonObject = RequestParams.userIdOnly(UserSession.getUserId(getContext()));
                RequestSender.sendJson(getContext(), this, 55, jsonObject, this);
                memberAdapter.loadFunctions();
            }
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        // Any failed request ends the refresh animation, whatever its tag, so a failed pull-down
        // does not leave the indicator spinning.
        super.onRequestError(tag, error);
        smartRefreshLayoutIndexMy.finishRefresh();
    }

    @Override
    public void onStringResponse(Object tag, String string) {
        super.onStringResponse(tag, string);
        //解析数据
        switch ((int)tag){
            case 55://用户中心
                // Gson returns null for an empty body, which skips every update but still reaches
                // finishRefresh() below.
                RpUserCenterInfoEntity result = GsonHelper.getInstance().fromJson(string, RpUserCenterInfoEntity.class);
                if (result != null) {
                    // Code 0 means success; any other code shows the server's message as a toast
                    // and leaves the screen as it was.
                    if (result.getCode() == 0) {
                        //用户
                        CenterUserInfoEntity user = result.getUser();
                        if(user != null){
                            txvName.setText(user.getName());
                            // The avatar is loaded circle-cropped, and the account icon shows
                            // while it loads and if the load fails.
                            ImageLoader.with(this)
                                    .load(user.getAvatar())
                                    .placeholder(R.drawable.ic_account_circle_write_24dp)
                                    .error(R.drawable.ic_account_circle_write_24dp)
                                    .transform(new CircleCrop()).into(imvHeadPicture);
                            //实名信息，非0为已实名
                            boolean activation = user.getReal() != 0;
                            imvIdentityIcon.setSelected(activation);
                            //银行卡信息
                            boolean bank = user.getBank() != 0;
                            // For example, a getBank() of 0 leaves the icon unselected, while 1 or
                            // any other non-zero value selects it.
                            imvBankkIcon.setSelected(bank);
                            //角色类型
                            BroadcastHelper.putInt2(getContext(), BundleKeys.getKeyName(6), user.getRoleType());
                            // The role type is stored first, then loadFunctions() rebuilds the
                            // function list on each successful reply that carries a user.
                            memberAdapter.loadFunctions();
                        }
                        //收藏
                        CenterCollectInfoEntity collect = result.getCollect();
                        if(collect != null){
                            // Counts go through String.valueOf because TextView.setText(int) would
                            // read an int as a string resource id.
                            this.txvMechanismCollectionCount.setText(String.valueOf(collect.getAgency()));
                            this.txvActivityCollectionCount.setText(String.valueOf(collect.getActivity()));
                            this.txvCurriculumCollectionCount.setText(String.valueOf(collect.getCourse()));
                        }
                        //订单
                        CenterOrderInfoEntity order = result.getOrder();
                        if(order != null){
                            // Badges go to the first four entries in fixed order: getWaitp to 0,
                            // getAlready to 1, getComplete to 2, getRefund to 3;
                            // notifyDataSetChanged then redraws the grid once for all four.
                            orderAdapter.getEntity(0).setBadge(order.getWaitp());
                            orderAdapter.getEntity(1).setBadge(order.getAlready());
                            orderAdapter.getEntity(2).setBadge(order.getComplete());
                            orderAdapter.getEntity(3).setBadge(order.getRefund());
                            orderAdapter.notifyDataSetChanged();
                        }
                        // 客服中心
                        guestPhone = result.getGuestPhone();
                        //常见问题url
                        commonProblemUrl = result.getCommonProblemUrl();
                    } else {
                        ToastUtils.showValidToast(getContext(), result.getMsg());
                    }
                }
                // Reached on every tag-55 reply, including a null parse or a non-zero code, so the
                // indicator stops in each case.
                smartRefreshLayoutIndexMy.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a logged-in session no request is sent, so finishRefresh() is called here to
        // finish the refresh indicator.
        if (UserSession.getUserId(getContext()) != null) {
            // Same body and tag as in onResume, so the reply lands in the same branch of
            // onStringResponse.
            JSONObject jsonObject = RequestParams.userIdOnly(UserSession.getUserId(getContext()));
            RequestSender.sendJson(getContext(), this, 55, jsonObject, this);
        } else {
            smartRefreshLayoutIndexMy.finishRefresh();
        }
    }
}
