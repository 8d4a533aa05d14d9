/*
 * Runs a turn-by-turn navigation screen. It is started with a JSON start request, loads the map
 * plugin if needed, places a navigation view inside the layout's map container, and only after the
 * map reports loaded does it attach listeners and view options and start observing the view model.
 * Once location permission is granted and a first fix arrives, it either plans a fresh drive route
 * to the request's destination or starts a prepared or independent route through MbMapManager.
 * Lifecycle callbacks switch page visibility, screen brightness, the event-bus subscription and
 * the gas-station remind action on and off in pairs. Back presses go through a chain of dialogs
 * that end navigation, keep it running in the background or open shortcut entries.
 */
package com.mb.lib.nav.biz.nav

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import com.google.gson.Gson
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.helper.NavActivityManager
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.locator.NavServiceLocator
import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.req.NavRemindGasStationRequest
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse
import com.mb.lib.nav.lib.common.bean.NavTiedNoticeEvent
import com.mb.lib.nav.lib.common.bean.RemindGasInfoBean
import com.mb.lib.nav.lib.common.bean.Vehicle
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.config.NavgationAlertConfig
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.dialog.nav.AddWayPointConfirmDialog
import com.mb.lib.nav.lib.common.dialog.nav.ExitReasonDialog
import com.mb.lib.nav.lib.common.dialog.nav.FastEntranceBean
import com.mb.lib.nav.lib.common.dialog.nav.FastEntranceDialog
import com.mb.lib.nav.lib.common.dialog.nav.NavBackQuitDialog
import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity
import com.mb.lib.nav.lib.common.manager.ActivityStackManager
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.manager.MapPluginLoader
import com.mb.lib.nav.lib.common.manager.NaviSettingStore
import com.mb.lib.nav.lib.common.manager.mbmap.IndependentRouteInfoModel
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.nav.lib.common.manager.mbmap.MapLocationHelper
import com.mb.lib.nav.lib.common.manager.mbmap.NavSettingHelper
import com.mb.lib.nav.lib.common.manager.mbmap.NavTrackCollector
import com.mb.lib.nav.lib.common.manager.mbmap.services.NaviRouteHelper
import com.mb.lib.nav.lib.common.manager.report.NavigationReport
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager
import com.mb.lib.nav.lib.common.refactor.IndependentRouteInfoUtil
import com.mb.lib.nav.lib.common.refactor.hcb.nav.view.CongestionInfoMarker
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqImproveReport
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.util.NaviCongestionHelper
import com.mb.lib.nav.lib.common.util.StatusBarUtil
import com.mb.lib.nav.lib.common.util.TimeFormatUtils
import com.mb.lib.nav.lib.common.widget.nav.NavNewsInfoDialog
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBParallelRoadListener
import com.solnorix.widget.toast.ToastUtil as ToastHelper
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.permission.MbPermission
import com.lorvonix.lib.permission.RequestResult
import com.lorvonix.lib.plugin.service.IPluginController
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open, so subclasses can replace showExitDialog and requestLocationPermission. Most state lives
 * in the view model or in MbMapManager's shared navigation info, so the activity mostly reads and
 * writes that shared state.
 */
open class NavigationActivity : BaseNavActivity() {

