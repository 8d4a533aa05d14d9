/*
 * Tracks one navigation session at a time and turns location updates into NaviItem uploads through
 * ReportSender. startNavigation resets the session, updateSpeed feeds speeds, onLocationChanged
 * reports the reverse-geocoded position at most once per strategy interval, and endNavigation
 * closes the session and reports the last reported location once more. All methods share the
 * singleton's fields, so startNavigation must run first for a session to count. Items from a
 * session started from cache carry version 2, others 1.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.report;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.form.NavRecordManager;
import com.mb.lib.nav.lib.common.refactor.hcb.model.NaviItem;
import com.mb.lib.nav.lib.common.refactor.hcb.model.ReporterStrategy;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.osgi.UserProfileV2;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.util.CoordinateUtil;
import com.solnorix.utils.LogUtil;

public class LocationReportManager {
    private Context context;
    /**
     * Loaded once in the constructor from the NavConfig JSON; its interval, in seconds, throttles
     * onLocationChanged.
     */
    private ReporterStrategy strategy;
    /**
     * Running total written into each item's m field; startNavigation resets it to 0.
     */
    private int distance;
    /**
     * Set only inside reportItem, which runs from geocode callbacks, so it holds the last location
     * actually reported rather than the last one received.
     */
    private MBAMapNaviLocation lastLocation;
    private int currentSpeed;
    private int lastSpeed;
    /**
     * reportItem unboxes startTime, so a report before any startNavigation would throw; endTime
     * stays null until endNavigation, so items built during the session carry a null et.
     */
    private Long startTime;
    private Long endTime;
    private boolean navigating;
    private long lastReportTime;
    private boolean finished;
    private boolean fromCache;

    private LocationReportManager() {
        AppMethodBeat.i(515521);
        strategy = new ReporterStrategy();
        // An empty config keeps the default strategy, and a parse that yields null falls back to a
        // new default as well.
        String a3 = NavConfig.strategyConfig.getValue();
        if (!TextUtils.isEmpty(a3)) {
            strategy = com.solnorix.json.JsonHelper.getInstance().fromJson(
                    a3, ReporterStrategy.class);
        }
        if (strategy == null) {
            strategy = new ReporterStrategy();
        }
        AppMethodBeat.o(515521);
    }

    public static LocationReportManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(final Context context) {
        AppMethodBeat.i(515522);
        this.context = context.getApplicationContext();
        AppMethodBeat.o(515522);
    }

    public void startNavigation(boolean isCache) {
        AppMethodBeat.i(515523);
        LogUtil.i("myamap-report", "LocationReportManager.startNavigation()");
        endTime = null;
        startTime = System.currentTimeMillis();
        lastReportTime = 0;
        finished = false;
        navigating = true;
        distance = 0;
        lastLocation = null;
        fromCache = isCache;
        currentSpeed = 0;
        lastSpeed = 0;
        AppMethodBeat.o(515523);
    }

    /**
     * Ignored outside an active session. lastSpeed is replaced only when it is not yet positive or
     * driveStatus is 0: lastSpeed 40, driveStatus 1, speed 30 sets currentSpeed 30 and leaves
     * lastSpeed 40 until accumulateDistance.
     */
    public void updateSpeed(int driveStatus, int speed) {
        if (!navigating || finished) return;
        currentSpeed = speed;
        if (lastSpeed <= 0 || driveStatus == 0) {
            lastSpeed = speed;
        }
    }

    /**
     * With lastSpeed 40 and currentSpeed 30, distance grows by 10 and lastSpeed becomes 30.
     */
    private void accumulateDistance() {
        distance = distance + ((lastSpeed) - currentSpeed);
        lastSpeed = currentSpeed;
    }

    public void endNavigation() {
        AppMethodBeat.i(515524);
        // A session not judged moving is not ended: the call returns with navigating still true,
        // so a later call can still end it.
        if (!navigating || finished || !isMoving()) {
            AppMethodBeat.o(515524);
            return;
        }

        navigating = false;
        LogUtil.i("myamap-report", "LocationReportManager.endNavi()");
        endTime = System.currentTimeMillis();
        finished = true;
        accumulateDistance();

        // The closing report needs an earlier report, since only reportItem sets lastLocation; the
        // callback reads lastLocation when it fires.
        if (lastLocation != null) {
            MBNaviLatLng mbNaviLatLng = lastLocation.getCoord();
            if (mbNaviLatLng != null) {
                MBLatLng mbLatLng = new MBLatLng(mbNaviLatLng.getLatitude(), mbNaviLatLng.getLongitude());
                RegeocodeHelper.reverseGeocode(NavRouter.getSource(), "navigation_shishidaohang", mbLatLng, mBRegeocodeAddress -> {
                    AppMethodBeat.i(515528);
                    NavLog.logError(" GeocodeSearchUtil.regeocodeSearch = " + JsonUtil2.toJson(mBRegeocodeAddress));
                    reportItem(lastLocation, mBRegeocodeAddress, versionOf(fromCache));
                    AppMethodBeat.o(515528);
                    return null;
                });
            }
        }
        AppMethodBeat.o(515524);
    }

    /**
     * True when lastSpeed is at least 1 and the current speed has not risen above it: 40 then 30
     * counts as moving, 40 then 50 does not, and lastSpeed 0 never does.
     */
    private boolean isMoving() {
        return lastSpeed >= 1 && currentSpeed <= lastSpeed;
    }

    public void onLocationChanged(MBAMapNaviLocation location) {
        AppMethodBeat.i(515525);
        // Besides an active, moving session, an update also needs a valid user session.
        boolean userlogin = UserSession.hasValidSession();
        if (!navigating || finished || !userlogin || !isMoving()) {
            AppMethodBeat.o(515525);
            return;
        }
        // The first qualifying update stamps the time and reports at once; later ones are dropped
        // until interval * 1000 ms have passed, so interval 10 allows at most one report per
        // 10,000 ms.
        if (lastReportTime < 1) {
            lastReportTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastReportTime < strategy.interval * 1000) {
                AppMethodBeat.o(515525);
                return;
            }
            lastReportTime = System.currentTimeMillis();
        }
        accumulateDistance();
        RegeocodeHelper.reverseGeocode(NavRouter.getSource(), "navigation_shishidaohang", new MBLatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude()), mBRegeocodeAddress -> {
            AppMethodBeat.i(515527);
            NavLog.logError(" GeocodeSearchUtil.regeocodeSearch locationChange = " + JsonUtil2.toJson(mBRegeocodeAddress));
            reportItem(location, mBRegeocodeAddress, versionOf(fromCache));
            AppMethodBeat.o(515527);
            return null;
        });
        AppMethodBeat.o(515525);
    }

    /**
     * Builds and uploads one item; a null location is dropped, and the address fields stay unset
     * when the geocode result is null.
     */
    private void reportItem(MBAMapNaviLocation location, MBRegeocodeAddress mBRegeocodeAddress, long version) {
        AppMethodBeat.i(515526);
        if (location == null) {
            AppMethodBeat.o(515526);
            return;
        }
        if (lastLocation != null) {
            lastLocation = location;
        }
        lastLocation = location;
        NaviItem item = new NaviItem();
        UserProfileV2 profileV2 = UserSession.getUserProfile();
        if (profileV2 != null) {
            item.uid = profileV2.getUserId();
        }
        item.lt = location.getCoord().getLatitude();
        item.lg = location.getCoord().getLongitude();
        // lt and lg keep the location's own coordinates, while bdlat and bdlng hold the pair
        // CoordinateUtil.bd_encrypt returns for them.
        CoordinateUtil.Gps gps = CoordinateUtil.bd_encrypt(item.lt, item.lg);
        item.bdlat = gps.lat;
        item.bdlng = gps.lng;
        if (mBRegeocodeAddress != null) {
            item.address = mBRegeocodeAddress.getFormatAddress();
            item.region_id = mBRegeocodeAddress.getAdCode();
            item.province_name = mBRegeocodeAddress.getProvince();
            item.city_name = mBRegeocodeAddress.getCity();
        }
        item.ct = location.getTime();
        item.sp = location.getSpeed();
        item.br = location.getBearing();
        item.m = distance;
        // dt is measured from startNavigation to the moment the item is built, not to the
        // location's own time ct.
        item.dt = System.currentTimeMillis() - startTime;
        item.st = startTime;
        item.et = endTime;
        item.version = version;
        item.extra = NavRecordManager.getInstance().describe();
        LogUtil.i("myamap-report", "item=" + new Gson().toJson(item));
        ReportSender.getInstance().upload(item);
        AppMethodBeat.o(515526);
    }

    private long versionOf(boolean isCache) {
        return isCache ? 2L : 1L;
    }

    /**
     * The JVM initialises this holder on the first getInstance call, which runs the constructor
     * once and reads the strategy config at that moment.
     */
    private static final class InstanceHolder {
        public static final LocationReportManager INSTANCE;

        static {
            AppMethodBeat.i(516887);
            INSTANCE = new LocationReportManager();
            AppMethodBeat.o(516887);
        }
    }
}
