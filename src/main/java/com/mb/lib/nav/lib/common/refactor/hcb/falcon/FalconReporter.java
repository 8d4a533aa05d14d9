/*
 * Turns each saved navigation record into a trip report. For every record it runs four lookups
 * side by side: driven distance, terminal track, and the reverse-geocoded start and end addresses.
 * It zips their results into a FalconReportEntity, caches that entity as JSON and queues a delayed
 * FalconReportTask through ReportService. Records whose tid or trid is -1 are skipped without any
 * query. If any of the four lookups fails, the zipped stream fails as a whole, a failure event is
 * tracked and the record is dropped from the shared FalconRecordStore set; an empty track list
 * does not stop the report and only changes the tracked event.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.google.gson.Gson;
import com.mb.lib.nav.lib.base.util.notifier.NotifierBase;
import com.mb.lib.nav.lib.common.manager.MapPluginLoader;
import com.mb.lib.nav.lib.common.manager.mbmap.MapLocationHelper;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportCache;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportService;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconRecordStore;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReportEntity;
import com.mb.lib.nav.lib.common.refactor.hcb.model.NavRecord;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBDistanceRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTrackRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTrackResponse;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBTrackClient;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.lorvonix.lib.componentcore.ApiManager;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs as a ReportService scheduled task; each run() call works over the records captured at
 * construction.
 */
public class FalconReporter implements ReportService.ScheduledRunnable {
    /**
     * A copy of the records given to the constructor, so later changes to the caller's set do not
     * alter what run() reports.
     */
    private final Set<NavRecord> pendingReports;
    /**
     * Log tag, built once in the static block as "myamap-" plus the simple class name.
     */
    private static final String TAG;
    /**
     * Package of the map plugin that regeocode loads before each address lookup.
     */
    private String pluginPackageName = "com.solnorix.phantom.plugin.ymm.map";

    static {
        // AppMethodBeat.i and AppMethodBeat.o bracket method bodies in these files as paired trace
        // markers; early returns also call o so each i has its matching o.
        AppMethodBeat.i(516049);
        TAG = "myamap-" + FalconReporter.class.getSimpleName();
        AppMethodBeat.o(516049);
    }

    /**
     * The records set must be non-null, since addAll reads it; duplicates collapse according to
     * NavRecord equality.
     */
    public FalconReporter(final Set<NavRecord> records) {
        AppMethodBeat.i(516036);
        this.pendingReports = new HashSet<>();
        pendingReports.clear();
        pendingReports.addAll(records);
        AppMethodBeat.o(516036);
    }

    @Override
    public void run() {
        AppMethodBeat.i(516037);
        // Each record gets its own subscription, so one record's failure does not stop the others
        // from being reported.
        for (NavRecord pendingReport : pendingReports) {
            reportTrack(pendingReport);
        }
        AppMethodBeat.o(516037);
    }

    private void reportTrack(final NavRecord record) {
        AppMethodBeat.i(516038);
        // A -1 in either id marks a record that cannot be queried; such records are only logged
        // and stay in FalconRecordStore, unlike records whose lookups fail, which onReportError
        // removes.
        if (record.tid == -1 || record.trid == -1) {
            LogUtil.d(TAG, "createAndReport, tid = " + record.tid + ", trid = " + record.trid);
            AppMethodBeat.o(516038);
            return;
        }
        // Success hands the zipped entity to sendEntity; an error from any of the four lookups
        // arrives once in onReportError together with the record it belongs to.
        buildReportObservable(record).subscribe(
                this::onReportSuccess,
                throwable -> {
                    onReportError(record, throwable);
                }
        );
        AppMethodBeat.o(516038);
    }

    private void onReportSuccess(FalconReportEntity msg) {
        AppMethodBeat.i(516048);
        LogUtil.i(TAG, "createAndReport onSuccess, msg = " + new Gson().toJson(msg));
        sendEntity(msg);
        AppMethodBeat.o(516048);
    }

