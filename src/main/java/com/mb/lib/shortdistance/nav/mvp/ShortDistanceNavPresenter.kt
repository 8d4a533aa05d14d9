/*
 * Abstract presenter for short-distance truck navigation that registers a navigation record with
 * the server and then reports the planned route and a trace id for it. calculateRoute drives the
 * chain. It gets a location (current or last known) and sends it with the order id to obtain a
 * record id. On success it fills the route request with truck and setting data, uploads it, and
 * then starts the trace bridge call. The record id is kept in recordId and copied to
 * NavController; fillRouteRequest and uploadTraceInfo read it, so they must run after it is set.
 * The route and trace uploads subscribe on the IO scheduler and deliver their replies on the main
 * thread.
 */
package com.mb.lib.shortdistance.nav.mvp

import android.app.Activity
import com.google.gson.Gson
import com.mb.lib.bridge.service.OnInvokeListener
import com.mb.lib.network.core.SilentObserver
import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2
import com.mb.lib.shortdistance.nav.api.req.ReqAddRecordId
import com.mb.lib.shortdistance.nav.api.req.ReqAddTraceInfoRequest
import com.mb.lib.shortdistance.nav.api.req.ReqEndNav
import com.mb.lib.shortdistance.nav.api.req.ReqLocation
import com.mb.lib.shortdistance.nav.api.req.NavLatLngFormat
import com.mb.lib.shortdistance.nav.api.req.toReqLocation
import com.mb.lib.shortdistance.nav.api.rsp.RecordIdResponse
import com.mb.lib.shortdistance.nav.bean.RouteSimpleInfo
import com.mb.lib.shortdistance.nav.bean.buildNavRouteStatus
import com.mb.lib.shortdistance.nav.bean.toNavRoutesSimpleInfo
import com.mb.lib.shortdistance.nav.bean.WayPoint
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.model.response.QueryShortDistanceNavTruckResponse
import com.mb.lib.shortdistance.nav.mvp.ShortNavContract.ShortNavView
import com.mb.lib.shortdistance.nav.net.ServiceLocator
import com.mb.lib.shortdistance.nav.net.ShotDistanceNetworks
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.util.Logger
import com.mb.lib.shortdistance.nav.util.NavHelper
import com.mb.lib.shortdistance.nav.util.ext.NumberUtils
import com.mb.lib.shortdistance.nav.util.bridge.BridgeApp
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBDrawNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.plugin.service.IPluginController
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class ShortDistanceNavPresenter {

    /**
     * View passed to the constructor; the same instance is also held in the private view field.
     */
    @JvmField
    val iView: ShortNavView

    @JvmField
    val activity: Activity

    private val view: ShortNavView

    /**
     * Last known navigation position, used as a fallback when the location lookup yields no
     * latitude; only this class can change it.
     */
    var lastLatLng: MBNaviLatLng? = null
        private set

    /**
     * Server record id for this navigation, set in calculateRoute and sent with the route request
     * and trace info; a null value is sent as an empty string.
     */
    var recordId: String? = null

    /**
     * Counts failed record-id attempts within the current calculateRoute call.
     */
    private var retryCount = 0

    constructor(iView: ShortNavView, activity: Activity) {
        view = iView
        this.iView = iView
        this.activity = activity
    }

    /**
     * Asks the bridge for trace ids and uploads them against the current record; calculateRoute
     * calls this at the end of its success path.
     */
    fun requestFalconTrace() {
        BridgeApp.FalconTrace.startFalconTrace(activity,
            OnInvokeListener { _, results ->
                var falconTraceRsp: BridgeApp.FalconTrace.FalconTraceRsp? = null
                val falconRsp = results?.get("data")
                // The "data" result is parsed as JSON; a parse failure is printed and treated like
                // a missing result, so nothing is uploaded.
                val fsRes = if (falconRsp != null) (try {
                    Gson().fromJson(falconRsp, BridgeApp.FalconTrace.FalconTraceRsp::class.java)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }).also { falconTraceRsp = it } else null
                // Uploads only when parsing succeeded and the bridge reported code 0.
                if (fsRes != null && falconTraceRsp?.code == 0) {
                    uploadTraceInfo(falconTraceRsp?.data)
                }
            })
    }

    /**
     * Builds the trace request from recordId and the sid, tid and trid values; string templates
     * turn a null value into the text "null", while a null recordId becomes an empty string.
     */
    private fun uploadTraceInfo(rspData: BridgeApp.FalconTrace.RspData?) {
        val req = ReqAddTraceInfoRequest(
            recordId ?: "", "${rspData?.sid}",
            "${rspData?.tid}", "${rspData?.trid}"
        )
        ServiceLocator.getService(ApiComm::class.java).addTraceInfoV3(req).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(TraceInfoObserver())
    }

    /**
     * 获取当前位置信息
     */
    private fun buildLocationObservable(): Observable<ReqLocation> {
        // Filled by initMapQuery, either right away when the map plugin is already loaded or later
        // from the async load callback.
        var mapUtil: IMapQuery? = null

        val initMapQuery = fun() {
            val impl = ApiManager.getImpl(IMapService::class.java)
            impl?.let {
                val bizModel = MBBizModel()
                bizModel.pageName = "shortNav"
                bizModel.moduleName = "shortNav"
                bizModel.bizName = "shortDistance"
                mapUtil = it.getMapQuery(activity, bizModel)
            }
        }

        // If the plugin is not loaded yet, it is loaded asynchronously; a failed load leaves
        // mapUtil null, so each subscription then emits an empty location.
        if (NavHelper.isPluginLoaded("com.solnorix.phantom.plugin.ymm.map")) {
            initMapQuery()
        } else {
            ApiManager.getImpl(IPluginController::class.java)?.loadPluginAsync(
                "com.solnorix.phantom.plugin.ymm.map",
                object : IPluginController.OnPluginLoadListener {

                    override fun onLoadFinish(pluginName: String?) {
                        initMapQuery()
                    }

                    override fun onLoadFail(code: String?, message: String?) {

                    }

                })
        }

        // mapUtil is read when this observable is subscribed, not when it is built; while the
        // plugin is still loading it is null and an empty location is emitted, so the last
        // known position is used.
        return Observable.create { emitter: ObservableEmitter<MBMapLocation> ->
            if (mapUtil == null) {
                emitter.onNext(MBMapLocation())
                emitter.onComplete()
                return@create
            }
            mapUtil?.requestLocation(activity, object : IMapQuery.ILocationCallback {
                override fun locSuccess(location: MBMapLocation?) {
                    if (location == null) {
                        emitter.onNext(MBMapLocation())
                    } else {
                        emitter.onNext(location)
                        emitter.onComplete()
                    }
                }

                override fun locFail(code: Int, message: String?) {
                    // 定位失败时发出空位置, 后续改用最后一次位置信息
                    emitter.onNext(MBMapLocation())
                    emitter.onComplete()
                }
            }, null)
        }.observeOn(
            Schedulers.io()
        ).map {
            // 没有有效纬度时使用最后一次位置信息
            if (it.latitude == 0.0) {
                // Example: with lastLatLng at 31.2 and 121.5, the request location is the
                // latitude, a comma and the longitude, each rounded to 9 decimals. With no last
                // position, each half is left empty and only the comma remains.
                ReqLocation(
                    "${lastLatLng?.let { latLng ->
                        NumberUtils.round(
                            latLng.latitude,
                            9
                        )
                    } ?: ""},${lastLatLng?.let { latLng ->
                        NumberUtils.round(
                            latLng.longitude,
                            9
                        )
                    } ?: ""}"
                )
            } else {
                // A fix with a latitude uses the location's own conversion.
                it.toReqLocation()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Registers a navigation record for mOrderId. It then fills data with truck info from content,
     * the device id and the current navigation settings, and uploads the route built from
     * naviPath.
     */
    fun calculateRoute(
        mOrderId: String,
        data: ReqAddCalculateRouteV2,
        deviceId: String,
        naviPath: MBAMapNaviPath,
        content: QueryShortDistanceNavTruckResponse.Content?
    ) {
        // Reset here so each call gets its own retry budget.
        retryCount = 0
        buildLocationObservable().flatMap(
            RecordIdFunction /* 获取 recordID */(mOrderId)
        ).retryWhen { observable: Observable<Throwable> ->
            // 失败后间隔 3 秒重试
            observable.flatMap { throwable ->
                retryCount++
                if (retryCount < 3) {
                    // Worked count: the first failure sets retryCount to 1 and the second to 2,
                    // and each is retried after 3 seconds. The third failure sets it to 3 and
                    // passes the error on, so at most three attempts are made.
                    Logger.log("第$retryCount 次重试")
                    Observable.timer(3, TimeUnit.SECONDS)
                } else {
                    // The chain ends with this error, so no route or trace upload follows.
                    Observable.error<Long>(throwable)
                }
            }
        }.subscribe(object : SilentObserver<RecordIdResponse>() {
            override fun onSuccess(response: RecordIdResponse?) {
                // Stored here and copied to NavController before fillRouteRequest and
                // requestFalconTrace read it.
                recordId = response?.content?.nid
                iView?.showToast(recordId)
                NavController.instance.navId = recordId
                val settingData =
                    NavController.instance.getNaviSetting()
                data.plateNumber = content?.plateNumberStr ?: ""
                data.plateNumberColor = content?.plateNumberType
                // Truck sizes are sent as text; a null content or field becomes the text "null"
                // through the template.
                data.truckLength = "${content?.length}"
                data.truckHeight = "${content?.height}"
                data.truckWidth = "${content?.width}"
                data.truckWeight = "${content?.weight}"
                data.truckLoad = "${content?.load}"
                data.truckSize = content?.size
                data.truckAxisNums = "${content?.axleCount}"
                data.amapDeviceId = deviceId

                //回传没传的数据
                var vehicleTypeValue: String = "0"
                if (settingData != null) {
                    // Only carType 1 maps to "1"; any other type, or missing settings, sends "0".
                    vehicleTypeValue = if (settingData.carType == 1) {
                        "1"
                    } else {
                        "0"
                    }
                    data.isLoadIgnore = settingData.mSetVehicleLoadSwitch
                    data.isETARestriction = settingData.mAvoidRestriction
                }
                data.carType = vehicleTypeValue
                data.startAddress = ""
                data.endAddress = ""
                val request = data

                fillRouteRequest(
                    request,
                    naviPath,
                    settingData.getNavRouteStrategy()
                )
                // The trace request starts right after the route upload is subscribed; the two
                // requests are not chained.
                requestFalconTrace()
            }
        })
    }

    /**
     * Handles the route upload reply. If navigation is not running but a navigation id exists, it
     * reports an end event of type arrive-destination through NavController. Errors are only
     * printed.
     */
    private class RouteResponseObserver : Observer<BaseResponse> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(baseResponse: BaseResponse) {
            onResponse(baseResponse)
        }

        fun onResponse(baseResponse: BaseResponse) {
            if (!NavController.instance.isStarted()) {
                if (NavController.instance.navId.isNullOrEmpty()) {
                } else {
                    NavController.instance.reportEvent("", ReqEndNav.END_TYPE_ARRIVE_DESTINATION)
                }
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {
        }
    }

    /**
     * Turns a resolved location into the record-id request for its order, as the flatMap step of
     * calculateRoute, so any error it emits goes through the retry logic.
     */
    private class RecordIdFunction(private val orderId: String) : Function<ReqLocation, ObservableSource<RecordIdResponse>> {

        override fun apply(location: ReqLocation): Observable<RecordIdResponse> {
            return requestRecordId(location)
        }

        private fun requestRecordId(location: ReqLocation): Observable<RecordIdResponse> {
            val recordIdRequest = ReqAddRecordId(location)
            recordIdRequest.orderId = orderId
            return ShotDistanceNetworks.getNetwork().getService(
                ApiComm::class.java
            ).addRecordId(recordIdRequest)
        }
    }

    /**
     * Fills the remaining route fields from path and strategy, then uploads the request. With a
     * null path, the waypoints, route summaries and route UID fall back to empty values.
     */
    fun fillRouteRequest(
        data: ReqAddCalculateRouteV2, path: MBAMapNaviPath?, strategy: Int
    ) {
        data.nid = recordId ?: ""
        // Both timestamps are epoch milliseconds read at fill time, so they are equal or a few
        // milliseconds apart.
        data.calculateTime = System.currentTimeMillis().toString()
        data.uploadTime = System.currentTimeMillis().toString()
        data.startPoint = NavLatLngFormat.toCoordString(path?.startPoi)
        data.endPoint = NavLatLngFormat.toCoordString(path?.endPoi)
        // Each waypoint carries its coordinate string and an empty second field.
        data.wayPoints = if ((path?.wayPoi != null)) path.wayPoi.map { WayPoint(NavLatLngFormat.toCoordString(it), "") } else mutableListOf()
        val simpleInfoList: MutableList<RouteSimpleInfo> = mutableListOf()
        // The summary list holds at most one entry, built from the given path.
        path?.let { path.toNavRoutesSimpleInfo() }
            ?.let { simpleInfoList.add(it) }

        data.allRoutesSimpleInfo = simpleInfoList
        data.selectedRouteUID = "${path?.pathId ?: ""}"
        var trafficStatuses: MBDrawNaviPath? = null
        // Traffic data is built only when the map provider returns a map util; otherwise the
        // selected route path stays empty and the route status is null.
        MapNavProvider.getMapUtil()?.apply {
            trafficStatuses = buildMBTrafficStatus(path)
        }
        // Points whose coordinate string is null are dropped.
        data.selectedRoutePath = (if ((trafficStatuses?.latLngList != null)) (trafficStatuses?.latLngList ?: mutableListOf()).mapNotNull { NavLatLngFormat.toCoordString(it) } else mutableListOf())
        // A fresh settings object carries only the strategy preference; the strategy code and
        // avoid text sent to the server are derived from it.
        val elements = MBNaviSettingData()
        elements.setDefaultPreference(strategy)
        data.amapStrategy = NavController.instance.convertStrategy(elements).toString()
        data.strategyText = NavController.instance.buildAvoidText(elements)
        data.selectedRouteStatus = trafficStatuses?.let { it.buildNavRouteStatus() }
        ServiceLocator.getService(ApiComm::class.java).addCalculateRouteV2(data).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RouteResponseObserver())
    }

    /**
     * Observer for the trace upload; the reply is not inspected here.
     */
    private class TraceInfoObserver : SilentObserver<BaseResponse>()

}
