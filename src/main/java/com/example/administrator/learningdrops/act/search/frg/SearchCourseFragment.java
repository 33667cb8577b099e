/*
 * Shows a course search screen: a header, three filter controls (category, city, sort order) and a
 * pull-to-refresh list filled from a paged network search. Every filter change, refresh or first
 * location fix calls requestCourses, which builds the query from the shared courseAgency filter
 * state plus the stored coordinates and sends it with tag 2. Responses arrive in onRequestSuccess
 * or onRequestError, which either replace or append list data depending on whether the refresh
 * layout is loading more, and then close its indicators. Views must be bound in onCreateView
 * before onActivityCreated fills them and creates courseAgency, and onDestroyView unbinds them.
 */
package com.example.administrator.learningdrops.act.search.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.search.adapter.SearchCourseAdapter;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 搜索 课程
 */
public class SearchCourseFragment extends BaseSearchFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, OnLoadMoreListener, OnRefreshListener {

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
    @BindView(R.id.txv_index_left)
    TextView txvIndexLeft;
    @BindView(R.id.rel_index_left)
    RelativeLayout relIndexLeft;
    @BindView(R.id.txv_index_center)
    TextView txvIndexCenter;
    @BindView(R.id.rel_index_center)
    RelativeLayout relIndexCenter;
    @BindView(R.id.spinner_index_right)
    Spinner spinnerIndexRight;

    @BindView(R.id.recycler_view_course)
    RecyclerView recyclerViewCourse;
    @BindView(R.id.smart_refresh_layout_course)
    SmartRefreshLayout smartRefreshLayoutCourse;
    Unbinder unbinder;

    /**
     * Request codes that onActivityResult uses to tell the category picker's result from the city
     * picker's result; they must stay distinct.
     */
    private final int citySelectorRequestCode = 3001;
    private final int specialtyRequestCode = 3002;

    /**
     * Current search filters (category, city, county, sort order, keyword); created in
     * onActivityCreated, so it is non-null from then on and every request reads from it.
     */
    private CourseAgencyEntity courseAgency;
    /**
     * Coordinates stay null until the first successful location fix and are then sent with every
     * later request.
     */
    protected Double latitude;
    protected Double longitude;
    private SearchCourseAdapter courseAdapter;
    /**
     * Page number reported by the server's last successful response; null until one arrives, which
     * onLoadMore uses to decide whether paging is possible.
     */
    private Integer pageNo;



