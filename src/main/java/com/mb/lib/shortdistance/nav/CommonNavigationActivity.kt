/*
 * Hosts a full-screen map navigation page. It makes sure the map plugin is loaded, embeds the map
 * view supplied by IMapService, then asks for location permission; once a location fix arrives, it
 * starts navigation on the route group held by RoutePathCache. Map, panel and engine callbacks
 * reach the page through proxy-backed listener classes, which forward only the events they
 * override into CommonNavigationViewModel LiveData, and observeViewModel pushes those values back
 * into the map view. Shared navigation state such as the path, progress info, settings and start
 * time lives in NaviDataCenter. The call order matters: bindNaviView runs first, the map-loaded
 * callback then registers listeners and observers, and the location fix finally triggers
 * setMapLocation.
 */
package com.mb.lib.shortdistance.nav

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import com.mb.lib.shortdistance.util.NavLog
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2
import com.mb.lib.shortdistance.nav.api.rsp.PublicNavTextContent
import com.mb.lib.shortdistance.nav.base.BaseNavActivity
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState as RoutePathCache
import com.mb.lib.shortdistance.nav.listener.CountdownFinishListener
import com.mb.lib.shortdistance.nav.manager.AudioFocusManager
import com.mb.lib.shortdistance.nav.manager.MapNavProvider as MapNavFactory
import com.mb.lib.shortdistance.nav.manager.NaviSettingProvider as NaviSettingManager
import com.mb.lib.shortdistance.nav.manager.NavStateManager as PluginStateManager
import com.mb.lib.shortdistance.nav.track.ShotDistanceTracker as NavTracker
import com.mb.lib.shortdistance.nav.ui.NaviViewController as INavigationFragmentListener
import com.mb.lib.shortdistance.nav.ui.NavController as NaviDataCenter
import com.mb.lib.shortdistance.nav.ui.SettingsDialog as NaviSettingDialog
import com.solnorix.utils.LogUtil as DebugLog
import com.mb.lib.shortdistance.nav.util.NavHelper as MapServiceUtil
import com.mb.lib.shortdistance.nav.util.StatusBarHelper as StatusBarUtil
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtil
import com.mb.lib.shortdistance.nav.util.proxy.ProxyHolder as NoOpDelegate
import com.mb.lib.shortdistance.nav.util.router.bean.JumpNaviEnd
import com.mb.lib.shortdistance.nav.util.router.bean.NavPoi
import com.mb.lib.shortdistance.nav.util.router.bean.NaviInfo
import com.mb.lib.shortdistance.nav.view.restriction.CountdownToastDialog
import com.mb.lib.shortdistance.router.ShortDistanceRouter as ShortDistanceWrapper
import com.mb.lib.shortdistance.router.ShortDistanceRouter.NaviRouter as NaviEndRouter
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapModeCrossOverlay
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBParallelRoadListener
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.listener.IMBAMapNaviViewListener
import com.lorvonix.lib.commonbusiness.ymmbase.ui.widget.XWAlertDialog
import com.solnorix.widget.toast.ToastUtil
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.permission.MbPermission
import com.lorvonix.lib.permission.RequestResult
import com.lorvonix.lib.plugin.service.IPluginController
import com.lorvonix.lib.tracker.service.pub.ICustomPVTrack
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo
import java.lang.reflect.Proxy
import java.util.HashMap

/**
 * 标准地图导航页
 */
open class CommonNavigationActivity : BaseNavActivity(), ICustomPVTrack {
    /**
     * Activity-scoped view model. It holds the parsed start request, the mutable view data and the
     * LiveData that the listener classes write and observeViewModel reads.
     */
    val viewModel: CommonNavigationViewModel by viewModels()
    /**
     * Resolved on first use by passing getPageAlias to MapNavFactory.getNav. Every lifecycle
     * method and listener in this class then uses the instance kept in this property.
     */
    protected val mapNav: IMBAMapNav by lazy { MapNavFactory.getNav(getPageAlias()) }
    /**
     * Set only after the map has finished loading. Until then it is null, so 3D cross callbacks
     * that arrive earlier produce no bitmap.
     */
    private var modeCrossOverlay: IMBAMapModeCrossOverlay? = null
    /**
     * Stays null until bindNaviView runs, which can happen after an asynchronous plugin load, so
     * every use goes through a safe call.
     */
    private var naviView: IMBAMapNaviView? = null
    /**
     * Not reassigned in this class, so isEnabled returns true here.
     */
    private var isFullScreen = true
    private var resumed: Boolean = false

    override fun isEnabled() = isFullScreen

