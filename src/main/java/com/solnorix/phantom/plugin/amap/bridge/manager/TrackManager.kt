/*
 * Starts location tracking by chaining asynchronous steps: fetch a remote config, find or create a
 * terminal, create a track, start the track, then start gathering. The result is delivered to a
 * caller callback on the main thread. The tracking client is built once, lazily, and every call on
 * it is a null-safe call. A shared FalconParam holds the service id, terminal id and running
 * flags, so the stop methods can act on the session that startTracking began.
 */
package com.solnorix.phantom.plugin.amap.bridge.manager

import com.google.gson.Gson
import com.mb.lib.nav.lib.base.locator.NavServiceHolder
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.ObservableEmitterWrapper
import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconConfigEntity
import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconParam
import com.solnorix.codec.ContentDecoder
import com.solnorix.phantom.plugin.amap.bridge.bean.track.BridgeRspTrack
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTerminalRequest
import com.solnorix.phantom.plugin.amap.service.bean.track.MBAddTrackRequest
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalRequest
import com.solnorix.phantom.plugin.amap.service.bean.track.MBQueryTerminalResponse
import com.solnorix.phantom.plugin.amap.service.bean.track.MBTrackParam
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBTrackClient
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.utils.AppContext as AppContextHolder
import com.lorvonix.lib.componentcore.ApiManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object TrackManager {

    /**
     * Kotlin's lazy runs this block only on first access and caches the result, including null. If
     * ApiManager has no IMapService implementation, the client stays null for the life of the
     * object.
     */
    private val clientLazy: IMBTrackClient? by lazy {
        MBBizModel().apply {
            pageName = "shortNav"
            moduleName = "shortNav"
            bizName = "shortDistance"
        }.let {
            (ApiManager.getImpl(IMapService::class.java) as IMapService?)?.getTrackQuery(
                AppContextHolder.getContext(), it
            )
        }
    }

    private fun getTrackClient(): IMBTrackClient? {
        return clientLazy
    }

    /**
     * Shared state. startTracking writes it, and stopGather and stopTrack read it to decide
     * whether to act and which service and terminal to stop.
     */
    private val params = FalconParam()

    /**
     * Each stage of the chain fills in a field of the BridgeRspTrack bean (sid, then tid, then
     * trid). Each stage turns a listener-based client call into an Observable through
     * ObservableEmitterWrapper. The first failure ends the chain.
     */
    fun startTracking(onResult: (Boolean, BridgeRspTrack?, Throwable?) -> Unit) {
        getTrackClient()?.setInterval(2, 10)
        getTrackClient()?.setCacheSize(50)
        getTrackClient()?.setLocationMode(1)
        // Captured by the lambdas below. The first stage assigns it, and the terminal query and
        // addTerminal stages read terminalName from it.
        var config: FalconConfigEntity? = null
        val track = BridgeRspTrack()
        (NavServiceHolder.getInstance().getService(
            ApiComm::class.java
        ) as ApiComm).getFalconConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).flatMap {
                // The response content is turned back into JSON and passed through the decoder.
                // The decoded text is then parsed. If parsing fails, the exception is printed and
                // config becomes null, so the chain continues instead of failing.
                var json = ContentDecoder.getInstance().decode(Gson().toJson(it.content))
                config = json?.let {
                    try {
                        Gson().fromJson(json, FalconConfigEntity::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // A missing or non-numeric serviceId becomes 0. For example, "abc" gives 0L, and
                // the later calls then run with sid 0.
                val sid = config?.serviceId?.toLongOrNull() ?: 0L
                track.sid = sid
                params.serviceId = sid
                return@flatMap Observable.create<Long> { e ->
                    val err = ObservableEmitterWrapper(e)
                    getTrackClient()?.queryTerminal(
                        MBQueryTerminalRequest(
                            sid,
                            config?.terminalName ?: ""
                        ), object :
                            IMBTrackClient.OnMBQueryTerminalListener {
                            override fun onQuerySuccess(response: MBQueryTerminalResponse?) {
                                // A null response or tid gives 0, which the next stage reads as no
                                // existing terminal.
                                val tid = response?.tid ?: 0L
                                track.tid = tid
                                params.terminalId = tid
                                err.succeed(tid)
                            }

                            override fun onQueryFail(errorCode: Int, errorMsg: String?) {
                                err.fail(Throwable("queryTerminalErrorCode:$errorCode"))

                            }
                        })
                }
            }.flatMap {
                // A tid of 0 or less means the query found no terminal, so one is added under the
                // config's terminal name. For example, tid 0 leads to addTerminal, while tid 123
                // passes straight through as 123.
                if (it <= 0) {
                    return@flatMap Observable.create<Long> { e ->
                        val err = ObservableEmitterWrapper(e)
                        getTrackClient()?.addTerminal(MBAddTerminalRequest(config?.terminalName,track.sid), object :
                            IMBTrackClient.OnMBAddTerminalListener {
                            override fun onQueryFail(errorCode: Int, errorMsg: String?) {
                                err.fail(Throwable("addTerminalErrorCode:$errorCode"))
                            }

                            override fun onQuerySuccess(tid: Long) {
                                track.tid = tid
                                params.terminalId = tid
                                err.succeed(tid)
                            }

                        })
                    }
                } else {
                    return@flatMap Observable.just(track.tid)
                }
            }.flatMap {
                // Creates a track for the sid and tid collected in the bean and emits its trid for
                // the next stage.
                return@flatMap Observable.create<Long> { e ->
                    val err = ObservableEmitterWrapper(e)
                    getTrackClient()?.addTrack(
                        MBAddTrackRequest(track.sid, track.tid),
                        object :
                            IMBTrackClient.OnMBAddTrackListener {
                            override fun onQueryFail(errorCode: Int, errorMsg: String?) {
                                err.fail(Throwable("addTrackErrorCode:$errorCode"))
                            }

                            override fun onQuerySuccess(trid: Long) {
                                track.trid = trid
                                err.succeed(trid)
                            }

                        })
                }
            }.flatMap { trid ->
                return@flatMap Observable.create<Boolean> { e ->
                    val params = MBTrackParam(track.sid, track.tid)
                    params.setTrackId(trid)
                    val err = ObservableEmitterWrapper(e)
                    getTrackClient()?.startTrack(params, object :
                        IMBTrackClient.OnMBTrackLifecycleListener {
                        override fun callback(
                            success: Boolean,
                            code: Int,
                            message: String?
                        ) {
                            if (success) {
                                // The stop methods check this flag. Only a successful start sets
                                // it to true.
                                this@TrackManager.params.isTrackRunning = true
                                err.succeed(success)
                            } else {
                                this@TrackManager.params.isTrackRunning = false
                                err.fail(Throwable("startTrackErrorMessage:$message"))
                            }
                        }

                    })
                }
            }.flatMap {
                // A failed startTrack already ends the chain as an error, so normally only true
                // arrives here. A false value emits an error with no message.
                return@flatMap Observable.create<Boolean> { e ->
                    if (it) {
                        val err = ObservableEmitterWrapper(e)
                        getTrackClient()?.startGather(object :
                            IMBTrackClient.OnMBTrackLifecycleListener {
                            override fun callback(success: Boolean, code: Int, message: String?) {
                                if (success) {
                                    err.succeed(success)
                                } else {
                                    err.fail(Throwable("startGatherErrorMessage:$message"))
                                }

                            }
                        })
                    }else{
                        e.onError(Throwable())
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                // Called once the final gather step succeeds. It reports the bean with sid, tid
                // and trid all filled in.
                override fun onNext(t: Any) {
                    onResult(true, track, null)
                }

                // Any failed stage, including one raised by a client listener, lands here and
                // reports a null bean with that throwable.
                override fun onError(e: Throwable) {
                    onResult(false, null, e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Issues both stop requests without waiting on either. onResult can fire twice (tagged
     * "stopGather" and "stopTrack"), or not at all if no track is running.
     */
    fun stopAll(onResult: (Boolean, String?, Throwable?) -> Unit) {
        stopGather(onResult)
        stopTrack(onResult)
    }

    fun stopGather(onResult: (Boolean, String?, Throwable?) -> Unit) {
        // Returns without calling onResult when no track is running.
        if (!params.isTrackRunning) return
        if (getTrackClient() != null) {
            getTrackClient()?.stopGather(object : IMBTrackClient.OnMBTrackLifecycleListener {
                override fun callback(success: Boolean, code: Int, message: String) {
                    // Becomes false when the stop succeeds and true when it fails. startTracking
                    // never sets this flag.
                    params.isGatherRunning = !success
                    onResult(success,"stopGather",null)
                }

            })
        }
    }

    /**
     * Stops the track using the service and terminal ids saved during startTracking. The track id
     * is not passed.
     */
    fun stopTrack(onResult: (Boolean, String?, Throwable?) -> Unit) {
        if (getTrackClient() != null) {
            try {
                if (params.isTrackRunning) {
                    getTrackClient()?.stopTrack(
                        MBTrackParam(
                            params.serviceId,
                            params.terminalId
                        ), object : IMBTrackClient.OnMBTrackLifecycleListener {
                            override fun callback(success: Boolean, code: Int, message: String) {
                                onResult(success,"stopTrack",null)
                            }

                        })
                }
            } catch (e: Exception) {
                // Only exceptions thrown while making the stopTrack call are caught here. These
                // are reported as failure, with the exception passed on.
                onResult(false,"stopTrack",e)
                e.printStackTrace()
            }


        }
    }
}
