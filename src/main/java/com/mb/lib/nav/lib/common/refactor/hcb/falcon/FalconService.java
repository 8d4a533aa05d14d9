/*
 * Wraps the map library's track client for one recording session, keeping its state in a shared
 * FalconParam. startTrack fetches the server config, stores serviceId and terminalName, finds or
 * creates a terminal and, on completion, marks the track running and notifies the callback given
 * to setCallback. Only after that do addTrack, startGather and stopGather reach the client;
 * otherwise each reports failure at once. startGather stores the track id, then chains the
 * client's startTrack and startGather and sets isGatherRunning when both succeed.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import android.content.Context;

import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.base.util.notifier.NotifierBase;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.refactor.hcb.model.CommonModel;
import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconConfigEntity;
import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconParam;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTerminalRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTrackRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalRequest;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalResponse;
import com.solnorix.phantom.plugin.amap.service.bean.track.MBTrackParam;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBTrackClient;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.lorvonix.lib.componentcore.ApiManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;

public class FalconService implements TrackService {

    private final Context context;

    /**
     * Session state shared across calls: serviceId and terminalName from the config, terminalId
     * from startTrack, trackId from startGather, plus the track and gather running flags.
     */
    private final FalconParam param = new FalconParam();

    /**
     * Receives the startTrack outcome through updateTrackRunning; it may be null.
     */
    private StatusCallback<Void> trackCallback;

    /**
     * Null when ApiManager has no IMapService; each public operation checks it before any client
     * request is made.
     */
    private final IMBTrackClient trackClient;

    /**
     * Holds the startTrack and startGather chains; stopTrack clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FalconService(final Context context) {
        this.context = context;

        final IMapService service = ApiManager.getImpl(IMapService.class);
        if (service != null) {
            trackClient = service.getTrackQuery(context, NavRouter.createBizModel());
            // Interval, cache size and location mode are set once here, before any track request.
            trackClient.setInterval(2, 10);
            trackClient.setCacheSize(50);
            trackClient.setLocationMode(1);
        } else {
            trackClient = null;
        }
    }

    @Override
    public FalconParam getParam() {
        return param;
    }

    @Override
    public void addTrack(final StatusCallback<Long> callback) {
        logFalcon("addTrack", "");
        // Adding a track needs the terminal from a completed startTrack; every failure is reported
        // with id 0.
        if (!param.isTrackRunning) {
            logFalcon("addTrack", "mFalconParam.isTrackRunning = fasle");
            callback.notify(false, 0L, "");
            return;
        }

        final IMBTrackClient trackClient = this.trackClient;
        if (trackClient == null) {
            logFalcon("addTrack", "trackClient is null");
            callback.notify(false, 0L, "trackClient is null");
            return;
        }

        // The request uses the serviceId and terminalId stored by startTrack.
        trackClient.addTrack(new MBAddTrackRequest(param.serviceId, param.terminalId), new IMBTrackClient.OnMBAddTrackListener() {
            @Override
            public void onQuerySuccess(final long trackId) {
                logFalcon("addTrack", "onQuerySuccess trackId = " + trackId);
                callback.notify(true, trackId, "");
            }

            @Override
            public void onQueryFail(final int status, final String msg) {
                logFalcon("addTrack", "onQueryFail status = " + status + "msg = " + msg);
                callback.notify(false, 0L, msg);
            }
        });
    }


    @Override
    public void startGather(final long trackId, final StatusCallback<String> callback) {
        logFalcon("startGather", "trackId=" + trackId);

        if (!param.isTrackRunning) {
            logFalcon("startGather", "failure start gather, track is not running");
            callback.notify(false, "failure", "start gather, track is not running");
            return;
        }

        if (trackClient == null) {
            logFalcon("startGather", "failure trackClient is null");
            callback.notify(false, "failure", "trackClient is null");
            return;
        }

        // Stored before the gather check so both the fast path and startTrackRequest use the new
        // id.
        param.trackId = trackId;

        // Gathering already running: only the client's track id is switched and success is
        // reported, without restarting anything.
        if (param.isGatherRunning) {
            trackClient.setTrackId(trackId);
            logFalcon("startGather", "success start gather success");
            callback.notify(true, "success", "start gather success");
            return;
        }

        // The client's startTrack runs first, and only a successful result moves on to its
        // startGather. Either failure ends in onError, which passes the exception message with
        // null data, unlike the precondition failures above that pass "failure".
        final Disposable disposable = (Disposable) NotifierBase.create(this::startTrackRequest)
                .flatMap((Function<String, Observable>) this::createGatherObservable)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(final String msg) {
                        logFalcon("startGather", "onNext msg :" + msg);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        param.isGatherRunning = false;
                        logFalcon("startGather", "onError msg = " + e.getMessage());
                        callback.notify(false, null, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        logFalcon("startGather", "onComplete msg = 寻迹服务启动成功！");
                        // The gather flag is set only when the whole chain completes, so a later
                        // startGather takes the fast path.
                        param.isGatherRunning = true;
                        callback.notify(true, "success", "startGather is success");
                    }
                });
        disposables.add(disposable);
    }

    private void startTrackRequest(final ReplaySubject<String> reps) {
        final ReplaySubjectEmitter<String> emitter = new ReplaySubjectEmitter<>(reps);
        // Uses terminalId from startTrack and the trackId just stored by startGather.
        final MBTrackParam trackParam = new MBTrackParam(param.serviceId, param.terminalId);
        trackParam.setTrackId(param.trackId);
        trackClient.startTrack(trackParam, (success, status, msg) -> onStartTrackResult(emitter, success, status, msg));
    }

    private void onStartTrackResult(final ReplaySubjectEmitter<String> emitter,
                                    final boolean success, final int status, final String msg) {
        // Each client startTrack result is reported, success or not, with errorCode 0.
        reportEvent(success, 0, msg, "trace_on_start_service");
        if (success) {
            logFalcon("startGather", "startTrack success");
            emitter.onNext(msg);
        } else {
            logFalcon("startGather", "startTrack onError :" + msg);
            // The client's message becomes the exception message, which startGather's onError
            // hands to the caller.
            emitter.onError(new UnsupportedOperationException(msg));
        }
    }

    private Observable createGatherObservable(final String msg) throws Exception {
        // The message from startTrack is not used; its arrival only triggers the gather request.
        return NotifierBase.create(this::startGatherRequest);
    }

    private void startGatherRequest(final ReplaySubject<String> reps) {
        final ReplaySubjectEmitter<String> emitter = new ReplaySubjectEmitter<>(reps);
        // The lambda's first argument is the success flag; onStartGatherResult ignores the status
        // code.
        trackClient.startGather((data, errorCode, errorMsg) -> onStartGatherResult(emitter, data, errorCode, errorMsg));
    }

    private static void onStartGatherResult(final ReplaySubjectEmitter<String> emitter,
                                            final boolean success, final int status, final String msg) {
        if (success) {
            logFalcon("startGather", "startGather success :" + msg);
            emitter.onNext(msg);
        } else {
            logFalcon("startGather", "startGather onError :" + msg);
            emitter.onError(new RuntimeException(msg));
        }
    }

    @Override
    public void stopGather(final StatusCallback<Void> callback) {
        logFalcon("stopGather", "");

        // Stopping needs a running track; otherwise failure with an empty message is reported and
        // the client is not called.
        if (!param.isTrackRunning) {
            callback.notify(false, null, "");
            return;
        }

        final IMBTrackClient trackClient = this.trackClient;
        if (trackClient == null) {
            callback.notify(false, null, "trackClient is null");
            return;
        }

        trackClient.stopGather(((success, status, msg) -> onStopGatherResult(callback, success, status, msg)));
    }

    private void onStopGatherResult(final StatusCallback callback, final boolean success, final int status, final String msg) {
        logFalcon("stopGather", "result = { success : " + success + ", status : " + status + ", message : " + msg);
        // A stop that succeeded ends gathering; a failed one leaves the flag as it was.
        param.isGatherRunning = param.isGatherRunning && !success;
        // The callback is raw-typed and may be null; data is always passed as null.
        if (callback != null) {
            callback.notify(success, null, msg);
        }
    }

    @Override
    public void startTrack() {
        logFalcon("startTrack", "startTrack");
        if (trackClient == null) {
            return;
        }

        // The config is fetched and parsed, prepareTerminal stores serviceId and terminalName and
        // queries the terminal, and resolveTerminalId reuses or creates it. The work subscribes on
        // io and results arrive on the main thread.
        final Disposable disposable = (Disposable) ((Observable) NavServiceLocator.getService(ApiComm.class).getFalconConfig()
                .map(FalconService::parseFalconConfig))
                .flatMap((Function<FalconConfigEntity, Observable>) this::prepareTerminal)
                .flatMap((Function<MBQueryTerminalResponse, Observable>) this::resolveTerminalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(final Long terminalId) {
                        // The resolved terminal id is kept for later addTrack, startGather and
                        // stopTrack requests.
                        setTerminalId(terminalId);
                    }

                    public void setTerminalId(final Long terminalId) {
                        param.terminalId = terminalId;
                        logFalcon("startTrack", "terminalId = " + terminalId);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        logFalcon("startTrack", "startTrack onError, msg = " + e.getMessage());
                        reportEvent(false, 0, e.getMessage(), "trace_get_terminal_id_result");
                        // Any failure in the chain, such as a failed config fetch or addTerminal,
                        // marks the track not running and tells trackCallback false.
                        updateTrackRunning(false);
                    }

                    @Override
                    public void onComplete() {
                        final Map<String, Object> commonMap = new HashMap<>();
                        commonMap.put("is_success", 1);
                        reportEvent(true, 0, "", "trace_get_terminal_id_result");
                        // The track is marked running only on completion, after onNext has stored
                        // terminalId.
                        updateTrackRunning(true);
                    }
                });
        disposables.add(disposable);
    }

    private static FalconConfigEntity parseFalconConfig(final CommonModel commonModel) throws Exception {
        // The content is written to JSON text and read back as a FalconConfigEntity; an exception
        // thrown here ends startTrack in onError.
        final String config = JsonHelper.getInstance().toJson(commonModel.content);
        logFalcon("startTrack", "map = " + config);
        final FalconConfigEntity configEntity = JsonHelper.getInstance().fromJson(config, FalconConfigEntity.class);
        return configEntity;
    }

    private Observable prepareTerminal(final FalconConfigEntity config) throws Exception {
        // A serviceId that is not a number is printed and skipped, leaving param.serviceId
        // unchanged; the terminal query still runs.
        try {
            param.serviceId = Long.parseLong(config.serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        param.terminalName = config.terminalName;

        return NotifierBase.create(this::queryTerminalRequest);
    }

    private void queryTerminalRequest(final ReplaySubject<MBQueryTerminalResponse> reps) {
        final ReplaySubjectEmitter<MBQueryTerminalResponse> emitter = new ReplaySubjectEmitter<>(reps);
        trackClient.queryTerminal(new MBQueryTerminalRequest(param.serviceId, param.terminalName), new IMBTrackClient.OnMBQueryTerminalListener() {

            @Override
            public void onQuerySuccess(final MBQueryTerminalResponse addTrackResponse) {
                emitter.onNext(addTrackResponse);
            }

            @Override
            public void onQueryFail(final int status, final String msg) {
                // 查询失败时传递空结果，后续会新建终端
                emitter.onNext(new MBQueryTerminalResponse());
            }
        });
    }

    private Observable resolveTerminalId(final MBQueryTerminalResponse response) throws Exception {
        // Example: a tid of 17 is emitted as is; a tid of 0 or below makes addTerminal create a
        // terminal named param.terminalName under param.serviceId.
        if (response.getTid() > 0) {
            return Observable.just(response.getTid());
        } else {
            return NotifierBase.create(this::addTerminalRequest);
        }
    }

    private void addTerminalRequest(final ReplaySubject<Long> reps) {
        final ReplaySubjectEmitter<Long> emitter = new ReplaySubjectEmitter<>(reps);
        trackClient.addTerminal(new MBAddTerminalRequest(param.terminalName, param.serviceId), new IMBTrackClient.OnMBAddTerminalListener() {
            @Override
            public void onQuerySuccess(final long tid) {
                emitter.onNext(tid);
            }

            @Override
            public void onQueryFail(final int status, final String msg) {
                // Unlike a failed query, a failed add is an error and ends startTrack in onError.
                emitter.onError(new RuntimeException(msg));
            }
        });
    }

    @Override
    public void stopTrack(final StatusCallback callback) {
        logFalcon("stopTrack", "");
        if (trackClient == null) {
            return;
        }

        // Only a running track is stopped; neither running flag is reset here.
        if (param.isTrackRunning) {
            try {
                trackClient.stopTrack(new MBTrackParam(param.serviceId, param.terminalId), ((success, s1, s2) -> onStopTrackResult(callback, success, s1, s2)));
                // Clearing right after issuing the stop disposes any unfinished startTrack or
                // startGather chain, so their observers get no further results.
                disposables.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void onStopTrackResult(final StatusCallback callback, final boolean success, final int status, final String msg) {
        logFalcon("stopTrack", "result = { success : " + success + ", status : " + status + ", message : " + msg);
        if (callback != null) {
            // Data is an empty string whatever the outcome; a null callback, as from
            // FalconController.release, is skipped.
            callback.notify(success, "", msg);
        }
    }

    @Override
    public void setCallback(final StatusCallback<Void> callback) {
        this.trackCallback = callback;
    }

    private void updateTrackRunning(final boolean running) {
        param.isTrackRunning = running;
        // The callback is read once into a local before the null check.
        final StatusCallback<Void> callback = trackCallback;
        if (callback != null) {
            // The running state doubles as the success flag; data and message are null.
            callback.notify(running, null, null);
        }
    }

    /**
     * errorCode is stored as given; every caller here passes 0.
     */
    private void reportEvent(final boolean success, final Object errorCode, final String errorMsg, final String eventType) {
        final Map<String, Object> commonMap = new HashMap<>();
        commonMap.put("is_success", success ? 1 : 0);
        commonMap.put("errorCode", errorCode);
        commonMap.put("errorMsg", errorMsg);
        EventTracker.trackEvent("navigation_shishidaohang", eventType, commonMap);
    }

    private static void logFalcon(final String function, final String log) {
        // All messages are logged at debug level under one tag, prefixed with the calling function
        // name.
        NavLog.logDebug("fun = " + function + ", " + log, "FalconService");
    }

}