    override fun getLayoutId() = R.layout.short_nav_activity_common_navigation

    /**
     * Reads the stored navigation setting and applies its orientation before anything else. It
     * then parses the launch intent so that reqStartNav is filled before any later step reads it.
     */
    override fun initWindow() {
        var data = NaviSettingManager.getNaviSetting()

        setScreenOrientation(data.mScreenOrientation)
        viewModel.parseIntent(intent)
        viewModel.applySetting(data)
    }

    override fun initStatusBar() {
        StatusBarUtil.makeStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarTextBlack(this, true)
    }

    override fun initData() {
    }

    /**
     * bindView runs either at once or from PluginLoadCallback after an asynchronous load. If
     * IMapService is missing, the page shows a toast and finishes instead of showing an empty map.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val bindView: () -> Unit = {
            val mapService = ApiManager.getImpl(IMapService::class.java)
            if (mapService == null) {
                Toast.makeText(this, "导航启动失败，请重试", Toast.LENGTH_LONG).show()
                finish()
            } else {
                bindNaviView(mapService)
                requestLocationPermission()
            }
        }

        val mapPluginName = "com.solnorix.phantom.plugin.ymm.map"

        // When IPluginController is null, the safe call skips loading, and bindView does not run.
        if (!MapServiceUtil.isPluginLoaded(mapPluginName)) {
            val pluginControllerService: IPluginController? =
                ApiManager.getImpl(IPluginController::class.java)
            pluginControllerService?.loadPluginAsync(
                mapPluginName,
                PluginLoadCallback(bindView, this@CommonNavigationActivity)
            )
        } else {
            //插件已经初始化，则直接绑定view
            bindView.invoke()
        }
    }

    /**
     * 绑定地图界面，初始化地图
     */
    private fun bindNaviView(mapService: IMapService) {
        // The map view is built with a fresh business model and added to map_container.
        // onCreate(null) runs right after it is attached, with no saved state.
        naviView = mapService.getMBNaviView(this, ShortDistanceWrapper.createBizModel())
        naviView?.apply {
            (findViewCached(R.id.map_container) as FrameLayout).addView(getNaviView())
            onCreate(null)
        }
        // Listeners, view options and observers wait for this callback because they need a loaded
        // map and its cross overlay.
        naviView?.setOnMapLoadedListener(object : IMBAMapNaviView.OnMapLoadedListener {
            override fun onMapLoaded() {
                onMapLoaded2()
            }
        })
        NavLog.debug("bindView", "CommonNavigationActivity")
    }

    /**
     * Runs once the map is loaded. It hooks up the map-view, parallel-road and navigation
     * listeners and fetches the cross overlay. It then applies the view options, shows the control
     * panel, starts both server queries, and only then subscribes to their results.
     */
    private fun onMapLoaded2() {
        naviView?.setAMapNaviViewListener(naviViewListener)
        mapNav.addParallelRoadListener(parallelRoadListener)
        mapNav.addAMapNaviListener(naviListener)
        modeCrossOverlay = naviView?.getMBAMapModeCrossOverlay()
        naviView?.setViewOptions(naviView?.getViewOptions()?.apply {
            setScreenAlwaysBright(true)
            setRouteListButtonShow(true)
            setTrafficBarEnabled(false)
            setCompassEnabled(false)
            setTrafficLayerEnabled(false)
            setRouteListButtonShow(false)
            setAfterRouteAutoGray(true)
            setAutoLockCar(true)
            setTilt(25)
            setAutoNaviViewNightMode(true)
            setLayoutVisible(false)
            setAutoChangeZoom(true)
            setLeaderLineColor(Color.RED)
            setZoom(16)
        })
        // The compact flag from the view model selects the panel layout, and the panel's button
        // callbacks go to fragmentListener.
        showNavigationFragment(viewModel.isCompactMode(), fragmentListener)
        // These queries fill the view model's page-setting and public-text data. Subscribing
        // afterwards still works, because a LiveData observer receives the latest value once it
        // becomes active.
        viewModel.queryNavPageSetting()
        viewModel.queryPublicNavText()
        observeViewModel()
    }

