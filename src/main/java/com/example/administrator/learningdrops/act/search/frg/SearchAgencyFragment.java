/*
 * Screen that lists agencies page by page, filtered by category, city and sort order, and sorted
 * by nearness once a location is known. onActivityCreated sets up the views, reads optional preset
 * filters and starts the permission and location chain from the base class; the first successful
 * fix records the coordinates and loads page one. The two selector screens, the sort spinner,
 * pull-to-refresh and load-more all change the shared searchParams or the page and call
 * loadAgencies. Every list request carries tag 9, and its response either replaces or extends the
 * adapter data depending on whether a load-more is in progress.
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
import com.example.administrator.learningdrops.act.search.adapter.SearchAgencyAdapter;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.act.selector.frg.ClassificationFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.example.administrator.learningdrops.entity.CourseAgencyEntity;
import com.example.administrator.learningdrops.entity.response.RpMechanismListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

public class SearchAgencyFragment extends BaseSearchFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, OnLoadMoreListener, OnRefreshListener {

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
    @BindView(R.id.recycler_view_agency)
    RecyclerView recyclerViewAgency;
    @BindView(R.id.smart_refresh_layout_agency)
    SmartRefreshLayout smartRefreshLayoutAgency;

    /**
     * Request codes that tell the city and classification selector results apart in
     * onActivityResult.
     */
    private final int cityRequestCode = 3001;
    private final int classificationRequestCode = 3002;

    private SearchAgencyAdapter adapter;
    /**
     * Page number reported by the last list response; it stays null until one arrives, and
     * onLoadMore then ends without sending a request.
     */
    private Integer pageNo;

    /**
     * Filter state shared by every loader; written by the arguments, the selectors, the spinner
     * and the server's response, and not null after onActivityCreated.
     */
    private CourseAgencyEntity searchParams;

    /**
     * Builds a spinner adapter from a string array resource, with separate layouts for the closed
     * spinner and its drop-down rows.
     */
    public ArrayAdapter<String> createSpinnerAdapter(int stringArrayResId) {
        String[] strings = getResources().getStringArray(stringArrayResId);
        ArrayAdapter<String> baseAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg,
                strings);
        baseAdapter.setDropDownViewResource(R.layout.spinner_station_screen_list_item);
        return baseAdapter;
    }

    /**
     * Set only by a successful location fix; before that both are sent as null.
     */
    protected Double latitude;
    protected Double longitude;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_agency, container, false);
        // The returned Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils.setDarkStatusIcon(getActivity(), false);
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        txvIncHeadCenterTitle.setText(R.string.mechanism_list);
        txvIndexLeft.setText(R.string.whole);
        // Default city label, replaced a few lines down by the preset city when one is given.
        txvIndexCenter.setText("龙岩");

        spinnerIndexRight.setAdapter(createSpinnerAdapter(R.array.mechanism_sort));
        spinnerIndexRight.setSelection(0, true);
        spinnerIndexRight.setOnItemSelectedListener(this);

        smartRefreshLayoutAgency.setOnRefreshListener(this);
        smartRefreshLayoutAgency.setOnLoadMoreListener(this);

        adapter = new SearchAgencyAdapter(this);
        recyclerViewAgency.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAgency.setNestedScrollingEnabled(false);
        recyclerViewAgency.addItemDecoration(new DividerItemDecoration(getContext(), 1, 2,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)));
        recyclerViewAgency.setAdapter(adapter);

        // Callers may pass preset filters as a CourseAgencyEntity serialized to JSON under the key
        // "json".
        Bundle bundle = getArguments();
        if (bundle != null) {
            String json = bundle.getString("json");
            if (StringUtils.isNotEmpty(json)) {
                searchParams = GsonHelper.getInstance().fromJson(json, CourseAgencyEntity.class);
            }
        }

        // Covers missing arguments, an empty string and a null result from fromJson alike, so
        // later handlers never see a null searchParams.
        if(searchParams == null){
            searchParams = new CourseAgencyEntity();
        }
        txvIndexCenter.setText(StringUtils.isEmpty(searchParams.getCityName()) ? "龙岩" : searchParams.getCityName());
        txvIndexLeft.setText(StringUtils.isEmpty(searchParams.getTypeName()) ? getString(R.string.whole) :searchParams.getTypeName());


        // The first list load is triggered from onLocationChanged once a fix arrives, not here.
        requestLocationPermission();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the base class handle the return from the app settings screen.
        super.onActivityResult(requestCode,resultCode,data);

        // A cancelled selector or a missing intent leaves the filters unchanged.
        if(resultCode == Activity.RESULT_OK && data != null){
            switch (requestCode){
                case cityRequestCode:{
                    String json = data.getStringExtra("city_county_entity");
                    if (json != null) {
                        CitySelectorEntity cityEntity = GsonHelper.getInstance().fromJson(json, CitySelectorEntity
                                .class);
                        if (cityEntity != null) {
                            searchParams.setCityCode(cityEntity.getCityCode());
                            searchParams.setCountyCode(cityEntity.getCountyCode());
                            // When a county was chosen its name is shown and sent; with a null
                            // county code the city name is used instead.
                            searchParams.setCityName(cityEntity.getCountyCode() == null ? cityEntity.getCityName() : cityEntity
                                    .getCountyName());
                            txvIndexCenter.setText(searchParams.getCityName());
                            showDefaultProgress();
                            // Passing null reloads from the first page with the new city.
                            loadAgencies(null);
                        }
                    }
                }
                break;
                case classificationRequestCode:{
                    String json = data.getStringExtra("specialty_entity");
                    ClassificationGridEntity classificationGridEntity = GsonHelper.getInstance().fromJson(json,
                            ClassificationGridEntity.class);
                    if (classificationGridEntity != null) {
                        // Only the type code goes into searchParams; the name changes just the
                        // label.
                        txvIndexLeft.setText(classificationGridEntity.getTypeName());
                        searchParams.setTypeCode(classificationGridEntity.getTypeCode());
                        showDefaultProgress();
                        loadAgencies(null);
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
            case R.id.rel_index_center:{
                Bundle bundle = new Bundle();
                // -1 tells the city selector that no city is set yet.
                bundle.putInt("curCityCode", searchParams.getCityCode() == null ? -1 : searchParams.getCityCode());
                launchActivityForResult(OtherActivity.class, cityRequestCode, CitySelectorFragment.class.getName(), bundle);
            }
            break;
            case R.id.rel_index_left:{
                Bundle args = new Bundle();
                args.putInt("type", 1);
                launchActivityForResult(OtherActivity.class, classificationRequestCode,
                        ClassificationFragment.class.getName(), args);
            }
            break;

        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels the list requests still pending for this fragment, so their callbacks no longer
        // reach the unbound views.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner position 0 maps to "active"; any other position maps to "score".
        switch (parent.getId()) {
            case R.id.spinner_index_right: {

                // 排序规则(active:活跃度，score:分数)
                searchParams.setOrder(position == 0 ? "active" : "score");
                showDefaultProgress();
                // Each sort change reloads from the first page.
                loadAgencies(null);
            }
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        super.onLocationChanged(location);
        if (location != null) {
            if (location.getErrorCode() == 0) {
                // Locating stops after the first good fix, so one coordinate pair is used and a
                // single first-page load follows; a non-zero error code only logs.
                locationClient.stopLocation();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loadAgencies(null);
            } else {
                //定位失败
                String errText = "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo();
                Log.d("AmapError", errText);
            }
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);

        // The tag is the int 9 passed to sendJson in loadAgencies.
        switch ((int) tag) {
            case 9:
                // Ends whichever gesture, load-more or refresh, is running, so the indicator does
                // not spin forever.
                if (smartRefreshLayoutAgency.isLoading())
                    smartRefreshLayoutAgency.finishLoadMore();
                else if (smartRefreshLayoutAgency.isRefreshing())
                    smartRefreshLayoutAgency.finishRefresh();

                // Dismisses the progress indicator on error.
                dismissProgressDialog();
                break;

        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);

        switch ((int) tag) {
            case 9: {
                RpMechanismListEntity rpMechanismListEntity = GsonHelper.getInstance().fromJson(response, RpMechanismListEntity.class);
                if (rpMechanismListEntity != null) {
                    // Kept so that the next load-more asks for the following page.
                    pageNo = rpMechanismListEntity.getPageNo();
                    // The city the server reports replaces the filter and label, so later requests
                    // send the city the server settled on; the county code is left as it was.
                    searchParams.setCityCode(rpMechanismListEntity.getCurCityCode());
                    searchParams.setCityName(rpMechanismListEntity.getCurCityName());
                    txvIndexCenter.setText(rpMechanismListEntity.getCurCityName());

                    // When the server says there are no more pages, pull-up loading is switched
                    // off.
                    smartRefreshLayoutAgency.setEnableLoadMore(rpMechanismListEntity.isAddMore());

                    // During a load-more the page is appended; a refresh, filter change or first
                    // load replaces the list. Example: page 1 shown, the user pulls up, page 2 is
                    // requested and its items are appended.
                    if (smartRefreshLayoutAgency.isLoading()) {
                        adapter.addData(rpMechanismListEntity.getAgencyList());

                        smartRefreshLayoutAgency.finishLoadMore();
                    } else {
                        adapter.setData(rpMechanismListEntity.getAgencyList());

                        if (smartRefreshLayoutAgency.isRefreshing())
                            smartRefreshLayoutAgency.finishRefresh();
                    }
                }
            }
            // The progress dialog is dismissed for every tag 9 response, even when parsing gave
            // null.
            dismissProgressDialog();
            break;

        }
    }

    /**
     * Builds request parameters from the current filters, coordinates and user id and sends them
     * with tag 9; every caller except onLoadMore passes null for the page.
     */
    public void loadAgencies(Integer pageNo) {

        String typeCode = searchParams.getTypeCode();
        String cityName = searchParams.getCityName();
        Integer cityCode = searchParams.getCityCode();
        Integer countyCode = searchParams.getCountyCode();
        String order = searchParams.getOrder();
        String keywork = searchParams.getKeywork();

        JSONObject params = RequestParams.searchUser(pageNo, null, typeCode, cityCode, cityName,
                countyCode, longitude, latitude, order, keywork, UserSession.getUserId(getContext()));

        RequestSender.sendJson(getContext(), this, 9, params, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from the first page with the current filters.
        loadAgencies(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one received; for example, a last pageNo of 2 requests
        // 3.
        if (pageNo != null) {
            loadAgencies(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
