/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): the navigation engine.
 * Route planning goes through {@link RoutePlanner}; results and failures reach the listeners on
 * the main thread. Guidance follows the main path of the chosen group: {@link #advance} (a test),
 * the simulation timer (simulated guidance, every {@code tickMillis} at the emulator speed) or a
 * new device location (real guidance: the car moves to the nearest point of the path ahead) move
 * the car, and the listeners get its location, the distance and time left, the way points
 * reached and the arrival. Spoken prompts go to {@link TtsStandIn}.
 * <p>
 * Strategy codes: {@link #strategyConvert} gives 10 plus the flags (avoid congestion 1, avoid
 * tolls 2, no highway 4, highway first 8), 10 alone being "several routes, no preference"; codes
 * below 10 ask for one route. Error codes of failed calculations: 3 start or end missing, 12 no
 * location for a route from here, 22 more than 16 way points, or the code the settings force.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.os.Handler;
import android.os.Looper;

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo;
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePath;
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLink;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviStep;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviToViaInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapTrafficStatus;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviIndependentRouteListener;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBParallelRoadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NaviEngineStandIn implements IMBAMapNav, MapStandInSettings.LocationListener {
    public static final int NAVI_TYPE_GPS = 1;
    public static final int NAVI_TYPE_EMULATOR = 2;
    static final int ERROR_INVALID_POINTS = 3;
    static final int ERROR_NO_LOCATION = 12;
    static final int ERROR_TOO_MANY_WAY_POINTS = 22;
    /** Route id of the first path of a group; the next paths get the following ids. */
    static final int FIRST_ROUTE_ID = 12;

    private final MapServiceStandIn service;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IMBAMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final List<IMBParallelRoadListener> parallelListeners = new CopyOnWriteArrayList<>();
    /** Independent calculations by the id of their main path. */
    private final Map<Long, MBAMapNaviPathGroup> independentGroups = new LinkedHashMap<>();

    private MBBizModel apiKey;
    private MBVehicleInfo carInfo;
    private int emulatorSpeed;
    private boolean multipleRouteMode;
    private boolean screenAlwaysBright;
    private boolean trafficInfoUpdate;
    private boolean trafficStatusUpdate;
    private boolean cameraInfoUpdate;
    private boolean useInnerVoice = true;
    private boolean callbackText = true;
    private int elevatedRoadFlag;
    private int parallelRoadFlag;

    /** The last planned group of calculateDriveRoute/reCalculateRoute, and its stops. */
    private MBAMapNaviPathGroup group;
    private List<RoutePlanner.Stop> groupStops = Collections.emptyList();

    // guidance
    private boolean navigating;
    private int naviType;
    private int sourceType;
    private MBAMapNaviPath path;
    private double[] cumulative = new double[0];
    private double[] legEnds = new double[0];
    private int[][] pointIndex = new int[0][];
    private double travelled;
    private int nextWayPoint;
    private final Runnable tick = this::onTick;

    NaviEngineStandIn(MapServiceStandIn service) {
        this.service = service;
        this.emulatorSpeed = MapStandInSettings.getSpeedKmh();
        MapStandInSettings.addLocationListener(this);
    }

    @Override
    public String getDeviceId() {
        return MapStandInSettings.getDeviceId();
    }

    @Override
    public synchronized MBBizModel getApiKey() {
        return apiKey;
    }

    @Override
    public synchronized void setApiKey(MBBizModel bizModel) {
        apiKey = bizModel;
    }

    @Override
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway) {
        int flags = (avoidCongestion ? RoutePlanner.FLAG_AVOID_CONGESTION : 0)
                | (avoidCost ? RoutePlanner.FLAG_AVOID_COST : 0)
                | (avoidHighway ? RoutePlanner.FLAG_NO_HIGHWAY : 0)
                | (prioritiseHighway ? RoutePlanner.FLAG_HIGHWAY : 0);
        return RoutePlanner.MULTIPLE_ROUTES + flags;
    }

    @Override
    public synchronized void setCarInfo(MBVehicleInfo carInfo) {
        this.carInfo = carInfo;
    }

    public synchronized MBVehicleInfo getCarInfo() {
        return carInfo;
    }

    @Override
    public void addAMapNaviListener(IMBAMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeAMapNaviListener(IMBAMapNaviListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addParallelRoadListener(IMBParallelRoadListener listener) {
        if (listener != null && !parallelListeners.contains(listener)) {
            parallelListeners.add(listener);
        }
    }

    @Override
    public void removeParallelRoadListener(IMBParallelRoadListener listener) {
        parallelListeners.remove(listener);
    }

    // ---- planning

    @Override
    public boolean calculateDriveRoute(List<MBNaviLatLng> from, List<MBNaviLatLng> to, List<MBNaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty() || to.get(0) == null) {
            return false;
        }
        MBLatLng start = from == null || from.isEmpty() || from.get(0) == null ? null : latLng(from.get(0));
        planForGuidance(start, latLngs(wayPoints), latLng(to.get(0)), null, strategy, 0);
        return true;
    }

    @Override
    public boolean calculateDriveRoute(List<MBNaviLatLng> to, List<MBNaviLatLng> wayPoints, int strategy) {
        return calculateDriveRoute(null, to, wayPoints, strategy);
    }

    @Override
    public boolean reCalculateRoute(int strategy) {
        List<RoutePlanner.Stop> stops;
        MBLatLng start;
        synchronized (this) {
            if (groupStops.size() < 2) {
                return false;
            }
            if (navigating) {
                start = carPosition();
                stops = new ArrayList<>(groupStops.subList(1 + nextWayPoint, groupStops.size()));
            } else {
                start = groupStops.get(0).latLng;
                stops = new ArrayList<>(groupStops.subList(1, groupStops.size()));
            }
        }
        List<MBLatLng> ways = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i + 1 < stops.size(); i++) {
            ways.add(stops.get(i).latLng);
            names.add(stops.get(i).name);
        }
        names.add(stops.get(stops.size() - 1).name);
        planForGuidance(start, ways, stops.get(stops.size() - 1).latLng, names, strategy, 1);
        return true;
    }

    /**
     * Plans from start (the device location when null) by way of the named stops (unnamed when names is null); the
     * group becomes the engine's, and a running guidance follows it.
     */
    private void planForGuidance(MBLatLng start, List<MBLatLng> ways, MBLatLng end, List<String> names, int strategy, int calcType) {
        List<RoutePlanner.Stop> stops = new ArrayList<>();
        int error = stopsOf(start, ways, end, names, stops);
        if (error != 0) {
            fail(error, calcType);
            return;
        }
        List<MBAMapNaviPath> paths = RoutePlanner.plan(stops, strategy);
        MBAMapNaviPathGroup planned = new MBAMapNaviPathGroup(paths);
        boolean follow;
        synchronized (this) {
            group = planned;
            groupStops = stops;
            follow = navigating;
            if (follow) {
                follow(planned.getMainPath());
            }
        }
        MBAMapCalcRouteResult result = new MBAMapCalcRouteResult(0, "", "", calcType, routeIds(paths.size()));
        post(l -> l.onCalculateRouteSuccess(result));
        if (follow) {
            report();
        }
    }

    private void fail(int error, int calcType) {
        String text = describeError(error);
        MBAMapCalcRouteResult result = new MBAMapCalcRouteResult(error, text, text + "(" + error + ")", calcType, new int[0]);
        post(l -> l.onCalculateRouteFailure(result));
    }

    @Override
    public boolean independentCalculateRoute(MBNaviPoi from, MBNaviPoi to, List<MBNaviPoi> wayPoints, int strategy,
                                             int transportType, IMBAMapNaviIndependentRouteListener listener) {
        if (to == null || to.getCoordinate() == null) {
            return false;
        }
        List<MBLatLng> ways = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (wayPoints != null) {
            for (MBNaviPoi p : wayPoints) {
                if (p != null && p.getCoordinate() != null) {
                    ways.add(p.getCoordinate());
                    names.add(p.getName());
                }
            }
        }
        names.add(to.getName());
        List<RoutePlanner.Stop> stops = new ArrayList<>();
        int error = stopsOf(from == null ? null : from.getCoordinate(), ways, to.getCoordinate(), names, stops);
        if (error != 0) {
            String text = describeError(error);
            MBAMapCalcRouteResult result = new MBAMapCalcRouteResult(error, text, text + "(" + error + ")", 0, new int[0]);
            if (listener != null) {
                main.post(() -> listener.onIndependentCalculateFail(result));
            }
            return true;
        }
        MBAMapNaviPathGroup planned = new MBAMapNaviPathGroup(RoutePlanner.plan(stops, strategy));
        synchronized (this) {
            independentGroups.put(planned.getMainPath().getPathId(), planned);
        }
        if (listener != null) {
            main.post(() -> listener.onIndependentCalculateSuccess(planned));
        }
        return true;
    }

    /** Fills the stops; answers an error code, or 0. */
    private int stopsOf(MBLatLng start, List<MBLatLng> ways, MBLatLng end, List<String> names, List<RoutePlanner.Stop> out) {
        if (MapStandInSettings.getRouteFailureCode() != 0) {
            return MapStandInSettings.getRouteFailureCode();
        }
        if (end == null) {
            return ERROR_INVALID_POINTS;
        }
        if (start == null) {
            if (!MapStandInSettings.isLocationAvailable()) {
                return ERROR_NO_LOCATION;
            }
            start = new MBLatLng(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        }
        if (ways.size() > RoutePlanner.MAX_WAY_POINTS) {
            return ERROR_TOO_MANY_WAY_POINTS;
        }
        out.add(new RoutePlanner.Stop(start, "起点"));
        for (int i = 0; i < ways.size(); i++) {
            out.add(new RoutePlanner.Stop(ways.get(i), names == null ? null : names.get(i)));
        }
        out.add(new RoutePlanner.Stop(end, names == null ? null : names.get(names.size() - 1)));
        return 0;
    }

    private static String describeError(int error) {
        switch (error) {
            case ERROR_INVALID_POINTS:
                return "起点或终点无效";
            case ERROR_NO_LOCATION:
                return "无法获取当前位置";
            case ERROR_TOO_MANY_WAY_POINTS:
                return "途经点过多";
            default:
                return "路线规划失败";
        }
    }

    @Override
    public boolean selectRouteWithIndex(MBAMapNaviPathGroup group, int routeId) {
        int index = routeId - FIRST_ROUTE_ID;
        if (group == null || index < 0 || index >= group.getNaviPaths().size()) {
            return false;
        }
        group.setSelectedIndex(index);
        return true;
    }

    @Override
    public synchronized MBAMapNaviPath getNaviPath() {
        if (navigating) {
            return path;
        }
        return group == null ? null : group.getMainPath();
    }

    @Override
    public synchronized List<MBAMapNaviPath> getNaviPaths() {
        return group == null ? new ArrayList<>() : new ArrayList<>(group.getNaviPaths());
    }

    /** The paths of an independent calculation, ready to draw; the id is that of its main path. */
    synchronized FtaRoutePathGroup drawableGroup(String independentReqUid) {
        MBAMapNaviPathGroup g;
        try {
            g = independentGroups.get(Long.parseLong(independentReqUid));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        if (g == null) {
            return null;
        }
        List<FtaRoutePath> paths = new ArrayList<>();
        for (MBAMapNaviPath p : g.getNaviPaths()) {
            List<MBLatLng> points = new ArrayList<>();
            for (MBNaviLatLng c : p.getCoordList()) {
                points.add(latLng(c));
            }
            List<Integer> statuses = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                int status = 0;
                for (MBAMapTrafficStatus s : p.getTrafficStatuses()) {
                    if (s.index <= i - 1) {
                        status = s.status;
                    }
                }
                statuses.add(status);
            }
            paths.add(new FtaRoutePath(p.getPathId(), points, statuses));
        }
        return new FtaRoutePathGroup(paths);
    }

    // ---- guidance

    @Override
    public boolean startNavi(int type, int sourceType) {
        MBAMapNaviPath main;
        synchronized (this) {
            main = group == null ? null : group.getMainPath();
            if (main == null) {
                return false;
            }
        }
        start(type, sourceType, main);
        return true;
    }

    @Override
    public boolean startNaviWithPath(int type, MBAMapNaviPathGroup group) {
        return startNaviWithPath(type, group, 0);
    }

    @Override
    public boolean startNaviWithPath(int type, MBAMapNaviPathGroup group, int sourceType) {
        if (group == null || group.getMainPath() == null) {
            return false;
        }
        MBAMapNaviPath main = group.getMainPath();
        synchronized (this) {
            this.group = group;
            List<RoutePlanner.Stop> stops = new ArrayList<>();
            stops.add(new RoutePlanner.Stop(latLng(main.getStartPoi()), "起点"));
            // each leg's guide group bears the name of the stop it ends at
            List<MBAMapNaviRouteGuideGroup> legs = main.getGuideGroups();
            for (MBNaviLatLng w : main.getWayPoi()) {
                stops.add(new RoutePlanner.Stop(latLng(w), legs.get(stops.size() - 1).getGroupName()));
            }
            stops.add(new RoutePlanner.Stop(latLng(main.getEndPoi()), legs.get(stops.size() - 1).getGroupName()));
            groupStops = stops;
        }
        start(type, sourceType, main);
        return true;
    }

    private void start(int type, int sourceType, MBAMapNaviPath main) {
        synchronized (this) {
            this.naviType = type == NAVI_TYPE_EMULATOR ? NAVI_TYPE_EMULATOR : NAVI_TYPE_GPS;
            this.sourceType = sourceType;
            this.navigating = true;
            elevatedRoadFlag = 0;
            parallelRoadFlag = 0;
            follow(main);
        }
        int startType = naviType;
        post(l -> l.onStartNavi(startType));
        speak(String.format(Locale.CHINA, "开始导航，全程%s，预计%s", RoutePlanner.formatDistance(main.getAllLength()),
                formatDuration(main.getAllTime())));
        notifyParallel();
        report();
        if (naviType == NAVI_TYPE_EMULATOR) {
            this.main.removeCallbacks(tick);
            this.main.postDelayed(tick, MapStandInSettings.getTickMillis());
        }
    }

    /** Starts following a path from its beginning. */
    private void follow(MBAMapNaviPath p) {
        path = p;
        List<MBNaviLatLng> coords = p.getCoordList();
        cumulative = new double[coords.size()];
        pointIndex = new int[coords.size()][];
        int k = 0;
        List<MBAMapNaviStep> steps = p.getSteps();
        for (int s = 0; s < steps.size(); s++) {
            List<MBAMapNaviLink> links = steps.get(s).getLinks();
            for (int l = 0; l < links.size(); l++) {
                List<MBNaviLatLng> lc = links.get(l).getCoords();
                for (int i = (s == 0 && l == 0) ? 0 : 1; i < lc.size() && k < coords.size(); i++) {
                    pointIndex[k++] = new int[]{s, l, i};
                }
            }
        }
        for (; k < coords.size(); k++) {
            pointIndex[k] = new int[]{Math.max(0, steps.size() - 1), 0, 0};
        }
        for (int i = 1; i < coords.size(); i++) {
            cumulative[i] = cumulative[i - 1] + Geo.distance(latLng(coords.get(i - 1)), latLng(coords.get(i)));
        }
        legEnds = new double[steps.size()];
        double sum = 0;
        for (int s = 0; s < steps.size(); s++) {
            for (MBAMapNaviLink link : steps.get(s).getLinks()) {
                sum += Geo.length(latLngs(link.getCoords()));
            }
            legEnds[s] = Math.min(sum, total());
        }
        travelled = 0;
        nextWayPoint = 0;
    }

    @Override
    public void stopNavi() {
        boolean was;
        synchronized (this) {
            was = navigating;
            navigating = false;
        }
        main.removeCallbacks(tick);
        if (was) {
            post(IMBAMapNaviListener::onStopNavi);
        }
    }

    public synchronized boolean isNavigating() {
        return navigating;
    }

    public synchronized int getNaviType() {
        return naviType;
    }

    synchronized int getSourceType() {
        return sourceType;
    }

    /** Distance driven on the followed path, in metres. */
    public synchronized double getTravelled() {
        return travelled;
    }

    /** Moves the car the given metres along the path (as the stand-in's timer does); ignored when not guiding. */
    public void advance(double metres) {
        synchronized (this) {
            if (!navigating || metres <= 0) {
                return;
            }
            travelled = Math.min(total(), travelled + metres);
        }
        report();
    }

    private void onTick() {
        int speed;
        synchronized (this) {
            if (!navigating || naviType != NAVI_TYPE_EMULATOR) {
                return;
            }
            speed = emulatorSpeed;
        }
        advance(speed / 3.6 * MapStandInSettings.getTickMillis() / 1000.0);
        if (isNavigating()) {
            main.postDelayed(tick, MapStandInSettings.getTickMillis());
        }
    }

    /** A new device location moves the car during real guidance, to the nearest point of the path ahead. */
    @Override
    public void onLocationChanged(double latitude, double longitude) {
        service.tracks().addPoint(latitude, longitude);
        double along;
        synchronized (this) {
            if (!navigating || naviType != NAVI_TYPE_GPS || path == null) {
                return;
            }
            along = project(new MBLatLng(latitude, longitude));
            if (along <= travelled) {
                return;
            }
            travelled = along;
        }
        report();
    }

    /** Distance along the path of the point of the path nearest to p. */
    private double project(MBLatLng p) {
        List<MBNaviLatLng> coords = path.getCoordList();
        double best = travelled;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 1; i < coords.size(); i++) {
            MBLatLng a = latLng(coords.get(i - 1));
            MBLatLng b = latLng(coords.get(i));
            double[] n = Geo.nearestOnSegment(a, b, p);
            double d = Geo.distance(p, new MBLatLng(n[0], n[1]));
            if (d < bestDistance) {
                bestDistance = d;
                best = cumulative[i - 1] + n[2] * (cumulative[i] - cumulative[i - 1]);
            }
        }
        return best;
    }

    /** Tells the listeners where the car is and what is left; handles way points and the arrival. */
    private void report() {
        MBAMapNaviLocation location;
        MBNaviInfo info;
        List<Integer> reached = new ArrayList<>();
        boolean arrived;
        boolean emulator;
        float progress;
        synchronized (this) {
            if (!navigating || path == null) {
                return;
            }
            double t = travelled;
            int seg = segmentAt(t);
            MBLatLng position = positionAt(t);
            List<MBNaviLatLng> coords = path.getCoordList();
            float bearing = coords.size() < 2 ? 0f
                    : Geo.bearing(latLng(coords.get(Math.max(0, Math.min(seg, coords.size() - 2)))),
                    latLng(coords.get(Math.min(seg + 1, coords.size() - 1))));
            int[] idx = pointIndex.length == 0 ? new int[]{0, 0, 0} : pointIndex[Math.min(seg, pointIndex.length - 1)];
            float speed = naviType == NAVI_TYPE_EMULATOR ? emulatorSpeed : MapStandInSettings.getSpeedKmh();
            location = new MBAMapNaviLocation(new MBNaviLatLng(position.latitude, position.longitude), bearing, speed,
                    System.currentTimeMillis(), idx[0], idx[1], idx[2]);
            int ways = path.getWayPoi().size();
            while (nextWayPoint < ways && nextWayPoint < legEnds.length && t >= legEnds[nextWayPoint]) {
                reached.add(nextWayPoint);
                nextWayPoint++;
            }
            info = naviInfo(t, idx[0]);
            arrived = t >= total();
            emulator = naviType == NAVI_TYPE_EMULATOR;
            progress = total() <= 0 ? 1f : (float) (t / total());
            if (arrived) {
                navigating = false;
            }
        }
        service.setProgress(progress);
        service.tracks().addPoint(location.getCoord().getLatitude(), location.getCoord().getLongitude());
        post(l -> l.onLocationChange(location));
        for (int index : reached) {
            post(l -> l.onArrivedWayPoint(index));
            speak("已到达途经点" + (index + 1));
        }
        post(l -> l.onNaviInfoUpdate(info));
        if (arrived) {
            main.removeCallbacks(tick);
            speak("已到达目的地，本次导航结束");
            post(IMBAMapNaviListener::onArriveDestination);
            if (emulator) {
                post(IMBAMapNaviListener::onEndEmulatorNavi);
            }
        }
    }

    private MBNaviInfo naviInfo(double t, int step) {
        MBNaviInfo info = new MBNaviInfo();
        double left = Math.max(0, total() - t);
        double secondsPerMetre = path.getAllLength() <= 0 ? 0 : path.getAllTime() / (double) path.getAllLength();
        info.setPathRetainDistance((int) Math.round(left));
        info.setPathRetainTime((int) Math.round(left * secondsPerMetre));
        info.setCurStep(step);
        double stepEnd = step < legEnds.length ? legEnds[step] : total();
        info.setCurStepRetainDistance((int) Math.round(Math.max(0, stepEnd - t)));
        info.setCurStepRetainTime((int) Math.round(Math.max(0, stepEnd - t) * secondsPerMetre));
        info.setIconType(left <= 0 ? 15 : 9);
        info.setCurrentRoadName("");
        info.setNextRoadName(step < path.getGuideGroups().size() ? path.getGuideGroups().get(step).getGroupName() : "");
        int lightsLeft = 0;
        for (MBNaviLatLng light : path.getLightList()) {
            if (project(latLng(light)) > t) {
                lightsLeft++;
            }
        }
        info.setRouteRemainLightCount(lightsLeft);
        List<MBAMapNaviToViaInfo> vias = new ArrayList<>();
        for (int w = nextWayPoint; w < path.getWayPoi().size() && w < legEnds.length; w++) {
            double d = Math.max(0, legEnds[w] - t);
            vias.add(new MBAMapNaviToViaInfo((int) Math.round(d), (int) Math.round(d * secondsPerMetre)));
        }
        info.setToViaInfos(vias);
        return info;
    }

    private double total() {
        return cumulative.length == 0 ? 0 : cumulative[cumulative.length - 1];
    }

    private int segmentAt(double t) {
        for (int i = 1; i < cumulative.length; i++) {
            if (t < cumulative[i]) {
                return i - 1;
            }
        }
        return Math.max(0, cumulative.length - 2);
    }

    private MBLatLng positionAt(double t) {
        List<MBNaviLatLng> coords = path.getCoordList();
        if (coords.isEmpty()) {
            return new MBLatLng(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        }
        if (coords.size() == 1 || t >= total()) {
            return latLng(coords.get(coords.size() - 1));
        }
        int i = segmentAt(t);
        double len = cumulative[i + 1] - cumulative[i];
        double f = len <= 0 ? 0 : (t - cumulative[i]) / len;
        return Geo.interpolate(latLng(coords.get(i)), latLng(coords.get(i + 1)), f);
    }

    /** Where the car is during guidance, or null. */
    synchronized MBLatLng carPosition() {
        return navigating && path != null ? positionAt(travelled) : null;
    }

    @Override
    public void setEmulatorNaviSpeed(int speed) {
        synchronized (this) {
            emulatorSpeed = speed;
        }
    }

    @Override
    public synchronized void setMultipleRouteNaviMode(boolean multiple) {
        multipleRouteMode = multiple;
    }

    @Override
    public synchronized void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    @Override
    public synchronized void setTrafficInfoUpdateEnabled(boolean enabled) {
        trafficInfoUpdate = enabled;
    }

    @Override
    public synchronized void setTrafficStatusUpdateEnabled(boolean enabled) {
        trafficStatusUpdate = enabled;
    }

    @Override
    public synchronized void setCameraInfoUpdateEnabled(boolean enabled) {
        cameraInfoUpdate = enabled;
    }

    /** Type 1 switches between main and side road, type 2 between on and under the elevated road. */
    @Override
    public void switchParallelRoad(int type) {
        synchronized (this) {
            if (type == 2) {
                elevatedRoadFlag = elevatedRoadFlag == 1 ? 2 : 1;
            } else {
                parallelRoadFlag = parallelRoadFlag == 1 ? 2 : 1;
            }
        }
        notifyParallel();
    }

    private void notifyParallel() {
        MBAMapNaviParallelRoadStatus status;
        synchronized (this) {
            status = new MBAMapNaviParallelRoadStatus(elevatedRoadFlag, parallelRoadFlag);
        }
        for (IMBParallelRoadListener l : parallelListeners) {
            main.post(() -> l.notifyParallelRoad(status));
        }
    }

    // ---- speech

    @Override
    public synchronized void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
        this.useInnerVoice = useInnerVoice;
        this.callbackText = callbackText;
    }

    @Override
    public void setBroadcastMode(Integer mode) {
        if (mode != null) {
            service.tts().setBroadcastMode(mode);
        }
    }

    @Override
    public Integer getBroadcastMode() {
        return service.tts().getBroadcastMode();
    }

    @Override
    public boolean playTTS(String text, boolean forcePlay) {
        return service.tts().speak(text, forcePlay);
    }

    @Override
    public void startSpeak() {
        service.tts().setSpeaking(true);
    }

    @Override
    public void stopSpeak() {
        service.tts().setSpeaking(false);
    }

    /** A guidance prompt: spoken by the inner voice and handed to the listeners as text. */
    private void speak(String text) {
        boolean voice;
        boolean asText;
        synchronized (this) {
            voice = useInnerVoice;
            asText = callbackText;
        }
        if (voice) {
            service.tts().speakGuidance(text);
        }
        if (asText) {
            post(l -> l.onGetNavigationText(1, text));
        }
    }

    // ---- helpers

    private interface Event {
        void send(IMBAMapNaviListener listener);
    }

    private void post(Event event) {
        for (IMBAMapNaviListener l : listeners) {
            main.post(() -> event.send(l));
        }
    }

    private static int[] routeIds(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = FIRST_ROUTE_ID + i;
        }
        return ids;
    }

    private static String formatDuration(int seconds) {
        int minutes = Math.max(1, Math.round(seconds / 60f));
        return minutes < 60 ? minutes + "分钟" : (minutes / 60) + "小时" + (minutes % 60 == 0 ? "" : (minutes % 60) + "分钟");
    }

    static MBLatLng latLng(MBNaviLatLng p) {
        return new MBLatLng(p.getLatitude(), p.getLongitude());
    }

    private static List<MBLatLng> latLngs(List<MBNaviLatLng> points) {
        List<MBLatLng> out = new ArrayList<>();
        if (points != null) {
            for (MBNaviLatLng p : points) {
                if (p != null) {
                    out.add(latLng(p));
                }
            }
        }
        return out;
    }
}
