package com.mb.lib.nav.lib.common.manager.mbmap

import com.lorvonix.lib.componentcore.ApiManager
import com.mb.lib.nav.lib.common.api.userbehavior.ReqEndNav
import com.mb.lib.nav.lib.common.api.userbehavior.toReqLocation
import com.mb.lib.nav.lib.common.bean.NavTrackBean
import com.mb.lib.nav.lib.common.manager.NavTimer
import com.mb.lib.nav.lib.common.manager.TiedNoticeTimer
import com.mb.lib.nav.lib.common.refactor.PgcHelper
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.FalconController
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.form.NavFormRepository
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.form.NavFormSource
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.shortdistance.nav.ui.BaseNaviListener
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener
import com.solnorix.utils.AppContext

/**
 * The navigation session, one at a time: its data (NavigationData), the page settings and trade
 * state it runs with, the guidance instance and the listener that keeps the data up to date, the
 * track recording (FalconController), the session reports (MapNavReporter) and the timers of
 * gas-station reminders and tied notices.
 */
object MbMapManager {
    private var naviData = NavigationData()
    private val configData = NavigationConfigData()
    private var tradeData = NavigationTradeData()
    private val reporter = MapNavReporter()
    private val formSource = NavFormRepository()
    private var falcon: FalconController? = null
    private var navigating = false
    private var naviFlag = false
    private var arrived = false
    private var gasStationRemindAction: () -> Unit = NoOpAction
    private var resumeCallback: () -> Unit = NoOpAction
    private val gasTimer = NavTimer()
    private val noticeTimer = TiedNoticeTimer()

    /** The route the session follows when it was planned on another page. */
    var independentRouteInfoModel: IndependentRouteInfoModel? = null

    /**
     * Guidance events keep the session data up to date and arrival ends the session (its end
     * reported as an arrival); the others are not needed here.
     */
    private val naviListener: IMBAMapNaviListener = object : BaseNaviListener() {
        override fun onLocationChange(location: MBAMapNaviLocation?) = onLocation(location)

        override fun onNaviInfoUpdate(naviInfo: MBNaviInfo?) {
            reporter.naviInfo = naviInfo
        }

        override fun onArriveDestination() {
            arrived = true
            naviData.endTime = System.currentTimeMillis()
            endNavi()
        }

        override fun onArrivedWayPoint(wayID: Int) {
            naviData.currentPoint?.let { reporter.reportArriveWayPoint(wayID.toString(), it.toReqLocation()) }
        }

        override fun onStopNavi() = stopTimers()

        override fun onEndEmulatorNavi() = stopTimers()
    }

    private val navi: IMBAMapNav by lazy(NavInstanceFactory)

    @JvmStatic
    fun getInstance(): MbMapManager = this

    @JvmStatic
    fun getNaviInfo(): NavigationData = naviData

    @JvmStatic
    fun getNavState(): NavigationTradeData = tradeData

    @JvmStatic
    fun getPgcSetting(): NavigationConfigData = configData

    @JvmStatic
    fun getNaviListener(): IMBAMapNaviListener = naviListener

    /** The path guidance follows, null before a route is planned. */
    @JvmStatic
    fun getNaviPath(): MBAMapNaviPath? = navi.naviPath

    @JvmStatic
    fun getMbNavigation(): FalconController? = falcon

    @JvmStatic
    fun getFalconSender(): MapNavReporter = reporter

    @JvmStatic
    fun getNavFormSource(): NavFormSource = formSource

    @JvmStatic
    fun getResumeCallback(): () -> Unit = resumeCallback

    /** The server's record id of this navigation, null until it is registered. */
    @JvmStatic
    fun getNaviId(): String? = reporter.navData?.nid

    /** Set while a navigation is being prepared, cleared once its route is asked for. */
    @JvmStatic
    fun setNaviFlag(flag: Boolean) {
        naviFlag = flag
    }

    @JvmStatic
    fun isNavigating(): Boolean = navigating

    @JvmStatic
    fun isArrived(): Boolean = arrived

    /** Guidance runs along a route, so the page's own voice stays quiet. */
    @JvmStatic
    fun isDataReady(): Boolean = navigating && !naviFlag && navi.naviPath != null

    @JvmStatic
    fun isBackgroundNaviSupported(): Boolean = configData.showNavInService

    @JvmStatic
    fun isBackgroundRunAllowed(): Boolean = configData.showNavInMainTab

    @JvmStatic
    fun isExitReasonEnabled(): Boolean = configData.exitNaviReasons.isNotEmpty()

    @JvmStatic
    fun setGasStationRemindAction(action: () -> Unit) {
        gasStationRemindAction = action
    }

    /**
     * A new session: new data from the current source and route, the navigation page's settings
     * asked for, the guidance instance listening and the track recording started.
     */
    @JvmStatic
    fun prepareNavi() {
        naviFlag = true
        arrived = false
        naviData = NavigationData(
            startTime = System.currentTimeMillis(),
            source = NavRouter.getSource(),
            independentRouteInfoModel = independentRouteInfoModel
        )
        fetchSetting()
        navi.setMultipleRouteNaviMode(false)
        resumeCallback = InitAction
        initNavigation()
    }

