/*
 * Tracks one navigation trip as a NavRecord. The constructor loads a reporting strategy and asks
 * for a location fix. startRecord resends stored records through ReportService and opens a record
 * for a new track id. updateCount and onLocationUpdate turn drops in a reported count into mileage
 * and speed, throttled by strategy.interval seconds, and write each change to FalconRecordStore
 * and the form source. stopRecord closes the record, enqueues every stored record and clears it.
 * startRecord must come first, because location updates do nothing while navRecord is null.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import android.text.TextUtils;

import com.mb.lib.nav.lib.common.config.NavConfig;
import com.mb.lib.nav.lib.common.manager.mbmap.MapLocationHelper;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportService;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconRecordStore;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.form.NavFormSource;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.form.NavRecordManager;
import com.mb.lib.nav.lib.common.refactor.hcb.model.NavRecord;
import com.mb.lib.nav.lib.common.refactor.hcb.model.ReporterStrategy;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;

import java.util.Set;

public class NavTracker {

    private NavRecord navRecord;

    private NavFormSource navFormSource;

    private ReporterStrategy strategy;
    private long lastUpdateTime;
    private double mileage;
    private double speed;
    private long stopTime;
    private long startTime;
    private int baseCount;
    private int currentCount;

    private MBLatLng startLocation;
    private MBLatLng lastLocation;

    private TrackService trackSession;

    public NavTracker(TrackService trackSession, NavFormSource navFormSource) {
        this.startTime = System.currentTimeMillis();
        stopTime = -1;
        this.navFormSource = navFormSource;
        this.trackSession = trackSession;
        // The strategy is parsed from JSON config; an empty value or a null parse result falls
        // back to a default ReporterStrategy, so strategy.interval can be read later.
        String strategyConfig = NavConfig.strategyConfig.getValue();
        if (!TextUtils.isEmpty(strategyConfig)) {
            strategy = JsonHelper.getInstance().fromJson(strategyConfig, ReporterStrategy.class);
        }
        if (strategy == null) {
            strategy = new ReporterStrategy();
        }
        requestLocation();
    }

    /**
     * The callback keeps the fix as lastLocation and, if a record is open when it arrives, as that
     * record's start point; a failure is ignored and earlier values stay.
     */
    private void requestLocation() {
        MapLocationHelper.INSTANCE.requestLocation2(new IMapQuery.ILocationCallback() {
            @Override
            public void locSuccess(MBMapLocation mbMapLocation) {
                lastLocation = new MBLatLng(mbMapLocation.getLatitude(), mbMapLocation.getLongitude());
                if (navRecord != null) {
                    navRecord.startLat = lastLocation.latitude;
                    navRecord.startLng = lastLocation.longitude;
                }
            }

            @Override
            public void locFail(int i, String s) {

            }
        });
    }

    public void startRecord() {
        // Without a session parameter carrying a non-zero trackId nothing starts, so navRecord
        // stays null and location updates are ignored.
        if (trackSession == null || trackSession.getParam() == null || trackSession.getParam().trackId == 0) {
            return;
        }
        startTime = System.currentTimeMillis();
        // With both counts at zero, isWithinBudget is false until updateCount supplies a base.
        currentCount = 0;
        baseCount = 0;
        //查询缓存
        Set<NavRecord> caches = FalconRecordStore.getInstance().getRecords();
        for (NavRecord record : caches) {
            if (record == null) {
                continue;
            }
            record.isCache = true;
        }
        if (!caches.isEmpty()) {
            ReportService.enqueue(new FalconReporter(caches));
        }
        //新建行程单
        if (navRecord == null || navRecord.trid != trackSession.getParam().trackId) {
            mileage = 0;
            speed = 0;
            startLocation = null;
            navRecord = createRecord();
            navRecord.extra = NavRecordManager.getInstance().describe();
            FalconRecordStore.getInstance().add(navRecord);
            if (navFormSource != null) {
                navFormSource.update(navRecord);
            }
        }
    }

    /**
     * Example: base 0 gives false; base 500 and current 480 gives true; current 520 gives false
     * because the count grew.
     */
    private boolean isWithinBudget() {
        // Valid only once a base count is set and the current count has not grown past it
        if (baseCount < 1) {
            return false;
        }
        return currentCount <= baseCount;
    }

    /**
     * Type 0, or having no base yet, resets the base to this count, so no mileage comes from that
     * reading. Other types keep the base, so base 500 and count 480 add 20 on the next
     * accumulation.
     */
    public void updateCount(int type, int count) {
        currentCount = count;
        if (baseCount <= 0 || type == 0) {
            baseCount = count;
        }
    }

    private void accumulateMileage() {
        // Moving the base to the current count makes each drop count once: 500 to 480 adds 20 and
        // leaves the base at 480.
        mileage += baseCount - currentCount;
        baseCount = currentCount;
    }

    public void onLocationUpdate(MBNaviLatLng location) {
        if (navRecord == null || !isWithinBudget()) {
            return;
        }
        // Mileage is accumulated before the throttle check, so a throttled update still adds
        // distance and only skips writing the record.
        accumulateMileage();
        // The first update sets the timestamp and goes on; later ones arriving within
        // strategy.interval seconds of the last write return early.
        if (lastUpdateTime < 1) {
            lastUpdateTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastUpdateTime < strategy.interval * 1000) {
                return;
            }
            lastUpdateTime = System.currentTimeMillis();
        }
        if (startLocation == null) {
            startLocation = new MBLatLng(location.getLatitude(), location.getLongitude());
        }
        if (lastLocation != null) {
            // Speed is mileage per hour since startTime: 20 units after 30 minutes gives 40.
            long time = (System.currentTimeMillis() - startTime);
            double spee_h = time / (60 * 60 * 1000d);
            speed = mileage / spee_h;
        }
        lastLocation = new MBLatLng(location.getLatitude(), location.getLongitude());
        // Zero means no start point yet, because the location request has not answered, so this
        // update's point is used instead.
        if (navRecord.startLat == 0 || navRecord.startLng == 0) {
            navRecord.startLat = location.getLatitude();
            navRecord.startLng = location.getLongitude();
        }
        navRecord.endLng = location.getLongitude();
        navRecord.endLat = location.getLatitude();
        navRecord.speed = speed;
        navRecord.endTime = System.currentTimeMillis() + 20 * 1000;
        navRecord.mileage = mileage;
        FalconRecordStore.getInstance().update(navRecord);
        navFormSource.update(navRecord);
    }

    public void stopRecord() {
        if (navRecord != null) {
            stopTime = System.currentTimeMillis() + 20 * 1000;
            navRecord.endTime = stopTime;
            if (stopTime - startTime > 0) {
                long spee_m = (stopTime - startTime);
                double spee_h = spee_m / (60 * 60 * 1000d);
                speed = mileage / spee_h;
            }
            navRecord.speed = speed;
            navRecord.mileage = mileage;
            FalconRecordStore.getInstance().update(navRecord);
            if (navFormSource != null) {
                navFormSource.update(navRecord);
            }
            // Enqueues all stored records, this one included, then clears navRecord so location
            // updates are ignored until startRecord runs again.
            ReportService.enqueue(new FalconReporter(FalconRecordStore.getInstance().getRecords()));
            navRecord = null;
        }
    }

    /**
     * Ids are copied from the session, and start and end time both begin at startTime. startRecord
     * clears startLocation just before calling this, so on that path a location request always
     * follows, and its callback fills the start point once navRecord holds this record.
     */
    private NavRecord createRecord() {
        NavRecord record = new NavRecord();
        if (trackSession != null && trackSession.getParam() != null) {
            record.sid = trackSession.getParam().serviceId;
            record.tid = trackSession.getParam().terminalId;
            record.trid = trackSession.getParam().trackId;
        }
        record.startTime = startTime;
        record.endTime = startTime;
        record.isCache = false;
        if (startLocation != null) {
            record.startLat = startLocation.latitude;
            record.startLng = startLocation.longitude;
        } else {
            requestLocation();
        }
        return record;
    }

    /**
     * After release, startRecord returns early because trackSession is null, and onLocationUpdate
     * returns because navRecord is null.
     */
    public void release() {
        navRecord = null;
        navFormSource = null;
        trackSession = null;
    }
}