    /**
     * Reports the failure with is_success 0 and the same fixed message whichever lookup failed;
     * the event name depends on isCache, matching the names buildEntity uses for the success case.
     */
    private static void onReportError(NavRecord record, Throwable throwable) {
        AppMethodBeat.i(516047);
        LogUtil.i(TAG, "createAndReport onError, msg = " + throwable.getMessage());
        Map<String, Object> properties = new HashMap<>();
        properties.put("is_success", 0);
        properties.put("errorMsg", "query track list failed");
        properties.put("trid", record.trid);
        if (record.isCache) {
            EventTracker.trackEvent("navigation_shishidaohang", "trace_cache_get_trace_result", properties);
        } else {
            EventTracker.trackEvent("navigation_shishidaohang", "trace_get_trace_result", properties);
        }
        // Rebuilds the store's set without the failed record and without null entries, then writes
        // it back: {A, B, null} with A failing becomes {B}. Matching uses NavRecord.equals, so any
        // record equal to the failed one is removed too.
        Set<NavRecord> allRecordSet = FalconRecordStore.getInstance().getRecords();
        Set<NavRecord> removeFailedRecordSet = new HashSet<>();
        for (NavRecord navRecord : allRecordSet) {
            if (navRecord != null && !navRecord.equals(record)) {
                removeFailedRecordSet.add(navRecord);
            }
        }
        FalconRecordStore.getInstance().setRecords(removeFailedRecordSet);
        AppMethodBeat.o(516047);
    }

    private Observable<FalconReportEntity> buildReportObservable(final NavRecord record) {
        AppMethodBeat.i(516039);
        // Observable.zip waits for one item from each of the four sources, then calls buildEntity;
        // if any source errors, the result errors and buildEntity is never called. The casts
        // expect Double, MBQueryTrackResponse and MBRegeocodeResult twice, in source order.
        Observable<FalconReportEntity> observable = Observable.zip(
                NotifierBase.create(notifier -> queryDistance2(record, notifier)),
                NotifierBase.create(notifier -> queryTerminalTrack2(record, notifier)),
                NotifierBase.create(notifier -> queryStartAddress(record, notifier)),
                NotifierBase.create(notifier -> queryEndAddress(record, notifier)),
                (distance, mbQueryTrackResponse, startAddress, endAddress)
                        -> buildEntity(record, (Double) distance, (MBQueryTrackResponse) mbQueryTrackResponse, (MBRegeocodeResult) startAddress, (MBRegeocodeResult) endAddress));
        AppMethodBeat.o(516039);
        return observable;
    }

    /**
     * Asks the track query service for the distance over startTime to endTime for the record's
     * sid, tid and trid; success pushes one value and completes, failure wraps only the message in
     * a RuntimeException and drops the code.
     */
    private void queryDistance2(NavRecord record, ReplaySubject<Object> notifier) {
        AppMethodBeat.i(516046);
        ((IMapService) ApiManager.getImpl(IMapService.class))
                .getTrackQuery(AppContext.getContext(), NavRouter.createBizModel())
                .queryDistance(new MBDistanceRequest(record.sid, record.tid, record.startTime, record.endTime, record.trid), new IMBTrackClient.OnMBQueryDistanceListener() {
                    @Override
                    public void onQuerySuccess(Double distance) {
                        AppMethodBeat.i(515300);
                        notifier.onNext(distance);
                        notifier.onComplete();
                        AppMethodBeat.o(515300);
                    }

                    @Override
                    public void onQueryFail(int code, String message) {
                        AppMethodBeat.i(515301);
                        notifier.onError(new RuntimeException(message));
                        AppMethodBeat.o(515301);
                    }
                });
        AppMethodBeat.o(516046);
    }

    /**
     * Requests the terminal track for the same ids and time span with fixed query options; the
     * response only decides the success flag of the tracked event and fills no entity field.
     */
    private void queryTerminalTrack2(NavRecord record, ReplaySubject<Object> notifier) {
        AppMethodBeat.i(516045);
        ((IMapService) ApiManager.getImpl(IMapService.class))
                .getTrackQuery(AppContext.getContext(), NavRouter.createBizModel())
                .queryTerminalTrack(new MBQueryTrackRequest(
                                record.sid,
                                record.tid,
                                record.trid,
                                record.startTime,
                                record.endTime,
                                1,
                                0,
                                0,
                                0,
                                0,
                                5000,
                                1,
                                1,
                                999
                        ),
                        new IMBTrackClient.OnMBQueryTerminalTrackListener() {
                            @Override
                            public void onQuerySuccess(MBQueryTrackResponse response) {
                                AppMethodBeat.i(517319);
                                notifier.onNext(response);
                                notifier.onComplete();
                                AppMethodBeat.o(517319);
                            }

                            @Override
                            public void onQueryFail(int errCode, String errMsg) {
                                AppMethodBeat.i(517320);
                                notifier.onError(new RuntimeException(errMsg));
                                AppMethodBeat.o(517320);
                            }
                        }
                );
        AppMethodBeat.o(516045);
    }

