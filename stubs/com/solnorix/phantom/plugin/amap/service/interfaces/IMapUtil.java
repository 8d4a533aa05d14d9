/**
 * Stand-in for the map plug-in's API: distance helpers (straight line, and along a planned route).
 * {@code T} is the map SDK's own point type of the plug-in's implementation; no member here uses it.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;

public interface IMapUtil<T> {
    /** Great-circle distance in metres. */
    float calculateLineDistance(MBLatLng from, MBLatLng to);

    /** Length (metres) and time (seconds) of the route the engine plans from one point to another. */
    void calculateRouteDistance(MBVehicleInfo vehicle, MBLatLng from, MBLatLng to, CalculateDistanceCallback callback);

    interface CalculateDistanceCallback {
        void onCalculationSuccess(float distance, long time);

        void onCalculationFailure();
    }
}