    /** The navigation page's settings (page "daohang") fill the session's config when they arrive. */
    private fun fetchSetting() = PgcHelper.fetchSetting("daohang", naviData.source) { result ->
        result ?: return@fetchSetting
        configData.exitNaviReasons = result.exitNaviReasons ?: ArrayList()
        configData.showNavInMainTab = result.showNavInMainTab
        configData.showNavInService = result.showNavInService
        configData.fastEntrance = result.fastEntrance
        configData.tiedNoticeSpace = result.tiedNoticeSpace
        configData.tiedNoticeContent = result.tiedNoticeContent
        configData.tiedNoticeAlertTime = result.tiedNoticeAlertTime
        configData.manualExitNaviTrackTime = result.manualExitNaviTrackTime
        configData.remindOilStaPeriodSecond = result.remindOilStaPeriodSecond
    }

    /** Starts the track recording of the session; its trace is reported once it runs. */
    @JvmStatic
    fun initNavigation() {
        falcon?.release()
        falcon = FalconController(AppContext.getContext(), formSource).apply {
            setCompletionAction(FalconSendTask)
            startFalcon(FalconResultCallback)
        }
    }

    /** Starts guidance (simulated or real) along the chosen path of the group. */
    @JvmStatic
    fun startNavi(isSimulate: Boolean, pathGroup: MBAMapNaviPathGroup, pageAlias: String?) {
        naviData.navType = if (isSimulate) 2 else 1
        navigating = navi.startNaviWithPath(naviData.navType, pathGroup)
        onStarted()
    }

    /**
     * Starts guidance along the route planned on another page (independentUid): on its path
     * pathId when the planned paths hold it, else on the main path.
     */
    @JvmStatic
    fun startIndependentNavi(isSimulate: Boolean, independentUid: String, pathId: Long, pageAlias: String?) {
        naviData.navType = if (isSimulate) 2 else 1
        val paths = navi.naviPaths
        val index = paths.indexOfFirst { it.pathId == pathId }
        navigating = if (index < 0) navi.startNavi(naviData.navType, 0)
        else navi.startNaviWithPath(naviData.navType, MBAMapNaviPathGroup(paths).apply { selectedIndex = index })
        onStarted()
    }

    private fun onStarted() {
        if (!navigating) {
            return
        }
        naviData.startNavEndPoint = navi.naviPath?.endPoi
        naviData.wayPoints = navi.naviPath?.wayPoi
        gasTimer.callback = { gasStationRemindAction() }
        gasTimer.startTimer(configData.remindOilStaPeriodSecond)
        noticeTimer.startTicking(configData.tiedNoticeSpace)
    }

    @JvmStatic
    fun stopNavi() {
        navi.stopNavi()
        navigating = false
        stopTimers()
    }

    /** Ends the session: guidance stops, the end is reported and the track recording ends. */
    @JvmStatic
    fun endNavi() {
        if (naviData.endTime == 0L) {
            naviData.endTime = System.currentTimeMillis()
        }
        val endType = if (arrived) ReqEndNav.END_TYPE_ARRIVE_DESTINATION else ReqEndNav.END_TYPE_MANUAL_EXIT
        reporter.reportNavEnd(reporter.naviInfo?.pathRetainDistance?.toDouble(), naviData.manualExitNaviReason, endType)
        stopNavi()
        finishRecording()
    }

    /** Ends the track recording; its trip is then reported. */
    @JvmStatic
    fun finishRecording() {
        falcon?.stopService(null)
    }

    /** Drops the session: guidance stops and its data, trade state and route are forgotten. */
    @JvmStatic
    fun clearState() {
        stopNavi()
        falcon?.release()
        falcon = null
        naviData = NavigationData()
        tradeData = NavigationTradeData()
        independentRouteInfoModel = null
        arrived = false
        resumeCallback = NoOpAction
    }

    /** The start and end addresses of the route, as the session's start and end locations. */
    @JvmStatic
    fun setRouteAddress(startAddr: NavTrackBean.StartAddr?, endAddr: NavTrackBean.EndAddr?) {
        naviData.startLocation = startAddr?.let {
            MBRegeocodeResult(it.start_addr, "", it.start_province_name, it.start_city_name, "", it.start_district_name, it.start_district_id)
        }
        naviData.endLocation = endAddr?.let {
            MBRegeocodeResult(it.end_addr, "", it.end_province_name, it.end_city_name, "", it.end_district_name, it.end_district_id)
        }
    }

    /** The guidance state of the map plug-in (not driving without one). */
    @JvmStatic
    fun getNaviState(): MBAMapNaviState =
        ApiManager.getImpl(IMapService::class.java)?.naviDriveManager?.naviState ?: MBAMapNaviState()

    @JvmStatic
    fun saveNaviState(state: MBAMapNaviState) {
        ApiManager.getImpl(IMapService::class.java)?.naviDriveManager?.naviState = state
    }

    private fun onLocation(location: MBAMapNaviLocation?) {
        location?.coord ?: return
        naviData.currentPoint = location.coord
        naviData.locationChangeTime = System.currentTimeMillis()
        naviData.curStepIndex = location.curStepIndex
        naviData.curLinkIndex = location.curLinkIndex
        naviData.curPointIndex = location.curPointIndex
        reporter.naviLatLng = location.coord
        falcon?.onLocation(location)
    }

    private fun stopTimers() {
        gasTimer.clear()
        noticeTimer.stop()
    }
}