    /**
     * Start and end lookups differ only in the coordinates read from the record; each wraps the
     * notifier in a RegeocodeCallback handed to regeocode.
     */
    private void queryStartAddress(NavRecord record, ReplaySubject<Object> notifier) {
        AppMethodBeat.i(516044);
        regeocode(record.startLat, record.startLng, new RegeocodeCallback(notifier));
        AppMethodBeat.o(516044);
    }

    private void queryEndAddress(NavRecord record, ReplaySubject<Object> notifier) {
        AppMethodBeat.i(516043);
        regeocode(record.endLat, record.endLng, new RegeocodeCallback(notifier));
        AppMethodBeat.o(516043);
    }

    /**
     * Fills the entity from the record and the lookup results; a null address result becomes an
     * empty string.
     */
    private static FalconReportEntity buildEntity(NavRecord record,
                                                  Double distance,
                                                  MBQueryTrackResponse trackResponse,
                                                  MBRegeocodeResult mbStartAddress,
                                                  MBRegeocodeResult mbEndAddress) {
        AppMethodBeat.i(516042);
        FalconReportEntity entity = new FalconReportEntity();
        entity.amapTraceId = record.trid;
        entity.appTraceId = String.valueOf(record.trid);
        // Integer division by 1000 and double division by 3,600,000: record.duration() 1,800,000
        // gives duration 1800 and speed distance / 0.5, so distance 15000 gives speed 30000. A
        // zero duration makes speed Infinity, or NaN when distance is also 0.
        entity.duration = record.duration() / 1000L;
        // The cast truncates toward zero, so 1234.9 becomes 1234.
        entity.distance = (long) (distance / 1D);
        entity.speed = ((distance) / (record.duration() / 3600000D));
        entity.startTraceTime = record.startTime;
        entity.endTraceTime = record.endTime;
        entity.extra = record.extra;
        entity.startAddress = mbStartAddress == null ? "" : mbStartAddress.getFormatAddress();
        entity.endAddress = mbEndAddress == null ? "" : mbEndAddress.getFormatAddress();
        entity.isCache = record.isCache;
        Map<String, Object> properties = new HashMap<>();
        properties.put("trid", record.trid);
        // Null or empty tracks give is_success 0 with a message; otherwise is_success 1 and the
        // track count is logged.
        if (trackResponse == null || CollectionUtils.isEmpty(trackResponse.getTracks())) {
            properties.put("is_success", 0);
            properties.put("errorMsg", "the track list queried is empty");
        } else {
            properties.put("is_success", 1);
            LogUtil.i(TAG, "track size = " + trackResponse.getCount());
        }
        if (record.isCache) {
            EventTracker.trackEvent("navigation_shishidaohang", "trace_cache_get_trace_result", properties);
        } else {
            EventTracker.trackEvent("navigation_shishidaohang", "trace_get_trace_result", properties);
        }
        AppMethodBeat.o(516042);
        return entity;
    }

    private void sendEntity(FalconReportEntity entity) {
        AppMethodBeat.i(516040);
        int taskId = 1;

        // The JSON copy goes to ReportCache with 1 as its first argument before the task, also
        // with id 1, is queued to run through ReportService after 5000 ms.
        ReportCache.getInstance().report(1, new Gson().toJson(entity));

        FalconReportTask reportTask = new FalconReportTask(taskId, entity);
        ReportService.enqueueDelayed(reportTask, 5000L);
        AppMethodBeat.o(516040);
    }

    /**
     * Loads the map plugin before querying; the query uses a 50 value with the point. When the
     * plugin fails to load or IMapService does not resolve, the listener hears a failed search.
     */
    private void regeocode(double lat, double lng, IMapQuery.OnGeocodeSearchListener listener) {
        AppMethodBeat.i(516041);
        MapPluginLoader.loadPlugin(AppContext.getContext(), pluginPackageName, new MapPluginLoader.LoadCallback() {
            @Override
            public void onLoaded() {
                AppMethodBeat.i(515143);
                IMapService iMapService = ApiManager.getImpl(IMapService.class);
                if (iMapService != null) {
                    MapLocationHelper.queryLocation2(AppContext.getContext(), new MBLatLng(lat, lng), 50, listener);
                } else {
                    listener.onRegeocodeSearched(null, -1);
                }
                AppMethodBeat.o(515143);
            }

            @Override
            public void onFailed() {
                listener.onRegeocodeSearched(null, -1);
            }
        });
        AppMethodBeat.o(516041);
    }
}