    /**
     * Every observer is tied to this activity's lifecycle. All of them skip null values except
     * screenOrientation, which passes null on, so setScreenOrientation falls back to 0.
     */
    private fun observeViewModel() {
        // The choice string is split on commas; for example "1,2" yields two entries. The refresh
        // count becomes the interval time.
        viewModel.pageSetting.observe(this) { naviPage ->
            naviPage?.let { naviContent ->
                updateIntervalSettings(
                    naviContent.shortDistanceNavShowChoice?.split(","),
                    intervalTime = naviContent.shortDistanceNavRefreshCount
                )
            }
        }
        viewModel.trafficProgressBar.observe(this) { mbTrafficProgressBar ->
            mbTrafficProgressBar?.let {
                NavLog.debug("setLazyTrafficProgressBarView it = $mbTrafficProgressBar")
                naviView?.setLazyTrafficProgressBarView(mbTrafficProgressBar)

            }
        }

        viewModel.naviMode.observe(this) {
            it?.let { naviType ->
                naviView?.setNaviMode(naviType)
            }
        }

        // Each branch sets both flags. AUTO lets the view switch to night mode on its own, while
        // DAY and NIGHT turn auto off and force night off or on. Any other value leaves the
        // options untouched.
        viewModel.mapMode.observe(this) {
            it?.let { mapMode ->
                when (mapMode) {
                    MBNaviSettingData.MapMode.AUTO -> {
                        naviView?.run {
                            viewOptions = viewOptions?.apply {
                                setAutoNaviViewNightMode(true)
                                setNaviNight(false)
                            }
                        }
                    }
                    MBNaviSettingData.MapMode.DAY -> {
                        naviView?.run {
                            viewOptions = viewOptions?.apply {
                                setAutoNaviViewNightMode(false)
                                setNaviNight(false)
                            }

                        }
                    }
                    MBNaviSettingData.MapMode.NIGHT -> {
                        naviView?.run {
                            viewOptions = viewOptions?.apply {
                                setAutoNaviViewNightMode(false)
                                setNaviNight(true)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        viewModel.screenOrientation.observe(this) {
            setScreenOrientation(it)
        }
    }

    /**
     * Starts navigation only when the request is not a resume ("1") and RoutePathCache holds a
     * group. Otherwise the location is only recorded by the caller.
     */
    protected fun setMapLocation(location: MBMapLocation) {
        if ("1" != viewModel.reqStartNav.is_resume) {
            val naviPathGroup: MBAMapNaviPathGroup? = RoutePathCache.getGroup()
            if (naviPathGroup != null) {
                val maps = naviPathGroup.naviPaths
                if (maps != null) {
                    //路线规划的ID
                    val routeUID = viewModel.reqStartNav.routeUID?.toLongOrNull() ?: 0L
                    //选中与路线规划ID一致的路线
                    for (i in maps.indices) {
                        if (maps[i].pathId == routeUID) {
                            RoutePathCache.selectRoute(i, routeUID)
                        }
                    }
                }
                val navFunctionType = viewModel.reqStartNav.navFunctionType
                // NaviDataCenter.startNavi runs before the engine starts on the group. naviPath is
                // stored afterwards from the group's main path, and reportNaviEnd later reads it
                // for toll and traffic-light counts.
                NaviDataCenter.startNavi(this, ShortDistanceWrapper.createBizModel())
                mapNav.startNaviWithPath(
                    1,
                    naviPathGroup,
                    navFunctionType
                )
                NaviDataCenter.naviPath = naviPathGroup.mainPath
                viewModel.queryNavCarInfo()
                mapNav.setEmulatorNaviSpeed(120)
                mapNav.setUseInnerVoice(true, true)
            }
        }
    }

    /**
     * Clears activityIsInFront before the base class pauses. It also drops the keep-bright flag,
     * so the display may sleep while the page is hidden.
     */
    override fun onPause() {
        viewModel.viewData.activityIsInFront = false
        super.onPause()
        resumed = false
        naviView?.onPause()
        mapNav.setScreenAlwaysBright(false)
    }

    /**
     * Mirrors onPause: it marks the page as in front before super runs, then resumes the map view
     * and restores the keep-bright flag.
     */
    override fun onResume() {
        viewModel.viewData.activityIsInFront = true
        super.onResume()
        resumed = true
        naviView?.onResume()
        mapNav.setScreenAlwaysBright(true)
    }

    /**
     * If the engine is still driving when the page is destroyed, for example after the panel's
     * background button, the state is flagged back-driving and written back. Removing both
     * listeners stops mapNav from calling into this destroyed page.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mapNaviState: MBAMapNaviState = NaviDataCenter.getNaviState()
        if (mapNaviState.isNaviDriving()) {
            mapNaviState.setNaviBackDriving(true)
            NaviDataCenter.setNaviState(mapNaviState)
        }
        mapNav.removeParallelRoadListener(parallelRoadListener)
        mapNav.removeAMapNaviListener(naviListener)
        naviView?.onDestroy()

    }

    /**
     * Back never closes the page directly; it always goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        showExitConfirm()
    }

    /**
     * Open for subclasses to replace. Only the positive button exits, through exitNavi(0); the
     * dialog cannot be cancelled by touching outside it.
     */
    open fun showExitConfirm() {
        XWAlertDialog.Builder(this)
            .setTitle("是否退出导航")
            .setMessage("您当前导航还未结束，是否确认退出")
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .setPositiveTextColor(Color.parseColor("#666666"))
            .setPositiveButton("确认退出") { dialog, _ ->
                dialog.dismiss()
                exitNavi(0)
            }
            .setCancelable(false).show()
    }

    /**
     * Reports a trip end only when there is no navigation info, or when the remaining distance is
     * within the threshold. It then stops the engine, releases NaviDataCenter and finishes, either
     * at once (delay 0) or after delayTime milliseconds.
     */
    private fun exitNavi(delayTime: Int) {
        val mapNaviInfo: MBNaviInfo? = NaviDataCenter.naviInfo
        val naviContent =
            viewModel.publicNavText.value as? PublicNavTextContent

        // The threshold comes from the server config and defaults to 100. For example, with the
        // default, 80 remaining triggers a report and 150 does not.
        val endPageTriggerDistance =
            naviContent?.confDTO?.endPageTriggerDistance
                ?: 100
        if (mapNaviInfo == null //没有导航信息时直接上报
            || mapNaviInfo.getPathRetainDistance() <= endPageTriggerDistance //剩余距离在触发距离内时上报“行程结束”
        ) {
            reportNaviEnd()
        }

        // Every caller in this class passes 0.
        if (delayTime == 0) {
            mapNav.stopNavi()
            NaviDataCenter.release()
            finish()
            return
        }
        var handler = Handler()
        handler.postDelayed({
            mapNav.stopNavi()
            NaviDataCenter.release()
            finish()
        }, delayTime.toLong())

    }

    /**
     * Maps the choice list to intervalType: more than one entry gives 2, a single "1" gives 0 and
     * any other single value gives 1. For example, "2" gives 1 and "1,2" gives 2. A null list
     * leaves both intervalTime and intervalType unchanged.
     */
    private fun updateIntervalSettings(types: List<String>?, intervalTime: Int) {
        types?.let {
            viewModel.viewData.intervalTime = intervalTime
            if (it.size > 1) {
                viewModel.viewData.intervalType = 2
            } else if (types.size == 1) {
                when (types[0]) {
                    "1" -> viewModel.viewData.intervalType = 0
                    else -> viewModel.viewData.intervalType = 1
                }
            }
        }

    }

    /**
     * 行程结束上报
     */
    private fun reportNaviEnd() {
        //接单引导来源不上报
        if ("order_receiving_guidance" == viewModel.reqStartNav.source) {
            return
        }
        // The public text may be absent; the end point then falls back to the request's endPoi.
        var endCfgData = viewModel.publicNavText.value as? PublicNavTextContent


        //添加导航过程中的数据
        val jumpNaviEnd = JumpNaviEnd()

        // ifEmpty only replaces an empty id with the view data's nid; a null navId stays null.
        jumpNaviEnd.nid = NaviDataCenter.navId?.ifEmpty { viewModel.viewData.nid }

        //添加终点数据
        val destination = endCfgData?.destinationDTO
        val routeEndPoi = viewModel.reqStartNav.endPoi
        // The server destination takes precedence and also supplies type, index and poiId. The
        // request's endPoi fills only the name, address, coordinates and poiId. If neither exists,
        // endPOI is left unset.
        if (destination != null) {
            val endPoi = NavPoi().apply {
                name = destination.poiName
                address = destination.address
                lat = destination.lat
                lon = destination.lon
                type = destination.addressType
                index = destination.addressIndex
                poiId = destination.poiId
            }
            jumpNaviEnd.endPOI = endPoi
        } else if (routeEndPoi != null) {
            val endPoi: NavPoi = NavPoi()
            endPoi.name = routeEndPoi.name
            endPoi.address = routeEndPoi.address
            endPoi.lat = routeEndPoi.lat
            endPoi.lon = routeEndPoi.lon
            endPoi.poiId = routeEndPoi.poiId
            jumpNaviEnd.endPOI = endPoi
        }

        //添加导航数据
        val naviInfo = NaviInfo()

        // Uses the route distance tracked by NaviDataCenter, not the remaining distance.
        naviInfo.driveLength = NaviDataCenter.routeDistance.toDouble()
        // Elapsed whole seconds since navigation started, or 0 if startTime was never set. For
        // example, a start 12,500 ms ago gives 12.
        naviInfo.driveTime =
            (if (NaviDataCenter.startTime != 0L) (System.currentTimeMillis() - NaviDataCenter.startTime) / 1000 else 0L).toInt()

        // Without a stored path, toll and traffic-light counts are reported as zero.
        val mbAmapNaviPath: MBAMapNaviPath? = NaviDataCenter.naviPath
        if (mbAmapNaviPath != null) {
            naviInfo.totalToll = mbAmapNaviPath.tollCost.toDouble()
            naviInfo.trafficLightCount = mbAmapNaviPath.trafficLightCount
        } else {
            naviInfo.trafficLightCount = 0
            naviInfo.totalToll = 0.0
        }
        jumpNaviEnd.naviInfo = naviInfo
        // The assembled record is handed to NaviEndRouter along with this activity as context.
        NaviEndRouter.startNaviEnd(this, jumpNaviEnd)
    }

    /**
     * 设置语音播报模式
     *
     * @param isDefaultSave true时不保存播报模式，false时保存到导航设置数据
     * @param type          语音播报模式(0-静音，非0-播报)
     */
    fun setBroadcastMode(isDefaultSave: Boolean, type: Int) {
        // Any non-zero type starts speech and is stored as mode 2, so type 1 is also saved as 2.
        // Type 0 stops speech and is stored as 0.
        if (type == 0) {
            mapNav.stopSpeak()
            if (!isDefaultSave) {
                var settingData = NaviDataCenter.getNaviSetting()
                settingData.mBroadcastMode = 0
                NaviDataCenter.setNaviSetting(settingData)
            }

        } else {
            mapNav.startSpeak()
            if (!isDefaultSave) {
                var settingData = NaviDataCenter.getNaviSetting()
                settingData.mBroadcastMode = 2
                NaviDataCenter.setNaviSetting(settingData)
            }
        }
    }

    /**
     * 地图监听
     */
    private val naviViewListener = NaviViewListenerProxy(this)

    /**
     * Implements the interface by delegating to a dynamic proxy built on
     * NoOpDelegate.NoOpInvocationHandler. Only the methods overridden here run page code; every
     * other interface call goes to that handler.
     */
    class NaviViewListenerProxy(val page: CommonNavigationActivity) :
        IMBAMapNaviViewListener by Proxy.newProxyInstance(
            IMBAMapNaviViewListener::class.java.classLoader,
            arrayOf(IMBAMapNaviViewListener::class.java),
            NoOpDelegate.NoOpInvocationHandler
        ) as IMBAMapNaviViewListener {

        // The view's show mode is published as routeType.
        override fun onNaviViewShowMode(i: Int) {
            page.viewModel.routeType.value = i
        }

        // Declared without override, so it is an extra method rather than an interface callback.
        // It stores the map type as navStatus, which is later passed to the settings dialog. It
        // also switches the status-bar text colour for type 3 and restyles the open dialogs.
        fun onMapTypeChanged(mapType: Int) {
            page.viewModel.navStatus.value = mapType
            NavLog.info("onMapTypeChanged = $mapType")
            StatusBarUtil.setStatusBarTextBlack(page, mapType != 3)
            page.applyMapType(mapType)
        }

        // Publishes the lock state unchanged.
        override fun onLockMap(isLock: Boolean) {
            page.viewModel.lockMap.value = isLock
        }

        override fun onNaviCancel() {
        }
    }


    /**
     * 导航页按钮操作处理
     */
    private val fragmentListener = FragmentListenerProxy(this)

    /**
     * Uses the same proxy delegation as NaviViewListenerProxy. Each override below turns a panel
     * button into a map, engine or page action, whatever its name says.
     */
    class FragmentListenerProxy(val page: CommonNavigationActivity) :
        INavigationFragmentListener by Proxy.newProxyInstance(
            INavigationFragmentListener::class.java.classLoader,
            arrayOf(INavigationFragmentListener::class.java),
            NoOpDelegate.NoOpInvocationHandler
        ) as INavigationFragmentListener {

        // Tracks the run-in-background tap and only finishes the page; navigation is not stopped,
        // so onDestroy then flags the state as back-driving.
        override fun showLoading() {
            //点击埋点
            NavTracker.trackTap("ShortGeneral_NaviPage", "click_Navi_RunInBackground", null, "ButtomFunc_Bar")
            page.finish()
        }

        // Switches the map view to show mode 1, the same mode setCamera uses for true.
        override fun showTraffic() {
            page.naviView?.setShowMode(1)
        }

        // Tracks a call tap and opens the dialer with the phone number from the public text. With
        // no number, nothing happens; without a dialer app, a toast is shown instead of a crash.
        override fun showCamera() {
            //点击埋点
            NavTracker.trackTap("ShortGeneral_NaviPage", "click_call", null, "ButtomFunc_Bar")
            val naviContent =
                page.viewModel.publicNavText.value as? PublicNavTextContent
            val phone = naviContent?.callTelephoneDTO?.phone
            if (phone.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                page.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showToast(page, R.string.toast_no_dial_app)
            }
        }

        // Tracks a quit tap with the elapsed seconds and the remaining distance (0 without info)
        // and time (null without info). It then asks for confirmation rather than exiting
        // directly.
        override fun showLane() {
            //点击埋点
            val mapNaviType = 1
            val naviInfo = NaviDataCenter.naviInfo
            NavTracker.trackTap(
                "ShortGeneral_NaviPage",
                "click_quit",
                mapOf(
                    "mapReal-timeNavigatio" to ((System.currentTimeMillis() - NaviDataCenter.startTime) / 1000),
                    "Quit_Navi_Type" to mapNaviType,
                    "Navi_remain_km" to (naviInfo?.pathRetainDistance ?: 0),
                    "Navi_remain_Time" to NaviDataCenter.naviInfo?.pathRetainTime,
                    "end_Type" to 1
                ),
                "TopFunc"
            )
            page.showExitConfirm()
        }

        // Opens the settings dialog, using 4 when no navStatus has been set yet. Its result comes
        // back through NaviSettingCallback, which reaches the page via this proxy.
        override fun showCross() {
            NaviSettingDialog(page, page.viewModel.isCompactMode(), page.viewModel.navStatus.value ?: 4)
                .apply {
                    setListener(NaviSettingCallback(this@FragmentListenerProxy))
                    show()
                }.exposure()
        }

        // Toggles the traffic line on the current options, writes the options back and records the
        // choice in the view data.
        override fun setLoading(show: Boolean) {
            val viewOptions: MBAMapNaviViewOptions? = page.naviView?.viewOptions
            viewOptions?.setTrafficLine(show)
            page.naviView?.viewOptions = viewOptions
            page.viewModel.viewData.isShowTraffic = show
        }

        // true stores mode 2 and starts speech; false stores 0 and mutes.
        override fun setTraffic(open: Boolean) {
            var type = if (open) 2 else 0
            page.setBroadcastMode(false, type)
        }

        // Announces by voice, then recalculates with the strategy derived from the stored setting,
        // and shows the same text as a toast.
        override fun resetView() {
            page.mapNav.playTTS("正在重新规划路线", true)
            val strategy: Int = NaviDataCenter.convertStrategy(NaviDataCenter.getNaviSetting())
            page.mapNav.reCalculateRoute(strategy)
            ToastUtil.showToast(page, "正在重新规划路线")
        }

        // true selects show mode 1 and false selects mode 2.
        override fun setCamera(isOverview: Boolean) {
            //点击埋点
            NavTracker.trackTap("ShortGeneral_NaviPage", "click_navi_overview", null, "MiddleFunc_Bar")
            if (isOverview) {
                page.naviView?.setShowMode(1)
            } else {
                page.naviView?.setShowMode(2)
            }
        }

        // The checked value is not used; the argument is fixed at 2 here and at 1 in setCross.
        override fun setLane(checked: Boolean) {
            page.mapNav.switchParallelRoad(2)
        }

        override fun setCross(checked: Boolean) {
            page.mapNav.switchParallelRoad(1)
        }

    }


    /**
     * 导航过程监听
     */
    private val naviListener = NaviListenerProxy(this)

    /**
     * Handles engine callbacks. Progress feeds PluginStateManager and the view model, arrival ends
     * the page through a countdown, and 3D cross events drive naviCross.
     */
    class NaviListenerProxy(val page: CommonNavigationActivity) :
        IMBAMapNaviListener by Proxy.newProxyInstance(
            IMBAMapNaviListener::class.java.classLoader,
            arrayOf(IMBAMapNaviListener::class.java),
            NoOpDelegate.NoOpInvocationHandler
        ) as IMBAMapNaviListener {

        override fun onNaviInfoUpdate(data: MBNaviInfo?) {
            NavLog.debug("onNaviInfoUpdate = ${data?.getPathRetainDistance()}")

            // A null update is dropped. Otherwise the remaining time goes to PluginStateManager
            // and the whole info object goes to the view model.
            data?.apply {
                val leftTime: Int = pathRetainTime
                PluginStateManager.getInstance().setRemainTime(leftTime)
                page.viewModel.naviInfo.value = this
            }

        }

        // Shows a countdown toast set up with 2000, and its finish exits through exitNavi(0).
        // Arrival therefore reports a trip end when the remaining distance is within the
        // threshold.
        override fun onArriveDestination() {
            CountdownToastDialog().apply {
                setup(
                    "您已到达目的地，本次导航结束",
                    2000,
                    object : CountdownFinishListener {
                        override fun onFinish() {
                            page.exitNavi(0)
                        }
                    }
                )
            }.show(page)
        }

        // The end of simulated navigation is handled exactly like arrival.
        override fun onEndEmulatorNavi() {
            onArriveDestination()
        }

        override fun onCalculateRouteSuccess(routeResult: MBAMapCalcRouteResult?) {
            //算路成功回调
            routeResult?.apply {
                var routeType: String? = null
                when (this.calcRouteType) {
                    0, 1, 2, 3 -> routeType =
                        "" + this.calcRouteType.toString()
                    4 -> routeType = "5"
                    12 -> routeType = "4"
                    14 -> routeType = "10"
                    else -> routeType = "-1"
                }
                val amapType = "" + this.calcRouteType.toString()
                var request = ReqAddCalculateRouteV2().apply {
                    calculateType = routeType
                    amapCalculateType = amapType
                }
            }

        }

        // The error description is left out when the result or its description is null.
        override fun onCalculateRouteFailure(routeResult: MBAMapCalcRouteResult?) {
            //算路失败回调
            ToastUtil.showToast(page, "路线规划失败 ：${routeResult?.getErrorDescription() ?: ""} , 请重试")
        }

        /**
         * 显示3D路口放大图回调
         */
        override fun showModeCross(modelCross: MBAMapModelCross?) {
            // The picture buffer is turned into a bitmap asynchronously. The cross object is
            // filled and published only when a non-null bitmap arrives; before modeCrossOverlay
            // exists, nothing is generated.
            modelCross?.let { crossModel ->
                var cross = MBAMapNaviCross()
                page.modeCrossOverlay?.createModelCrossBitMap(crossModel.getPicBuf(), object :
                    IMBAMapModeCrossOverlay.IMBOnCreateBitmapFinish {
                    override fun onGenerateComplete(bitmap: Bitmap?, i: Int) {
                        bitmap?.let { bitmap ->
                            cross.setBitmap(bitmap)
                            cross.setWidth(bitmap.width)
                            cross.setHeight(bitmap.height)
                            // 通过数据操作，更新控件显示
                            page.viewModel.naviCross.value = cross
                            // The cross is stored both in LiveData for display and in
                            // NaviDataCenter.
                            NaviDataCenter.cross = cross
                        }
                    }
                })
            }
        }

        /**
         * 隐藏3D路口放大图回调
         */
        override fun hideModeCross() {
            // Clears only the LiveData; NaviDataCenter.cross still holds the last cross.
            page.viewModel.naviCross.value = null

        }
    }

    /**
     * 平行路事件监听
     */
    private val parallelRoadListener =
        IMBParallelRoadListener { mapParallelRoadStatus ->
            NavLog.info("MBParallelRoadListener = ${JsonUtil.toJson(mapParallelRoadStatus)}")
            // Every status is logged as JSON and forwarded unchanged to parallelRoadStatus.
            viewModel.parallelRoadStatus.value = mapParallelRoadStatus
        }

    /**
     * Requests fine and coarse location. Once granted, a single location request starts navigation
     * at the fix. A failed fix, a null location or a denial leaves the map shown without starting
     * navigation.
     */
    protected open fun requestLocationPermission() {
        MbPermission.with(this)
            .request(object : RequestResult {
                override fun onGranted(granted: MutableList<String>) {
                    MapServiceUtil.requestLocation(
                        this@CommonNavigationActivity,
                        callback = object : IMapQuery.ILocationCallback {
                            override fun locSuccess(location: MBMapLocation?) {
                                location?.let {
                                    viewModel.mapLocation = it
                                    /*按当前位置开始导航*/
                                    setMapLocation(it)
                                }
                            }

                            override fun locFail(errorCode: Int, errorInfo: String?) {
                            }
                        }
                    )
                }

                override fun onDenied(
                    requestAgain: MutableList<String>,
                    gotoSetting: MutableList<String>
                ) {
                }
            },
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
    }

    /**
     * Applies the dialog's result. The broadcast mode goes to LiveData and to speech, with
     * isDefaultSave true so it is not re-saved. Orientation goes through LiveData to
     * setScreenOrientation, and the rest goes to NaviDataCenter.applySettingChange. Its callback
     * abandons audio focus when navVoiceControl is 0 and requests it otherwise. The changed flags
     * are only logged, and a null setting does nothing else.
     */
    class NaviSettingCallback(val proxy: FragmentListenerProxy) : NaviSettingDialog.SettingsListener {
        override fun onSettingsChanged(
            settingData: MBNaviSettingData?,
            preChanged: Boolean,
            naviModeChanged: Boolean,
            broadcastModeChanged: Boolean,
            mapModeChanged: Boolean,
            orientationChanged: Boolean
        ) {
            DebugLog.log("settingData = ${JsonUtil.toJson(settingData)} , preChanged = $preChanged , naviModeChanged = $naviModeChanged , broadcastModeChanged = $broadcastModeChanged , mapModeChanged = $mapModeChanged , orientationChanged = $orientationChanged")
            if (settingData != null) {
                //记录设置改变的数据
                val mBroadcastMode = settingData.mBroadcastMode
                proxy.page.viewModel.broadcastMode.value = mBroadcastMode
                proxy.page.setBroadcastMode(true, mBroadcastMode)
                proxy.page.viewModel.screenOrientation.value = settingData.mScreenOrientation

                NaviDataCenter.applySettingChange(
                    settingData,
                    proxy.page.mapNav,
                    proxy.page.naviView
                ) { naviSettingData ->
                    //按导航语音开关处理音频焦点
                    if (naviSettingData.navVoiceControl == 0) {
                        AudioFocusManager.abandonAudioFocus()
                    } else {
                        AudioFocusManager.requestAudioFocus(proxy.page)
                    }
                }
            }
        }
    }

    /**
     * Bridges the asynchronous plugin load: success runs bindView, and failure shows a toast and
     * finishes the page. The plugin name and error message are not checked.
     */
    private class PluginLoadCallback(
        val bindView: () -> Unit,
        private val activity: CommonNavigationActivity
    ) : IPluginController.OnPluginLoadListener {

        override fun onLoadFinish(pluginName: String?) {
            bindView()
        }

        override fun onLoadFail(pluginName: String?, errorMsg: String?) {
            Toast.makeText(activity, "导航启动失败，请重试", Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }


    /**
     * 上报页面Tags
     */
    override fun getMetricTags() = null

    /**
     * This alias is also the key passed to MapNavFactory.getNav for mapNav.
     */
    override fun getPageAlias(): String = "ShortGeneral_NaviPage"

    /**
     * source may be null when the start request carries none.
     */
    override fun getTrackValues(): Map<String, *> {
        return mutableMapOf("source" to viewModel.reqStartNav.source)
    }

    override fun getModuleInfo(): TrackerModuleInfo {
        return TrackerModuleInfo("shortdistance")
    }
    /** Shows the navigation panel, portrait or landscape, whose buttons report to the listener. */
    fun showNavigationFragment(portrait: Boolean, listener: INavigationFragmentListener) {
        NavDialogManager.showNavFragment(this, portrait, listener)
    }

    /**
     * A null orientation becomes 0 before NavDialogManager applies it.
     */
    fun setScreenOrientation(orientation: Int?) {
        NavDialogManager.setScreenOrientation(this, orientation ?: 0)
    }

    /** Restyles the open navigation dialogs for the map type (3: night). */
    fun applyMapType(mapType: Int) {
        NavDialogManager.notifyDialogs(this, mapType)
    }

    /**
     * Created lazily on the first lookup.
     */
    private var viewCache5: HashMap<Int, View?>? = null
    /**
     * Returns the cached view when there is one. Otherwise it calls findViewById and stores the
     * result; a stored null counts as a miss, so the id is looked up again next time.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache5 == null) viewCache5 =
            HashMap()
        var view = viewCache5!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache5!![id] = view
        }
        return view
    }

    companion object {
        @JvmStatic
        fun start(context: Context, req: ReqStartNav, isNaviBackDriving: Boolean, uploadBuryPoint: Map<String, Any?>?) {
            val intent = createIntent(context, req)
            intent.putExtra(
                "extra_track_param",
                if (uploadBuryPoint != null) JsonUtil.toJson(uploadBuryPoint) else null
            )
            context.startActivity(intent)
        }

        /**
         * The request is serialized to JSON under extra_router_data; initWindow passes this intent
         * to viewModel.parseIntent.
         */
        fun createIntent(context: Context, req: ReqStartNav): Intent {
            val intent = Intent(context, CommonNavigationActivity::class.java)
            intent.putExtra("extra_router_data", JsonUtil.toJson(req))
            return intent
        }
    }
}
