/*
 * Drives the app's home page: a slide banner, a rotating headline line, a horizontal row of course
 * options, a two-column course grid and a paged list of nearby agencies, all fed by JSON requests
 * whose integer tags route each reply back into onStringResponse or onRequestError. Slides,
 * headlines and options load as soon as the activity is created, while the course grid and agency
 * list wait for the first location fix or a city picked in the selector screen. The agency reply
 * also sets the current page, city name and city code that later requests, the search screen and
 * the city selector reuse. Pull-to-refresh reloads every section and load-more asks for the next
 * agency page.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.educate.EducateHeadlineActivity;
import com.example.administrator.learningdrops.act.index.adapter.CourseOptionAdapter;
import com.example.administrator.learningdrops.act.index.adapter.NearAgencyAdapter;
import com.example.administrator.learningdrops.act.index.adapter.WonderfulCourseAdapter;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.news.NewsActivity;
import com.example.administrator.learningdrops.act.other.CustomServiceActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.search.SearchActivity;
import com.example.administrator.learningdrops.act.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.controls.GridItemDecoration;
import com.example.administrator.learningdrops.controls.MyTextSwitcher;
import com.example.administrator.learningdrops.controls.SmoothRecyclerView;
import com.example.administrator.learningdrops.controls.SmoothScrollLayoutManager;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.learningdrops.entity.CourseOptionEntity;
import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.example.administrator.learningdrops.entity.IndexAdEntity;
import com.example.administrator.learningdrops.entity.IndexSlideEntity;
import com.example.administrator.learningdrops.entity.response.RpCourseOptionEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.learningdrops.entity.response.RpIndexSlideEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismListEntity;
import com.example.administrator.learningdrops.entity.response.RpNewsListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import org.json.JSONObject;

/**
 * 首页
 */

