/*
 * Sends navigation records to the backend. addRecordId gets a location and asks for a record id,
 * retrying on errors. It stores the id as navId, uploads the calculated route with vehicle,
 * setting and path data, and starts trace collection. requestEndNav reports the end of navigation
 * with the final location and remaining distance and time, then stops trace collection. The trace
 * ids the bridge returns are linked to navId through addTraceInfo. addCalculateRouteResultV2 fills
 * the vehicle and setting fields and hands the request to addCalculateRouteResultSwitch, which
 * adds the route fields and posts it. The top-level retryCount is shared with RetryDelayFunction,
 * and addRecordId resets it before each chain.
 */
package com.mb.lib.shortdistance.nav.helper

import com.google.gson.Gson
import com.mb.lib.bridge.service.OnInvokeListener
import com.mb.lib.network.core.SilentObserver
import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.req.NavLatLngFormat
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2
import com.mb.lib.shortdistance.nav.api.req.ReqAddRecordId
import com.mb.lib.shortdistance.nav.api.req.ReqAddTraceInfoRequest
import com.mb.lib.shortdistance.nav.api.req.ReqEndNav
import com.mb.lib.shortdistance.nav.api.req.ReqLocation
import com.mb.lib.shortdistance.nav.api.rsp.RecordIdResponse
import com.mb.lib.shortdistance.nav.bean.RouteSimpleInfo
import com.mb.lib.shortdistance.nav.bean.buildNavRouteStatus
import com.mb.lib.shortdistance.nav.bean.toNavRoutesSimpleInfo
import com.mb.lib.shortdistance.nav.bean.WayPoint
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.net.ServiceLocator
import com.mb.lib.shortdistance.nav.net.ShotDistanceNetworks
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.util.bridge.BridgeApp
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.utils.AppContext
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The callback `block` receives the stored record id once the server answers, which may be null.
 * `source` is sent as the request's navSource.
 */
