/*
 * Shows one agency's detail page: a header with back and favourite buttons, a banner, name,
 * address, popularity, distance, description and a paged course list, plus navigation, share, QR
 * code, call and consult actions. Every network call goes through RequestSender with an integer
 * tag and this fragment as the callback: 2 is the course list, 10 the detail, 4 and 5 the
 * favourite add and remove. onStringResponse and onRequestError switch on that tag. The course
 * list is requested as soon as the activity is created, but the detail request waits for the
 * location path (permission check, then an AMap fix), and it is sent with coordinates or with
 * nulls. The detail response fills phone, latitude and longitude, which the call and navigation
 * clicks read later, and each course response stores pageNo for load-more.
 */
package com.example.administrator.learningdrops.act.agency.frg;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.AgencyCourseAdapter;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.ApiUrls;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.MechanismDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismDetailEntity;
import com.example.administrator.learningdrops.image.BannerImageLoader;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 机构详情页
 */
public class AgencyDetailFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener,
        OnLoadMoreListener, OnRefreshListener, EasyPermissions.PermissionCallbacks {

    private Unbinder binder;

    /**
     * 返回按钮和机构收藏按钮所在的头部
     */
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    /**
     * 机构 收藏/取消收藏  图片按钮
     */
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;

    /**
     * 机构名称
     */
    @BindView(R.id.txv_mechanism_name)
    TextView txvMechanismName;

    /**
     * 机构 位置
     */
    @BindView(R.id.txv_mechanism_location)
    TextView txvMechanismLocation;

    /**
     * 机构位置距离
     */
    @BindView(R.id.txv_mechanism_distance)
    TextView txvMechanismDistance;

    /**
     * 机构 人气值
     */
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;

    /**
     * 机构课程列表
     */
    @BindView(R.id.recycler_view_mechanism_curriculum)
    RecyclerView recyclerViewMechanismCurriculum;

    /**
     * 机构课程的适配器
     */
    private AgencyCourseAdapter mAdapter;

    /**
     * 机构介绍的内容
     */
    @BindView(R.id.txv_introduce_info)
    TextView txvIntroduceInfo;

    /**
     * 当前页数，用于请求课程列表翻页
     */
    private Integer pageNo;

    /**
     * 页面顶部广告栏
     */
    @BindView(R.id.banner_curriculum_detail)
    Banner bannerCurriculumDetail;

    /**
     * 智能刷新控件
     */
    @BindView(R.id.smart_refresh_layout_index_main)
    SmartRefreshLayout smartRefreshLayoutIndexMain;

    /**
     * 头部 中心 标题
     */
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;

    /* 机构的id */
    private Integer agencyId;

    /* 高德定位客户端 */
    protected AMapLocationClient locationClient;

    /* 机构的联系电话 */
    private String phone;

    /* 机构的坐标纬度 */
    private Double latitude;

    /* 机构的坐标经度 */
    private Double longitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mechanism_detail, container, false);
        // Binds the @BindView fields and routes the @OnClick ids to onClick for this inflated
        // view. None of the view fields may be used before this call.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置状态栏背景为透明
        StatusBarUtils.applyDefaultColor(getActivity());

        //头部显示距离顶部状态栏高度的内边距
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);

        //设置收藏按钮的图片
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_detail);

        // The fragment itself is the listener, so a pull-down ends in onRefresh and a pull-up ends
        // in onLoadMore.
        smartRefreshLayoutIndexMain.setOnRefreshListener(this);
        smartRefreshLayoutIndexMain.setOnLoadMoreListener(this);

        bannerCurriculumDetail.setBannerStyle(1);
        bannerCurriculumDetail.setImageLoader(new BannerImageLoader());
        bannerCurriculumDetail.isAutoPlay(true);//设置自动轮播
        bannerCurriculumDetail.setIndicatorGravity(6);
        //设置轮播时间
        bannerCurriculumDetail.setDelayTime(1500);
        bannerCurriculumDetail.setBannerAnimation(Transformer.DepthPage);
        //banner设置方法全部调用完毕时最后调用
        bannerCurriculumDetail.start();

        //创建一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //创建一个适配器
        mAdapter = new AgencyCourseAdapter(this);

        recyclerViewMechanismCurriculum.setLayoutManager(layoutManager);
        // Stops the list from running its own nested scrolling, so it scrolls as part of the page
        // inside the refresh layout.
        recyclerViewMechanismCurriculum.setNestedScrollingEnabled(false);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getContext(), LinearLayoutManager.VERTICAL, 2,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        // Also draws a divider above the first course. The same 13dp offset is used for both
        // padding values.
        mDividerItemDecoration.setIncludeFirstDivider(true);
        int blankHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_13dp);
        mDividerItemDecoration.setPadding(blankHeight, blankHeight);
        recyclerViewMechanismCurriculum.addItemDecoration(mDividerItemDecoration);
        recyclerViewMechanismCurriculum.setAdapter(mAdapter);

        //取出机构的id
        agencyId = BundleUtils.getOptionalInt(getArguments(), "agencyId", -1);

        // This progress is dismissed only when the detail request (tag 10) answers or fails. That
        // request is sent from onLocationChanged, or from onPermissionsDenied when the location
        // permission is refused.
        showDefaultProgress();

        // Starts the chain permission check → startLocation → onLocationChanged →
        // loadMechanismDetail. Whichever way that chain ends, it sends the tag 10 request.
        requestLocationPermission();

        //加载课程的列表
        loadCurriculumList(null, agencyId);
    }

    /**
     * 处理页面上各控件的点击
     *
     * @param view 被点击的控件
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.txv_mechanism_navigation, R.id.rel_we_chat_friends,
            R.id.rel_qr_code, R.id.rel_circle_of_friends, R.id.txv_telephone, R.id.txv_consultation,})
    public void onClick(View view) {
        Bundle bundle;
        // Each case matches one id listed in @OnClick. Those ids are the only views wired to this
        // method.
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.imv_inc_head_right:
                // Favouriting needs a logged-in user. Without a user id the login screen opens
                // instead and no request is sent.
                if (UserSession.getUserId(getContext()) == null) {
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                } else {
                    //进行机构的收藏或者取消收藏
                    if (agencyId != null) {
                        showDefaultProgress();
                        JSONObject jsonObject = RequestParams.collect(agencyId,
                                UserSession.getUserId(getContext()), Integer.valueOf(1));
                        // The tag depends on the button's current state. If it is already selected
                        // (favourited) the request is tag 5, otherwise tag 4. The tag 4/5 branch
                        // of onStringResponse then sets the selected state to match, but only when
                        // the server returns code 0.
                        RequestSender.sendJson(getContext(), this, view.isSelected() ? 5 : 4,
                                jsonObject, this);
                    }
                }
                break;
            case R.id.txv_mechanism_navigation:

                // The coordinates are set only by a successful detail response, so until that
                // response arrives this click does nothing.
                if (latitude != null && longitude != null) {
                    AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                    // No start point is given. Only the destination is passed to the route page.
                    Poi poiStart = null;
                    // The destination uses the agency's coordinates from the detail response, with
                    // no id and an empty name.
                    Poi poiEnd = new Poi(null, new LatLng(latitude, longitude), "");
                    AmapNaviPage.getInstance().showRouteActivity(getContext(),
                            new AmapNaviParams(poiStart, null,
                                    poiEnd, AmapNaviType.DRIVER), null);
                }
                break;
            case R.id.rel_we_chat_friends:
                // Sends share type 0 for the friends button. The circle button below sends 1, and
                // both share the same link and texts.
                shareToWeChat(0);
                break;
            case R.id.rel_circle_of_friends:
                shareToWeChat(1);
                break;
            case R.id.rel_qr_code:
                // The QR code encodes the same link that getShareUrl builds for WeChat sharing.
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), getShareUrl(), isResumed());
                break;
            case R.id.txv_telephone:
                // phone is null until the detail response fills it, so an early tap shows the
                // toast instead of dialling.
                if (StringUtils.isNotEmpty(phone)) {
                    PhoneUtils.dial(getContext(), phone);
                } else {
                    ToastUtils.showValidToast(getContext(), "机构号未记录");
                }
                break;
            case R.id.txv_consultation:

                if (UserSession.getUserId(getContext()) == null) {
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                } else {
                    bundle = new Bundle();
                    //打包 咨询机构 相关信息
                    bundle.putInt("advisoryId", agencyId);
                    bundle.putInt("advisoryType", 0);
                    launchActivity(ConsultActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWeChat(int shareType) {
        // Shares nothing if checkLoginSupport fails. The title and description are read from
        // whatever text the two views hold at the moment of the tap.
        WXApiManager loginApiManage = WXApiManager.getInstance(getContext());
        if (loginApiManage.checkLoginSupport(getContext())) {
            loginApiManage.shareWebpage(getShareUrl(), txvMechanismName.getText().toString(),
                    txvIntroduceInfo.getText().toString(), null, shareType);
        }
    }

    /**
     * 获取 分享的 url
     */
    private String getShareUrl() {
        // Appends the agency id and the current user id to API path 82. For example, agencyId 7
        // and user 3 give "<path 82>agency Id=7&&sourceId=3" without the space. With no logged-in
        // user, string concatenation turns the null id into "null".
        return ApiUrls.getApiPath(82) + "agencyId=" + agencyId + "&&sourceId="
                + UserSession.getUserId(getContext());
    }

    /**
     * 调用高德定位sdk获取地理位置坐标
     */
    public void startLocation() {
        // The client is created and configured only once. Later calls reuse it and simply start it
        // again, until onDestroyView sets it back to null.
        if (locationClient == null) {
            //创建定位客户端
            locationClient = new AMapLocationClient(getContext());
            //给定位客户端设置监听
            locationClient.setLocationListener(this);
            //创建定位配置对象
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置为高精度方式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为多次定位，间隔2秒
            locationOption.setOnceLocation(false);
            // The client would report every 2 seconds, but onLocationChanged stops it at the first
            // non-null result, so only one position is used per start.
            locationOption.setInterval(2000);

            // 设置是否返回地址信息,默认返回地址信息
            locationOption.setNeedAddress(true);

            //设置多次定位的配置信息
            locationClient.setLocationOption(locationOption);
        }
        //开始定位
        locationClient.startLocation();
    }

    /**
     * 设置下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads with no page number, the same request as the first load. Because the
        // layout is refreshing rather than loading, the response replaces the list.
        if (agencyId != null) {
            // 加载课程信息
            loadCurriculumList(null, agencyId);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more needs pageNo from an earlier successful course response. It then asks for the
        // next page, so stored page 2 requests page 3.
        if (agencyId == null || pageNo == null) {
            refreshLayout.finishLoadMore();
        } else {
            loadCurriculumList(pageNo + 1, agencyId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null. Cancelling the requests sent with this fragment
        // stops late responses from reaching those null views. The location client is stopped,
        // destroyed and set to null, so a later startLocation builds a new one.
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 机构详情
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    private void loadMechanismDetail(Double longitude, Double latitude) {
        // Both coordinates are null when the fix failed or the permission was denied. The agency
        // id and the user id are sent either way.
        JSONObject requestObject =
                RequestParams.location(agencyId, UserSession.getUserId(getContext()),
                        longitude, latitude);

        //请求网络的方法
        RequestSender.sendJson(getContext(), this, 10, requestObject, this);
    }

    @Override
    public void onLocationChanged(AMapLocation mapLocation) {

        // A null result is ignored. Location keeps running and no detail request is sent for it.
        if (mapLocation != null) {
            //        onLocationChanged 返回非空的AMapLocation且错误码为０
            if (mapLocation.getErrorCode() == 0) {
                // Stopping at the first good fix keeps the 2-second repeat from sending the detail
                // request again.
                locationClient.stopLocation();

                loadMechanismDetail(mapLocation.getLongitude(),
                        mapLocation.getLatitude());

            } else {
                //位置定位失败
                Log.d("AmapError", "location Error, ErrCode:"
                        + mapLocation.getErrorCode() + ", errInfo:"
                        + mapLocation.getErrorInfo());

                // Even on a failed fix, the detail is still requested without coordinates, so the
                // page fills and the progress dialog from onActivityCreated is dismissed.
                locationClient.stopLocation();

                //直接进行 机构信息的 请求
                loadMechanismDetail(null, null);
            }
        }
    }

    /**
     * 加载课程信息
     *
     * @param pageNoCurriculum 课程的页数
     * @param agencyIdNum      机构id
     */
    public void loadCurriculumList(Integer pageNoCurriculum, Integer agencyIdNum) {
        // Only the page number and the agency id are set in the search. Tag 2 routes the answer to
        // the course branch of onStringResponse.
        JSONObject jsonObject = RequestParams.searchAgency(pageNoCurriculum, null, null, null,
                null, null, null, null, null, agencyIdNum, null);
        //网络请求
        RequestSender.sendJson(getContext(), this, 2,
                jsonObject, this);
    }

    /**
     * 处理各接口返回的数据
     */
    @Override
    public void onStringResponse(Object sender, String responseStr) {
        super.onStringResponse(sender, responseStr);

        // sender is the Integer tag that was passed to RequestSender.sendJson for the request that
        // answered.
        switch ((Integer) sender) {
            case 2:
                RpCurriculumListEntity rpCurriculumListEntity = GsonHelper.getInstance().getGson().fromJson(
                        responseStr, RpCurriculumListEntity.class);
                if (rpCurriculumListEntity != null) {
                    if (rpCurriculumListEntity.getCode() == 0) {

                        // Stores the page the server just returned, which onLoadMore uses to ask
                        // for the next one.
                        pageNo = rpCurriculumListEntity.getPageNo();

                        // For example, pageNo 3 with totalPage 3 turns load-more off. Load-more is
                        // not turned back on anywhere in this class, not even by a refresh.
                        if (rpCurriculumListEntity.getPageNo() >= rpCurriculumListEntity.getTotalPage()) {
                            smartRefreshLayoutIndexMain.setEnableLoadMore(false);
                        }

                        // A running load-more means this page is appended. Otherwise the list is
                        // replaced. The first load is neither loading nor refreshing, so it
                        // replaces the list and has no indicator to finish.
                        if (smartRefreshLayoutIndexMain.isLoading()) {
                            mAdapter.addCourses(rpCurriculumListEntity.getCourseList());
                            smartRefreshLayoutIndexMain.finishLoadMore();
                        } else {
                            mAdapter.setCourses(rpCurriculumListEntity.getCourseList());
                            if (smartRefreshLayoutIndexMain.isRefreshing()) {
                                smartRefreshLayoutIndexMain.finishRefresh();
                            }
                        }

                    } else {
                        ToastUtils.showValidToast(getContext(), rpCurriculumListEntity.getMsg());
                    }
                }
                break;
            case 10:
                // Every field is taken from the nested agency object. If that object is null,
                // nothing on the page changes, but the progress dialog is still dismissed below.
                RpMechanismDetailEntity rpMechanismDetailEntity = GsonHelper.getInstance().fromJson(responseStr, RpMechanismDetailEntity.class);
                if (rpMechanismDetailEntity != null) {
                    if (rpMechanismDetailEntity.getCode() == 0) {

                        MechanismDetailEntity mechanismDetailEntity = rpMechanismDetailEntity.getAgency();

                        if (mechanismDetailEntity != null) {
                            //设置机构名称
                            txvMechanismName.setText(mechanismDetailEntity.getAgencyName());
                            //设置机构位置
                            txvMechanismLocation.setText(getString(R.string.address_info,
                                    mechanismDetailEntity.getAddress()));

                            //机构的人气值
                            txvPopularity.setText(getString(R.string.popularity_num,
                                    mechanismDetailEntity.getPopularity() + ""));

                            //获取广告栏的url并刷新
                            bannerCurriculumDetail.setImages(mechanismDetailEntity.getImgList());

                            //设置机构介绍信息
                            txvIntroduceInfo.setText(mechanismDetailEntity.getAgencyDesc());
                            //机构的联系电话
                            phone = mechanismDetailEntity.getPhone();

                            //获取机构的纬度
                            latitude = mechanismDetailEntity.getGaencyLat();
                            //机构的经度
                            longitude = mechanismDetailEntity.getAgencyLng();

                            // The distance is shown as the server sends it, followed by "km".
                            txvMechanismDistance.setText(mechanismDetailEntity.getDistance() + "km");
                        }

                    } else {
                        // A non-zero code shows the server message and leaves the page.
                        ToastUtils.showValidToast(getContext(), rpMechanismDetailEntity.getMsg());
                        popBack();
                    }
                }

                // This runs for every parsed detail response, whatever its code, and closes the
                // progress dialog shown in onActivityCreated.
                dismissProgressDialog();
                break;

            case 4:
            case 5:

                BaseEntity baseEntity = GsonHelper.getInstance().fromJson(responseStr, BaseEntity.class);

                if (baseEntity != null) {
                    if (baseEntity.getCode() == 0) {
                        // On success, tag 4 (add) selects the button and tag 5 (remove) unselects
                        // it. The server message is shown whatever the code.
                        imvIncHeadRight.setSelected((Integer) sender == 4);
                    }

                    ToastUtils.showValidToast(getContext(), baseEntity.getMsg());
                }

                // Dismisses the progress shown in onClick before the favourite request.
                dismissProgressDialog();
                break;


        }

    }

    /**
     * 各种请求错误后，执行的函数
     *
     * @param sender 是哪个接口发送请求产生失败
     * @param error  返回的错误信息
     */
    @Override
    public void onRequestError(Object sender, VolleyError error) {
        super.onRequestError(sender, error);
        switch ((Integer) sender) {
            // Ends whichever indicator is running. The first load starts neither, so nothing is
            // finished for it.
            case 2:
                //获取课程信息 时
                if (smartRefreshLayoutIndexMain.isLoading()) {
                    smartRefreshLayoutIndexMain.finishLoadMore();
                } else if (smartRefreshLayoutIndexMain.isRefreshing()) {
                    smartRefreshLayoutIndexMain.finishRefresh();
                }
                break;

            case 10:
                // Only the dialog is closed. The page keeps its layout texts, and phone and the
                // coordinates stay null, so navigation and calling stay inactive.
                dismissProgressDialog();
                break;

            case 4:
            case 5:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * 检查是否有定位的权限
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        // Only coarse location is asked for. Request code 1 ties this method to
        // @AfterPermissionGranted(1) and to the callbacks below.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // When the permission is already held, location starts at once and no permission callback
        // runs.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // Already have permission, do the thing
            startLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要定位权限",
                    1, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 1 is the code used by requestLocationPermission.
        if (requestCode == 1) {
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // The settings dialog appears only when the permission is permanently denied. Either
            // way the detail is requested without a position.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
            loadMechanismDetail(null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into the onPermissionsGranted or
        // onPermissionsDenied callbacks of this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开启广告栏的轮播
        bannerCurriculumDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止广告栏的轮播
        bannerCurriculumDetail.stopAutoPlay();
    }
}