    /**
     * Adds a suggested gas station as a way point and replans from the current position. A null
     * bean does nothing. Show mode 2 is set first; cancel, and both outcomes of recalculateRoute,
     * set it back to 1. When the active path has no way points, the station is added at once.
     * Otherwise the user must confirm first, because recalculateRoute passes only the station as
     * the way-point list, so existing way points are not carried into the new route.
     */
    fun handleGasStationCallback(bean: RemindGasInfoBean?) {
        bean?.let { stationBean ->
            naviView?.setShowMode(2)
            val naviPath: MBAMapNaviPath? = naviApi.naviPath
            // Read from the path currently being driven. A null path gives a null collection here.
            val passPoints: Collection<MBNaviLatLng?>? = naviPath?.wayPoi

            // 无途径点
            if (passPoints.isNullOrEmpty()) {
                val wayPointLatLngList = mutableListOf<MBNaviLatLng>()

                val wayPoint = MBNaviLatLng(
                    stationBean.lat,
                    stationBean.lon
                )
                wayPointLatLngList.add(wayPoint)

                // The start is the vehicle's current point from the shared navigation info, not
                // the start of the old path, so the new route begins where the driver is now.
                val startLat = MbMapManager.getNaviInfo().currentPoint?.latitude
                val startLng = MbMapManager.getNaviInfo().currentPoint?.longitude
                // The end point is reused from the active path, so only the via point changes
                // between the old and the new route.
                val endPoint = naviApi.naviPath?.endPoi

                // All three values must be known; if any is missing, no route is calculated and
                // only the failure toast appears.
                if (startLat != null && startLng != null && endPoint != null) {
                    val startLatLngList = mutableListOf<MBNaviLatLng>()
                    val endLatLngList = mutableListOf<MBNaviLatLng>()

                    startLatLngList.add(MBNaviLatLng(startLat, startLng))
                    endLatLngList.add(endPoint)

                    // 重新规划路线
                    recalculateRoute(
                        startLatLngList,
                        endLatLngList,
                        wayPointLatLngList,
                        MbMapManager.getNaviInfo().strategy
                    )
                } else {
                    Toast.makeText(this, "新线路规划失败", Toast.LENGTH_SHORT).show()
                }
            } else {
                // 带途径点：显示确认对话框
                val dialog = AddWayPointConfirmDialog(this).apply {
                    // Cancelling leaves the route untouched and only restores show mode 1.
                    onCancelAction = {
                        DialogTracker.trackTap("navigation_shishidaohang", "cancel", "popup")
                        naviView?.setShowMode(1)
                    }
                    onConfirmAction = {
                        DialogTracker.trackTap("navigation_shishidaohang", "confirm", "popup")

                        val wayPointLatLngList = mutableListOf<MBNaviLatLng>()
                        val startLatLngList = mutableListOf<MBNaviLatLng>()
                        val wayPoint = MBNaviLatLng(
                            stationBean.lat,
                            stationBean.lon
                        )

                        wayPointLatLngList.add(wayPoint)
                        val startLat = MbMapManager.getNaviInfo().currentPoint?.latitude
                        val startLng = MbMapManager.getNaviInfo().currentPoint?.longitude
                        val endPoint = naviApi.naviPath?.endPoi

                        if (startLat != null && startLng != null && endPoint != null) {
                            startLatLngList.add(MBNaviLatLng(startLat, startLng))
                            val endLatLngList = mutableListOf<MBNaviLatLng>()
                            endLatLngList.add(endPoint)

                            // 重新规划路线
                            recalculateRoute(
                                startLatLngList,
                                endLatLngList,
                                wayPointLatLngList,
                                MbMapManager.getNaviInfo().strategy
                            )
                        } else {
                            Toast.makeText(this@NavigationActivity, "新线路规划失败", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                // The exposure is tracked before show(), so it is counted even if the dialog fails
                // to appear.
                DialogTracker.trackExposure("navigation_shishidaohang", "Addawaytopoint", "popup")
                dialog.show()
            }
        }
    }

    /**
     * Asks the navigation API to plan a drive route and reacts to its boolean result. On success,
     * the new way points replace those in the shared navigation info, and navigation is stopped
     * and restarted with the stored nav type. On failure, only the show mode is restored and a
     * toast is shown. Example: from = [current point], to = [old end], wayPoints = [station] with
     * the stored strategy; true ⇒ naviInfo.wayPoints = [station].
     */
    fun recalculateRoute(
        from: List<MBNaviLatLng>,
        to: List<MBNaviLatLng>,
        wayPoints: List<MBNaviLatLng>,
        calculateRouteStrategy: Int,
    ) {
        // 重新规划路线
        val calculateRouteSuccess: Boolean = naviApi.calculateDriveRoute(
            from,
            to,
            wayPoints,
            calculateRouteStrategy
        )

        if (calculateRouteSuccess) {
            Toast.makeText(
                this,
                "添加途径点成功，将为您重新规划线路",
                Toast.LENGTH_SHORT
            ).show()
            // This overwrites the stored list, so any earlier way points stored there are dropped.
            MbMapManager.getNaviInfo().wayPoints = wayPoints
            // stopNavi runs before startNavi, so the session is restarted rather than started a
            // second time on top of the running one.
            naviApi.stopNavi()
            naviApi.startNavi(MbMapManager.getNaviInfo().navType, 0)
            naviView?.setShowMode(1)
        } else {
            // Both branches restore show mode 1, so a failed replan still leaves the view in mode
            // 1.
            naviView?.setShowMode(1)
            Toast.makeText(this, "新线路规划失败", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Static on the JVM so Java callers can call NavigationActivity.start directly. Builds the
         * intent from createIntent and adds the simulate flag and the track parameters as JSON; a
         * null map is stored as a null string extra. It logs a page view with the serialized
         * request and parameters, then starts the activity from the given context.
         */
        @JvmStatic
        fun start(
            context: Context,
            req: ReqStartNav,
            isSimulate: Boolean,
            trackParam: Map<String, Any?>?,
        ) {
            createIntent(context, req).apply {
                putExtra("extra_simulate_flag", isSimulate)
                putExtra("extra_track_param", trackParam?.let { JsonUtils2.toJson(it) })
            }.let {
                NavTracker.trackPageView(
                    "start_navi_inner",
                    mapOf(
                        "start_simulate" to isSimulate.toString(),
                        "start_nav_req" to JsonUtils2.toJson(req),
                        "start_nav_trackParam" to JsonUtils2.toJson(trackParam)
                    )
                )
                context.startActivity(it)
            }

        }

        /**
         * Carries only the serialized request. Callers that use it directly get no simulate or
         * track-parameter extras.
         */
        fun createIntent(
            context: Context,
            req: ReqStartNav,
        ): Intent {
            return Intent(context, NavigationActivity::class.java).apply {
                putExtra("extra_router_data", JsonUtils2.toJson(req))
            }
        }
    }

    /**
     * Stays null until the map service is found and initNaviView runs, which can be after an async
     * plugin load; every use goes through ?. for that reason.
     */
    internal var naviView: IMBAMapNaviView? = null
    protected var isMapExpanded = false
    override fun isGpsCheckEnabled() = true

    /**
     * Holds the single congestion marker added by the congestionLiveData observer. removeMarker
     * removes it from the map before each new one is added.
     */
    @Volatile
    protected var currentMarker: IMapMarker? = null
    /**
     * Set true in onResume and false in onPause.
     */
    internal var isResumed = false

    /**
     * Scoped to this activity through viewModels(), so its state survives configuration changes
     * that recreate the activity.
     */
    val viewModel: NavViewModel by viewModels()

    /**
     * Created on first access, using the page alias as its key. getPageAlias must therefore return
     * its final value before anything touches naviApi.
     */
    internal val naviApi: IMBAMapNav by lazy {
        MapFacade.getMBAMapNav(getPageAlias())
    }

    /**
     * These listener objects are created with the activity and reused for both registration and
     * removal, so removal in onDestroy matches the exact instances that were added.
     */
    private val naviViewListener = MapNaviViewListenerProxy(this)

    /**
     * Forwards each parallel-road status into the view model as it arrives. It writes with
     * LiveData's value setter, which Android only allows on the main thread.
     */
    private val parallelRoadListener: IMBParallelRoadListener = object : IMBParallelRoadListener {
        override fun notifyParallelRoad(status: MBAMapNaviParallelRoadStatus?) {
            NavLog.logDebug("MBParallelRoadListener = " + JsonUtils2.toJson(status))
            viewModel.parallelRoadLiveData.value = status
        }
    }

    private val naviListener = NaviListenerWrapper(this)

    private val mapLoadListener = NavigationFragmentListenerImpl(this)


    /**
     * Sets orientation from the saved navigation setting, then parses the launching intent into
     * the view model and applies the same setting to it. trackValues gets "is_car" from the
     * configured vehicle.
     */
    override fun setupWindow() {
        val setting = NaviSettingStore.getNaviSetting()
        setScreenOrientation(setting.mScreenOrientation)
        viewModel.parseIntent(intent)
        viewModel.applyNaviSetting(setting)

        val vehicle: Vehicle? = VehicleConfig.getVehicle()
        // A missing vehicle, or a null isSmallCar, records false.
        trackValues["is_car"] = vehicle?.isSmallCar ?: false
    }

    override fun setupStatusBar() {
        StatusBarUtil.makeStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarTextBlack(this, true)
    }

    /**
     * Starts navigation in the view model, then makes sure the map plugin is loaded before
     * building the view. The shared callback needs the map service implementation: when it is
     * found, the view is built and location permission is requested; when it is missing, a long
     * toast is shown and the activity finishes.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        viewModel.launchNavigation()
        val loadCallback = {
            ApiManager.getImpl(IMapService::class.java)?.let { mapService ->
                initNaviView(mapService)
                requestLocationPermission()
            } ?: run {
                Toast.makeText(
                    this@NavigationActivity,
                    "导航启动失败，请重试",
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
        // If the plugin is already loaded, the callback runs synchronously here. If not, it is
        // handed to PluginLoadCallback together with this activity.
        if (MapPluginLoader.isPluginLoaded("com.solnorix.phantom.plugin.ymm.map")) {
            loadCallback()
        } else {
            // If no plugin controller implementation is registered, ?. skips the load and the
            // callback is never run.
            ApiManager.getImpl(IPluginController::class.java)
                ?.loadPluginAsync("com.solnorix.phantom.plugin.ymm.map", PluginLoadCallback(loadCallback, this@NavigationActivity))

        }
    }

    /**
     * Gets a navigation view from the map service and adds its Android view to the map container.
     * onCreate receives null, so no saved map state is restored. Listeners, view options, the
     * fragment swap and the view-model observers all wait for onMapLoaded, so none of them act on
     * a map that has not loaded yet.
     */
    private fun initNaviView(mapService: IMapService) {
        naviView = mapService.getMBNaviView(
            this,
            NavRouter.helper.createBizModel()
        )

        naviView?.let { view ->
            findViewById<FrameLayout>(R.id.map_container).addView(view.naviView)
            view.onCreate(null)
        }

        naviView?.setOnMapLoadedListener(object : IMBAMapNaviView.OnMapLoadedListener {
            override fun onMapLoaded() {
                naviView?.setAMapNaviViewListener(naviViewListener)

                // These two listeners are registered only here and removed in onDestroy.
                naviApi.addParallelRoadListener(parallelRoadListener)
                naviApi.addAMapNaviListener(naviListener)

                // Options are read, changed in place and written back through setViewOptions,
                // because changing the returned object alone is not assumed to reach the view.
                val mapOptions: MBAMapNaviViewOptions? = naviView?.viewOptions

                mapOptions?.apply {
                    isScreenAlwaysBright = true
                    isRouteListButtonShow = true
                    isTrafficBarEnabled = false
                    isCompassEnabled = false
                    isTrafficLayerEnabled = false
                    isRouteListButtonShow = false
                    isAfterRouteAutoGray = true
                    isAutoLockCar = true
                    tilt = 25
                    isAutoNaviViewNightMode = true
                    isLayoutVisible = false
                    isAutoChangeZoom = true
                    leaderLineColor = Color.RED
                    zoom = 16
                }
                naviView?.setViewOptions(mapOptions)

                // The fragment layout depends on navActive, which onConfigurationChanged keeps
                // equal to "orientation is portrait".
                replaceFragmentView(
                    viewModel.navActive,
                    mapLoadListener
                )

                // Observers are attached only after the map has loaded, so LiveData values that
                // arrived earlier are delivered now, when the view is ready for them.
                observeViewModel()
            }
        })

        NavLog.logVerbose("bindView", "NavigationActivity")

    }

    /**
     * All observers use the activity as lifecycle owner, so they only deliver while it is at least
     * started and are removed when it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.trafficProgressLiveData.observe(this) { bar ->
            if (bar != null) {
                NavLog.logDebug("setLazyTrafficProgressBarView it = $bar")
                naviView?.let {
                    it.setLazyTrafficProgressBarView(bar)
                }

            }
        }
        // flagLiveData shows the preference toast only for true. broadcastModeLiveData below shows
        // it for every value, including false.
        viewModel.flagLiveData.observe(this) { state ->
            if (state)
                this@NavigationActivity.toastPreferenceMsg()
        }
        viewModel.broadcastModeLiveData.observe(this) { state ->
            this@NavigationActivity.toastPreferenceMsg()
        }
        viewModel.naviModeLiveData.observe(this) { state ->
            if (state != null) {
                naviView?.setNaviMode(state)
            }
        }
        // Maps the setting to two view-option flags. AUTO turns automatic night mode on. DAY and
        // NIGHT turn it off and fix isNaviNight to false or true. Each branch writes the changed
        // options back through the viewOptions setter.
        viewModel.mapModeLiveData.observe(this) { mode ->
            if (mode != null) {
                when (mode) {
                    MBNaviSettingData.MapMode.AUTO -> {
                        naviView?.viewOptions = naviView?.viewOptions?.apply {
                            isAutoNaviViewNightMode = true
                            isNaviNight = false
                        }
                    }

                    MBNaviSettingData.MapMode.DAY -> {
                        naviView?.viewOptions = naviView?.viewOptions?.apply {
                            isAutoNaviViewNightMode = false
                            isNaviNight = false
                        }
                    }

                    MBNaviSettingData.MapMode.NIGHT -> {
                        naviView?.viewOptions = naviView?.viewOptions?.apply {
                            isAutoNaviViewNightMode = false
                            isNaviNight = true
                        }
                    }
                }
            }
        }
        viewModel.screenOrientationLiveData.observe(this) { orientation ->
            setScreenOrientation(orientation)
        }
        // Redraws the congestion marker on each change. The old marker is removed first, so a null
        // value simply clears it. The label joins a formatted remaining distance and a duration
        // with a space. The marker is only placed when both the last known location and a
        // congestion start point derived from it exist.
        viewModel.congestionLiveData.observe(this) { info ->
            removeMarker()
            if (info != null) {
                val builder = MBMarkerOptions.build()
                val view = CongestionInfoMarker(this@NavigationActivity).apply {
                    setCongestionInfo(NaviCongestionHelper.formatDistance(
                        this@NavigationActivity,
                        info.remainDistance
                    ) + " " + TimeFormatUtils.formatDurationSpan(
                        this@NavigationActivity,
                        info.remainTime.toLong()
                    ))
                }
                builder.customView = view
                // return@observe leaves only this lambda; the observer stays registered, but the
                // old marker is already removed, so none is shown until the next value.
                val locationData = viewModel.locationLiveData.value
                    ?: return@observe
                val congestionPoint = NaviCongestionHelper.findCongestionStartPoint(
                    locationData,
                    info
                ) ?: return@observe
                builder.mbLatLng = MBLatLng(
                    congestionPoint.latitude,
                    congestionPoint.longitude
                )
                // Drawn with zIndex 10 so it sits above lower-indexed overlays.
                builder.mbAnchor = PointF(1f, 1f)
                builder.zIndex = 10f
                val marker = ArrayList<MBMarkerOptions>().apply {
                    add(builder)
                }

                naviView?.let {
                    val markers = it.addMarkers(this@NavigationActivity, marker)
                    // Only the first returned marker is kept, matching the single options entry
                    // passed in.
                    if (markers != null && markers.isNotEmpty()) {
                        currentMarker = markers[0]
                    }
                }
            }
        }
    }

    /**
     * Removes the marker from the map. The field keeps pointing at the removed marker until a new
     * one replaces it.
     */
    private fun removeMarker() {
        currentMarker?.let {
            it.remove()
        }
    }

    /**
     * Requests fine and coarse location together. When they are granted, one location request is
     * made and the route addresses from the track collector are passed to MbMapManager. A non-null
     * fix is stored in the view model and then drives onLocationReady. A failed fix or a null
     * location is ignored, so no route is planned. Denial only shows a toast pointing to the
     * settings. The method is open so subclasses can change how the first location is obtained.
     */
    protected open fun requestLocationPermission() {
        MbPermission.with(this)
            .request(object : RequestResult {
                override fun onGranted(permissions: List<String?>) {
                    MapLocationHelper.requestLocation3(
                        this@NavigationActivity,
                        callback = object : IMapQuery.ILocationCallback {
                            override fun locSuccess(location: MBMapLocation?) {
                                if (location != null) {
                                    viewModel.setMapLocation(location)
                                    onLocationReady(location)
                                }
                            }

                            // Left empty: a failed fix leaves the screen without a planned route
                            // and does not retry.
                            override fun locFail(errorCode: Int, errorMessage: String?) {
                            }
                        })
                    MbMapManager.setRouteAddress(
                        NavTrackCollector.getInstance().startAddr,
                        NavTrackCollector.getInstance().endAddr
                    )
                }

                override fun onDenied(
                    deniedPerms: List<String?>,
                    alwaysDeniedPerms: List<String?>,
                ) {
                    ToastHelper.getInstance().show("请去【设置】开启定位相关权限")
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }


    /**
     * Plans or resumes the route from the first fix. With a destination in the request, it sets
     * the end point, prepares navigation, optionally fetches an independent route, and calculates
     * a drive route from the fix through the request's via points. Without a destination, and
     * unless is_resume is "1", it starts either the stored path group or an independent route.
     * With a destination and is_resume "1", nothing happens in this method.
     */
    protected fun onLocationReady(location: MBMapLocation) {
        val destination: ReqStartNav.Destination? =
            viewModel.reqStartNav.extra.let { viewModel.reqStartNav.extra?.destination }
        if (destination != null) {
            val poiItem: IndependentRouteInfoModel.GDPoint =
                IndependentRouteInfoModel.GDPoint(
                    destination.name,
                    destination.lat,
                    destination.lon,
                    podId = destination.poiId
                )
            NaviRouteManager.getInstance().endPoint = poiItem

            MbMapManager.prepareNavi()

            // pathId here holds extra.independentUid and routeId holds extra.pathId, the same
            // argument order used by the fetch in the other branch.
            val pathId = viewModel.reqStartNav.extra?.independentUid
            val routeId = viewModel.reqStartNav.extra?.pathId
            if (!pathId.isNullOrEmpty() && routeId != null) {
                // A path id that is not numeric is sent as 0.
                IndependentRouteInfoUtil.fetchRouteInfo(pathId, routeId.toLongOrNull() ?: 0)
            }

            val startLatLngList: List<MBNaviLatLng> = listOf(
                MBNaviLatLng(location.latitude, location.longitude)
            )
            val endLatLngList: List<MBNaviLatLng> = listOf(
                MBNaviLatLng(
                    destination.lat,
                    destination.lon
                )
            )
            // Null when the request has no extra or no viapoints; that null is passed on to
            // calculateDriveRoute and stored as the shared way points.
            val wayPointLatLngList = viewModel.reqStartNav.run {
                extra?.viapoints?.map { it ->
                    MBNaviLatLng(it.lat, it.lon)
                }
            }
            // Each avoid flag counts only when it equals exactly 1; any other value means false.
            val vehicleInfo: MBVehicleInfo = buildVehicleInfo(
                viewModel.reqStartNav.avoid_weightlimit == 1,
                viewModel.reqStartNav.avoid_trafficlimit == 1
            )
            naviApi.setCarInfo(vehicleInfo)
            val currentSetting: MBNaviSettingData = NavSettingHelper.getSettingData()

            // 设置策略
            if (viewModel.reqStartNav.strategytype > 0) {
                currentSetting.setDefaultPreference(viewModel.reqStartNav.strategytype)
                currentSetting.mSetVehicleLoadSwitch =
                    viewModel.reqStartNav.avoid_weightlimit == 1
                NavSettingHelper.setSettingData(currentSetting)
            }

            // Converted from the setting whether or not it was just overridden.
            val strategy: Int = NavSettingHelper.convertStrategy(currentSetting)
            // Stored in the shared info so handleGasStationCallback can later replan with the same
            // strategy; its replan keeps only the station as way point.
            MbMapManager.getNaviInfo()
                .wayPoints = wayPointLatLngList
            MbMapManager.getNaviInfo().strategy = strategy
            // The boolean result is not checked here, unlike in recalculateRoute.
            naviApi.calculateDriveRoute(
                startLatLngList,
                endLatLngList,
                wayPointLatLngList,
                strategy
            )
            MbMapManager.setNaviFlag(false)

            viewModel.queryTradeBtnMonitor()
        } else {
            // is_resume is compared as the string "1"; any other value, including null, counts as
            // not resuming.
            if (viewModel.reqStartNav.is_resume != "1") {
                val independentUid = viewModel.reqStartNav.extra?.independentUid
                val pathId = viewModel.reqStartNav.extra?.pathId
                if (!independentUid.isNullOrEmpty() && pathId != null) {
                    IndependentRouteInfoUtil.fetchRouteInfo(independentUid, pathId.toLongOrNull() ?: 0)
                }
                MbMapManager.prepareNavi()
                // An empty or missing independent uid uses the stored path group. If there is
                // none, the method returns before setNaviFlag and queryTradeBtnMonitor run.
                if (viewModel.reqStartNav.extra?.independentUid.isNullOrEmpty()) {
                    val pathGroup = NaviRouteHelper.getPathGroup()
                        ?: return
                    MbMapManager.startNavi(
                        viewModel.viewData.isSimulate(),
                        pathGroup,
                        this.getPageAlias()
                    )
                } else {
                    MbMapManager.startIndependentNavi(
                        viewModel.viewData.isSimulate(),
                        viewModel.reqStartNav.extra?.independentUid
                            ?: return,
                        viewModel.reqStartNav.extra?.pathId?.toLongOrNull() ?: 0,
                        this.getPageAlias(),
                    )
                }
                MbMapManager.setNaviFlag(false)
                viewModel.queryTradeBtnMonitor()
            }
        }
    }

    /**
     * Android calls this only when the activity handles the change itself; otherwise the activity
     * is recreated. Portrait sets navActive, which then decides tracing, dialog layout, the
     * fragment and the map's center point: (0.5, 0.75) in portrait, (0.62, 0.75) otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape and undefined orientations both give false.
        val navActive = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        viewModel.navActive = navActive
        traceOrientation(navActive)
        changedDialog(navActive)
        replaceFragmentView(viewModel.navActive, mapLoadListener)
        if (navActive) {
            naviView?.let {
                val options: MBAMapNaviViewOptions? = it.viewOptions
                options?.setPointToCenter(0.5, 0.75)
                it.setViewOptions(options)
            }
        } else {
            naviView?.let {
                val options: MBAMapNaviViewOptions? = it.viewOptions
                options?.setPointToCenter(0.62, 0.75)
                it.setViewOptions(options)
            }
        }
    }

    override fun getLayoutId() = R.layout.nav_activity_navigation

    override fun initData() {

    }

    /**
     * Reverses onResume. The page is marked invisible before super runs, and the gas-station
     * remind action is replaced with an empty lambda, so reminders that fire while paused do
     * nothing.
     */
    override fun onPause() {
        viewModel.viewData.setPageVisible(false)
        super.onPause()
        isResumed = false
        naviView?.onPause()
        naviApi.setScreenAlwaysBright(false)

        // Unregistering here pairs with register in onResume; EventBus throws when the same
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().unregister(this)
        MbMapManager.setGasStationRemindAction {
        }
    }

    /**
     * Marks the page visible, keeps the screen on, refreshes the unread count, subscribes to
     * events and reinstalls the gas-station remind action.
     */
    override fun onResume() {
        viewModel.viewData.setPageVisible(true)
        super.onResume()
        isResumed = true
        naviView?.onResume()
        naviApi.setScreenAlwaysBright(true)
        viewModel.refreshUnreadCount()

        EventBus.getDefault().register(this)

        // The action only does anything while navActive is true; fetchRemindGasStation checks that
        // itself.
        MbMapManager.setGasStationRemindAction {
            this.fetchRemindGasStation()
        }
    }

    /**
     * If navigation is still driving when the screen goes away, the state is marked as
     * back-driving and saved. The listeners added in onMapLoaded are removed. The navigation view
     * is destroyed only when the keep-view switch is off.
     */
    override fun onDestroy() {
        super.onDestroy()
        val naviState: MBAMapNaviState = MbMapManager.getNaviState()
        if (naviState.isNaviDriving) {
            naviState.setNaviBackDriving(true)
            MbMapManager.saveNaviState(naviState)
        }

        naviApi.removeParallelRoadListener(parallelRoadListener)
        naviApi.removeAMapNaviListener(naviListener)

        if (!NavConfig.Switches.shouldKeepNaviView()) {
            naviView?.onDestroy()
        }
    }

    /**
     * super is not called, so back never closes the screen directly; every way out goes through
     * showExitDialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause, while the subscription
     * is active.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onEvent(event: NavTiedNoticeEvent) {
        NavLog.logDebug("onEvent(event: NavTiedNoticeEvent)")
        // Any other message text is ignored.
        if (event.message == "tiedNotice") {
            showNewsDialog()
        }
    }


    /**
     * Only shows in portrait (navActive). A missing template shows nothing, and the template is
     * uploaded only when showMessage reports true.
     */
    private fun showNewsDialog() {
        NavLog.logDebug("tryShowNavNewsDialog")
        if (!viewModel.navActive) return

        val content: PgcSettingResponse.MessageTemplate? =
            MbMapManager.getPgcSetting().tiedNoticeContent
        content?.let { safeContent ->
            val dialog = NavNewsInfoDialog(this@NavigationActivity)
            if (dialog.showMessage(safeContent, MbMapManager.getPgcSetting().tiedNoticeAlertTime)) {
                viewModel.uploadMessageTemplate(safeContent)
            }
        }
    }

    /**
     * Runs only in portrait and only while a path exists. It sends the navigation id, the path id
     * as text, and the current longitude and latitude, and hands the response to
     * RemindGasStationObserver on the main thread. A null pathId becomes the text "null".
     */
    private fun fetchRemindGasStation() {
        if (!viewModel.navActive)
            return

        naviApi.naviPath?.let { it ->
            val api =
                NavServiceLocator.getService(
                    ApiComm::class.java
                )
            // The constructor takes longitude before latitude.
            api.getRemindGasStation(
                NavRemindGasStationRequest(
                    MbMapManager.getNaviId(),
                    naviApi.naviPath?.pathId.toString(),
                    MbMapManager.getNaviInfo().currentPoint?.longitude,
                    MbMapManager.getNaviInfo().currentPoint?.latitude
                )
            )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    RemindGasStationObserver(
                        this@NavigationActivity
                    )
                )
        }
    }

    /**
     * Chooses one of three exit flows. With background running enabled, the choices are end
     * navigation (via handleExit) or go to the background, which finishes this screen and other
     * map activities but not navigation itself. Otherwise, start-time tracing runs and either
     * showBackgroundDialog takes over or a configurable exit dialog ends navigation directly.
     */
    open fun showExitDialog() {
        if (NavConfig.Switches.isBackgroundRunEnabled()) {
            val navActive = viewModel.navActive
            val content = NavgationAlertConfig().apply {
                title = "您当前导航还未结束，你可以选择后台运行导航，同时进行找货等其他操作"
                leftButtonText = "结束导航"
                rightButtonText = "后台运行"
            }
            val dialog = NavBackQuitDialog(this@NavigationActivity, content, navActive)
            dialog.setListener(object : NavBackQuitDialog.BackQuitListener {
                override fun onContinue() {
                    EventTracker.trackClick("navigation_shishidaohang", "backrun-close")
                    handleExit()

                }

                override fun onGo() {
                    EventTracker.trackClick("navigation_shishidaohang", "backrun-click")
                    finish()
                    if (NavConfig.Switches.isNavTaskCloseEnabled()) {
                        // The "nav" bundle activities are closed only when the task-close switch
                        // is on.
                        NavActivityManager.finishBundleActivities("nav")
                    }
                    ActivityStackManager.getInstance().finishAmapActivitiesExceptNavigation()
                }
            })

            EventTracker.trackExposure("navigation_shishidaohang", "backrun-view")
            DialogTracker.trackDialogPv(200915)
            dialog.show()
            registerDialog(dialog)

        } else {
            // The view model's track parameters are sent with the navigation start time added.
            traceTime(viewModel.trackParams + ("startTime" to MbMapManager.getNaviInfo().startTime))
            if (MbMapManager.isBackgroundNaviSupported()) {
                showBackgroundDialog()
            } else {
                val navActive = viewModel.navActive
                var content: NavgationAlertConfig? = null
                NavConfig.Switches.getExitAlertConfig()?.let {
                    try {
                        // A malformed config throws inside Gson, is caught and leaves content
                        // null, so the default texts below are used.
                        content = Gson().fromJson(it, NavgationAlertConfig::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (content == null) {
                    content = NavgationAlertConfig()
                    content!!.title = "退出导航"
                    content!!.leftButtonText = "确定"
                    content!!.rightButtonText = "取消"
                }
                val dialog = NavBackQuitDialog(
                    this@NavigationActivity,
                    content,
                    navActive
                )
                dialog.setListener(object : NavBackQuitDialog.BackQuitListener {
                    // This flow ends navigation directly and never goes through handleExit's
                    // exit-reason dialog or jumpNavEndFinish.
                    override fun onContinue() {
                        EventTracker.trackClick("navigation_shishidaohang", "back")
                        MbMapManager.endNavi()
                        reportImprove()
                        finish()
                    }

                    // Choosing continue only records the tap; navigation keeps running.
                    override fun onGo() {
                        EventTracker.trackClick("navigation_shishidaohang", "click_continue")
                    }
                })
                dialog.show()

                DialogTracker.trackDialogPv(200912)
                EventTracker.trackClick("navigation_shishidaohang", "popup_map")
                registerDialog(dialog)
            }
        }
    }

    /**
     * Used when background navigation is supported. If background running is allowed, the
     * background choice goes on to the shortcut dialog instead of finishing at once. If not, it
     * shows the configurable exit dialog, but unlike showExitDialog's version, confirming goes
     * through handleExit, so exit reasons can be collected.
     */
    private fun showBackgroundDialog() {
        if (MbMapManager.isBackgroundRunAllowed()) {
            val navActive = viewModel.navActive
            val content = NavgationAlertConfig().apply {
                title = "您当前导航还未结束，你可以选择后台运行导航，同时进行找货等其他操作"
                leftButtonText = "结束导航"
                rightButtonText = "后台运行"
            }
            val dialog = NavBackQuitDialog(
                this@NavigationActivity,
                content,
                navActive
            )
            dialog.setListener(object : NavBackQuitDialog.BackQuitListener {
                override fun onContinue() {
                    EventTracker.trackClick("navigation_shishidaohang", "backrun-close")
                    handleExit()
                }

                override fun onGo() {
                    EventTracker.trackClick("navigation_shishidaohang", "backrun-click")
                    showFastEntrance()
                }
            })

            EventTracker.trackExposure("navigation_shishidaohang", "backrun-view")
            DialogTracker.trackDialogPv(200915)
            dialog.show()
            registerDialog(dialog)
        } else {
            val navActive = viewModel.navActive
            var content: NavgationAlertConfig? = null
            NavConfig.Switches.getExitAlertConfig()?.let {
                try {
                    // Parsing works as in showExitDialog: a failure or missing config falls back
                    // to the default texts.
                    content = Gson().fromJson(it, NavgationAlertConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (content == null) {
                content = NavgationAlertConfig().apply {
                    title = "退出导航"
                    leftButtonText = "确定"
                    rightButtonText = "取消"
                }
            }
            val dialog = NavBackQuitDialog(
                this@NavigationActivity,
                content,
                navActive
            )
            dialog.setListener(object : NavBackQuitDialog.BackQuitListener {
                override fun onContinue() {
                    EventTracker.trackClick("navigation_shishidaohang", "back")
                    handleExit()
                }

                override fun onGo() {
                    EventTracker.trackClick("navigation_shishidaohang", "click_continue")
                }
            })
            dialog.show()

            DialogTracker.trackDialogPv(200912)
            EventTracker.trackClick("navigation_shishidaohang", "popup_map")
            registerDialog(dialog)

        }
    }

    /**
     * Shows shortcut entries from the PGC setting before leaving. A missing config, an empty title
     * or message, or a null or empty button list finishes straight away and then falls through to
     * close other map activities. Otherwise each dialog action does its own finishing.
     */
    private fun showFastEntrance() {
        val navActive = viewModel.navActive
        val fastEntrance: PgcSettingResponse.FastEntrance? =
            MbMapManager.getPgcSetting().fastEntrance
        if (fastEntrance == null || TextUtils.isEmpty(fastEntrance.message) || TextUtils.isEmpty(
                fastEntrance.title
            ) || fastEntrance.buttons == null || fastEntrance.buttons.isEmpty()
        ) {
            finish()
            if (NavConfig.Switches.isNavTaskCloseEnabled()) {
                NavActivityManager.finishBundleActivities("nav")
            }
        } else {
            val dialog = FastEntranceDialog(
                this@NavigationActivity,
                fastEntrance,
                object : FastEntranceDialog.FastEntranceListener {
                    override fun onClose() {
                        finish()
                        if (NavConfig.Switches.isNavTaskCloseEnabled()) {
                            NavActivityManager.finishBundleActivities("nav")
                        }
                        ActivityStackManager.getInstance().finishAmapActivitiesExceptNavigation()

                        DialogTracker.trackDialogClose(200916, 1)
                    }

                    override fun onEntrance(bean: FastEntranceBean?) {
                        // A null entry does nothing, so the dialog stays and navigation is not
                        // finished.
                        if (bean != null) {
                            EventTracker.trackExposure(
                                "navigation_shishidaohang", "fasttips-click",
                                mapOf("fasttips" to bean.entranceText)
                            )
                            val schemaUrl = bean.schemeUrl
                            // Without a valid session the login page opens instead of the entry's
                            // URL; the screen finishes in both cases.
                            if (!UserSession.hasValidSession()) {
                                NavRouter.LoginRouter.helper.openLogin(this@NavigationActivity)
                            } else {
                                NavRouter.helper.openUrl(this@NavigationActivity, schemaUrl)
                            }
                            finish()
                            if (NavConfig.Switches.isNavTaskCloseEnabled()) {
                                NavActivityManager.finishBundleActivities("nav")
                            }
                            ActivityStackManager.getInstance()
                                .finishAmapActivitiesExceptNavigation()
                        }
                    }
                }, navActive
            )

            EventTracker.trackExposure("navigation_shishidaohang", "fasttips-view")
            DialogTracker.trackDialogPv(200916)
            dialog.show()
            registerDialog(dialog)
            // Returning here keeps the trailing finishAmapActivitiesExceptNavigation for the
            // no-dialog path only; the listeners above already call it.
            return
        }
        ActivityStackManager.getInstance().finishAmapActivitiesExceptNavigation()
    }


    /**
     * Ends navigation, reports, and finishes. When exit reasons are enabled, an empty reason list
     * ends at once; otherwise the reason dialog ends on either close or submit, and also runs
     * jumpNavEndFinish. When they are disabled, jumpNavEndFinish is skipped.
     */
    private fun handleExit() {
        if (MbMapManager.isExitReasonEnabled()) {
            val exitNaviReasons = MbMapManager.getPgcSetting().exitNaviReasons
            if (exitNaviReasons.isEmpty()) {
                MbMapManager.endNavi()
                reportImprove()
                jumpNavEndFinish()
                finish()
            } else {
                val navActive = viewModel.navActive
                val dialog = ExitReasonDialog(
                    this@NavigationActivity,
                    exitNaviReasons,
                    object : ExitReasonDialog.ExitReasonListener {
                        override fun onClose() {
                            MbMapManager.endNavi()
                            reportImprove()
                            jumpNavEndFinish()
                            finish()
                        }

                        override fun onSubmit(reason: String?) {
                            // A null reason is stored as an empty string. The reason is stored
                            // before endNavi runs, and it is uploaded only after finish() has been
                            // called.
                            MbMapManager.getNaviInfo().manualExitNaviReason = reason ?: ""
                            MbMapManager.endNavi()
                            reportImprove()
                            jumpNavEndFinish()
                            finish()
                            uploadExitReason(viewModel.trackParams, reason)
                        }
                    }, navActive
                )
                dialog.show()
                EventTracker.trackExposure("navigation_shishidaohang", "exit_reason_view")
                registerDialog(dialog)

            }
        } else {
            MbMapManager.endNavi()
            reportImprove()
            finish()
        }

    }

    /**
     * Hands the page alias to the report jumper. If it calls back with a request, the
     * improve-report web page opens from this activity.
     */
    internal fun reportImprove() {
        NavigationReport.ReportJumper.jumpImproveReport(
            getPageAlias(),
            object : NavigationReport.ImproveReportCallback {
                override fun onReport(req: ReqImproveReport) {
                    NavRouter.MbWebRouter.helper.openImproveReport(
                        this@NavigationActivity, req
                    )

                }
            })

    }

    /**
     * This one alias keys naviApi and the MbMapManager start calls; the tracking calls in this
     * class use the same literal string.
     */
    override fun getPageAlias() = "navigation_shishidaohang"

    /** The device screen is locked (keyguard shown). */
    fun isScreenLocked() = (getSystemService(KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}
