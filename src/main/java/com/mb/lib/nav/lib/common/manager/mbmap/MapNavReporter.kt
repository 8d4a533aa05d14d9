/*
 * Reports one navigation session to the server through chained RxJava calls to ApiComm.
 * reportTraceStart must run first: it gets a location, registers a record to obtain the nid, links
 * the trace ids, stores them in navData and then uploads route results. reportNavEnd and
 * reportArriveWayPoint return at once while navData is null. Every route result goes through
 * uploadRouteResultOnce, which parks a result with an empty nid in routeResult and skips any
 * selectedRouteUID already in uploadedRouteIds. Callers set naviInfo and naviLatLng, which are
 * read at the end of navigation and when the location has latitude 0.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.base.locator.NavServiceHolder
import com.mb.lib.nav.lib.base.locator.NavServiceLocator
import com.mb.lib.nav.lib.base.util.ext.roundTo
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.req.NavRoutePlanRequest
import com.mb.lib.nav.lib.common.api.req.ReqArriveWayPoint
import com.mb.lib.nav.lib.common.api.userbehavior.toReqLocation
import com.mb.lib.nav.lib.common.api.userbehavior.toNavRoutesSimpleInfo
import com.mb.lib.nav.lib.common.api.userbehavior.NavRoutesSimpleInfo
import com.mb.lib.nav.lib.common.api.userbehavior.NavUserBehaviorData
import com.mb.lib.nav.lib.common.api.userbehavior.ReqAddCalculateRouteResultV2
import com.mb.lib.nav.lib.common.api.userbehavior.ReqAddRecordIdRequest
import com.mb.lib.nav.lib.common.api.userbehavior.ReqAddTraceInfoRequest
import com.mb.lib.nav.lib.common.api.userbehavior.ReqEndNav
import com.mb.lib.nav.lib.common.api.userbehavior.ReqLocation
import com.mb.lib.nav.lib.common.api.userbehavior.buildCalculateRouteRequest
import com.mb.lib.nav.lib.common.api.userbehavior.naviLatLngToString
import com.mb.lib.nav.lib.common.api.userbehavior.WayPointV2
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager
import com.mb.lib.nav.lib.common.router.NavRouter
import com.lorvonix.lib.componentcore.ApiManager
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.utils.AppContext
import com.mb.lib.nav.lib.common.refactor.hcb.model.FalconParam
import com.mb.lib.network.core.SilentObserver
import com.mb.lib.network.response.BaseResponse
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 导航过程中的数据上报：记录本次导航的会话数据，并向服务端上报。
 */
class MapNavReporter {

    /**
     * 当前导航会话数据。
     */
    @Volatile
    var navData: NavUserBehaviorData? = null

    /**
     * nid 为空时暂存的算路结果，nid 就绪后重新上报。
     */
    @Volatile
    private var routeResult: ReqAddCalculateRouteResultV2? = null

    /** 最后一次导航信息。结束导航时上报剩余距离和剩余时间 */
    var naviInfo: MBNaviInfo? = null
    /** 最后一次导航位置。定位纬度为 0 时作为上报位置 */
    var naviLatLng: MBNaviLatLng? = null

    /** 上次上报时间，结束导航时重置 */
    var lastReportTime: Long = 0L

    /** 已上传的 routeId 列表（去重，只上传同一次算路信息一次） */
    private val uploadedRouteIds: MutableList<String> = ArrayList()

