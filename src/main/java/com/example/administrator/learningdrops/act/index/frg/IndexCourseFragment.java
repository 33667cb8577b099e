/*
 * Shows a paged list of courses that can be filtered by category, by city or county and by sort
 * order, and reloads it from a JSON request whenever a filter changes. Every path that changes a
 * filter ends in requestCourses: the spinner, the selector screens returned through
 * onActivityResult, onValue, pull-to-refresh and the first location fix. requestCourses sends the
 * current typeCode, cityCode, countyCode, sortType and location fields under request code 2.
 * onRequestSuccess then replaces or appends the adapter items, depending on whether a load-more is
 * running. It also stores the returned page and city and ends any refresh or load-more. Views are
 * bound in onCreateView and unbound in onDestroyView, so the view callbacks depend on running
 * inside that window.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.learningdrops.act.index.adapter.IndexCourseAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.search.SearchActivity;
import com.example.administrator.learningdrops.act.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.learningdrops.entity.CourseOptionEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

/*tab精品课程*/
public class IndexCourseFragment extends IndexBasePagerFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Request code for the city selector screen; onActivityResult matches it to read the
     * "city_county_entity" extra.
     */
    private final int REQUEST_CITY_SELECTOR = 2001;
    /**
     * Request code for the classification screen; onActivityResult matches it to read the
     * "specialty_entity" extra.
     */
    private final int REQUEST_SPECIALTY = 2002;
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
    @BindView(R.id.recycler_view_curriculum_selection)
    RecyclerView recyclerViewCurriculumSelection;
    @BindView(R.id.smart_refresh_layout_index_curriculum)
    SmartRefreshLayout smartRefreshLayoutIndexCurriculum;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    Unbinder binder;
    private IndexCourseAdapter courseAdapter;
    /**
     * Page number of the last successful response; it stays null until the first page arrives, and
     * while it is null onLoadMore sends no request.
     */
    private Integer pageNo;
    /**
     * Set from the city selector result and overwritten by curCityCode on every successful
     * response, so the server's value wins after each load.
     */
    private Integer cityCode;
    /**
     * Only set by the city selector; null means no county filter is sent.
     */
    private Integer countyCode;
    private String typeCode;
    private String sortType;
    /**
     * Becomes true on the first location update and then stays true, so the permission request and
     * the location-based first load happen at most once per fragment instance.
     */
    private boolean locationRequested = false;

    public IndexCourseFragment() {
    }

    /**
     * Fills the sort spinner from a string array resource, with one layout for the closed spinner
     * and another for its dropdown rows.
     */
    public ArrayAdapter<String> createSortAdapter(int resId) {
        String[] str = getResources().getStringArray(resId);
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, str);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo + 1 asks for the next page, so after page 2 this requests page 3; if no page has
        // loaded yet, the load-more indicator is stopped at once instead.
        if (pageNo != null) {
            requestCourses(pageNo + 1);
        } else
            refreshLayout.finishLoadMore();
    }

    /**
     * A null pageNo asks for the first page; all filters are read from fields, so callers must
     * update them before calling.
     */
    public void requestCourses(Integer pageNo) {
        JSONObject jsonObject = RequestParams.searchAgency(pageNo, null, typeCode, cityCode, city, countyCode, longitude,
                latitude, sortType, null, null);
        // Request code 2 is the value that onRequestSuccess and onRequestError switch on; the
        // fragment passed here is the same object later handed to RequestManager.cancel in
        // onDestroyView.
        RequestSender.sendJson(getContext(), this, 2, jsonObject,
                this);
    }

    @Override
    public void onValue(Object o) {
        // Handles a chosen course option: it shows the option's type name, makes its type code the
        // filter and reloads from the first page; a null value changes nothing.
        super.onValue(o);
        if (o != null) {
            CourseOptionEntity entity = (CourseOptionEntity) o;
            txvIndexLeft.setText(entity.getTypeName());
            this.typeCode = entity.getTypeCode();
            requestCourses(null);
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);
        // Only request code 2 is handled; whichever indicator is open, load-more or refresh, is
        // closed and the progress dialog hidden, so the list does not keep spinning after a
        // failure.
        switch ((int) requestCode) {
            case 2:
                if (smartRefreshLayoutIndexCurriculum.isLoading())
                    smartRefreshLayoutIndexCurriculum.finishLoadMore();
                else if (smartRefreshLayoutIndexCurriculum.isRefreshing())
                    smartRefreshLayoutIndexCurriculum.finishRefresh();
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object action, JSONObject result) {
        super.onRequestSuccess(action, result);
        switch ((int) action) {
            case 2:
                // The raw JSON is parsed into RpCurriculumListEntity; code 0 means success, and
                // any other code shows the server message as a toast and keeps the current items.
                RpCurriculumListEntity entity =
                        GsonHelper.getInstance().getGson().fromJson(result.toString(), RpCurriculumListEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        pageNo = entity.getPageNo();
                        cityCode = entity.getCurCityCode();
                        String cityName = entity.getCityName();
                        txvIndexCenter.setText(cityName);
                        // Load-more stays enabled only while the current page is below the total,
                        // so page 2 of 3 enables it and page 3 of 3 disables it; a missing total
                        // also disables it.
                        Integer outPageNo = entity.getTotalPage();
                        smartRefreshLayoutIndexCurriculum.setEnableLoadMore((outPageNo != null && pageNo <
                                outPageNo));
                        // A running load-more means this response is the next page, so its items
                        // are appended; otherwise (refresh, filter change or first load) the list
                        // is replaced.
                        if (smartRefreshLayoutIndexCurriculum.isLoading()) {
                            courseAdapter.appendItems(entity.getCourseList());
                            smartRefreshLayoutIndexCurriculum.finishLoadMore();
                        } else {
                            courseAdapter.setItems(entity.getCourseList());
                            if (smartRefreshLayoutIndexCurriculum.isRefreshing())
                                smartRefreshLayoutIndexCurriculum.finishRefresh();
                        }
                    } else
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                }
                // Both indicators and the dialog are closed again unconditionally, which also
                // covers a null entity or a non-zero code, where the branches above did nothing.
                smartRefreshLayoutIndexCurriculum.finishLoadMore();
                smartRefreshLayoutIndexCurriculum.finishRefresh();
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isVisibleHint) {
        super.onVisibilityChanged(isVisible, isVisibleHint);
        // Location permission is requested each time the page becomes visible, until the first
        // location update arrives and sets locationRequested.
        if (isVisible && isVisibleHint && !locationRequested) {
            requestLocationPermission();
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads from the first page with the current filters; the result replaces the list
        // because no load-more is running.
        requestCourses(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Header defaults: the left filter label starts from R.string.whole, and the center shows
        // a fixed city name until a response or the city selector replaces it.
        txvIncHeadCenterTitle.setText(R.string.wonderful_course_selection);
        txvIndexLeft.setText(R.string.whole);
        imvIncHeadRight.setImageDrawable(DrawableUtil.tintResource(getContext(),
                R.drawable.ic_search_black_24dp, Color.WHITE, false));
        //spinner 排序
        spinnerIndexRight.setAdapter(createSortAdapter(R.array.sort));
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);
        txvIndexCenter.setText("龙岩");
        smartRefreshLayoutIndexCurriculum.setOnLoadMoreListener(this);
        smartRefreshLayoutIndexCurriculum.setOnRefreshListener(this);
        // The adapter must exist before any request can complete, because onRequestSuccess writes
        // into it.
        courseAdapter = new IndexCourseAdapter(this);
        recyclerViewCurriculumSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between the vertical rows, with thickness argument 2 and color
        // color_f8f8f8.
        recyclerViewCurriculumSelection.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)));
        recyclerViewCurriculumSelection.setAdapter(courseAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the filters keep their
        // previous values.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CITY_SELECTOR:
                    String cityEntity = data.getStringExtra("city_county_entity");
                    if (cityEntity != null) {
                        CitySelectorEntity entity = GsonHelper.getInstance().fromJson(cityEntity,
                                CitySelectorEntity.class);
                        if (entity != null) {
                            cityCode = entity.getCityCode();
                            countyCode = entity.getCountyCode();
                            // The label shows the county name when a county code was chosen,
                            // otherwise the city name; the same value becomes the city field sent
                            // with later requests.
                            city = entity.getCountyCode() == null ? entity.getCityName() : entity.getCountyName();
                            txvIndexCenter.setText(city);
                            // Each accepted selection shows the progress dialog and reloads page
                            // one; the dialog is dismissed in whichever request callback runs.
                            showDefaultProgress();
                            requestCourses(null);
                        }
                    }
                    break;
                case REQUEST_SPECIALTY:
                    String json = data.getStringExtra("specialty_entity");
                    // The chosen category replaces typeCode, and its name replaces the left label,
                    // before page one is reloaded.
                    ClassificationGridEntity gridEntity = GsonHelper.getInstance().fromJson(json, ClassificationGridEntity.class);
                    if (gridEntity != null) {
                        txvIndexLeft.setText(gridEntity.getTypeName());
                        typeCode = gridEntity.getTypeCode();
                        showDefaultProgress();
                        requestCourses(null);
                    }
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_right, R.id.rel_index_left, R.id.rel_index_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_right: {
                // The search screen receives the current city name, city code and county code as
                // JSON under "json", so it starts from the same location filter.
                CourseAgencyEntity entity = new CourseAgencyEntity();
                entity.setCountyCode(countyCode);
                entity.setCityName(city);
                entity.setCityCode(cityCode);
                Bundle bundle = new Bundle();
                bundle.putString("json", GsonHelper.getInstance().toJson(entity));
                launchActivityWithTag(SearchActivity.class, SearchFragment.class.getName(), bundle);
            }
            break;
            case R.id.rel_index_center: {
                //城市选择器
                Bundle bundle = new Bundle();
                // -1 marks that no city code is known yet, for example before the first successful
                // response.
                bundle.putInt("curCityCode", cityCode == null ? -1 : cityCode);
                launchActivityForResult(OtherActivity.class, REQUEST_CITY_SELECTOR,
                        CitySelectorFragment.class.getName(), bundle);
            }
            break;
            case R.id.rel_index_left: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                launchActivityForResult(OtherActivity.class, REQUEST_SPECIALTY, ClassificationFragment.class.getName(),
                        bundle);
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_index_curriculum, container, false);
        // Binding happens here, so the views already exist when onViewCreated and
        // onActivityCreated run later.
        binder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, pending requests tied to this fragment are cancelled, so their
        // callbacks do not reach the nulled view fields.
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header by the status bar height so its content is not drawn under the status
        // bar; the left header icon is hidden on this page.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_index_right: {
                // Maps the spinner position to the sort parameter: 0 sends no sort, 1 sends
                // "active" and any other position sends "money"; each change reloads page one.
                sortType = position == 0 ? null : position == 1 ? "active" : "money";
                showDefaultProgress();
                requestCourses(null);
            }
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        // Only the first location update triggers a load; later updates still reach the base class
        // but do not reload the list.
        if (!locationRequested) {
            locationRequested = true;
            requestCourses(null);
        }
    }
}
