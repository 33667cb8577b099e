/*
 * Shows a paged, pull-to-refresh list of agencies fetched from the server, filtered by a
 * classification type, a city and a sort order. Every fetch goes through loadPage, which sends a
 * JSON request under tag 9. onStringResponse and onRequestError then end whichever refresh or
 * load-more gesture is running and dismiss the progress dialog. The filter fields typeCode,
 * cityCode and sortType are shared state, changed by the selector screens in onActivityResult, by
 * the sort spinner or by the server response, and each change reloads from the first page. The
 * first automatic load waits for the first location callback, which follows the permission request
 * made on first visibility.
 */
package com.example.administrator.learningdrops.act.index.frg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.example.administrator.learningdrops.act.index.adapter.IndexAgencyAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.search.SearchActivity;
import com.example.administrator.learningdrops.act.search.frg.SearchFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.base.pager.IndexBasePagerFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

/**
 * 教育机构
 */

public class IndexAgencyFragment extends IndexBasePagerFragment
        implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind
     * on it, which nulls every view field below.
     */
    Unbinder unbinder;
    /**
     * Created in onActivityCreated; the response handler either appends to it or replaces its
     * items.
     */
    private IndexAgencyAdapter agencyAdapter;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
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
    @BindView(R.id.recycler_view_index_mechanism)
    RecyclerView recyclerViewIndexMechanism;
    @BindView(R.id.smart_refresh_layout_index_mechanism)
    SmartRefreshLayout smartRefreshLayoutIndexMechanism;

    /**
     * Page number last reported by the server; it stays null until the first response, so
     * onLoadMore finishes at once instead of requesting.
     */
    private Integer pageNo;
    /**
     * Set by the city selector, but also overwritten with the server's current city on every
     * successful response.
     */
    private Integer cityCode;
    /**
     * Written only by the city selector and read only when building the search screen's entity.
     */
    private Integer countyCode;
    /**
     * Classification code from the classification selector; it stays null until one is chosen.
     */
    private String typeCode;
    /**
     * Either "active" or "score", set by onItemSelected; null until the spinner reports a
     * selection.
     */
    private String sortType;
    /**
     * The two request codes must differ, because onActivityResult tells the selector results apart
     * by them alone.
     */
    private final int requestCodeCity = 4001;
    private final int requestCodeClassification = 4002;
    /**
     * Makes only the first location update trigger a load; later updates are ignored, and it also
     * stops a second permission request on visibility.
     */
    private boolean locationRequested = false;

    public IndexAgencyFragment() {
    }


    /**
     * Builds the sort spinner's adapter from a string array, with one layout for the closed
     * spinner and another for drop-down rows; onItemSelected depends on the array order, since
     * position 0 means "active".
     */
    public ArrayAdapter<String> createSortAdapter(int resourceArrayId) {
        String[] strings = getResources().getStringArray(resourceArrayId);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, strings);
        adapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return adapter;
    }


    // load more: request the next page if one is known
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Without a loaded page there is no next page to ask for, so the layout's finishLoadMore()
        // is called instead.
        if (pageNo != null) {
            // After page 2 has loaded this requests page 3; the response then overwrites pageNo
            // with the page the server reports.
            loadPage(pageNo + 1);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * A null pageNumber is passed by refresh and by every filter change to start from the first
     * page; city, longitude and latitude are inherited fields, and the answer comes back with tag
     * 9.
     */
    public void loadPage(Integer pageNumber) {
        JSONObject params = RequestParams.search(pageNumber, null, typeCode, cityCode, city, null, longitude, latitude, sortType, null);
        RequestSender.sendJson(getContext(), this, 9, params, this);
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The cast assumes every request tag used by this fragment is an Integer.
        switch ((Integer) tag) {
            case 9:
                // The same isLoading()/isRefreshing() branching as in the success path, so the
                // layout is finished whether the call fails or succeeds.
                if (smartRefreshLayoutIndexMechanism.isLoading()) {
                    smartRefreshLayoutIndexMechanism.finishLoadMore();
                } else {
                    if (smartRefreshLayoutIndexMechanism.isRefreshing()) {
                        smartRefreshLayoutIndexMechanism.finishRefresh();
                    }
                }
                // Closes the dialog opened by showDefaultProgress before filter-driven reloads.
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        switch ((Integer) tag) {
            case 9:
                // If parsing yields null, the list, page number and city are left unchanged, but
                // the layout is still finished below.
                RpMechanismListEntity entity = GsonHelper.getInstance().fromJson(response, RpMechanismListEntity.class);
                if (entity != null) {
                    pageNo = entity.getPageNo();
                    // The server's current city replaces any cityCode set locally, so the next
                    // request uses what the server answered with.
                    cityCode = entity.getCurCityCode();
                    // Replaces the placeholder city label set in onActivityCreated.
                    txvIndexCenter.setText(entity.getCurCityName());
                    // Load-more stays on only while pages remain: page 2 of 3 keeps it on, page 3
                    // of 3 turns it off, and a null total page count turns it off.
                    smartRefreshLayoutIndexMechanism.setEnableLoadMore((entity.getTotalPage() != null) && (pageNo < entity.getTotalPage()));
                    // When isLoading() holds, the results are appended to the adapter; otherwise
                    // they replace its items.
                    if (smartRefreshLayoutIndexMechanism.isLoading()) {
                        agencyAdapter.addItems(entity.getAgencyList());
                        smartRefreshLayoutIndexMechanism.finishLoadMore();
                    } else {
                        agencyAdapter.setItems(entity.getAgencyList());
                        if (smartRefreshLayoutIndexMechanism.isRefreshing()) {
                            smartRefreshLayoutIndexMechanism.finishRefresh();
                        }
                    }
                }
                // Both finish calls run after every tag-9 response, so the layout's gesture state
                // is ended even when the entity is null.
                smartRefreshLayoutIndexMechanism.finishLoadMore();
                smartRefreshLayoutIndexMechanism.finishRefresh();
                // Dismissed whether or not a dialog was shown for this request.
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibility, boolean isFirstVisibility) {
        super.onVisibilityChanged(isVisibility, isFirstVisibility);
        // The permission request is made only on the first time the page becomes visible, and not
        // at all once a location has already triggered a load.
        if (isVisibility && isFirstVisibility) {
            if (!locationRequested) {
                requestLocationPermission();
            }
        }
    }

    // refresh: reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh reuses the current filters and asks for the first page.
        loadPage(null);
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.mechanism_list);
        txvIndexLeft.setText(R.string.whole);
        // Fixed default label shown until the first response supplies the server's city name.
        txvIndexCenter.setText("龙岩");
        // The search icon is tinted white before display.
        imvIncHeadRight.setImageDrawable(DrawableUtil.tintResource(getContext(), R.drawable.ic_search_black_24dp, Color.WHITE,false));
        spinnerIndexRight.setAdapter(createSortAdapter(R.array.mechanism_sort));
        // Position 1 corresponds to the "score" sort in onItemSelected.
        spinnerIndexRight.setSelection(1, true);
        // Any later selection reloads the list from the first page.
        spinnerIndexRight.setOnItemSelectedListener(this);
        smartRefreshLayoutIndexMechanism.setOnRefreshListener(this);
        smartRefreshLayoutIndexMechanism.setOnLoadMoreListener(this);
        agencyAdapter = new IndexAgencyAdapter(this);
        // Vertical list with a divider drawn between rows in the color color_f8f8f8.
        recyclerViewIndexMechanism.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewIndexMechanism.setNestedScrollingEnabled(false);
        recyclerViewIndexMechanism.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 2, ResourceUtils.getColorCompat(getContext(),R.color.color_f8f8f8)));
        recyclerViewIndexMechanism.setAdapter(agencyAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without an Intent are ignored for both request codes.
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            switch (requestCode) {
                case requestCodeCity:
                    // The city selector returns its choice as a JSON string under
                    // "city_county_entity".
                    String cityCountyEntityJson = data.getStringExtra("city_county_entity");
                    if (cityCountyEntityJson != null) {
                        CitySelectorEntity entity = GsonHelper.getInstance().fromJson(cityCountyEntityJson, CitySelectorEntity.class);
                        if (entity != null) {
                            // The progress dialog is opened before reloading, and the request
                            // handlers dismiss it.
                            showDefaultProgress();
                            cityCode = entity.getCityCode();
                            countyCode = entity.getCountyCode();
                            // The label uses the county name when a county code is present, else
                            // the city name; for example, a null county code shows the city name.
                            city = entity.getCountyCode() == null ? entity.getCityName() : entity.getCountyName();
                            txvIndexCenter.setText(city);
                            // Reloads from the first page under the new city filter.
                            loadPage(null);
                        }
                    }
                    break;
                case requestCodeClassification:
                    String specialtyEntityJson = data.getStringExtra("specialty_entity");
                    // The classification selector returns its choice as JSON under
                    // "specialty_entity".
                    ClassificationGridEntity specialtyEntity = GsonHelper.getInstance().fromJson(specialtyEntityJson, ClassificationGridEntity.class);
                    if (specialtyEntity != null) {
                        showDefaultProgress();
                        txvIndexLeft.setText(specialtyEntity.getTypeName());
                        // The type filter is changed before loadPage reads it.
                        typeCode = specialtyEntity.getTypeCode();
                        loadPage(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.rel_index_left, R.id.rel_index_center, R.id.imv_inc_head_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_index_left:
                Bundle classificationBundle = new Bundle();
                // Passes the value 1 under "type" to the classification selector screen.
                classificationBundle.putInt("type", 1);
                launchActivityForResult(OtherActivity.class, requestCodeClassification, ClassificationFragment.class.getName(), classificationBundle);
                break;
            case R.id.rel_index_center:
                Bundle cityBundle = new Bundle();
                // A Bundle int cannot hold null, so -1 is sent when no city code is known yet.
                cityBundle.putInt("curCityCode", (cityCode == null) ? -1 : cityCode);
                launchActivityForResult(OtherActivity.class, requestCodeCity, CitySelectorFragment.class.getName(), cityBundle);
                break;
            case R.id.imv_inc_head_right:
                // The search screen receives the current city, county and city code, serialized as
                // JSON under the key "json".
                CourseAgencyEntity agencyEntity = new CourseAgencyEntity();
                agencyEntity.setCountyCode(countyCode);
                agencyEntity.setCityName(city);
                agencyEntity.setCityCode(cityCode);
                Bundle searchBundle = new Bundle();
                searchBundle.putString("json", GsonHelper.getInstance().toJson(agencyEntity));
                // Opened without a request code, so onActivityResult gets no result from the
                // search screen.
                launchActivityWithTag(SearchActivity.class, SearchFragment.class.getName(), searchBundle);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_mechanism, container, false);
        // Binding here fills the view fields before onViewCreated and onActivityCreated use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, after which any response handler writing to them would
        // fail.
        unbinder.unbind();
        // Pending requests tied to this fragment are cancelled together with the views.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.spinner_index_right:
                // Position 0 maps to "active" and every other position to "score".
                sortType = (position == 0) ? "active" : "score";
                showDefaultProgress();
                // Any sort change restarts from the first page, with a progress dialog shown
                // first.
                loadPage(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The superclass handles the location first; this method only decides whether to load.
        super.onLocationChanged(aMapLocation);
        if (!locationRequested) {
            // Set before loading, so later location updates do not start another first-page load.
            locationRequested = true;
            loadPage(null);
        }
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header down by the status bar height.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        // The left header icon is hidden on this page.
        imvIncHeadLeft.setVisibility(View.GONE);
    }
}
