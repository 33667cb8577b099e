/*
 * Base fragment that gets coarse-location permission through EasyPermissions and then runs the
 * AMap location client, leaving it to subclasses to act on fixes. requestLocationPermission is the
 * entry point: with permission held it calls startLocating, otherwise it asks under request code
 * 1, and the grant, the denial or the return from the app settings screen each lead back to
 * startLocating or to the settings dialog. The single locationClient is created lazily, shared
 * with subclasses, and released in onDestroyView.
 */
package com.example.administrator.learningdrops.act.search.frg;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.learningdrops.base.BaseFragment;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BaseSearchFragment extends BaseFragment implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    protected AMapLocationClient locationClient;


    /**
     * The client and its options are built only while locationClient is null, so repeated calls
     * reuse one client and listener; each call only starts it again.
     */
    public void startLocating() {
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getContext());

            locationClient.setLocationListener(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode with a 2000 ms interval: fixes keep arriving until some code calls
            // stopLocation or the client is destroyed.
            mLocationOption.setOnceLocation(false);
            mLocationOption.setInterval(2000);
            mLocationOption.setNeedAddress(true);
            locationClient.setLocationOption(mLocationOption);
        }

        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The result code is ignored here; only whether the permission now holds decides
            // whether locating starts.
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(getContext(), perms)) {
                    startLocating();
                }
                break;
        }
    }

    /**
     * The annotation value must equal the request code passed to requestPermissions below so that
     * EasyPermissions can call this method again once the permission is granted.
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


    /**
     * Empty by default; subclasses override it to use the fixes.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The user is sent to the app settings only after a "never ask again" denial; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startLocating();
    }

    /**
     * The client keeps locating every 2 s until a good fix, so it is released with the view; a fix
     * arriving later would send a list request for views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client exists only after startLocating has run; clearing the field lets a recreated
        // view build a new one.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the system result to EasyPermissions, which dispatches it to onPermissionsGranted
        // or onPermissionsDenied and to annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