    /**
     * Builds the sort spinner's adapter from a string-array resource id, using one layout for the
     * closed spinner and another for its drop-down rows.
     */
    public ArrayAdapter<String> createSortAdapter(int actTypes) {
        String[] array = getResources().getStringArray(actTypes);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, array);
        typeAdapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return typeAdapter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no page known yet there is nothing to continue from, so the load-more indicator is
        // closed at once instead of sending a request. Example: the last response reported page 3,
        // so this asks for page 4.
        if (pageNo != null) {
            requestCourses(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends the search with the given page number; callers pass null for every load that replaces
     * the list (refresh, filter change, location fix) and pageNo + 1 only when appending. Tag 2
     * routes the reply to the case 2 branches of the callbacks.
     */
    public void requestCourses(Integer pageNoInt) {
        String courseType = courseAgency.getTypeCode();
        String cityName = courseAgency.getCityName();
        Integer cityCode = courseAgency.getCityCode();
        Integer couCurCode = courseAgency.getCountyCode();
        String order = courseAgency.getOrder();
        String keyword = courseAgency.getKeywork();

        JSONObject jsonObject = RequestParams.searchAgency(pageNoInt, null, courseType, cityCode, cityName,
                couCurCode, longitude, latitude, order, null, keyword);
        RequestSender.sendJson(getContext(), this, 2, jsonObject, this);
    }

    @Override
    public void onRequestError(Object tag, VolleyError volleyError) {
        super.onRequestError(tag, volleyError);
        // Only tag 2 is handled: whichever indicator is active is closed and the progress dialog
        // is hidden, leaving the list unchanged.
        switch ((int) tag) {
            case 2:
                if (smartRefreshLayoutCourse.isLoading()) {
                    smartRefreshLayoutCourse.finishLoadMore();
                } else if (smartRefreshLayoutCourse.isRefreshing()) {
                    smartRefreshLayoutCourse.finishRefresh();
                }
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((int) tag) {
            case 2:
                // The whole response is parsed into one entity; a null result skips straight to
                // closing the indicators below.
                RpCurriculumListEntity entity = GsonHelper.getInstance().getGson().fromJson(response.toString(),
                        RpCurriculumListEntity.class);
                if (entity != null) {
                    // Code 0 is treated as success; any other code only shows the server's message
                    // as a toast.
                    if (entity.getCode() == 0) {
                        // The server's city code and city name overwrite the local filter and
                        // label, so the next request reuses what the server resolved, even when
                        // the request carried only coordinates.
                        pageNo = entity.getPageNo();
                        courseAgency.setCityCode(entity.getCurCityCode());
                        txvIndexCenter.setText(entity.getCityName());
                        // The server's addMore flag switches paging on or off, so load-more is
                        // offered only while the server says more pages exist.
                        smartRefreshLayoutCourse.setEnableLoadMore(entity.isAddMore());
                        // An active load-more means this response is the next page, so it is
                        // appended; otherwise it replaces the list, as after a refresh or filter
                        // change.
                        if (smartRefreshLayoutCourse.isLoading()) {
                            courseAdapter.addData(entity.getCourseList());
                            smartRefreshLayoutCourse.finishLoadMore();
                        } else {
                            courseAdapter.setData(entity.getCourseList());
                            if (smartRefreshLayoutCourse.isRefreshing()) {
                                smartRefreshLayoutCourse.finishRefresh();
                            }
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }

                }
                // Both indicators and the progress dialog are closed on every tag 2 reply,
                // including a failure code or an unparsable body.
                smartRefreshLayoutCourse.finishLoadMore();
                smartRefreshLayoutCourse.finishRefresh();
                dismissProgressDialog();

                break;
            default:
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads with a null page number so the list is replaced, not appended
        // to.
        requestCourses(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.wonderful_course_selection);
        txvIndexLeft.setText(R.string.whole);
        spinnerIndexRight.setAdapter(createSortAdapter(R.array.sort));
        // The first sort option is selected before the listener is attached in the next line.
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);

        smartRefreshLayoutCourse.setOnLoadMoreListener(this);
        smartRefreshLayoutCourse.setOnRefreshListener(this);

        courseAdapter = new SearchCourseAdapter(this);
        recyclerViewCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws dividers between course rows in a light grey colour resource.
        recyclerViewCourse.addItemDecoration(new DividerItemDecoration(getContext(),
                1, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)));
        recyclerViewCourse.setAdapter(courseAdapter);


        // The caller can pass the starting filters as JSON under "json"; a missing or empty string
        // leaves courseAgency null, and it is then replaced by an empty entity, so later code can
        // use it without null checks.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String courseAgencyStr = bundle.getString("json");
            if (StringUtils.isNotEmpty(courseAgencyStr)) {
                courseAgency = GsonHelper.getInstance().fromJson(courseAgencyStr, CourseAgencyEntity.class);
            }

        }
        if (courseAgency == null) {
            courseAgency = new CourseAgencyEntity();
        }
        // With no city name in the filters, a fixed default city name is shown, and an empty
        // category name falls back to the "whole" label.
        txvIndexCenter.setText(StringUtils.isEmpty(courseAgency.getCityName()) ? "龙岩" : courseAgency.getCityName());
        txvIndexLeft.setText(StringUtils.isEmpty(courseAgency.getTypeName()) ? getString(R.string.whole) : courseAgency.getTypeName());

        // The first search is not sent here; it starts from onLocationChanged once a location fix
        // arrives.
        requestLocationPermission();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case citySelectorRequestCode:
                    if (data != null) {
                        String json = data.getStringExtra("city_county_entity");
                        if (json != null) {
                            CitySelectorEntity entity = GsonHelper.getInstance().fromJson(json, CitySelectorEntity.class);
                            if (entity != null) {
                                courseAgency.setCityCode(entity.getCityCode());
                                courseAgency.setCountyCode(entity.getCountyCode());
                                // A county choice takes priority for the shown name. Example: a
                                // result with county code null shows the city name, while one with
                                // a county code shows the county name, and both codes are stored
                                // in the filters.
                                courseAgency.setCityName(entity.getCountyCode() == null ? entity.getCityName() : entity.getCountyName());
                                txvIndexCenter.setText(courseAgency.getCityName());
                                showDefaultProgress();
                                requestCourses(null);
                            }
                        }
                    }
                    break;
                case specialtyRequestCode:
                    if (data != null) {
                        String json = data.getStringExtra("specialty_entity");
                        // A successful category pick replaces the category label and type code,
                        // then reloads the list from scratch behind a progress dialog.
                        ClassificationGridEntity entity = GsonHelper.getInstance().fromJson(json, ClassificationGridEntity.class);
                        if (entity != null) {
                            txvIndexLeft.setText(entity.getTypeName());
                            courseAgency.setTypeCode(entity.getTypeCode());
                            showDefaultProgress();
                            requestCourses(null);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.rel_index_left, R.id.rel_index_center})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.rel_index_left:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Opens the category picker inside OtherActivity with type 1; its result comes
                // back under specialtyRequestCode.
                launchActivityForResult(OtherActivity.class, specialtyRequestCode, ClassificationFragment.class.getName(), bundle);
                break;
            case R.id.rel_index_center:
                Bundle pageBundle = new Bundle();
                // The city picker receives the current city code, or -1 when none is set yet.
                pageBundle.putInt("curCityCode", courseAgency.getCityCode() == null ? -1 : courseAgency.getCityCode());
                launchActivityForResult(OtherActivity.class, citySelectorRequestCode, CitySelectorFragment.class.getName(), pageBundle);
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so pending requests for this fragment are cancelled
        // through the request manager to keep late replies from reaching views that are already
        // cleared.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_index_right:
                // Maps the spinner position to the server's sort key: 0 sends no order, 1 sends
                // "active", and any other position sends "money"; each change reloads the first
                // page.
                courseAgency.setOrder(position == 0 ? null : position == 1 ? "active" : "money");
                showDefaultProgress();
                requestCourses(null);
                break;
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        super.onLocationChanged(location);
        if (location != null) {
            // Error code 0 marks a usable fix. Location updates are then stopped, so only the
            // first good fix starts a search; failed fixes are only logged and do not load the
            // list.
            if (location.getErrorCode() == 0) {
                locationClient.stopLocation();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                requestCourses(null);
            } else {
                Log.d("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets light status bar icons and pads the header by the status bar height, and hides the
        // right header icon, which this screen does not use.
        StatusBarUtils.setDarkStatusIcon(getActivity(), false);
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