fun NavController.addRecordId(deviceId: String?, block: (s: String?) -> Unit, source: Int) {
    var reqCalculateRouteV2 = ReqAddCalculateRouteV2()
    // Without a current naviPath nothing is requested. The early return also skips
    // startFalconTrace at the end.
    val naviPath = naviPath ?: return
    reqCalculateRouteV2.calculateType = "0"
    // This resets the counter that RetryDelayFunction increments, so each call gets its own
    // retries. The first and second errors are retried after 3 seconds, and the third error ends
    // the chain.
    retryCount = 0
    requestLocation()
        .flatMap {
            ServiceLocator.getService(ApiComm::class.java)
                .addRecordId(ReqAddRecordId(it).also {
                    it.navSource = source
                })
        }
        .retryWhen(RetryWhenFunction)
        .subscribe(object : SilentObserver<RecordIdResponse>() {
            override fun onSuccess(t: RecordIdResponse?) {
                // If the response or its content is missing, navId is set to null, and the route
                // upload below sends an empty nid.
                val content = t?.content
                val recordId = content?.nid
                NavController.instance.navId = recordId
                block(navId)
                val naviSettingData = NavController.instance.getNaviSetting()
                val carInfo = NavController.instance.navigationData.carInfo
                val plateNumber = carInfo?.plateNumberStr ?: ""
                reqCalculateRouteV2.plateNumber = plateNumber
                reqCalculateRouteV2.plateNumberColor = carInfo?.plateNumberType
                // String templates turn a missing carInfo into the text "null" for these size
                // fields, while plateNumber falls back to an empty string.
                reqCalculateRouteV2.truckLength = "${carInfo?.length}"
                reqCalculateRouteV2.truckHeight = "${carInfo?.height}"
                reqCalculateRouteV2.truckWidth = "${carInfo?.width}"
                reqCalculateRouteV2.truckWeight = "${carInfo?.weight}"
                reqCalculateRouteV2.truckLoad = "${carInfo?.load}"
                reqCalculateRouteV2.truckSize = carInfo?.size
                reqCalculateRouteV2.truckAxisNums = "${carInfo?.axleCount}"
                reqCalculateRouteV2.amapDeviceId = deviceId
                // Only carType 1 maps to "1"; any other value, for example 0 or 2, is sent as "0".
                val carType = if (naviSettingData.carType == 1) "1" else "0"
                reqCalculateRouteV2.isLoadIgnore = naviSettingData.mSetVehicleLoadSwitch
                reqCalculateRouteV2.isETARestriction = naviSettingData.mAvoidRestriction
                reqCalculateRouteV2.carType = carType
                reqCalculateRouteV2.startAddress = ""
                reqCalculateRouteV2.endAddress = ""
                reqCalculateRouteV2.nid = NavController.instance.navId ?: ""
                // Each timestamp takes its own currentTimeMillis reading, so the two values can
                // differ slightly.
                reqCalculateRouteV2.calculateTime = System.currentTimeMillis().toString()
                reqCalculateRouteV2.uploadTime = System.currentTimeMillis().toString()
                reqCalculateRouteV2.startPoint =
                    NavLatLngFormat.toCoordString(naviPath.startPoi)
                reqCalculateRouteV2.endPoint = NavLatLngFormat.toCoordString(naviPath.endPoi)
                // If the path has no way points, an empty list is sent.
                val wayPoints = naviPath.wayPoi?.map {
                    WayPoint(NavLatLngFormat.toCoordString(it), "")
                } ?: ArrayList<WayPoint>()
                reqCalculateRouteV2.wayPoints = wayPoints
                //所有路线简述
                val routesSimpleInfoList = ArrayList<RouteSimpleInfo>()
                val routeSimpleInfo = naviPath.toNavRoutesSimpleInfo()
                routesSimpleInfoList.add(routeSimpleInfo)
                reqCalculateRouteV2.allRoutesSimpleInfo = routesSimpleInfoList
                //选中路线uid
                reqCalculateRouteV2.selectedRouteUID = naviPath.pathId.toString()
                //并获取转换为绘制的路线，获取路线坐标点
                var buildMBTrafficStatus =
                    MapNavProvider.getMapUtil()?.buildMBTrafficStatus(naviPath)
                // mapNotNull drops any point whose coordinate string comes back null.
                val selectedRoutePath = buildMBTrafficStatus?.latLngList?.mapNotNull {
                    NavLatLngFormat.toCoordString(it)
                } ?: ArrayList<String>()
                reqCalculateRouteV2.selectedRoutePath = selectedRoutePath

                // A fresh settings object carries only the route strategy, so the strategy code
                // and avoid text come from that preference alone.
                val settingData = MBNaviSettingData()
                settingData.defaultPreference = naviSettingData.getNavRouteStrategy()
                reqCalculateRouteV2.amapStrategy = NavController.instance.convertStrategy(settingData).toString()
                reqCalculateRouteV2.strategyText = NavController.instance.buildAvoidText(settingData)
                reqCalculateRouteV2.selectedRouteStatus = buildMBTrafficStatus?.let { ot ->
                    ot.buildNavRouteStatus()
                }
                // The upload runs on the io scheduler, and its result is handled on the main
                // thread.
                ServiceLocator.getService(ApiComm::class.java)
                    .addCalculateRouteV2(reqCalculateRouteV2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<BaseResponse> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(response: BaseResponse) {
                            // If navigation is no longer started by the time the upload answers,
                            // and a record id exists, an arrival end event is reported.
                            if (!isStarted()) {
                                if (!navId.isNullOrEmpty()) {
                                    reportEvent("", ReqEndNav.END_TYPE_ARRIVE_DESTINATION)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onComplete() {}
                    })
            }
        })
    // Trace collection starts right after subscribing, without waiting for the record id to
    // arrive.
    startFalconTrace()
}

/**
 * Each subscription asks mapQuery for one location on the io scheduler and maps it through
 * LocationToReqFunction. A failed lookup emits an empty MBMapLocation and completes.
 */
fun NavController.requestLocation(): Observable<ReqLocation> {
    // If mapQuery is null, an empty location is emitted, so the last known position is used.
    return Observable.create(ObservableOnSubscribe<MBMapLocation> { emitter ->
        val mapQuery = this.mapQuery
        if (mapQuery == null) {
            emitter.onNext(MBMapLocation())
            emitter.onComplete()
            return@ObservableOnSubscribe
        }
        mapQuery?.requestLocation(AppContext.getContext(), object : IMapQuery.ILocationCallback {
            override fun locSuccess(mapLocation: MBMapLocation?) {
                // A null location in the success callback emits an empty location but does not
                // complete the stream.
                if (mapLocation != null) {
                    emitter.onNext(mapLocation)
                    emitter.onComplete()
                } else {
                    emitter.onNext(MBMapLocation())
                }
            }

            override fun locFail(errorCode: Int, errorInfo: String?) {
                emitter.onNext(MBMapLocation())
                emitter.onComplete()
            }

        }, null)
    })
            .observeOn(Schedulers.io())
            .map(LocationToReqFunction)
            .subscribeOn(Schedulers.io())
}


/**
 * 上报结束导航
 */
fun NavController.requestEndNav(endAddress: String?, endType: String?) {
    // A null endType is reported as END_TYPE_UNKNOWN. A null endAddress becomes an empty string.
    val lastEndType = endType ?: ReqEndNav.END_TYPE_UNKNOWN
    val nid = NavController.instance.navId ?: ""
    val endAddress = endAddress ?: ""
    val endTime = System.currentTimeMillis().toString()
    // Without naviInfo, the remaining distance and time are sent as empty strings.
    val remainDistance = naviInfo?.pathRetainDistance?.toString() ?: ""
    val remainTime = naviInfo?.pathRetainTime?.toString() ?: ""
    val routeDistance = routeDistance.toString()
    val reqEndNav = ReqEndNav(
            nid,
            lastEndType,
            endAddress,
            endTime,
            remainDistance,
            remainTime,
            routeDistance
    )
    // The final location is taken before sending. This chain has no retryWhen, so a location or
    // network error ends it.
    requestLocation().flatMap {
        reqEndNav.endLocation = it
                // On arrival, the remaining distance and time are forced to "0", whatever naviInfo
                // reported.
                if (reqEndNav.endType == ReqEndNav.END_TYPE_ARRIVE_DESTINATION) {
                    reqEndNav.remainDistance = "0"
                    reqEndNav.remainTime = "0"
                }
                ServiceLocator.getService(ApiComm::class.java).endNav(reqEndNav)
            }.subscribe(SilentObserver<BaseResponse>())
    // Trace collection is stopped immediately, without waiting for the end-navigation response.
    stopFalconTrace()
}

/**
 * This is a top-level counter shared by every chain that uses RetryWhenFunction. It is reset only
 * in addRecordId.
 */
var retryCount = 0

/**
 * 启动数据采集记录
 */
fun NavController.startFalconTrace() {
    val context = AppContext.getContext()
    BridgeApp.FalconTrace.startFalconTrace(context, object : OnInvokeListener {
        override fun onResult(success: Boolean, data: Map<String, String>?) {
            // The bridge returns JSON under the key "data". A parse exception is printed and
            // treated as no response, so no trace info is sent.
            val rsp = data?.get("data")?.let {
                try {
                    Gson().fromJson(it, BridgeApp.FalconTrace.FalconTraceRsp::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            rsp?.let { it ->
                if (it.code == 0) {
                    addTraceInfo(it.data)
                }
            }
        }
    })
}

fun NavController.addTraceInfo(data: BridgeApp.FalconTrace.RspData?) {
    // navId is read when the bridge answers, falling back to an empty string. With null data, each
    // id is sent as the text "null".
    val req = ReqAddTraceInfoRequest(
            NavController.instance.navId ?: "", "${data?.sid}", "${data?.tid}", "${data?.trid}"
    )

    ServiceLocator.getService(ApiComm::class.java)
            .addTraceInfoV3(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SilentObserver<BaseResponse>() {})
}

fun NavController.stopFalconTrace() {
    val context = AppContext.getContext()
    // The bridge's reply is handled by StopTraceListener.
    BridgeApp.FalconTrace.stopFalconTrace(context, StopTraceListener)
}

/**
 * This fills `data` in place. Without carInfo, the vehicle fields keep whatever `data` already
 * held.
 */
fun NavController.addCalculateRouteResultV2(data: ReqAddCalculateRouteV2, deviceId: String?, naviPath: MBAMapNaviPath?) {
    data.run {
        val carInfo = navigationData.carInfo
        carInfo?.let {
            plateNumber = it.plateNumberStr
            plateNumberColor = it.plateNumberType
            truckLength = it.length.toString()
            truckHeight = it.height.toString()
            truckWidth = it.width.toString()
            truckWeight = it.weight.toString()
            truckLoad = it.load.toString()
            truckSize = it.size
            truckAxisNums = it.axleCount.toString()
        }
        this.amapDeviceId = deviceId
        // If there is no navigation setting, nothing is uploaded. The vehicle fields and
        // amapDeviceId have already been written into `data`, though.
        val naviSettingData = getNaviSetting() ?: return
        val carType = if (naviSettingData.carType == 1) "1" else "0"
        this.isLoadIgnore = naviSettingData.mSetVehicleLoadSwitch
        this.isETARestriction = naviSettingData.mAvoidRestriction
        this.carType = carType
        this.startAddress = ""
        this.endAddress = ""
        addCalculateRouteResultSwitch(data, naviPath, naviSettingData.getNavRouteStrategy())

    }
}

/**
 * This completes and posts `data` for the given path and strategy. With a null path, the way
 * points and route summaries are empty and selectedRouteUID is an empty string.
 */
fun NavController.addCalculateRouteResultSwitch(data: ReqAddCalculateRouteV2, path: MBAMapNaviPath?, navRouteStrategy: Int) {
    data.nid = navId ?: ""
    data.calculateTime = System.currentTimeMillis().toString()
    data.uploadTime = System.currentTimeMillis().toString()
    data.startPoint = NavLatLngFormat.toCoordString(path?.startPoi)
    data.endPoint = NavLatLngFormat.toCoordString(path?.endPoi)
    val wayPoints = path?.wayPoi?.map {
        WayPoint(NavLatLngFormat.toCoordString(it), "")
    } ?: ArrayList<WayPoint>()
    data.wayPoints = wayPoints
    //所有路线简述
    val routesSimpleInfoList = ArrayList<RouteSimpleInfo>()
    val routeSimpleInfo = path?.let {
        it.toNavRoutesSimpleInfo()
    }
    routeSimpleInfo?.let { routesSimpleInfoList.add(it) }
    data.allRoutesSimpleInfo = routesSimpleInfoList
    //选中路线uid
    data.selectedRouteUID = path?.pathId?.toString() ?: ""
    //并获取转换为绘制的路线，获取路线坐标点
    var buildMBTrafficStatus = MapNavProvider.getMapUtil()?.buildMBTrafficStatus(path)
    val selectedRoutePath = buildMBTrafficStatus?.latLngList?.mapNotNull {
        NavLatLngFormat.toCoordString(it)
    } ?: ArrayList<String>()
    data.selectedRoutePath = selectedRoutePath

    // Only defaultPreference is set, so the strategy code and avoid text depend solely on
    // navRouteStrategy.
    val settingData = MBNaviSettingData()
    settingData.defaultPreference = navRouteStrategy
    data.amapStrategy = this.convertStrategy(settingData).toString()
    data.strategyText = buildAvoidText(settingData)
    data.selectedRouteStatus = buildMBTrafficStatus?.let { ot ->
        ot.buildNavRouteStatus()
    }
    ServiceLocator.getService(ApiComm::class.java)
        .addCalculateRouteV2(data)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<BaseResponse> {
            override fun onSubscribe(d: Disposable) {}
            // The response is ignored here. Errors are only printed, so a failed upload leaves no
            // trace in the controller.
            override fun onNext(response: BaseResponse) {
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {}
        })
}
