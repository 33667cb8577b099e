/*
 * Base class for the index tabs. It gets location permission through EasyPermissions, takes a
 * single high-accuracy AMap location fix and stores its coordinates for subclasses.
 * requestLocationPermission either starts locating right away or asks for permission. The system's
 * reply is forwarded through onRequestPermissionsResult to EasyPermissions, which calls
 * onPermissionsGranted or onPermissionsDenied and, through the annotation, calls
 * requestLocationPermission again. The location client is created on first use, reused afterwards
 * and released in onDestroy.
 */
package com.example.administrator.learningdrops.base.pager;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.learningdrops.base.BasePagerFragment;
import com.example.administrator.learningdrops.interfaces.IndexCallback;
import com.example.administrator.learningdrops.interfaces.ValueCallback;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页各Tab的基类：定位（AMap）取得经纬度，经IndexActivity（IndexCallback）切换Tab。
 */
public class IndexBasePagerFragment extends BasePagerFragment
        implements AMapLocationListener, EasyPermissions.PermissionCallbacks, ValueCallback {
    protected String city;
    /**
     * The boxed Double stays null until the first successful fix, so subclasses must check for
     * null before reading it.
     */
    protected Double latitude;
    protected Double longitude;
    protected AMapLocationClient locationClient;

    /**
     * 宿主IndexActivity，用于切换Tab。
     */
    public IndexCallback getListener() {
        // The cast throws a ClassCastException if the host activity does not implement
        // IndexCallback.
        return (IndexCallback) getActivity();
    }

    @Override
    public void onValue(Object object) {
    }

    public void startLocating() {
        // The client and its options are built only once; later calls just start a new fix.
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per startLocation call, so each call produces a single onLocationChanged.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Request code 1 must match both the requestPermissions call below and this annotation for the
     * automatic re-invocation to happen.
     */
    @AfterPermissionGranted(1)
    public void requestLocationPermission() {
        String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), needPermissions)) {
            startLocating();
        } else {
            EasyPermissions.requestPermissions(this, "获取位置信息", 1, needPermissions);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix with a non-zero error code leaves the previous coordinates in place.
        if (location != null && location.getErrorCode() == 0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startLocating();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call the granted or denied
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            // Releases the location client before the base fragment is destroyed.
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
