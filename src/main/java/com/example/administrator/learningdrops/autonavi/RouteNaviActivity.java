/*
 * Runs turn-by-turn navigation on the shared AMapNavi instance, in real GPS mode or simulated mode
 * as chosen by the bundle that launched it. onCreate binds the layout, forwards the create call to
 * naviView and registers this activity as both the navigation listener and the view listener, then
 * starts navigation. onResume, onPause and onDestroy forward the matching lifecycle calls to
 * naviView, and onDestroy also stops navigation and unregisters the listener. Most listener
 * callbacks are empty; onStartNavi and onNaviViewLoaded only log, and onNaviCancel leaves through
 * handleBack.
 */
package com.example.administrator.learningdrops.autonavi;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.shawbeframe.core.BundleKeys;

/**
 * Implements both SDK listener interfaces, so it must provide every callback even where nothing is
 * done.
 */
public class RouteNaviActivity extends BaseActivity
        implements AMapNaviListener, AMapNaviViewListener {

    @BindView(R.id.navi_view)
    AMapNaviView naviView;

    /**
     * Shared navigation engine, taken in onCreate and released as a listener in onDestroy.
     */
    private AMapNavi navi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_navi);
        // Binding must come before any use of naviView, because the field is only assigned here.
        ButterKnife.bind(this);
        // AMapNaviView needs the activity lifecycle forwarded to it, starting with the saved
        // state, the same way a map view does.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        // The application context is passed because the instance returned by getInstance outlives
        // this activity.
        navi = AMapNavi.getInstance(getApplicationContext());
        navi.addAMapNaviListener(this);
        navi.setUseInnerVoice(true);//使能内部语音播报，使能后SDK内部不需要处理各类语音
        // With no bundle, navigation is never started, but the listeners stay registered until
        // onDestroy.
        Bundle bundle = getIntent().getBundleExtra(BundleKeys.getKeyName(0));
        if (null != bundle) {
            // A missing "gps" flag means false, which selects emulator mode on the line below.
            boolean b = bundle.getBoolean("gps", false);
            // Speed falls back to 60 when absent; the bundles built by RoutePlanFragment set only
            // "gps", so simulated runs use 60.
            int speed = bundle.getInt("speed", 60);
            navi.setEmulatorNaviSpeed(speed);
            // true selects GPSNaviMode and false selects EmulatorNaviMode; navigation follows the
            // route already calculated in the shared instance.
            navi.startNavi(b ? AMapNavi.GPSNaviMode : AMapNavi.EmulatorNaviMode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        // Navigation is stopped before this listener is removed, so the shared instance does not
        // keep running or calling back into a destroyed activity.
        navi.stopNavi();
        navi.removeAMapNaviListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    /**
     * This and the other empty callbacks are kept only to satisfy the listener interfaces.
     */
    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onStartNavi(int type) {
        Log.d(getClass().getName(), "开始导航");
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {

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

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the screen through the base activity's back
        // handling.
        handleBack();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, so this activity does not report the back click as handled by itself.
        return false;
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override

    public void onNaviViewLoaded() {
        // Called once naviView has finished loading; here it only logs.
        Log.d("navi_log", "导航页面加载成功");
        Log.d("navi_log", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }
}
