/** Stand-in for the map plug-in's API: geometry helpers on points and paths. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import android.util.Pair;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBDrawNaviPath;

import java.util.List;

public interface IMapUtilV2 {
    /** Great-circle distance in metres. */
    float calculateLineDistance(MBLatLng from, MBLatLng to);

    /** The path's points with the traffic status of each stretch. */
    MBDrawNaviPath buildMBTrafficStatus(MBAMapNaviPath path);

    /** Distance (metres) from the point to the polyline and the nearest point on it; null for no line. */
    Pair<Double, MBLatLng> calShortestDistancePoint(List<MBLatLng> line, MBLatLng point);

    /** Area of the polygon in square metres. */
    float calculateArea(List<MBLatLng> polygon);
}