public class IndexMainFragment extends IndexBasePagerFragment implements View.OnClickListener, CourseOptionAdapter.OnOptionClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * The fields below are filled by ButterKnife in onCreateView and set back to null by
     * unbinder.unbind() in onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.imv_index_main_info)
    ImageView imvIndexMainInfo;
    @BindView(R.id.index_main_banner)
    Banner indexMainBanner;
    @BindView(R.id.txv_switcher)
    MyTextSwitcher txvSwitcher;
    @BindView(R.id.index_main_search)
    LinearLayout indexMainSearch;
    @BindView(R.id.recycler_view_course_option)
    SmoothRecyclerView recyclerViewCourseOption;
    @BindView(R.id.imv_index_main_happy_learning)
    ImageView imvIndexMainHappyLearning;
    @BindView(R.id.txv_index_main_wonderful_course_selection)
    TextView txvIndexMainWonderfulCourseSelection;
    @BindView(R.id.recycler_view_index_main_wonderful)
    RecyclerView recyclerViewIndexMainWonderful;
    @BindView(R.id.txv_index_main_nearby_mechanism)
    TextView txvIndexMainNearbyMechanism;
    @BindView(R.id.recycler_view_index_main_nearby_mechanism)
    RecyclerView recyclerViewIndexMainNearbyMechanism;
    @BindView(R.id.imv_index_main_advertisement)
    ImageView imvIndexMainAdvertisement;
    @BindView(R.id.imv_index_main_custom_service)
    ImageView imvIndexMainCustomService;
    @BindView(R.id.smart_refresh_layout_index_main)
    SmartRefreshLayout smartRefreshLayoutIndexMain;
    @BindView(R.id.txv_index_main_location)
    TextView txvIndexMainLocation;
    /**
     * Each adapter is created in onActivityCreated; replies before that point would have no
     * adapter to fill.
     */
    private CourseOptionAdapter courseOptionAdapter;
    private WonderfulCourseAdapter wonderfulCourseAdapter;
    private NearAgencyAdapter nearAgencyAdapter;
    /**
     * Page number from the last agency reply; it stays null until the first reply arrives, which
     * onLoadMore takes as "nothing to page from yet".
     */
    private Integer pageNo;
    /**
     * Set either from a city chosen in the selector or from the city code each agency reply
     * returns, whichever happens last.
     */
    private Integer cityCode;
    /**
     * Only the city selector sets this; the search screen receives it, but the agency reply never
     * changes it.
     */
    private Integer countyCode;
    /**
     * Request code for the city selector, matched again in onActivityResult.
     */
    private final int cityRequestCode = 1001;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    /**
     * Advert that came with the slide reply; the advert click reads its link, so the click does
     * nothing until that reply has arrived.
     */
    private IndexAdEntity indexAd;

    /**
     * Kept from the bind in onCreateView so onDestroyView can undo it.
     */
    Unbinder unbinder;

    /**
     * 加载轮播图、教育头条和课程选项
     */
    private void loadAllData() {
        //加载轮播图
        RequestSender.sendJson(getContext(), this, 58, new JSONObject(), this);
        //教育头条
        RequestSender.sendJson(getContext(), this, 64, RequestParams.typeIdPage(1, 1, 10), this);
        //课程选项
        RequestSender.sendJson(getContext(), this, 1, RequestParams.superType(null, 1), this);
    }

    /**
     * Asks for the recommended course grid for the current city and coordinates; the reply comes
     * back under tag 2 and replaces the grid's courses.
     */
    public void requestCurriculum() {
        JSONObject jsonObject = RequestParams.searchAgency(null, 4, null, cityCode, city, null, longitude, latitude, null, null, null);
        RequestSender.sendJson(getContext(), this, 2, jsonObject, this);
    }

    /**
     * A tapped course option is handed to the host listener with code 1; a null option is dropped.
     */
    @Override
    public void onOptionClick(CourseOptionEntity entity) {
        if (entity != null) {
            getListener().onIndexValue(1, entity);
        }
    }

    // 加载下一页附近机构
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With pageNo 1 from the last reply this asks for page 2; before any reply there is no
        // page to follow, so the footer is closed at once.
        if (pageNo != null) {
            requestMechanisms(pageNo + 1);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * A null page is passed on refresh, after a city change and on the first location fix; since
     * no load-more is running then, the tag 9 reply replaces the list instead of extending it.
     */
    public void requestMechanisms(Integer pageNo) {
        JSONObject jsonObject = RequestParams.search(pageNo, null, null, cityCode, city, null, longitude, latitude,null, null);
        RequestSender.sendJson(getContext(), this, 9, jsonObject, this);
    }

    /**
     * Only tags 2 and 9 move the refresh indicator, because they are the ones a refresh or
     * load-more waits on. A running load-more is checked first, so a failed next page closes the
     * footer, and otherwise an open pull-to-refresh is closed.
     */
    @Override
    public void onRequestError(Object parameter, VolleyError error) {
        super.onRequestError(parameter, error);
        switch ((int) parameter) {
            case 2:
            case 9:
                if (smartRefreshLayoutIndexMain.isLoading()) {
                    smartRefreshLayoutIndexMain.finishLoadMore();
                } else {
                    if (smartRefreshLayoutIndexMain.isRefreshing()) {
                        smartRefreshLayoutIndexMain.finishRefresh();
                    }
                }
                break;
        }
    }

    /**
     * The base class handles each reply first; this switch then parses the body by its tag. Tags
     * 1, 58 and 64 show the server's message as a toast when code is not 0, while tag 2 ignores a
     * non-zero code without a message.
     */
    @Override
    public void onStringResponse(Object parameter, String response) {
        super.onStringResponse(parameter, response);
        switch ((int) parameter) {
            case 1:
                RpCourseOptionEntity rpCourseOptionEntity = GsonHelper.getInstance().fromJson(response, RpCourseOptionEntity.class);
                if (rpCourseOptionEntity != null) {
                    if (rpCourseOptionEntity.getCode() == 0) {
                        courseOptionAdapter.setItems(rpCourseOptionEntity.getList());
                    } else {
                        ToastUtils.showValidToast(getContext(), rpCourseOptionEntity.getMsg());
                    }
                }
                break;
            case 2:
                // Unlike the other cases this parses through the underlying Gson object rather
                // than the helper's own fromJson.
                RpCurriculumListEntity rpCurriculumListEntity = GsonHelper.getInstance().getGson().fromJson(response, RpCurriculumListEntity.class);
                if (rpCurriculumListEntity != null) {
                    if (rpCurriculumListEntity.getCode() == 0) {
                        wonderfulCourseAdapter.setCourses(rpCurriculumListEntity.getCourseList());
                    }
                }
                break;
            // The agency reply carries its own page, city name and city code; they overwrite the
            // local values and the location label, so the server's current city wins over an
            // earlier choice until the next selection.
            case 9:
                RpMechanismListEntity rpMechanismListEntity = GsonHelper.getInstance().fromJson(response, RpMechanismListEntity.class);
                if (rpMechanismListEntity != null) {
                    pageNo = rpMechanismListEntity.getPageNo();
                    city = rpMechanismListEntity.getCurCityName();
                    cityCode = rpMechanismListEntity.getCurCityCode();
                    txvIndexMainLocation.setText(city);
                    // Load-more stays on only while pages remain: pageNo 2 of totalPage 3 leaves
                    // it on, pageNo 3 of 3 turns it off, and a missing total turns it off.
                    smartRefreshLayoutIndexMain.setEnableLoadMore(rpMechanismListEntity.getTotalPage() != null && pageNo < rpMechanismListEntity.getTotalPage());
                    // Whether a load-more is running decides between appending the next page and
                    // replacing the whole list.
                    if (smartRefreshLayoutIndexMain.isLoading()) {
                        nearAgencyAdapter.appendItems(rpMechanismListEntity.getAgencyList());
                        smartRefreshLayoutIndexMain.finishLoadMore();
                    } else {
                        nearAgencyAdapter.setItems(rpMechanismListEntity.getAgencyList());
                        if (smartRefreshLayoutIndexMain.isRefreshing()) {
                            smartRefreshLayoutIndexMain.finishRefresh();
                        }
                    }
                }
                break;
            // The raw reply is stored as the banner's tag, and the slide list becomes the banner's
            // images; each entry later reaches displayImage as its path.
            case 58:
                RpIndexSlideEntity rpIndexSlideEntity = GsonHelper.getInstance().fromJson(response, RpIndexSlideEntity.class);
                if (rpIndexSlideEntity != null) {
                    if (rpIndexSlideEntity.getCode() == 0) {
                        indexMainBanner.setTag(response);
                        indexMainBanner.setImages(rpIndexSlideEntity.getDataList());
                        indexAd = rpIndexSlideEntity.getIndexAd();
                        // The advert image is loaded only when the reply includes an advert;
                        // otherwise the view keeps what it had.
                        if (indexAd != null) {
                            ImageLoader.with(this).load(indexAd.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).centerCrop().error(R.mipmap.load_fail).into(imvIndexMainAdvertisement);
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), rpIndexSlideEntity.getMsg());
                    }
                }
                break;
            case 64:
                RpNewsListEntity rpNewsListEntity = GsonHelper.getInstance().fromJson(response, RpNewsListEntity.class);
                if (rpNewsListEntity != null) {
                    if (rpNewsListEntity.getCode() == 0) {
                        txvSwitcher.setEntities(rpNewsListEntity.getDataList());
                    } else {
                        ToastUtils.showValidToast(getContext(), rpNewsListEntity.getMsg());
                    }
                }
                break;
        }
    }

    // 重新加载全部首页内容
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Everything is requested again at once, with the agency list from its first page; the
        // indicator is closed by the agency reply or by a failed tag 2 or 9 request.
        loadAllData();
        requestCurriculum();
        requestMechanisms(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets "龙岩" on the location label until an agency reply or the city selector supplies a
        // city.
        updateTag(getClass().getName());
        //默认显示 龙岩
        txvIndexMainLocation.setText("龙岩");
        smartRefreshLayoutIndexMain.setOnRefreshListener(this);
        smartRefreshLayoutIndexMain.setOnLoadMoreListener(this);
        //轮播图
        indexMainBanner.setBannerStyle(1);
        // Each banner image is the slide object from the tag 58 reply, so path is cast back to
        // IndexSlideEntity to read its image URL and link.
        indexMainBanner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                final IndexSlideEntity slide = (IndexSlideEntity) path;
                ImageLoader.with(context).load(slide.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.is_loading).error(R.mipmap.load_fail).fitCenter().into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (slide != null) {
                            // The link type picks the action: 0 only logs, 1 opens the slide's
                            // link content as a URL page, and 2, 3 and 4 ask the host to switch to
                            // pages 3, 1 and 2. Any other value does nothing.
                            switch (slide.getLinkType()) {
                                case 0:
                                    //不做跳转，只做展示
                                    LogHelper.getInstance().debug(getClass().getName(), "点击滚动图,只做展示");
                                    break;
                                case 1:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", slide.getLinkContent());
                                    launchActivityAndFinish(UrlActivity.class, bundle, false);
                                    break;
                                case 2:
                                    getListener().onIndex(3);
                                    break;
                                case 3:
                                    getListener().onIndex(1);
                                    break;
                                case 4:
                                    getListener().onIndex(2);
                                    break;
                                default:
                                    ;
                            }
                        }
                    }
                });
            }
        });
        // Banner slides rotate automatically every 3000 ms; onStart and onStop pause and resume
        // the rotation as the page comes into view or leaves it.
        indexMainBanner.isAutoPlay(true);
        indexMainBanner.setIndicatorGravity(6);
        indexMainBanner.setDelayTime(3000);
        indexMainBanner.setBannerAnimation(Transformer.DepthPage);
        indexMainBanner.start();

        //教育头条
        txvSwitcher.initView();

        //课程选项
        courseOptionAdapter = new CourseOptionAdapter(this);
        courseOptionAdapter.setOnOptionClickListener(this);
        // Course options use the project's smooth-scrolling manager laid out horizontally; this
        // list is also auto-scrolled in onStart and stopped in onStop and onDestroyView.
        SmoothScrollLayoutManager courseOptionLayoutManager = new SmoothScrollLayoutManager(getContext());
        courseOptionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCourseOption.setLayoutManager(courseOptionLayoutManager);
        recyclerViewCourseOption.setAdapter(courseOptionAdapter);

        //精彩课程选择(精彩推荐)
        wonderfulCourseAdapter = new WonderfulCourseAdapter(this);
        // Two columns with orientation 1, which is RecyclerView's vertical. Nested scrolling is
        // off so the grid moves with the page around it rather than scrolling on its own.
        recyclerViewIndexMainWonderful.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
        recyclerViewIndexMainWonderful.setNestedScrollingEnabled(false);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getContext(), 2, 0);
        gridItemDecoration.setIncludeEdge(true);
        recyclerViewIndexMainWonderful.addItemDecoration(gridItemDecoration);
        recyclerViewIndexMainWonderful.setAdapter(wonderfulCourseAdapter);

        //附近的机构
        nearAgencyAdapter = new NearAgencyAdapter(this);
        // Vertical list of agencies, paged by the refresh layout's load-more rather than by its
        // own scrolling.
        recyclerViewIndexMainNearbyMechanism.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewIndexMainNearbyMechanism.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        dividerItemDecoration.setIncludeLastDivider(true);
        recyclerViewIndexMainNearbyMechanism.addItemDecoration(dividerItemDecoration);
        recyclerViewIndexMainNearbyMechanism.setAdapter(nearAgencyAdapter);


        // Only the location-independent sections load here; the course grid and agency list wait
        // until a location arrives in onLocationChanged.
        loadAllData();
        requestLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only when the screen reports OK and returns data; cancelling the selector
        // leaves the current city as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case cityRequestCode:
                        String cityCountyEntity = data.getStringExtra("city_county_entity");
                        if (cityCountyEntity != null) {
                            CitySelectorEntity entity = GsonHelper.getInstance().fromJson(cityCountyEntity, CitySelectorEntity.class);
                            if (entity != null) {
                                cityCode = entity.getCityCode();
                                countyCode = entity.getCountyCode();
                                // The label shows the county name when a county code was chosen,
                                // and otherwise the city name; a city picked with no county gives
                                // a null county code and shows the city.
                                city = entity.getCountyCode() == null ? entity.getCityName() : entity.getCountyName();
                                txvIndexMainLocation.setText(city);
                                // A new city reloads the course grid and restarts the agency list
                                // from its first page; both use the new cityCode.
                                requestCurriculum();
                                requestMechanisms(null);
                            }
                        }
                        break;
                }
            }
        }

    }

    /**
     * One handler serves every view in the OnClick list, and the switch dispatches on the view id.
     */
    @Override
    @OnClick({R.id.imv_index_main_info, R.id.imv_index_main_custom_service, R.id.txv_index_main_search, R.id.txv_switcher, R.id.imv_index_main_happy_learning, R.id.txv_index_main_wonderful_course_selection, R.id.txv_index_main_nearby_mechanism, R.id.imv_index_main_advertisement, R.id.txv_index_main_location})
    public void onClick(View view) {
        switch (view.getId()) {
            // Customer service and the message page are opened only when a user id is stored;
            // otherwise the login screen opens instead.
            case R.id.imv_index_main_custom_service:
                if (UserSession.getUserId(getContext()) != null) {
                    launchActivity(CustomServiceActivity.class, null);
                } else {
                launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.imv_index_main_advertisement:
                // The advert opens only after the slide reply delivered an advert with a non-empty
                // link.
                if (indexAd != null && StringUtils.isNotEmpty(indexAd.getHref())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", indexAd.getHref());
                    launchActivity(UrlActivity.class, bundle);
                }
                break;
            case R.id.imv_index_main_info:
                if (UserSession.getUserId(getContext()) != null) {
                    launchActivity(NewsActivity.class, null);
                } else {
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            case R.id.txv_index_main_search:
                // The search screen receives the current county code, city name and city code as
                // one JSON string under "json".
                CourseAgencyEntity courseAgencyEntity = new CourseAgencyEntity();
                courseAgencyEntity.setCountyCode(countyCode);
                courseAgencyEntity.setCityName(city);
                courseAgencyEntity.setCityCode(cityCode);
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.getInstance().toJson(courseAgencyEntity));
                launchActivityWithTag(SearchActivity.class, SearchFragment.class.getName(), bundle);
                break;
            case R.id.txv_switcher:
                // The switcher reports the headline it is currently showing; before the headline
                // reply it may have none, and then the tap is ignored.
                EducationHeadlineEntity item = ((MyTextSwitcher) view).getItem();
                if (item != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("typeId", item.getTypeId());
                    launchActivity(EducateHeadlineActivity.class, bundle2);
                }
                break;
            case R.id.imv_index_main_happy_learning:
                getListener().onIndex(2);
                break;
            case R.id.txv_index_main_wonderful_course_selection:
                getListener().onIndex(1);
                break;
            case R.id.txv_index_main_nearby_mechanism:
                getListener().onIndex(3);
                break;
            case R.id.txv_index_main_location:
                // The bundle declared in the search case is in scope for the whole switch, so this
                // case assigns it anew. A city code not yet known is sent as -1.
                bundle = new Bundle();
                bundle.putInt("curCityCode", cityCode == null ? -1 : cityCode);
                launchActivityForResult(OtherActivity.class, cityRequestCode, CitySelectorFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated fields; the binder is kept so onDestroyView
        // can release them.
        View inflate = inflater.inflate(R.layout.fragment_index_main, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The switcher and course row are stopped before unbind, because after unbind these fields
        // are null.
        txvSwitcher.stopAutoSwitch();
        recyclerViewCourseOption.pauseAutoScroll();
        unbinder.unbind();
        // Pending requests owned by this fragment are cancelled so their responses do not reach
        // views that are gone. The mechanism request is sent with this owner too, so it is
        // covered as well.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    //是否已经根据定位请求过课程和机构数据
    private boolean locationRequested = false;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The base class handles the fix first, and it supplies the coordinates and city that the
        // two requests read.
        super.onLocationChanged(aMapLocation);
        if (!locationRequested) {
            locationRequested = true;
            requestCurriculum();
            requestMechanisms(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts banner rotation and the course-row scrolling whenever the page becomes visible;
        // onStop stops both.
        indexMainBanner.startAutoPlay();
        recyclerViewCourseOption.startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        indexMainBanner.stopAutoPlay();
        recyclerViewCourseOption.stopAutoScroll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header through StatusBarUtils so its contents can sit clear of the status bar.
        StatusBarUtils.addPaddingTop(getContext(), relHead);
    }
}
