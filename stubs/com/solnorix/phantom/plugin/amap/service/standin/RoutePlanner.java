/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): plans routes without road
 * data. A route runs along great circles from the start through the way points to the end; its
 * length is the distance along them and its time follows from the speed in the settings.
 * <p>
 * Two kinds of path are offered: an ordinary one (no tolls, {@code lightsPerKm} traffic lights,
 * {@code speedKmh}) and a highway one (tolls of {@code tollYuanPerKm}, no lights,
 * {@code highwaySpeedKmh}). Strategy codes are those of {@link NaviEngineStandIn#strategyConvert}:
 * 10 plus the preference flags asks for several paths, a code below 10 (the flags alone) for one.
 * "No highway" (4) or "avoid tolls" (2) leave the ordinary path only, "highway first" (8) puts the
 * highway path first, otherwise the faster comes first. Paths get ids in increasing order.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLink;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideSegment;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviStep;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapTrafficStatus;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class RoutePlanner {
    static final int FLAG_AVOID_CONGESTION = 1;
    static final int FLAG_AVOID_COST = 2;
    static final int FLAG_NO_HIGHWAY = 4;
    static final int FLAG_HIGHWAY = 8;
    /** Strategy code of several paths with no preference. */
    static final int MULTIPLE_ROUTES = 10;
    static final int MAX_WAY_POINTS = 16;
    private static final int POINTS_PER_LINK = 10;

    private static final AtomicLong NEXT_PATH_ID = new AtomicLong(1001);

    /** A point to plan through, with its name (may be null). */
    static final class Stop {
        final MBLatLng latLng;
        final String name;

        Stop(MBLatLng latLng, String name) {
            this.latLng = latLng;
            this.name = name;
        }
    }

    private RoutePlanner() {
    }

    static int flagsOf(int strategy) {
        return (strategy >= MULTIPLE_ROUTES ? strategy - MULTIPLE_ROUTES : strategy) & 15;
    }

    /** Paths from stops.get(0) through the middle stops to the last one, as the strategy chooses. */
    static List<MBAMapNaviPath> plan(List<Stop> stops, int strategy) {
        int flags = flagsOf(strategy);
        boolean multiple = strategy >= MULTIPLE_ROUTES;
        boolean highwayAllowed = (flags & (FLAG_NO_HIGHWAY | FLAG_AVOID_COST)) == 0;
        MBAMapNaviPath ordinary = build(stops, false, flags);
        List<MBAMapNaviPath> out = new ArrayList<>();
        if (!highwayAllowed) {
            out.add(ordinary);
        } else {
            MBAMapNaviPath highway = build(stops, true, flags);
            boolean highwayFirst = (flags & FLAG_HIGHWAY) != 0 || highway.getAllTime() < ordinary.getAllTime();
            out.add(highwayFirst ? highway : ordinary);
            out.add(highwayFirst ? ordinary : highway);
        }
        if (!multiple) {
            out.subList(1, out.size()).clear();
        }
        for (int i = 0; i < out.size(); i++) {
            MBAMapNaviPath p = out.get(i);
            p.setPathId(NEXT_PATH_ID.getAndIncrement());
            if (i == 0) {
                p.setLabels("推荐," + p.getLabels());
            }
        }
        return out;
    }

    private static MBAMapNaviPath build(List<Stop> stops, boolean highway, int flags) {
        double speed = (highway ? MapStandInSettings.getHighwaySpeedKmh() : MapStandInSettings.getSpeedKmh()) / 3.6;
        speed = Math.max(speed, 0.1);
        double lightsPerKm = highway ? 0 : MapStandInSettings.getLightsPerKm();
        List<MBNaviLatLng> coords = new ArrayList<>();
        List<MBAMapNaviStep> steps = new ArrayList<>();
        List<MBNaviLatLng> lights = new ArrayList<>();
        List<MBAMapTrafficStatus> statuses = new ArrayList<>();
        List<MBAMapNaviRouteGuideGroup> guide = new ArrayList<>();
        double totalLength = 0;
        int totalTime = 0;
        for (int leg = 0; leg + 1 < stops.size(); leg++) {
            MBLatLng a = stops.get(leg).latLng;
            MBLatLng b = stops.get(leg + 1).latLng;
            double legLength = Geo.distance(a, b);
            List<MBLatLng> points = Geo.densify(a, b, Math.max(100, legLength / 100));
            List<MBAMapNaviLink> links = new ArrayList<>();
            for (int from = 0; from < points.size() - 1; from += POINTS_PER_LINK) {
                int to = Math.min(points.size() - 1, from + POINTS_PER_LINK);
                List<MBNaviLatLng> linkCoords = new ArrayList<>();
                for (int i = from; i <= to; i++) {
                    linkCoords.add(new MBNaviLatLng(points.get(i).latitude, points.get(i).longitude));
                }
                int linkLength = (int) Math.round(Geo.length(points.subList(from, to + 1)));
                int firstIndex = coords.size() + from - (coords.isEmpty() ? 0 : 1);
                statuses.add(new MBAMapTrafficStatus(0, Math.max(0, firstIndex), linkLength));
                links.add(new MBAMapNaviLink(linkCoords, linkLength, highway ? 0 : 4, 0));
            }
            for (int i = coords.isEmpty() ? 0 : 1; i < points.size(); i++) {
                coords.add(new MBNaviLatLng(points.get(i).latitude, points.get(i).longitude));
            }
            int length = (int) Math.round(legLength);
            int time = (int) Math.round(legLength / speed);
            int lightCount = (int) Math.round(lightsPerKm * legLength / 1000.0);
            for (int i = 1; i <= lightCount; i++) {
                MBLatLng at = Geo.interpolate(a, b, i / (double) (lightCount + 1));
                lights.add(new MBNaviLatLng(at.latitude, at.longitude));
            }
            steps.add(new MBAMapNaviStep(links, length, time, highway ? length : 0, lightCount));
            String name = nameOf(stops.get(leg + 1), leg + 1 == stops.size() - 1 ? "终点" : "途经点" + (leg + 1));
            List<MBAMapNaviRouteGuideSegment> segments = new ArrayList<>();
            segments.add(new MBAMapNaviRouteGuideSegment(String.format(Locale.CHINA, "%s行驶%s",
                    highway ? "沿高速" : "沿道路", formatDistance(length))));
            segments.add(new MBAMapNaviRouteGuideSegment("到达" + name));
            guide.add(new MBAMapNaviRouteGuideGroup(name, leg + 1 == stops.size() - 1 ? 15 : 17, length, lightCount, segments));
            totalLength += legLength;
            totalTime += time;
        }
        MBAMapNaviPath path = new MBAMapNaviPath();
        path.setAllLength((int) Math.round(totalLength));
        path.setAllTime(totalTime);
        path.setTollCost(highway ? (int) Math.round(MapStandInSettings.getTollYuanPerKm() * totalLength / 1000.0) : 0);
        path.setTrafficLightCount(lights.size());
        path.setLightList(lights);
        path.setCoordList(coords);
        path.setSteps(steps);
        path.setTrafficStatuses(statuses);
        path.setGuideGroups(guide);
        path.setLabels(highway ? "高速优先" : (flags & FLAG_AVOID_COST) != 0 ? "躲避收费"
                : (flags & FLAG_NO_HIGHWAY) != 0 ? "不走高速" : "常规路线");
        MBLatLng start = stops.get(0).latLng;
        MBLatLng end = stops.get(stops.size() - 1).latLng;
        path.setStartPoi(new MBNaviLatLng(start.latitude, start.longitude));
        path.setEndPoi(new MBNaviLatLng(end.latitude, end.longitude));
        List<MBNaviLatLng> ways = new ArrayList<>();
        Set<Integer> cities = new LinkedHashSet<>();
        for (int i = 0; i < stops.size(); i++) {
            MBLatLng p = stops.get(i).latLng;
            if (i > 0 && i < stops.size() - 1) {
                ways.add(new MBNaviLatLng(p.latitude, p.longitude));
            }
            Places.Place place = Places.nearest(p.latitude, p.longitude);
            if (place != null) {
                try {
                    cities.add(Integer.parseInt(place.adCode));
                } catch (NumberFormatException ignored) {
                    // a place without a numeric ad code adds no city
                }
            }
        }
        path.setWayPoi(ways);
        int[] adcodes = new int[cities.size()];
        int i = 0;
        for (int code : cities) {
            adcodes[i++] = code;
        }
        path.setCityAdcodeList(adcodes);
        return path;
    }

    private static String nameOf(Stop stop, String fallback) {
        if (stop.name != null && !stop.name.isEmpty()) {
            return stop.name;
        }
        return fallback;
    }

    /** "850米" or "12.3公里". */
    static String formatDistance(double metres) {
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", metres / 1000.0);
    }
}
