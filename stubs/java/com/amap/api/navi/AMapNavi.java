package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AMap's navigation engine (native and online in the SDK). Route calculation answers the
 * listeners on the main looper with one path per request: the straight-line distance through the points and
 * a time at a typical speed for the mode. A missing start answers onCalculateRouteFailure(3), a missing
 * end onCalculateRouteFailure(6). No guidance runs: startNavi only reports onStartNavi.
 */
public class AMapNavi {
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, AMapNaviPath> paths = new HashMap<>();
    private AMapNaviPath path;
    private int lastId;
    private boolean useInnerVoice;
    private int emulatorSpeed = 60;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /**
     * Stored but never read here; in AMap it turns the SDK's built-in voice on or off.
     */
    public void setUseInnerVoice(boolean use) {
        useInnerVoice = use;
    }

    /**
     * Stored but unused, since no emulated run happens here; in AMap it sets the emulator's travel
     * speed.
     */
    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, null, to, 5);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return calculate(from, null, to, 15);
    }

    /**
     * Only the first start and first end are used and strategy is ignored, so one path always
     * comes back; AMap can plan several routes by strategy.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> ways, int strategy) {
        return calculate(from == null || from.isEmpty() ? null : from.get(0), ways,
                to == null || to.isEmpty() ? null : to.get(0), 40);
    }

    private boolean calculate(NaviLatLng from, List<NaviLatLng> ways, NaviLatLng to, int kmPerHour) {
        final int error = from == null ? 3 : to == null ? 6 : 0;
        final int id = ++lastId;
        if (error == 0) {
            List<NaviLatLng> points = new ArrayList<>();
            points.add(from);
            if (ways != null) {
                points.addAll(ways);
            }
            points.add(to);
            double metres = 0;
            for (int i = 1; i < points.size(); i++) {
                metres += distance(points.get(i - 1), points.get(i));
            }
            path = new AMapNaviPath("", (int) Math.round(metres), (int) Math.round(metres * 3.6 / kmPerHour));
            paths.clear();
            paths.put(id, path);
        }
        handler.post(() -> {
            for (AMapNaviListener l : listeners) {
                if (error == 0) {
                    l.onCalculateRouteSuccess(new int[] {id});
                } else {
                    l.onCalculateRouteFailure(error);
                }
            }
        });
        return true;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public Map<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    public boolean selectRouteId(int id) {
        AMapNaviPath p = paths.get(id);
        if (p != null) {
            path = p;
        }
        return p != null;
    }

    public boolean startNavi(final int mode) {
        if (path == null) {
            return false;
        }
        handler.post(() -> {
            for (AMapNaviListener l : listeners) {
                l.onStartNavi(mode);
            }
        });
        return true;
    }

    /**
     * Empty, as no guidance runs here; in AMap it ends the current navigation.
     */
    public void stopNavi() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
