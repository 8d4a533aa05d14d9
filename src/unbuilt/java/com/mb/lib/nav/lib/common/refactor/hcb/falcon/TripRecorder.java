/*
 * Tracks one navigation trip as a TripRecord. start opens or resumes the record for the trip's
 * trackId, and onNaviLocation adds the drop in the distance given to updateCounts to mileage. It
 * also writes throttled position, speed and mileage into the record, and stop closes the record
 * and submits the stored records for reporting. Each change is saved to TripStore and pushed to
 * the TripCallback if one is set. A separate location subscription fills lastLocation and the open
 * record's start point.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import android.text.TextUtils;

import com.mb.lib.nav.lib.common.config.reporter.ReporterConfig;
import com.mb.lib.nav.lib.common.manager.mbmap.services.MapLocationService;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.core.ReportService;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.TripStore;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.trip.TrackerManager;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.trip.TripCallback;
import com.mb.lib.nav.lib.common.refactor.hcb.model.ReporterStrategy;
import com.mb.lib.nav.lib.common.refactor.hcb.model.TripRecord;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.lorvonix.lib.location.service.LocationInfo;

import java.util.Set;

import kotlin.Unit;

public class TripRecorder {

    private double speed;
    private double mileage;
    private MBLatLng startLocation;
    private MBLatLng lastLocation;
    private TripRecord currentRecord;
    private long startTime = System.currentTimeMillis();
    private long endTime = -1;
    private int currentCount;
    private int lastCount;
    private TripCallback callback;
    private long lastReportTime;
    private ReporterStrategy strategy;
    private NavState navState;

    /**
     * A default ReporterStrategy is used when the configured JSON is empty or parses to null. The
     * location subscription begins here, before start.
     */
    public TripRecorder(NavState navState, TripCallback callback) {
        this.callback = callback;
        this.navState = navState;
        String strategyJson = ReporterConfig.getStrategyJson();
        if (!TextUtils.isEmpty(strategyJson)) {
            strategy = JsonHelper.getParser().fromJson(strategyJson, ReporterStrategy.class);
        }
        if (strategy == null) {
            strategy = new ReporterStrategy();
        }
        subscribeLocation();
    }

    private void subscribeLocation() {
        MapLocationService.subscribe(TripRecorder.this::onLocation, TripRecorder::onMessage);
    }

    private static Unit onMessage(String error) {
        return null;
    }

    /**
     * Each fix replaces lastLocation and, while a record is open, overwrites its start
     * coordinates. The Unit return suits the subscribe callback type.
     */
    private Unit onLocation(LocationInfo info) {
        lastLocation = new MBLatLng(info.getLatitude(), info.getLongitude());
        if (currentRecord != null) {
            currentRecord.startLat = lastLocation.latitude;
            currentRecord.startLng = lastLocation.longitude;
        }
        return null;
    }

    public void start() {
        // Without a trip, or with trackId 0, nothing is reset or submitted.
        if (navState == null || navState.getTrip() == null || navState.getTrip().trackId == 0) {
            return;
        }
        startTime = System.currentTimeMillis();
        currentCount = 0;
        lastCount = 0;
        //刷新旧数据并尝试上报
        //noinspection ConstantConditions
        Set<TripRecord> records = TripStore.getInstance().getRecords();
        //设置为缓存数据
        for (TripRecord entry : records) {
            if (entry == null) {
                continue;
            }
            entry.isCache = true;
        }
        // Stored records are flagged isCache, then submitted together as one job.
        if (!records.isEmpty()) {
            ReportService.submit(new RecordsReportJob(records));
        }
        // A matching trackId resumes the trip and keeps its record and mileage. startTime and the
        // counts were already reset, so speed is measured from this call.
        if (currentRecord != null && currentRecord.trid == navState.getTrip().trackId) {
            return;
        }
        mileage = 0;
        startLocation = null;
        lastReportTime = 0;
        currentRecord = createRecord();
        currentRecord.extra = TrackerManager.getInstance().getName();
        TripStore.getInstance().addRecord(currentRecord);
        if (callback != null) {
            callback.setRecord(currentRecord);
        }
    }

    /**
     * True only when a positive baseline exists and the distance has not grown. For example,
     * lastCount 4000 then currentCount 4500 skips the whole update.
     */
    private boolean isWithinLimit() {
        return lastCount >= 1 && currentCount <= lastCount;
    }

    /**
     * The baseline is taken from distance only when none exists yet or segmentCount is 0.
     * Otherwise it keeps the value left by accumulateMileage.
     */
    public void updateCounts(int segmentCount, int distance) {
        currentCount = distance;
        if (lastCount <= 0 || segmentCount == 0) {
            lastCount = distance;
        }
    }

    /**
     * Adds the drop since the last sample and moves the baseline: lastCount 5000 and currentCount
     * 4800 add 200 and leave lastCount at 4800.
     */
    private void accumulateMileage() {
        mileage += lastCount - currentCount;
        lastCount = currentCount;
    }

    public void onNaviLocation(MBNaviLatLng naviLocation) {
        if (currentRecord == null) {
            return;
        }
        if (!isWithinLimit()) {
            return;
        }
        accumulateMileage();//里程累加
        // Mileage is added before this throttle, so throttled calls still count distance. The
        // first call sets lastReportTime and proceeds; later calls proceed only once
        // strategy.interval seconds have passed.
        if (lastReportTime < 1) {
            lastReportTime = System.currentTimeMillis();
        } else {
            if (System.currentTimeMillis() - lastReportTime < strategy.interval * 1000) {
                return;
            } else {
                lastReportTime = System.currentTimeMillis();
            }
        }
        if (startLocation == null) {
            startLocation = new MBLatLng(naviLocation.getLatitude(), naviLocation.getLongitude());
        }
        if (lastLocation != null) {
            // Mileage per hour since startTime: 30000 over 1,800,000 ms is 30000 / 0.5 = 60000.
            speed = mileage / (((double) (System.currentTimeMillis() - startTime)) / (1000 * 60 * 60));//速度
        }
        lastLocation = new MBLatLng(naviLocation.getLatitude(), naviLocation.getLongitude());
        // Navigation supplies the start point only while either coordinate is still 0.
        if (currentRecord.startLat == 0 || currentRecord.startLng == 0) {
            currentRecord.startLat = naviLocation.getLatitude();
            currentRecord.startLng = naviLocation.getLongitude();
        }
        currentRecord.endLng = naviLocation.getLongitude();
        currentRecord.endLat = naviLocation.getLatitude();
        currentRecord.speed = speed;
        // endTime is set 20 seconds ahead of now, here and in stop.
        currentRecord.endTime = System.currentTimeMillis() + 1000 * 20;
        currentRecord.mileage = mileage;
        TripStore.getInstance().updateRecord(currentRecord);
        if (callback != null) {
            callback.setRecord(currentRecord);
        }
    }

    public void stop() {
        if (currentRecord == null) {
            return;
        }
        endTime = System.currentTimeMillis() + 1000 * 20;
        currentRecord.endTime = endTime;
        if (endTime - startTime > 0) {
            speed = mileage / (((double) (endTime - startTime)) / (1000 * 60 * 60));//速度
        }
        currentRecord.speed = speed;
        currentRecord.mileage = mileage;
        TripStore.getInstance().updateRecord(currentRecord);
        if (callback != null) {
            callback.setRecord(currentRecord);
        }
        // Submits every stored record, including this closed one. Clearing currentRecord makes
        // later onNaviLocation and stop calls return until start opens a new record.
        ReportService.submit(new RecordsReportJob(TripStore.getInstance().getRecords()));
        currentRecord = null;
    }

    private TripRecord createRecord() {
        TripRecord record = new TripRecord();
        //noinspection ConstantConditions
        if (navState != null && navState.getTrip() != null) {
            record.sid = navState.getTrip().serviceId;
            record.tid = navState.getTrip().terminalId;
            record.trid = navState.getTrip().trackId;
            record.tencentSid = navState.getTrip().tencentSid;
            record.terminalName = navState.getTrip().terminalName;
        }
        record.startTime = startTime;
        // endTime equals startTime until a navigation update or stop overwrites it.
        record.endTime = startTime;
        record.isCache = false;
        // start clears startLocation just before calling this, so on that path the else branch
        // runs and resubscribes.
        if (startLocation != null) {
            record.startLat = startLocation.latitude;
            record.startLng = startLocation.longitude;
        } else {
            //起点位置为空时重新订阅定位，触发一次位置更新
            subscribeLocation();
        }
        return record;
    }

    /**
     * Afterwards start returns early because navState is null, and onNaviLocation and stop return
     * because currentRecord is null.
     */
    public void release() {
        //noinspection ConstantConditions
        currentRecord = null;
        callback = null;
        navState = null;
    }

}
