/*
 * Runs one short-distance truck navigation session as a process-wide singleton that other code
 * reads through its static fields. startNavi must run first: it loads the map plugin if needed,
 * then gets the navigator, map utilities and query objects and attaches the single NaviListener.
 * Until that happens, the calls that go through the navigator do nothing or use defaults. The
 * listener callbacks then drive the session: they record location, guidance info and the cross,
 * start a timer that uploads position, report route calculations and waypoints to the backend, and
 * on arrival or stop report the end and clear the state. applySettingChange compares new settings
 * with the cached copy and pushes only what changed to the navigator and its view.
 */
package com.mb.lib.shortdistance.nav.ui

import android.content.Context
import com.mb.lib.network.core.SilentObserver
import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2
import com.mb.lib.shortdistance.nav.api.req.ReqArriveWayPoint
import com.mb.lib.shortdistance.nav.api.req.ReqEndNav
import com.mb.lib.shortdistance.nav.api.req.ReqNavConfigureInfo
import com.mb.lib.shortdistance.nav.api.req.ReqUploadLocation
import com.mb.lib.shortdistance.nav.api.req.NavLatLngFormat
import com.mb.lib.shortdistance.nav.api.req.toReqLocation
import com.mb.lib.shortdistance.nav.bean.NavigationData
import com.mb.lib.shortdistance.nav.bean.WayPoint
import com.mb.lib.shortdistance.nav.config.NavConfig
import com.mb.lib.shortdistance.nav.helper.addCalculateRouteResultV2
import com.mb.lib.shortdistance.nav.helper.addRecordId
import com.mb.lib.shortdistance.nav.helper.requestEndNav
import com.mb.lib.shortdistance.nav.manager.IntervalTimer
import com.mb.lib.shortdistance.nav.net.ServiceLocator
import com.mb.lib.shortdistance.nav.net.ShotDistanceNetworks
import com.mb.lib.shortdistance.nav.track.ShotDistanceTracker
import com.mb.lib.shortdistance.nav.util.Logger
import com.mb.lib.shortdistance.nav.util.NavHelper
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager
import com.solnorix.utils.AppContext
import com.solnorix.widget.toast.ToastUtil
import com.lorvonix.lib.commonbusiness.ymmbase.util.YmmLogger
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.plugin.service.IPluginController
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object NavController {

    /** The singleton as its Java and Kotlin callers name it. */
    @JvmField
    val instance = this

    /**
     * Set true only by startNavi and cleared by resetNavState; it gates distance accumulation, the
     * upload timer and the end-of-navigation reports.
     */
    @Volatile
    @JvmStatic
    var started = false
        private set

    @Volatile
    @JvmStatic
    var nearDestination = false

    /**
     * Created once and kept across sessions; resetNavState does not clear it.
     */
    private var naviApi: IMBAMapNav? = null
    private var mapUtil: IMapUtilV2? = null
    var mapQuery: IMapQuery? = null

    /**
     * Latest guidance info from the listener; uploadLocation reads remaining distance, time and
     * light count from it.
     */
    @Volatile
    @JvmStatic
    var naviInfo: MBNaviInfo? = null

    @Volatile
    @JvmStatic
    var naviPath: MBAMapNaviPath? = null

    val lastCoord: MBNaviLatLng? = null
    @JvmStatic
    var cross: MBAMapNaviCross? = null
    /**
     * Holds the previous fix until onLocationChange has measured the step to the new one.
     */
    @JvmStatic
    var location: MBAMapNaviLocation? = null
    /**
     * Sum of straight-line steps between consecutive fixes while started; startNavi zeroes it,
     * resetNavState does not.
     */
    @JvmStatic
    var routeDistance = 0f
    @JvmStatic
    var startTime = 0L
    var navId: String? = null


    /**
     * The timer behind periodic uploadLocation calls; resetManager and resetNavState dispose it.
     */
    private var naviManager: IntervalTimer? = null

    val navigationData = NavigationData()

    /**
     * Cached copy that applySettingChange compares new settings against to find what changed.
     */
    private var naviSetting: MBNaviSettingData = MBNaviSettingData()

    /**
     * Cleared after a route selection and set again when a route calculation succeeds;
     * onSelectRouteId uses it to decide whether to record the selection.
     */
    @Volatile
    @JvmStatic
    var routeSelectEnabled = true

    /**
     * onStartNavi clears it and it turns true again near the destination; while it is true the
     * arrive and stop callbacks send their detailed log.
     */
    @Volatile
    @JvmStatic
    var logEnabled = true

    @JvmStatic
    fun isStarted() = started

    /**
     * Leaves routeDistance, startTime, naviPath, the navigator and its listener in place; only the
     * session flags, ids and the timer are cleared.
     */
    private fun resetNavState(){
        routeSelectEnabled = true
        navId = null
        started = false
        naviInfo = null
        cross = null
        location = null
        logEnabled = true
        naviManager?.dispose()
    }

    class ArriveWayPointObserver : SilentObserver<BaseResponse>()

    /**
     * Looked up on every call, so it returns null whenever no IMapService implementation is
     * registered.
     */
    private fun getNaviDriveManager(): INaviDriveManager? {
        return ApiManager.getImpl(IMapService::class.java)?.getNaviDriveManager()
    }

    /**
     * Falls back to 10 when the navigator has not been created yet, when data is null, or when
     * strategyConvert returns null; otherwise it passes the four avoid/prefer flags in that fixed
     * order.
     */
    fun convertStrategy(data: MBNaviSettingData?): Int {
        naviApi?.let { nav ->
            data?.let {
                return nav.strategyConvert(it.isAvoidCongestion, it.isNoHighWay, it.isAvoidCharge, it.isHightWay)
                    ?: 10
            }
        }
        return 10
    }

    fun startNavi(activity: Context, bizModel: MBBizModel) {
        // started turns true before the navigator exists; if the plugin load is asynchronous,
        // naviApi stays null until onLoadFinish runs.
        started = true
        routeDistance = 0f

        fun loadComponent() {
            ApiManager.getImpl(IMapService::class.java)?.let { service ->
                if (naviApi == null) {
                    naviApi = service.getMBAMapNav(activity, bizModel)
                }
                // Runs on every load, and the same listener instance is passed each time.
                naviApi?.addAMapNaviListener(listener)

                mapUtil = service.getMapUtilV2(activity, bizModel)
                mapQuery = service.getMapQuery(activity, bizModel)
            }
        }

        if (!NavHelper.isPluginLoaded("com.solnorix.phantom.plugin.ymm.map")) {
            // A failed load calls the empty onLoadFail, so no navigator or listener gets attached
            // and started stays true.
            ApiManager.getImpl(IPluginController::class.java)?.loadPluginAsync("com.solnorix.phantom.plugin.ymm.map",
                PluginLoadListener { loadComponent() })
        } else {
            loadComponent()
        }

    }

    class PluginLoadListener(private val block: () -> Unit) : IPluginController.OnPluginLoadListener {
        override fun onLoadFinish(pluginName: String) {
            block()
        }

        override fun onLoadFail(code: String, message: String) {}
    }

    fun getNaviSetting(): MBNaviSettingData {
        // Refreshes the cache from the drive manager, or replaces it with a new default when no
        // manager is available.
        naviSetting = getNaviDriveManager()?.getNaviSetting() ?: MBNaviSettingData()
        return getNaviDriveManager()?.getNaviSetting() ?: MBNaviSettingData()
    }

    fun setNaviSetting(setting: MBNaviSettingData?) {
        // A null setting is ignored; the cache is updated before the manager.
        setting?.let {
            naviSetting = it
            getNaviDriveManager()?.setNaviSetting(it)
        }
    }

    fun getNaviState(): MBAMapNaviState {
        return getNaviDriveManager()?.getNaviState() ?: MBAMapNaviState()
    }

    fun setNaviState(mbaMapNaviState: MBAMapNaviState?) {
        mbaMapNaviState?.let { getNaviDriveManager()?.setNaviState(it) }
    }

    fun requestRoute(block: (String?) -> Unit, loadRequest: Int) {
        // The device id is null when the navigator has not been created yet.
        addRecordId(naviApi?.getDeviceId(), block, loadRequest)
    }

    fun reportEvent(s: String, endType: String) {
        requestEndNav(s, endType)
    }

    // Applies the changed settings to the navigator and its view
    fun applySettingChange(
        data: MBNaviSettingData?, nav: IMBAMapNav?,
        view: IMBAMapNaviView?, submit: (MBNaviSettingData) -> Unit
    ) {
        // Returns without doing anything if any argument is null; after that the car type is saved
        // to the server even when it did not change.
        nav ?: return
        view ?: return
        data ?: return
        // Captured before setNaviSetting replaces the cache, since every change flag below
        // compares against it.
        val oldSetting = naviSetting

        //网络请求保存配置
        val configInfo = ReqNavConfigureInfo(null, null, null, null, data.carType)
        val network = ShotDistanceNetworks.getNetwork().getService(ApiComm::class.java)
        network.saveOrUpdateNavConfigureInfo(configInfo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(SaveConfigObserver())

        val carTypeChanged = oldSetting.carType != data.carType
        // A car type change also counts as a route strategy change, so it triggers recalculation
        // too.
        val routeStrategyChanged = oldSetting.navRouteStrategy != data.navRouteStrategy ||
               oldSetting.mAvoidRestriction != data.mAvoidRestriction || oldSetting.mSetVehicleLoadSwitch != data.mSetVehicleLoadSwitch ||
                carTypeChanged
        val broadcastChanged = oldSetting.mBroadcastMode != data.mBroadcastMode
        val dayNightChanged = oldSetting.mDayNightMode != data.mDayNightMode
        val naviModeChanged = oldSetting.mNaviMode != data.mNaviMode
        val voiceChanged = oldSetting.navVoiceControl != data.navVoiceControl

        setNaviSetting(data)

        if (routeStrategyChanged){
            // Vehicle info is skipped only when nothing but navRouteStrategy changed; for example,
            // a changed carType gives skipCarInfo false, so the truck dimensions are sent again
            // before recalculating.
            recalculateRoute(data, !carTypeChanged &&
                    oldSetting.mAvoidRestriction == data.mAvoidRestriction &&
                    oldSetting.mSetVehicleLoadSwitch == data.mSetVehicleLoadSwitch, nav)
            // The same notice is both spoken and shown as a toast.
            nav.playTTS("正在重新规划路线", true)
            ToastUtil.showToast(AppContext.getContext(),"正在重新规划路线")
        }

        if (naviModeChanged) {
            view.naviMode = data.mNaviMode
        }
        if (broadcastChanged) {
            nav.broadcastMode = data.mBroadcastMode
            // Mode 0 stops speech and any other mode starts it; a recalculation without vehicle
            // info follows in both cases.
            if (data.mBroadcastMode == 0) {
                nav.stopSpeak()
            } else {
                nav.startSpeak()
            }
            recalculateRoute(data, true, nav)
        }
        if (dayNightChanged) {
            // Each mode sets the two view flags: AUTO gives auto-night true and night false, DAY
            // gives both false, NIGHT gives night true. The options are read, changed and written
            // back, so null options are written back as null.
            when (data.mDayNightMode) {
                MBNaviSettingData.MapMode.AUTO -> {
                    val mapViewOptions = view.viewOptions
                    mapViewOptions?.isAutoNaviViewNightMode = true
                    mapViewOptions?.isNaviNight = false
                    view.viewOptions = mapViewOptions
                }
                MBNaviSettingData.MapMode.DAY -> {
                    val mapViewOptions = view.viewOptions
                    mapViewOptions?.isAutoNaviViewNightMode = false
                    mapViewOptions?.isNaviNight = false
                    view.viewOptions = mapViewOptions
                }
                MBNaviSettingData.MapMode.NIGHT -> {
                    val mapViewOptions = view.viewOptions
                    mapViewOptions?.isAutoNaviViewNightMode = false
                    mapViewOptions?.isNaviNight = true
                    view.viewOptions = mapViewOptions
                }
                else -> {}
            }
        }

        if (voiceChanged) {
            Logger.log("settingChange------voiceChange")
            // Voice changes are not applied here; the caller's submit callback receives the new
            // data.
            submit(data)
        }

    }

    /**
     * Any exception from building vehicle info or from the navigator is printed and swallowed.
     */
    fun recalculateRoute(
        data: MBNaviSettingData?,
        skipCarInfo: Boolean,
        nav: IMBAMapNav
    ) {
        try {
            data ?: return
            if (!skipCarInfo) {
                val mapplugin_vehicleInfo = MBVehicleInfo()
                // With no carInfo, only the car type is set on the vehicle info.
                navigationData.carInfo?.let {
                   mapplugin_vehicleInfo.carType = data.carType.toString()
                    mapplugin_vehicleInfo.plateNumber = it.plateNumberStr ?: ""
                    mapplugin_vehicleInfo.totalWeight = it.weight.toString()
                    mapplugin_vehicleInfo.vehicleLength = it.length.toString()
                    mapplugin_vehicleInfo.vehicleWidth = it.width.toString()
                    mapplugin_vehicleInfo.vehicleHeight = it.height.toString()
                    mapplugin_vehicleInfo.mVehicleLoadSwitch=data.mSetVehicleLoadSwitch
                    mapplugin_vehicleInfo.isRestriction = data.mAvoidRestriction
                    // A size that is null or not a number, such as "abc", becomes -1.
                    mapplugin_vehicleInfo.truckType = it.size?.toIntOrNull() ?: -1//--车型;
                    mapplugin_vehicleInfo.totalWeight = it.load.toString()//--货物总重;;
                    mapplugin_vehicleInfo.vehicleAxis = it.axleCount//--轴数;
                }  ?:let {
                    mapplugin_vehicleInfo.carType = data.carType.toString()
                }

                nav.setCarInfo(mapplugin_vehicleInfo)
            }

            // The strategy value comes from convertStrategy, so it is 10 when the navigator is
            // missing.
            val label = convertStrategy(data)
            nav.reCalculateRoute(label)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the labels of the set flags with "|" in a fixed order; for example, congestion plus
     * no-highway gives "躲避拥堵|不走高速". Null data or no flags give "".
     */
    fun buildAvoidText(data: MBNaviSettingData?): String {
        data ?: return ""
        val builder = StringBuilder()
        if (data.isAvoidCongestion) {
            builder.append("躲避拥堵")
        }
        if (data.isAvoidCharge) {
            if (builder.isNotEmpty()) {
                builder.append("|")
                builder.append("避免收费")
            } else builder.append("避免收费")
        }
        if (data.isNoHighWay) {
            if (builder.isNotEmpty()) {
                builder.append("|")
                builder.append("不走高速")
            } else builder.append("不走高速")
        }
        if (data.isHightWay) {
            if (builder.isNotEmpty()) {
                builder.append("|")
                builder.append("高速优先")
            } else builder.append("高速优先")
        }
        return builder.toString()
    }

    private fun uploadArriveWayPoint(wayID: Int) {
        // Sends nothing when the navigator, its path or the waypoint list is null.
        val wayPoints = naviApi?.getNaviPath()?.wayPoi ?: return
        // An index out of range gives a null point, which is passed on to the coordinate
        // formatter.
        val point = wayPoints.getOrNull(wayID)

        // A missing navId is sent as an empty string.
        val req = ReqArriveWayPoint(navId ?: "", wayID.toString(), System.currentTimeMillis(),
            WayPoint(NavLatLngFormat.toCoordString(point),""))
        ServiceLocator.getService(ApiComm::class.java).arriveWayPoint(req).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ArriveWayPointObserver())
    }

    /**
     * Sends nothing until a location has arrived.
     */
    private fun uploadLocation() {
        location?.let {
            val req = ReqUploadLocation()
            req.location = it.toReqLocation()
            req.nid = navId
            // Missing guidance info is sent as zeros.
            req.remainRouteDistance = naviInfo?.pathRetainDistance ?: 0
            req.remainRouteTime = naviInfo?.pathRetainTime ?: 0
            req.remainLightNumber = naviInfo?.routeRemainLightCount ?: 0
            req.routeDriveDistance = routeDistance.toInt()
            if (startTime != 0L) {
                // Whole seconds since onStartNavi; for example, a start 90,500 ms earlier gives
                // 90.
                req.routeDriveTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            } else {
                req.routeDriveTime = 0
            }
            val network = ShotDistanceNetworks.getNetwork().getService(ApiComm::class.java)
            network.uploadLocation(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(UploadLocationObserver())
        }
    }

    fun release() {

    }

    class UploadLocationObserver : SilentObserver<BaseResponse>() {
        override fun onSuccess(data: BaseResponse) {
        }
    }

    class SaveConfigObserver : Observer<BaseResponse> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(response: BaseResponse) {}

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onComplete() {}
    }

    /**
     * The old timer is disposed before a new one starts, so only one upload loop runs; when not
     * started, this only disposes.
     */
    fun resetManager() {
        if (started) {
            naviManager?.dispose()
            naviManager = IntervalTimer().apply {
                onTick = {
                    uploadLocation()
                }
                start(NavConfig.UploadConfig.uploadLocationTimeInterval)
            }

        } else {
            naviManager?.dispose()
        }
    }

    /**
     * One shared instance, handed to the navigator in startNavi.
     */
    private val listener = NaviListener()

    class NaviListener : BaseNaviListener() {
        override fun onStartNavi(type: Int) {
            super.onStartNavi(type)
            // Arms the near-destination log for this session.
            logEnabled = false
            startTime = System.currentTimeMillis()
            cross = null

            ShotDistanceTracker.trackTap("SD_Custom_navigation","shortdistance_start_navi",
            null, "kuaichedaohang")

            // Starts the upload timer only if startNavi has set started.
            resetManager()
        }

        override fun onNaviInfoUpdate(info: MBNaviInfo?) {
            super.onNaviInfoUpdate(info)
            naviInfo = info

            info?.let {
                // Fires at most once per session, because logEnabled becomes true here; a
                // remaining distance of 300 or less triggers it.
                if (!logEnabled && info.pathRetainDistance <= 300) {
                    logEnabled = true

                    YmmLogger.commonLog().page("SD_Custom_navigation").elementId("near_destination")
                        .param("NID", navId)
                        .param("distance", info.pathRetainDistance).tap().enqueue()
                }

            }

        }


        override fun showCross(aMapNaviCross: MBAMapNaviCross?) {
            super.showCross(aMapNaviCross)
            cross = aMapNaviCross
        }

        override fun hideCross() {
            super.hideCross()
            cross = null
        }

        // The model cross is not stored, but hiding it still clears cross.
        override fun showModeCross(modelCross: MBAMapModelCross?) {
            super.showModeCross(modelCross)
        }

        override fun hideModeCross() {
            super.hideModeCross()
            cross = null
        }

        override fun onArriveDestination() {
            super.onArriveDestination()

            // Tracking end type 0 marks arrival; the backend end report goes out only while
            // started, and the state is reset in every case.
            ShotDistanceTracker.trackTap("SD_Custom_navigation","shortdistance_navi_end",
            mapOf("end_Type" to 0),"kuaichedaohang")

            if(logEnabled){
                YmmLogger.commonLog().page("SD_Custom_navigation").elementId("address_arrived_upload")
                    .param("NID", navId)
                    .param("end_Type", 0).tap().enqueue()
            }

            if (started) {
                reportEvent("", ReqEndNav.END_TYPE_ARRIVE_DESTINATION)
            }
            resetNavState()
        }

        override fun onEndEmulatorNavi() {
            // Ending emulated navigation is reported as an arrival, with no tracking event.
            super.onEndEmulatorNavi()
            if (started) {
                reportEvent("", ReqEndNav.END_TYPE_ARRIVE_DESTINATION)
            }
            resetNavState()
        }

        override fun onStopNavi() {
            super.onStopNavi()
            // End type 1 marks a manual stop, reported to the backend as a manual exit.
            ShotDistanceTracker.trackTap("SD_Custom_navigation","shortdistance_navi_end",
                mapOf("end_Type" to 1),"kuaichedaohang")

            if(logEnabled){
                YmmLogger.commonLog().page("SD_Custom_navigation").elementId("address_arrived_upload")
                    .param("NID", navId)
                    .param("end_Type", 1).tap().enqueue()
            }
            if (started) {
                reportEvent("", ReqEndNav.END_TYPE_MANUAL_EXIT)
            }
            resetNavState()
        }

        override fun onLocationChange(naviLocation: MBAMapNaviLocation?) {
            // A step is added only when both the previous and new fixes have coordinates, so the
            // first fix of a session adds nothing.
            if (started) {
                val mapHelper = mapUtil
                val l = location
                if (mapHelper != null && l != null && naviLocation != null && l.coord != null && naviLocation.coord != null) {
                    val distance =
                        mapHelper.calculateLineDistance(MBLatLng(l.coord.latitude, l.coord.longitude),
                            MBLatLng(naviLocation.coord.latitude, naviLocation.coord.longitude))
                    routeDistance += distance
                }
            }
            // Stored even when not started, so the first step after startNavi is measured from
            // this fix.
            location = naviLocation
        }

        override fun onCalculateRouteSuccess(routeResult: MBAMapCalcRouteResult?) {
            // Turns selection recording back off, so the next onSelectRouteId after this is not
            // recorded.
            routeSelectEnabled = true
            if (started && routeResult != null) {
                val amapCalculateType: String

                // Types 0 to 3 pass through unchanged, 4 becomes "5", 12 becomes "4", 14 becomes
                // "10", and any other type becomes "-1"; the raw type is kept separately in
                // amapCalculateType.
                when (routeResult.calcRouteType) {
                    0, 1, 2, 3 ->
                        amapCalculateType = "" + routeResult.calcRouteType.toString()
                    4 ->
                        amapCalculateType = "5"
                    12 ->
                        amapCalculateType = "4"
                    14 ->
                        amapCalculateType = "10"
                    else -> {
                        amapCalculateType = "-1"
                    }
                }

                val record = ReqAddCalculateRouteV2()
                record.calculateType = amapCalculateType
                record.amapCalculateType = routeResult.calcRouteType.toString()
                // Nothing is recorded when the navigator is missing.
                naviApi?.let { addCalculateRouteResultV2(record, naviApi?.getDeviceId(), naviApi?.getNaviPath()) }

            }
        }

        override fun onSelectRouteId(routeId: Int) {
            // After a successful calculation, the first selection only clears the flag; each later
            // selection until the next success is recorded with calculate type "10".
            if (!routeSelectEnabled) {
                val record = ReqAddCalculateRouteV2()
                record.calculateType = "10"
                naviApi?.let {  addCalculateRouteResultV2(record, naviApi?.getDeviceId(), naviApi?.getNaviPath()) }
            }
            routeSelectEnabled = false
        }

        override fun onArrivedWayPoint(wayID: Int) {
            // The waypoint index goes straight to the upload, which looks it up in the current
            // path's waypoint list.
            uploadArriveWayPoint(wayID)
        }


    }

}
