/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): distances (straight line
 * and along a planned route), nearest point on a line, polygon area and drawable paths.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBDrawNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class MapUtilStandIn implements IMapUtil<MBLatLng>, IMapUtilV2 {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public float calculateLineDistance(MBLatLng from, MBLatLng to) {
        if (from == null || to == null) {
            return 0f;
        }
        return (float) Geo.distance(from, to);
    }

    @Override
    public void calculateRouteDistance(MBVehicleInfo vehicle, MBLatLng from, MBLatLng to, CalculateDistanceCallback callback) {
        if (callback == null) {
            return;
        }
        if (from == null || to == null || MapStandInSettings.getRouteFailureCode() != 0) {
            main.post(callback::onCalculationFailure);
            return;
        }
        MBAMapNaviPath path = RoutePlanner.plan(Arrays.asList(new RoutePlanner.Stop(from, null),
                new RoutePlanner.Stop(to, null)), RoutePlanner.MULTIPLE_ROUTES).get(0);
        main.post(() -> callback.onCalculationSuccess(path.getAllLength(), path.getAllTime()));
    }

    @Override
    public MBDrawNaviPath buildMBTrafficStatus(MBAMapNaviPath path) {
        if (path == null) {
            return null;
        }
        List<MBLatLng> points = new ArrayList<>();
        for (MBNaviLatLng p : path.getCoordList()) {
            points.add(new MBLatLng(p.getLatitude(), p.getLongitude()));
        }
        return new MBDrawNaviPath(points, new ArrayList<>(path.getTrafficStatuses()));
    }

    @Override
    public Pair<Double, MBLatLng> calShortestDistancePoint(List<MBLatLng> line, MBLatLng point) {
        if (line == null || line.isEmpty() || point == null) {
            return null;
        }
        MBLatLng best = line.get(0);
        double bestDistance = Geo.distance(point, best);
        for (int i = 1; i < line.size(); i++) {
            double[] n = Geo.nearestOnSegment(line.get(i - 1), line.get(i), point);
            MBLatLng candidate = new MBLatLng(n[0], n[1]);
            double d = Geo.distance(point, candidate);
            if (d < bestDistance) {
                bestDistance = d;
                best = candidate;
            }
        }
        return new Pair<>(bestDistance, best);
    }

    @Override
    public float calculateArea(List<MBLatLng> polygon) {
        return polygon == null ? 0f : (float) Geo.area(polygon);
    }
}
