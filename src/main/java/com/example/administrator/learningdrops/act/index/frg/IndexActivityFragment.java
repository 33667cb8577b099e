/*
 * Shows a paged, sortable list of activities filtered by city, county and type, with
 * pull-to-refresh and load-more. The first load waits for location: when the page first becomes
 * visible, location permission is requested, and the first location update triggers the request.
 * Every request goes through requestActivities with tag 40, and onStringResponse or onRequestError
 * handles the reply by updating the page, city and list and ending any refresh or load-more
 * animation. The type picker, the city picker and the sort spinner each change one filter and then
 * reload without a page number.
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
import com.example.administrator.learningdrops.act.index.adapter.IndexActivityAdapter;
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
import com.example.administrator.learningdrops.entity.response.RpActivityListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class IndexActivityFragment extends IndexBasePagerFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, OnRefreshListener, OnLoadMoreListener {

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
    @BindView(R.id.recycler_view_index_activity)
    RecyclerView recyclerViewIndexActivity;
    @BindView(R.id.smart_refresh_layout_index_activity)
    SmartRefreshLayout smartRefreshLayoutIndexActivity;
    Unbinder unbinder;

    /**
     * These request codes let onActivityResult tell a city result from a classification result.
     */
    private final int cityRequestCode = 3001;

    private final int classificationRequestCode = 3002;

    private IndexActivityAdapter adapter;

    /**
     * The sort key sent with each request. It is null for the first spinner entry (see
     * onItemSelected).
     */
    private String sortType;

    /**
     * Starts as null. It is set from each successful response and from the city picker, and it is
     * sent to the picker as -1 while still null.
     */
    private Integer cityCode;

    private Integer countyCode;

    private String typeCode;

    /**
     * The page reported by the last successful response. It stays null until one arrives, and
     * while it is null load-more just stops.
     */
    private Integer pageNo;

    /**
     * Becomes true on the first location update, so only that update triggers a load and later
     * visibility changes skip the permission request.
     */
    private boolean locationRequested = false;

    /**
     * Every filter field is read at call time, so callers set the filters first and then call
     * this; a null pageNo sends the request without a page number. The tag 40 matches the case
     * handled in onStringResponse and onRequestError.
     */
    private void requestActivities(Integer pageNo) {
        JSONObject jo = RequestParams.cityPage(pageNo, null, typeCode, cityCode, countyCode, city, sortType);

        RequestSender.sendJson(getContext(), this, 40, jo, this);
    }

    /**
     * Builds a spinner adapter from a string-array resource, with separate layouts for the closed
     * spinner and for its drop-down rows.
     */
    public ArrayAdapter<String> createSortAdapter(int id) {
        String[] pressures = getResources().getStringArray(id);		// 获取选项数组
        ArrayAdapter<String> apressures = new ArrayAdapter<>(getContext(), R.layout.spinner_station_screen_bg, pressures);	// 创建适配器
        apressures.setDropDownViewResource(R.layout.spinner_station_screen_list_item);	// 设置下拉视图
        return apressures;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a response with pageNo 2, load-more asks for page 3. With no page yet,
        // the load-more animation is ended without a request.
        if (pageNo != null) {
            requestActivities(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);

        // The tag is unboxed to int, so it must be an Integer; tags other than 40 pass through
        // untouched.
        switch ((int) tag) {
            case 40:
                // Whichever gesture started the request, its animation is stopped so the list is
                // not left spinning after a failed load.
                if (smartRefreshLayoutIndexActivity.isRefreshing()) {
                    smartRefreshLayoutIndexActivity.finishRefresh();
                }
                if (smartRefreshLayoutIndexActivity.isLoading()) {
                    smartRefreshLayoutIndexActivity.finishLoadMore();
                }

                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);

        switch ((int) tag) {
            case 40:
                RpActivityListEntity rpActivityListEntity = GsonHelper.getInstance().fromJson(response, RpActivityListEntity.class);

                if (rpActivityListEntity != null) {
                    // Code 0 is treated as success. Any other code shows the server's message and
                    // leaves the list as it was.
                    if (rpActivityListEntity.getCode() == 0) {
                        pageNo = rpActivityListEntity.getPageNo();
                        // The server's current city replaces the local one, so the center label
                        // follows the response rather than the last pick.
                        cityCode = rpActivityListEntity.getCurCityCode();
                        txvIndexCenter.setText(rpActivityListEntity.getCurCityName());

                        // Load-more stays on only while pages remain: pageNo 2 of totalPage 3
                        // turns it on, pageNo 3 of 3 turns it off, and a missing total also turns
                        // it off.
                        smartRefreshLayoutIndexActivity.setEnableLoadMore(rpActivityListEntity.getTotalPage() != null && pageNo < rpActivityListEntity.getTotalPage());

                        // An active load-more means this page is appended. Anything else (refresh,
                        // filter change, first load) replaces the list.
                        if (smartRefreshLayoutIndexActivity.isLoading()) {
                            adapter.addItems(rpActivityListEntity.getDataList());
                            smartRefreshLayoutIndexActivity.finishLoadMore();
                        } else {
                            adapter.setItems(rpActivityListEntity.getDataList());

                            if (smartRefreshLayoutIndexActivity.isRefreshing()) {
                                smartRefreshLayoutIndexActivity.finishRefresh();
                            }
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), rpActivityListEntity.getMsg());
                    }
                }
                // Both animations are ended whatever the outcome, including a null parse result or
                // a non-zero code.
                smartRefreshLayoutIndexActivity.finishLoadMore();
                smartRefreshLayoutIndexActivity.finishRefresh();

                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isFirstVisible) {
        super.onVisibilityChanged(visible, isFirstVisible);

        // Permission is requested only the first time the page is shown, and only while no
        // location has been handled yet.
        if (visible && isFirstVisible && !locationRequested) {
            requestLocationPermission();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads with the current filters and no page number.
        requestActivities(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tints the search icon white from a drawable resource.
        imvIncHeadRight.setImageDrawable(DrawableUtil.tintResource(getContext(), R.drawable.ic_search_black_24dp, Color.WHITE, false));

        txvIncHeadCenterTitle.setText(R.string.wonderful_activities);

        txvIndexLeft.setText(R.string.whole);

        spinnerIndexRight.setAdapter(createSortAdapter(R.array.sort));
        // The initial selection is set before the listener is attached, so this call does not
        // start a request by itself.
        spinnerIndexRight.setSelection(0,true);
        spinnerIndexRight.setOnItemSelectedListener(this);

        // This initial city label is shown until a response or the city picker sets another one.
        txvIndexCenter.setText("\u9f99\u5ca9");

        smartRefreshLayoutIndexActivity.setOnRefreshListener(this);
        smartRefreshLayoutIndexActivity.setOnLoadMoreListener(this);

        adapter = new IndexActivityAdapter(this);
        recyclerViewIndexActivity.setAdapter(adapter);
        recyclerViewIndexActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are laid out in a vertical list with a divider decoration in the f8f8f8 color.
        recyclerViewIndexActivity.addItemDecoration(new DividerItemDecoration(getContext(),
                1, 2,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and results that carry no data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case cityRequestCode:
                    String resultJson = data.getStringExtra("city_county_entity");
                    if (resultJson != null) {
                        CitySelectorEntity entity = GsonHelper.getInstance().fromJson(resultJson, CitySelectorEntity.class);

                        if (entity != null) {
                            // The progress dialog shown here is dismissed by the response or error
                            // handler of the reload below.
                            showDefaultProgress();

                            cityCode = entity.getCityCode();
                            countyCode = entity.getCountyCode();
                            // The label shows the county name when a county was picked, and the
                            // city name otherwise.
                            city = entity.getCountyCode() == null ? entity.getCityName() : entity.getCountyName();
                            txvIndexCenter.setText(city);

                            requestActivities(null);
                        }
                    }
                    break;

                case classificationRequestCode:
                    resultJson = data.getStringExtra("specialty_entity");

                    ClassificationGridEntity entity = GsonHelper.getInstance().fromJson(resultJson, ClassificationGridEntity.class);

                    if (entity != null) {
                        showDefaultProgress();

                        // The chosen type's name goes on the left tab, and its code becomes the
                        // type filter for the reload.
                        txvIndexLeft.setText(entity.getTypeName());
                        typeCode = entity.getTypeCode();

                        requestActivities(null);
                    }
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_right, R.id.rel_index_left, R.id.rel_index_center})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.imv_inc_head_right:
                // The search screen receives the current city code, county code and city name as
                // JSON under the key json.
                CourseAgencyEntity entity = new CourseAgencyEntity();
                entity.setCountyCode(countyCode);
                entity.setCityName(city);
                entity.setCityCode(cityCode);
                bundle = new Bundle();
                bundle.putString("json", GsonHelper.getInstance().toJson(entity));

                launchActivityWithTag(SearchActivity.class, SearchFragment.class.getName(), bundle);
                break;

            case R.id.rel_index_left:
                bundle = new Bundle();
                bundle.putInt("type", 21);
                // Opens the classification picker; its result comes back under
                // classificationRequestCode.
                launchActivityForResult(OtherActivity.class, classificationRequestCode, ClassificationFragment.class.getName(), bundle);
                break;

            case R.id.rel_index_center:
                bundle = new Bundle();
                // When no city is known yet, -1 is sent as the current city code.
                bundle.putInt("curCityCode", cityCode == null ? -1 : cityCode);
                launchActivityForResult(OtherActivity.class, cityRequestCode, CitySelectorFragment.class.getName(), bundle);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view goes away, the views are released and the requests registered under this
        // fragment are cancelled.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_index_right:
                // Maps the spinner position to a sort key: 0 gives null, 1 gives active, 2 gives
                // money, and any other position also gives null. The list is then reloaded without
                // a page number.
                sortType = position == 0 ? null : position == 1 ? "active" : position == 2 ? "money" : null;
                showDefaultProgress();
                requestActivities(null);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);

        // Only the first update triggers a load; later updates go to the parent and are otherwise
        // ignored.
        if (!locationRequested) {
            locationRequested = true;
            requestActivities(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adds top padding to the header through StatusBarUtils, and hides the left header icon,
        // which this page does not use.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.GONE);
    }
}
