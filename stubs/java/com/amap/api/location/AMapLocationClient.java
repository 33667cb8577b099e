package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (the SDK needs native code and a device): each startLocation posts one fix
 * to the listener on the main looper. The fix comes from system properties: amap.latitude, amap.longitude
 * (default 25.0758, 117.0173), amap.city, amap.district (default 龙岩, 新罗区) and amap.errorCode (default 0).
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                int code = Integer.parseInt(System.getProperty("amap.errorCode", "0"));
                listener.onLocationChanged(new AMapLocation(
                        Double.parseDouble(System.getProperty("amap.latitude", "25.0758")),
                        Double.parseDouble(System.getProperty("amap.longitude", "117.0173")),
                        code, code == 0 ? "success" : "定位失败",
                        System.getProperty("amap.city", "龙岩"), System.getProperty("amap.district", "新罗区")));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub, which stores no settings; the AMap client applies the option's
     * interval and once-only setting to decide how many fixes it sends.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