    /**
     * Returns without reporting when the param is null. Each step needs the previous response, so
     * an error stops the remaining steps and goes to TraceReportObserver; the chain is subscribed
     * on the IO scheduler.
     */
    fun reportTraceStart(mbMapTraceParam: FalconParam?, source: String) {
        mbMapTraceParam ?: return
        // 终点信息
        val endPoi = NaviRouteManager.getInstance().getEndPoint()
        // A missing end point, or a missing field of it, becomes an empty string rather than null.
        val reqLocation = ReqLocation(
            point = "${endPoi?.lat ?: ""},${endPoi?.lon ?: ""}",
            poiId = endPoi?.podId ?: "",
            poiName = endPoi?.name ?: "",
            poiAdress = endPoi?.address ?: ""
        )
        // 先获取定位，再向服务端注册 nid
        getLocationObservable()
            .flatMap { location ->
                val req = ReqAddRecordIdRequest(location, reqLocation, source)
                // The nid comes from this response; missing content gives an empty nid, and
                // uploadRouteResultOnce then parks results instead of sending them.
                NavServiceHolder.getInstance().getService(ApiComm::class.java).addRecordIdV3(req)
            }
            .flatMap { response ->
                val addTraceInfoRequest = ReqAddTraceInfoRequest(
                    nid = response.content?.nid ?: "",
                    sid = "${mbMapTraceParam.serviceId}",
                    tid = "${mbMapTraceParam.terminalId}",
                    trid = "${mbMapTraceParam.trackId}"
                )
                // Gives the trace's track id to the map service's track query; the ?. calls skip
                // this when no IMapService or query is returned.
                ApiManager.getImpl(IMapService::class.java)?.getTrackQuery(AppContext.getContext(), NavRouter.createBizModel())?.setTrackId(mbMapTraceParam.trackId)
                // The response body is dropped and the request is passed on, so the next step
                // reads the ids that were actually sent.
                NavServiceHolder.getInstance().getService(ApiComm::class.java)
                    .addTraceInfoV3(addTraceInfoRequest)
                    .map { addTraceInfoRequest }
            }
            .map { addTraceInfoRequest ->
                navData = NavUserBehaviorData(
                    nid = addTraceInfoRequest.nid,
                    serviceId = addTraceInfoRequest.sid,
                    terminalId = addTraceInfoRequest.tid,
                    trackId = addTraceInfoRequest.trid
                )
                // navData is set as a side effect before it is emitted, and the next step reads
                // the field rather than the emitted value.
                navData
            }
            .flatMap {
                // 构建算路上报请求体（依赖 nid）并上报
                val calcReq = buildCalculateRouteRequest(navData)
                // buildCalculateRouteRequest gets the navData just stored, so its request carries
                // the newly registered nid.
                uploadRouteResultOnce(calcReq)
            }
            .flatMap {
                // nid 已就绪，补报之前因 nid 为空而暂存的算路结果
                val result = routeResult
                // A result parked earlier, for example from reportCalculateRoute running before
                // the nid existed, gets the nid written in and passes the same de-duplication, so
                // a route already sent by the previous step is not sent again.
                if (result != null) {
                    result.nid = navData?.nid ?: ""
                    uploadRouteResultOnce(result)
                } else {
                    // Completes without another upload when nothing was parked.
                    io.reactivex.Observable.empty()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe(TraceReportObserver())
    }

    /**
     * 上报算路结果。
     *
     * @param calculateRequestType 算路请求类型
     * @param routeType            路线类型
     * @param dependUids           依赖 routeId
     * @param routeId              本次 routeId
     * @param route                MBAMapNaviPath 对象
     */
    fun reportCalculateRoute(
        calculateRequestType: Long?, routeType: Int, dependUids: String?, routeId: String?, route: MBAMapNaviPath?) {
        // routeType 映射为上报使用的类型：0~3 不变，4 -> 5，12 -> 4，其余 -1
        val type = when (routeType) {
            0  -> 0
            1  -> 1
            2  -> 2
            3  -> 3
            // For example, routeType 12 is sent as calculateType "4", while amapCalculateType
            // keeps "12"; an unknown value such as 7 gives "-1".
            12 -> 4
            4  -> 5
            else -> -1
        }
        // The dummy item only starts a chain, so the request is built on the IO scheduler set by
        // subscribeOn rather than on the caller's thread.
        Observable.just("")
            .map {
                val routesSimpleInfo: MutableList<NavRoutesSimpleInfo> = ArrayList()
                // A null route gives an empty route list, a null selectRoute and an empty
                // wayPoints list.
                if (route != null) {
                    routesSimpleInfo.add(route.toNavRoutesSimpleInfo())
                }
                // The request carries navData, which is null until reportTraceStart sets it; any
                // request whose nid is empty is parked by uploadRouteResultOnce instead of sent.
                ReqAddCalculateRouteResultV2.createResult(
                    data = navData,
                    calculateTime = System.currentTimeMillis().toString(),
                    calculateType = type.toString(),//算路类型
                    amapCalculateType = routeType.toString(),
                    amapDeviceId = MapFacade.getDeviceId2(),
                    amapStrategy = calculateRequestType.toString(),
                    strategyText = "",
                    startAddress = "",
                    endAddress = "",
                    allRoutesSimpleInfo = routesSimpleInfo,
                    selectRoute  = route,
                    wayPoints  = route?.wayPoi?.let { points ->
                        points.map { point ->
                            WayPointV2(
                                address = "",
                                point = naviLatLngToString(point)
                            )
                        }} ?: ArrayList(),
                )
            }
            .flatMap {
                // This emits true once the route is uploaded, false on error, or nothing when the
                // route is filtered out.
                uploadRouteResultOnce(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(RouteResultObserver())
    }

    /**
     * lastReportTime is reset before the navData check, so it is cleared even when no end report
     * is sent.
     */
    fun reportNavEnd(remainDistance: Double?, endMessage: String?, endType: String?) {
        // 重置上次上报时间
        lastReportTime = 0L

        // 重新获取位置后上报结束导航
        val ctx = navData ?: return
        // Remaining distance and time come from the last naviInfo and become empty strings when it
        // is missing.
        getLocationObservable()
            .flatMap { endLocation ->
                val req = ReqEndNav(
                    nid = ctx.nid,
                    endType = endType ?: ReqEndNav.END_TYPE_UNKNOWN,
                    userExistNavReason = endMessage ?: "",
                    endNavTime = System.currentTimeMillis().toString(),
                    remainDistance = naviInfo?.pathRetainDistance?.toString() ?: "",
                    remainTime = naviInfo?.pathRetainTime?.toString() ?: "",
                    naviDistance = remainDistance.toString(),
                    endLocation = endLocation
                )
                // END_TYPE_ARRIVE_DESTINATION 时剩余距离和时间强制置 0
                if (req.endType == ReqEndNav.END_TYPE_ARRIVE_DESTINATION) {
                    // On arrival at the destination these override whatever naviInfo held, so the
                    // report always shows 0 remaining.
                    req.remainDistance = "0"
                    req.remainTime = "0"
                }
                // The end request is made on the IO thread that the location emits on, and it is
                // subscribed with a SilentObserver.
                NavServiceHolder.getInstance().getService(ApiComm::class.java).endNavV3(req)
            }
            .subscribe(SilentObserver<BaseResponse>())
    }

    /**
     * 获取当前定位并转换为 ReqLocation；定位纬度为 0 时使用最后一次导航位置。
     * 在 IO 线程上执行。
     */
    fun getLocationObservable(): Observable<ReqLocation> {
        // A location whose latitude is 0 is replaced by naviLatLng rounded to 9 decimals, and both
        // parts are empty when naviLatLng is null; the request is started on the IO scheduler.
        return Observable.create<MBMapLocation> { emitter ->
            MapLocationHelper.requestLocation2(object : IMapQuery.ILocationCallback {
                override fun locSuccess(location: MBMapLocation?) {
                    if (location == null) {
                        emitter.onNext(MBMapLocation())
                    } else {
                        emitter.onNext(location)
                        emitter.onComplete()
                    }
                }

                // A failure emits an empty MBMapLocation and completes, so callers get the
                // fallback position instead of an error.
                override fun locFail(errorCode: Int, errorInfo: String?) {
                    emitter.onNext(MBMapLocation())
                    emitter.onComplete()
                }
            })
        }
            .observeOn(Schedulers.io())   // 在 io 线程转换
            .map { mapLocation ->
                if (mapLocation.latitude.toDouble() == 0.0) {
                    // 未获取到有效定位，使用最后一次导航位置
                    ReqLocation(
                        point = "${naviLatLng?.latitude?.roundTo(9) ?: ""},${naviLatLng?.longitude?.roundTo(9) ?: ""}"
                    )
                } else {
                    mapLocation.toReqLocation()
                }
            }
            .subscribeOn(Schedulers.io())
    }


    /**
     * Emits true after a successful send and records the route id. It emits nothing when the nid
     * is empty or the id was already uploaded, and false on any error.
     */
    private fun uploadRouteResultOnce(req: ReqAddCalculateRouteResultV2): Observable<Boolean> {
        return Observable.just(req)
            .filter {
                // A request with an empty nid is stored in routeResult, replacing any earlier one,
                // so only the latest is resent by reportTraceStart.
                val hasNid = it.nid.isNotEmpty()
                // nid 为空时先暂存，待 nid 就绪后再上报
                if (!hasNid) routeResult = it
                hasNid
            }
            .filter { !uploadedRouteIds.contains(it.selectedRouteUID) }
            .flatMap {
                // The id is added on the main thread only after the server responds, and
                // onErrorReturn turns a failure into false so the calling chain keeps running.
                NavServiceHolder.getInstance().getService(ApiComm::class.java).addCalculateRouteResultV3(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { uploadedRouteIds.add(req.selectedRouteUID) }
            .onErrorReturn { false }
    }

    /**
     * 到达途经点上报。
     */
    fun reportArriveWayPoint(index: String, location: ReqLocation) {
        // Reports nothing until reportTraceStart has set navData.
        val nav = navData ?: return
        // No scheduler is set here, so the call is subscribed on the caller's thread; the response
        // reaches only the debug log.
        NavServiceLocator.getService(ApiComm::class.java)
            .arriveWayPoint(
                ReqArriveWayPoint(
                    nid = nav.nid,
                    wayPointIndex = index,
                    time = System.currentTimeMillis(),
                    location = location
                )
            )
            .subscribe(ArriveWayPointObserver())
    }

    /**
     * 上报路线规划。
     */
    fun reportRoutePlan(req: NavRoutePlanRequest) {
        // Sends whether or not navData is set, with no scheduler; RoutePlanObserver only logs the
        // response.
        NavServiceLocator.getService(ApiComm::class.java)
            .navRoutePlan(req)
            .subscribe(RoutePlanObserver())
    }

}
