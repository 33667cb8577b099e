/*
 * Route-planning screen: shows a map, gets a location fix, plans a drive, walk or ride route to a
 * fixed destination, lists the calculated options and launches RouteNaviActivity. State such as
 * startPoint, endPoint, navi, aMap, routeType and locationClient comes from BaseRoutePlanFragment.
 * onActivityCreated sets up the map and requests location permission, then onLocationChanged takes
 * the first successful fix as startPoint and plans according to routeType. onCalculateRouteSuccess
 * rebuilds the option row with one OptionView per path, and clicking an option redraws that route.
 * The buttons let the user re-plan by mode, go back, or start real or simulated navigation.
 */
package com.example.administrator.learningdrops.autonavi;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

public class RoutePlanFragment extends BaseRoutePlanFragment implements View.OnClickListener {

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
    @BindView(R.id.lil_route_option)
    LinearLayout lilRouteOption;
    @BindView(R.id.btn_simulation_navigation)
    Button btnSimulationNavigation;
    @BindView(R.id.btn_navigation)
    Button btnNavigation;
    @BindView(R.id.btn_drive)
    Button btnDrive;
    @BindView(R.id.btn_walk)
    Button btnWalk;
    @BindView(R.id.btn_ride)
    Button btnRide;
    /**
     * Kept so that onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;

    public RoutePlanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_plan, container, false);
        // Fields annotated with @BindView are null until this call assigns them from the inflated
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        // Pads the header down by the status bar height so its content is not drawn under the bar.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes clicks from these six ids here through RoutePlanFragment_ViewBinding, and
     * the switch dispatches on the clicked id.
     */
    @Override
    @OnClick({R.id.btn_drive, R.id.imv_inc_head_left, R.id.btn_walk, R.id.btn_ride, R.id.btn_navigation, R.id
            .btn_simulation_navigation})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_drive:
                // Each mode button plans to the same fixed latitude/longitude, starting from the
                // startPoint of the last location fix.
                endPoint = new NaviLatLng(24.51523, 118.101756);
                planDriveRoute(startPoint, endPoint, null);
                break;
            case R.id.btn_walk:
                endPoint = new NaviLatLng(24.51523, 118.101756);
                planWalkRoute(startPoint, endPoint);
                break;
            case R.id.btn_ride:
                endPoint = new NaviLatLng(24.51523, 118.101756);
                planRideRoute(startPoint, endPoint);
                break;
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.btn_navigation:
                // Navigation is launched only when navi exists; "gps" true makes RouteNaviActivity
                // start in GPS mode.
                if (null != navi) {
                    bundle = new Bundle();
                    bundle.putBoolean("gps", true);
                    launchActivity(RouteNaviActivity.class, bundle);
                }
                break;
            case R.id.btn_simulation_navigation:
                if (null != navi) {
                    bundle = new Bundle();
                    // "gps" false makes RouteNaviActivity run the emulator at its default speed.
                    bundle.putBoolean("gps", false);
                    launchActivity(RouteNaviActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText("导航路径规划");
        // The null check makes the map setup run only once, even if onActivityCreated is called
        // again after aMap is set.
        if (aMap == null) {
            // The map comes from the child fragment with id route_plan_map, which must be a
            // TextureSupportMapFragment or the cast fails.
            aMap = ((TextureSupportMapFragment) getChildFragmentManager().findFragmentById(R.id.route_plan_map)).getMap();
            CameraUpdate cameraUpdate = CameraUpdateFactory.
                    newCameraPosition(new CameraPosition(new LatLng(24.484685, 118.032984), 18, 30, 0));
            aMap.moveCamera(cameraUpdate);
            // The fragment itself is the map's location source, which is what makes the
            // my-location button usable.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            // Once permission is granted and a fix arrives, onLocationChanged plans the first
            // route.
            requestLocationPermission();
        }
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        Log.d(getClass().getName(), "规划路径就绪");
        // Clears the options from the previous calculation so that rows do not pile up across
        // re-plans.
        lilRouteOption.removeAllViews();
        switch (routeType) {
            case 0:
                Log.d(getClass().getName(), "驾车规划路径就绪");
                // Each route id is looked up in navi.getNaviPaths(); for example, ids {12, 13}
                // give two rows tagged 12 and 13, and row 12 is selected and drawn.
                for (int i = 0; i < ids.length; i++) {
                    AMapNaviPath path = navi.getNaviPaths().get(ids[i]);
                    Log.d(getClass().getName(), "标签:" + path.getLabels()
                            + " 距离:" + path.getAllLength()
                            + " 预计时间:" + path.getAllTime());
                    // Inflated with no parent; OptionView attaches the row to lilRouteOption and
                    // then adjusts its layout params.
                    View view = getLayoutInflater().inflate(R.layout.item_route_plan_option, null);
                    new OptionView(view, path);
                    // The tag carries the route id that OptionView.onClick passes to showRoute.
                    view.setTag(ids[i]);
                    //默认选择第一个
                    if (i == 0) {
                        view.setSelected(true);
                        showRoute(path, ids[0]);
                    }
                }
                break;
            // Walk and ride have a single path from getNaviPath, so one row is built and drawn
            // with route id -1.
            case 1:
            case 2:
                Log.d(getClass().getName(), "步行-骑行 规划路径就绪");
                View view = getLayoutInflater().inflate(R.layout.item_route_plan_option, null);
                // This row starts selected and gets no tag; OptionView.onClick ignores clicks on
                // an already selected row, so the tag is never read for it.
                view.setSelected(true);
                AMapNaviPath path = navi.getNaviPath();
                Log.d(getClass().getName(), "标签:" + path.getLabels()
                        + " 距离:" + path.getAllLength()
                        + " 预计时间:" + path.getAllTime());
                new OptionView(view, path);
                showRoute(path, -1);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        super.onLocationChanged(amapLocation);
        // A null location is ignored, and an error code other than 0 is only logged.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Location stops after the first good fix, so a route is planned once per start
                // rather than on every update.
                locationClient.stopLocation();
                startPoint = new NaviLatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // routeType 0 plans driving, 2 plans walking and 1 plans riding; any other value
                // only records startPoint.
                switch (routeType) {
                    case 0:
                        endPoint = new NaviLatLng(24.51523, 118.101756);
                        planDriveRoute(startPoint, endPoint, null);
                        break;
                    case 2:
                        endPoint = new NaviLatLng(24.51523, 118.101756);
                        planWalkRoute(startPoint, endPoint);
                        break;
                    case 1:
                        endPoint = new NaviLatLng(24.51523, 118.101756);
                        planRideRoute(startPoint, endPoint);
                        break;
                }
            } else {
                Log.d("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the click listeners when the view hierarchy goes
        // away.
        unbinder.unbind();
    }

    /**
     * One route option row: it shows a path's label, time and distance, and when clicked it
     * becomes the only selected row and has its route drawn.
     */
    public class OptionView implements View.OnClickListener {
        @BindView(R.id.txv_label)
        TextView txvLabel;
        @BindView(R.id.txv_time)
        TextView txvTime;
        @BindView(R.id.txv_distance)
        TextView txvDistance;
        AMapNaviPath path;

        public OptionView(View view, AMapNaviPath path) {
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // addView supplies default LinearLayout params to the parentless row, so
            // getLayoutParams below is not null.
            lilRouteOption.addView(view);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // A weight of 1 makes all rows share the row's width equally.
            lp.weight = 1;
            view.setLayoutParams(lp);
            this.path = path;
            // Falls back to "推荐" when the path label is null or empty.
            txvLabel.setText((path.getLabels() != null && !path.getLabels().equals("")) ? path.getLabels() : "推荐");
            //预计到达时间
            txvTime.setText(path.getAllTime() + "s");
            //距离
            txvDistance.setText(path.getAllLength() + "m");
        }

        @Override
        public void onClick(View v) {
            // A click on the selected row does nothing; otherwise every row in lilRouteOption is
            // deselected, this one is selected and its route is shown by its tagged id.
            if (!v.isSelected()) {
                int count = lilRouteOption.getChildCount();
                for (int i = 0; i < count; i++) {
                    lilRouteOption.getChildAt(i).setSelected(false);
                }
                v.setSelected(true);
                showRoute(path, (Integer) v.getTag());
            }
        }
    }
}
