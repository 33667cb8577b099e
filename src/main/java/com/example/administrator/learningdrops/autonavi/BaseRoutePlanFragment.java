/*
 * Base fragment that ties AMap location, the AMap navigation engine and runtime location
 * permission together for route planning screens. The navigation instance lives from
 * onActivityCreated to onDestroyView and reports back through the AMapNaviListener callbacks, most
 * of which are empty here. A plan call clears routeReady and records routeType, and the engine's
 * success or failure callback then sets routeReady. showRoute draws a path on aMap, which a
 * subclass must supply. Location starts when the map activates this LocationSource and the coarse
 * location permission is held.
 */
package com.example.administrator.learningdrops.autonavi;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.example.administrator.learningdrops.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基础地图页面
 */
public class BaseRoutePlanFragment extends BaseFragment implements AMapLocationListener, LocationSource, AMapNaviListener, EasyPermissions.PermissionCallbacks {
    /**
     * Null before onActivityCreated and after onDestroyView; the plan methods do nothing while it
     * is null.
     */
    protected AMapNavi navi;

    protected NaviLatLng startPoint;
    protected NaviLatLng endPoint;

    protected RouteOverLay routeOverlay;
    protected AMapLocationClient locationClient;

    /**
     * Set by the plan methods: 0 for drive, 1 for ride, 2 for walk.
     */
    public int routeType;
    /**
     * False from the start of a plan request until onCalculateRouteSuccess sets it; a failure sets
     * it false again.
     */
    protected boolean routeReady = false;
    protected boolean routeDrawn = false;

    /**
     * Not assigned in this class; it must be set before showRoute, which builds its overlay on
     * this map.
     */
    protected AMap aMap;

    /**
     * The client is destroyed and nulled, so the next activation builds a fresh one in
     * startLocation.
     */
    @Override
    public void deactivate(){
        if(null != locationClient){
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 回调时请求定位权限，获得权限后开始定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Locating begins only through the permission path: at once if the permission is held,
        // otherwise after the user grants it.
        requestLocationPermission();
    }

    /**
     * 显示路线
     * @param path
     * @param start
     */
    public void showRoute(AMapNaviPath path,int start) {
        // The overlay is created once, with the aMap of that moment, and reused for later paths.
        if (routeOverlay == null) {
            routeOverlay = new RouteOverLay(aMap, null, getContext());
        }
        routeOverlay.setAMapNaviPath(path);
        routeOverlay.addToMap();
        routeOverlay.zoomToSpan();// 可视化的指定
        // A negative start skips route selection, e.g. -1 only draws and zooms to the path.
        if (start>=0){
            navi.selectRouteId(start);// 选中规划出的路线
        }
        routeDrawn = true;
    }

    /**
     * 计算步行路线
     * @param start - 开始点
     * @param end - 结束点
     */
    public void planWalkRoute(NaviLatLng start, NaviLatLng end) {
        if (navi != null){
            // Cleared before the request so the flag reflects only the outcome of this new
            // calculation.
            routeReady = false;
            routeType = 2;
            navi.calculateWalkRoute(start, end);
        }
    }

    /**
     * 计算驾车路线
     * @param start - 开始点
     * @param end - 结束点
     * @param mid  - 途径节点
     */
    public void planDriveRoute(NaviLatLng start, NaviLatLng end, List<NaviLatLng> mid) {
        // Delegates to the full overload with strategy 20.
        planDriveRoute(start,end,mid, 20);
    }

    /**
     * 驾车路线规划
     * @param start  - 起始点
     * @param end    - 终止点
     * @param mid    - 途径节点
     * @param strategy -导航策略
     */
    public void planDriveRoute(NaviLatLng start, NaviLatLng end, List<NaviLatLng> mid, int strategy) {
        if (navi != null){
            routeReady = false;
            routeType = 0;
            // Start and end go in as one-element lists, the form calculateDriveRoute takes for
            // these points.
            List<NaviLatLng> points1 = new ArrayList<NaviLatLng>();
            points1.add(start);
            List<NaviLatLng> points2 = new ArrayList<NaviLatLng>();
            points2.add(end);
            //计算出行路线的
            navi.calculateDriveRoute(points1, points2, mid, strategy);
        }
    }

    /**
     * Fixes from the client built in startLocation arrive here and are not used in this class.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * 开始定位
     */
    public void startLocation(){
        // Built lazily once with high accuracy mode, repeated fixes every 2000 ms and address
        // details, reporting to this fragment; later calls reuse the client and only start it
        // again.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(false);
            locationOption.setInterval(2000);
            locationOption.setNeedAddress(true);
            locationClient.setLocationOption(locationOption);
        }

        locationClient.startLocation();
    }

    /**
     * 计算骑车路线规划
     * @param start - 开始点
     * @param end - 结束点
     */
    public void planRideRoute(NaviLatLng start,NaviLatLng end){
        if (navi != null){
            // Same pattern as the other plans: clear the flag, record type 1, then ask the engine.
            routeReady = false;
            routeType = 1;
            navi.calculateRideRoute(start, end);
        }
    }


    /**=======================================《导航引擎回调》=====================================**/
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * Only marks the route ready; routeIds are not used and nothing is drawn here.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        routeReady = true;
    }

    @Override
    public void notifyParallelRoad(int status) {
        // Statuses other than 0, 1 or 2 are ignored; as the toasts say, 0 is the transition
        // between main and side road, 1 the main road, 2 the side road.
        if(status == 0){
            Toast.makeText(getContext(),"当前在主辅路过渡",Toast.LENGTH_SHORT).show();
            Log.d("wlx","当前在主辅路过渡");
        }
        else if (status == 1) {
            Toast.makeText(getContext(),"当前在主路",Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
        }
        else if(status == 2){
            Toast.makeText(getContext(),"当前在辅路",Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
        }
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // Clears the flag, then logs and toasts the error code with the message NaviErrorCodes
        // returns for it.
        routeReady = false;

        Log.e("dm", "--------------------------------------------");
        Log.i("dm", "路线计算失败：错误码=" + i + ",Error Message= " + NaviErrorCodes.getErrorMessage(i));
        Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm", "--------------------------------------------");
        Toast.makeText(getContext(), "errorInfo：" + i + ",Message：" + NaviErrorCodes.getErrorMessage(i), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(getContext(), "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getInstance is given the application context rather than the activity, and this fragment
        // then registers for its callbacks.
        navi = AMapNavi.getInstance(getContext().getApplicationContext());
        navi.addAMapNaviListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before stopping and destroying, and the field is nulled so later
        // plan calls become no-ops.
        if(null != navi){
            navi.removeAMapNaviListener(this);
            navi.stopNavi();
            navi.destroy();
            navi = null;
        }
    }

    /**
     * 请求对应权限
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission(){
        // The @AfterPermissionGranted(1) annotation makes EasyPermissions call this again once
        // request 1 is granted; if the permission is already held it starts location at once,
        // otherwise it asks under request code 1.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if(EasyPermissions.hasPermissions(getContext(), perms)){
            startLocation();
        }
        else{
            EasyPermissions.requestPermissions(this, "需要定位权限", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions uses the result to call onPermissionsGranted or onPermissionsDenied and
        // any method annotated for that code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1, the location request, starts location.
        if (requestCode == 1){
            startLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; after an ordinary denial nothing
        // happens until activate asks again.
        if (requestCode == 1 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
