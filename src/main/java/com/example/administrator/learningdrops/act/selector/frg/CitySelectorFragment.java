/*
 * Lets the user pick a city, and optionally one of its counties, and returns the choice to the
 * calling activity. The opened cities come from request 8. Picking a city on the left fills the
 * right list through countyAdapter.selectCity. Picking a row on the right builds a
 * CitySelectorEntity from the remembered city plus that county, unless the row is 0. The result is
 * turned into json, set as RESULT_OK, and the host activity is finished.
 */
package com.example.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.selector.adapter.CitySelectorAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.response.OpenUpCityEntity;
import com.example.administrator.learningdrops.entity.response.RpGetOpenUpCityEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 城市选择：左侧开通的城市，右侧其区县（首项“全部”为整个城市）。
 * 结果：RESULT_OK，"city_county_entity" = CitySelectorEntity的json。
 */
public class CitySelectorFragment extends BaseFragment implements CitySelectorAdapter.CitySelectListener, View.OnClickListener {
    private CitySelectorAdapter cityAdapter;
    private CitySelectorAdapter countyAdapter;
    /**
     * The city last picked on the left. The right-hand pick reads its code and name, so a left
     * pick must happen first.
     */
    private OpenUpCityEntity curCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), view.findViewById(R.id.rel_inc_head_content));
        view.findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        view.findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txv_inc_head_center_title)).setText(R.string.select_city);

        cityAdapter = new CitySelectorAdapter(this);
        // The same adapter class serves both lists, told apart by selection mode: 0 here and 1 for
        // counties. Both report to this fragment through the two onCityPicked overloads.
        cityAdapter.setSelectionMode(0);
        cityAdapter.setListener(this);
        Bundle bundle = getArguments();
        // -1 marks a missing argument, so only an explicit curCityCode preselects a city in the
        // left list.
        if (bundle != null && bundle.getInt("curCityCode", -1) != -1) {
            cityAdapter.setSelectedCode(bundle.getInt("curCityCode"));
        }
        RecyclerView recyclerViewCity = (RecyclerView) view.findViewById(R.id.recycler_view_city);
        recyclerViewCity.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCity.setAdapter(cityAdapter);

        countyAdapter = new CitySelectorAdapter(this);
        countyAdapter.setSelectionMode(1);
        countyAdapter.setListener(this);
        RecyclerView recyclerViewCounty = (RecyclerView) view.findViewById(R.id.recycler_view_county);
        recyclerViewCounty.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCounty.setAdapter(countyAdapter);

        //开通的城市
        RequestSender.sendJson(getContext(), this, 8, new JSONObject(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String json) {
        super.onStringResponse(tag, json);
        switch ((int) tag) {
            case 8:
                // A non-zero code shows the server message as a toast and leaves the city list
                // unfilled.
                RpGetOpenUpCityEntity entity = GsonHelper.getInstance().fromJson(json, RpGetOpenUpCityEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        cityAdapter.setCities(entity.getCityList());
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                break;
        }
    }

    // 左侧城市被选中，右侧显示其区县
    @Override
    public void onCityPicked(OpenUpCityEntity city) {
        curCity = city;
        countyAdapter.selectCity(city);
    }

    // 右侧区县被点击，首项为整个城市
    @Override
    public void onCityPicked(int position, OpenUpCityEntity city) {
        CitySelectorEntity entity = new CitySelectorEntity();
        entity.setCityCode(curCity.getCode());
        entity.setCityName(curCity.getName());
        // Row 0 stands for the whole city, so the county fields stay unset. Example: picking row 2
        // fills the county code and name from that row's entity, while the city fields still come
        // from curCity.
        if (position != 0) {
            entity.setCountyCode(city.getCode());
            entity.setCountyName(city.getName());
        }
        Intent intent = new Intent();
        intent.putExtra("city_county_entity", GsonHelper.getInstance().toJson(entity));
        // The result is set before the activity is finished, because a result set after finishing
        // would not reach the caller.
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled when the view goes away, so a late reply does not touch the
        // adapters of a destroyed view.
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
