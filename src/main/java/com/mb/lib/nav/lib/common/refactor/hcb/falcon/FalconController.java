/*
 * Drives one track-recording session on top of a TrackService and a NavTracker. startFalcon
 * registers the status callback and asks the service to set up its terminal. startService then
 * gets a track id, reused once it is 1 or more, and starts gathering with it; whichever way that
 * chain ends, it starts NavTracker recording and LocationReportManager navigation. stopService
 * stops gathering and ends reporting, and release stops the track and cancels pending work.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import android.content.Context;

import com.mb.lib.nav.lib.base.util.notifier.NotifierBase;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.form.NavFormSource;
import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconParam;
import com.mb.lib.nav.lib.common.refactor.hcb.report.LocationReportManager;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;

public class FalconController {
    private NavFormSource listener;

    private NavTracker locationReporter;

    private TrackService service;

    /**
     * Track id from the last resolveTraceId; values below 1 mean none is known yet, so
     * requestTraceId asks the service to add a track.
     */
    private long traceId;

    /**
     * Optional hook run only when the startService chain completes, just before recording starts;
     * it is not run on error.
     */
    private Runnable completionAction;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public FalconController(Context context, NavFormSource navigationFrom) {
        listener = navigationFrom;
        service = new FalconService(context.getApplicationContext());
        locationReporter = new NavTracker(service, listener);
    }

    public FalconParam getParam() {
        return service != null ? service.getParam() : null;
    }

    public boolean isTrackRunning() {
        return service.getParam().isTrackRunning;
    }

    public void updateInterval(int interval, int distance) {
        LocationReportManager.getInstance().updateSpeed(interval, distance);

        locationReporter.updateCount(interval, distance);
    }

    public void startFalcon(StatusCallback<Void> callback) {
        // Set before startTrack because that result arrives later through this callback: true once
        // a terminal id is ready, false if setup fails.
        service.setCallback(callback);

        service.startTrack();

    }

    public void startService() {
        // Two steps: requestTraceId emits a track id, and resolveTraceId stores it and switches to
        // startGatherWith. Results are observed on an io thread, and onNext ignores the messages.
        Disposable disposable = (Disposable) NotifierBase.create(this::requestTraceId)
                .flatMap((Function<Long, ObservableSource>) this::resolveTraceId)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String msg) {

                    }

                    //启动上报服务
                    @Override
                    public void onError(Throwable e) {
                        // A failed id fetch or gather start still starts recording and navigation,
                        // with false passed to startNavigation where onComplete passes true.
                        locationReporter.startRecord();
                        LocationReportManager.getInstance().startNavigation(false);
                    }

                    //启动上报服务
                    @Override
                    public void onComplete() {
                        if (completionAction != null) {
                            completionAction.run();
                        }
                        locationReporter.startRecord();
                        LocationReportManager.getInstance().startNavigation(true);
                    }
                });
        disposables.add(disposable);
    }

    //步骤1/2：获取轨迹ID，没有时先申请
    private void requestTraceId(ReplaySubject<Long> rep) {
        // Example: traceId 0 (never set) makes the service add a track; a stored id such as 42 is
        // replayed at once without a new request.
        if (traceId < 1) {
            service.addTrack(new SubjectResultCallback(rep));
        } else {
            rep.onNext(traceId);
            rep.onComplete();
        }
    }

    //步骤1/2：保存返回的轨迹ID
    private ObservableSource resolveTraceId(Long id) throws Exception {
        traceId = id;

        //高德埋点
        Map<String, Object> commonMap = new HashMap<>();
        // An id of 0 is logged as a failed fetch with errorCode 0, but the chain still goes on to
        // start gathering with it.
        if (traceId != 0) {

            commonMap.put("is_success", 1);
        } else {
            commonMap.put("errorCode", 0);
            commonMap.put("is_success", 0);
        }
        EventTracker.trackEvent("navigation_shishidaohang", "trace_get_trace_id_result", commonMap);

        return NotifierBase.create(this::startGatherWith);
    }

    //步骤2/2：用轨迹ID启动采集
    private void startGatherWith(ReplaySubject<String> rep) {
        // Reads the field, not a parameter, so it relies on resolveTraceId having stored the id
        // first.
        service.startGather(traceId, new SubjectResultCallback(rep));
    }

    public void onLocation(MBAMapNaviLocation location) {
        // The navigation tracker gets only latitude and longitude; LocationReportManager gets the
        // full location.
        MBNaviLatLng naviLatLng = new MBNaviLatLng(location.getCoord().getLatitude(),
                location.getCoord().getLongitude());

        locationReporter.onLocationUpdate(naviLatLng);
        LocationReportManager.getInstance().onLocationChanged(location);
    }

    public void stopService(ValueCallback<Void> callback) {
        // FalconService answers at once with false when the track is not running or has no client,
        // and onServiceStopped runs in that case too.
        service.stopGather((success, data, msg) -> onServiceStopped(callback, success, data, msg));
    }

    private void onServiceStopped(ValueCallback<Void> callback, boolean success, Void data, String msg) {
        // Reporting ends and recording stops whatever the stop result, before the caller's
        // callback and the tracking event.
        LocationReportManager.getInstance().endNavigation();

        locationReporter.stopRecord();
        if (null != callback) {
            callback.onResult(success, data, msg);
        }

        final Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("is_success", success ? 1 : 0);
        commonMap.put("errorMsg", msg);
        commonMap.put("errorCode", 0);
        EventTracker.trackEvent("navigation_shishidaohang", "trace_on_stop_service", commonMap);
    }

    public void release() {
        service.stopTrack(null);

        locationReporter.release();
        if (completionAction != null) {
            completionAction = null;
        }

        try {
            // Disposing cancels an unfinished startService chain so its callbacks cannot start
            // recording after release.
            disposables.clear();
        } catch (Exception ignored) {
        }
    }

    public void setCompletionAction(Runnable completionAction) {
        this.completionAction = completionAction;
    }
}
