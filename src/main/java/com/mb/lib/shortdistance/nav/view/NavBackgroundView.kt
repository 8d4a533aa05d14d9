/*
 * Shows a small floating navigation card: a map view from the map plugin, plus a turn icon,
 * remaining distance, next road, traffic bar, lane strip and junction image, with buttons to exit
 * or open the order. The map plugin is ensured first through loadMapService; when it is available,
 * the init block creates the navigation API and map view, and initView wires them into the
 * inflated layout. While the card is attached, naviListener receives navigation events and pushes
 * them into the child views through updateNaviInfo and the cross and lane setters. When navigation
 * ends, it closes the card through the callback given to init. The host must call init and
 * setActivity: init supplies the close callback, the order id and the page type used for logging,
 * and without setActivity the exit dialog is never shown. Slide callbacks from the float container
 * mirror the layout to whichever side the card comes to rest on.
 */
package com.mb.lib.shortdistance.nav.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.contract.NavFloatCloseCallback as NavFloatDialogCallback
import com.mb.lib.shortdistance.nav.contract.NavFloatView as NavViewCallback
import com.mb.lib.shortdistance.nav.manager.NavOrderManager as NavOrderInf
import com.mb.lib.shortdistance.nav.ui.BaseNaviListener
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.ui.NaviViewListenerProxy
import com.mb.lib.shortdistance.nav.util.Logger
import com.mb.lib.shortdistance.nav.util.NavHelper
import com.mb.lib.shortdistance.nav.util.ext.NumberUtils
import com.mb.lib.shortdistance.nav.util.ext.dp2pxInt
import com.mb.lib.shortdistance.router.ShortDistanceRouter
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.MBRouteOverlayOptions
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapModeCrossOverlay
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView
import com.lorvonix.biz.scheme.UriFactory
import com.lorvonix.lib.commonbusiness.ymmbase.ui.widget.XWAlertDialog
import com.lorvonix.lib.commonbusiness.ymmbase.util.YmmLogger
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.log.statistics.Ymmlog
import com.lorvonix.lib.plugin.service.IPluginController
import com.lorvonix.lib.scheme.Router

class NavBackgroundView(context: Context) : FrameLayout(context), NavViewCallback {

    /**
     * Only read by showExitDialog; while it is null, the close buttons do nothing.
     */
    private var activity: Activity? = null

    /**
     * Set by init; closing the card on navigation end, on stop, on exit or on an order tap all go
     * through it, so before init those events leave the card open.
     */
    private var navFloatDialogCallback: NavFloatDialogCallback? = null
    private var animating = false

    //地图service api
    private var naviApi: IMBAMapNav? = null

    //view
    private var naviView: IMBAMapNaviView? = null

    // 组合路口（3D路口）
    private var modeCrossOverlay: IMBAMapModeCrossOverlay? = null

    //container
    private var mapContainer: FrameLayout? = null
    private var mapWrapper: FrameLayout? = null
    private var navRoad: ViewGroup? = null

    //view
    private var turnTipView: NextTurnTipView? = null
    private var distanceView: TextView? = null
    private var nextRoadView: TextView? = null
    private var btnCloseLeft: ImageView? = null
    private var btnCloseRight: ImageView? = null
    private var navInfo: ViewGroup? = null
    private var trafficBar: TrafficProgressBar? = null
    private var crossView: NavCrossView? = null
    private var driveWayLinear: DriveWayLinear? = null
    /**
     * Order id handed to init and compared with navOrderId to pick the isDiffOrder value; empty
     * means no order was given.
     */
    private var orderId = ""
    //打开导航浮窗的页面类型，用于埋点
    private var pageType = -1

    /**
     * Read fresh on each access from the order manager's current navigation URI; because toString
     * is applied to a nullable result, a missing URI or parameter yields the text "null" rather
     * than null.
     */
    private val navOrderId: String
        get() {
            val uri: Uri? = NavOrderInf.getCurrentNavUri()
            return uri?.getQueryParameter("orderId").toString()
        }

    /**
     * Decoded lazily on first access, which happens in setupNaviView or in the map type listener.
     */
    private val bitmapCar: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            com.mb.lib.shortdistance.nav.R.drawable.nav_background_car
        )
    }
    private val bitmapCompass: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            com.mb.lib.shortdistance.nav.R.drawable.nav_background_compass
        )
    }
    private val bitmapCompassNight: Bitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            com.mb.lib.shortdistance.nav.R.drawable.nav_background_compass_night
        )
    }
    /**
     * 160dp converted to pixels once and passed with every cross image, so 2D and 3D junction
     * pictures are drawn at the same size.
     */
    private val crossSize = dp2pxInt(160f)

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow; the three
     * end-of-navigation events close the card, and the rest forward data to the child views.
     */
    private val naviListener: BaseNaviListener = object : BaseNaviListener() {
            override fun onEndEmulatorNavi() {
                Ymmlog.i(
                    TAG, "onEndEmulatorNavi()"
                )
                navFloatDialogCallback?.close()
            }

            override fun onArriveDestination() {
                Ymmlog.i(
                    TAG, "onArriveDestination()"
                )
                navFloatDialogCallback?.close()
            }

            override fun onStartNavi(type: Int) {
                super.onStartNavi(type)
                Ymmlog.i(TAG, "onStartNavi() -> type=$type")
            }

            override fun onStopNavi() {
                super.onStopNavi()
                Ymmlog.i(
                    TAG, "onStopNavi()"
                )
                navFloatDialogCallback?.close()
            }

            override fun onNaviInfoUpdate(naviInfo: MBNaviInfo?) {
                updateNaviInfo(naviInfo)
            }


            override fun showCross(aMapNaviCross: MBAMapNaviCross?) {
                super.showCross(aMapNaviCross)
                Ymmlog.i(
                    TAG, "showCross()"
                )
                // The 2D and 3D cross handlers drive the same crossView, so whichever event
                // arrives last decides the picture shown.
                crossView?.setCross(aMapNaviCross, crossSize)
            }

            override fun hideCross() {
                super.hideCross()
                Ymmlog.i(
                    TAG, "hideCross()"
                )
                crossView?.setCross(null, crossSize)
            }

            override fun showModeCross(modelCross: MBAMapModelCross?) {
                super.showModeCross(modelCross)
                Ymmlog.i(
                    TAG, "showModeCross()"
                )
                // A fresh cross object per event carries the generated 3D bitmap and its size,
                // because crossView.setCross takes an MBAMapNaviCross.
                val tempCross = MBAMapNaviCross()
                // The bitmap is built from picBuf and reported back through the callback; when
                // modeCrossOverlay is null, nothing is shown for this event.
                modeCrossOverlay?.createModelCrossBitMap(modelCross?.picBuf, object :
                    IMBAMapModeCrossOverlay.IMBOnCreateBitmapFinish {
                    override fun onGenerateComplete(bitmap: Bitmap?, size: Int) {
                        // A failed generation clears the cross view instead of keeping the
                        // previous picture.
                        if (bitmap == null) {
                            crossView?.setCross(null)
                        } else {
                            tempCross.bitmap = bitmap
                            tempCross.width = bitmap.width
                            tempCross.height = bitmap.height
                            crossView?.setCross(tempCross, crossSize)
                        }
                    }
                })
            }

            override fun hideModeCross() {
                super.hideModeCross()
                Ymmlog.i(
                    TAG, "hideModeCross()"
                )
                crossView?.setCross(null, crossSize)
            }

            override fun showLaneInfo(aMapLaneInfo: MBAMapLaneInfo?) {
                super.showLaneInfo(aMapLaneInfo)
                Ymmlog.i(
                    TAG, "showLaneInfo()"
                )
                // Lanes are replaced on every event, and hideLaneInfo empties the strip.
                driveWayLinear?.setLaneInfo(aMapLaneInfo)
            }

            override fun hideLaneInfo() {
                super.hideLaneInfo()
                Ymmlog.i(
                    TAG, "hideLaneInfo()"
                )
                driveWayLinear?.clearLanes()
            }
        }


    /**
     * Starts at -1, so the first onMapTypeChanged always applies a compass bitmap.
     */
    private var currentMapType: Int = -1
    private val mapTypeListener = object : NaviViewListenerProxy() {

        override fun onMapTypeChanged(mapType: Int) {
            Ymmlog.i(
                TAG,
                "onMapTypeChanged() -> currentMapType=$currentMapType, mapType=$mapType"
            )
            // Repeated reports of the same type are ignored. Type 4 selects the day compass and
            // any other type the night one; the options object is written back through the setter
            // so the view applies it.
            if (currentMapType != mapType) {
                currentMapType = mapType
                naviView?.run {
                    viewOptions?.let {
                        it.setFourCornersBitmap(if (mapType == 4) bitmapCompass else bitmapCompassNight)
                        this.viewOptions = it
                    }
                }
            }


        }
    }

    init {
        // When the plugin is already loaded, the action runs immediately, so naviApi and naviView
        // are set before initView below embeds the map; after an asynchronous load, they are
        // assigned only when the load callback fires.
        loadMapService {
            ApiManager.getImpl(IMapService::class.java)?.run {
                naviApi = getMBAMapNav(this@NavBackgroundView.context, null)
                naviView = getMBNaviView(this@NavBackgroundView.context, null)
                modeCrossOverlay = naviView?.mbaMapModeCrossOverlay
            }
        }
        // Inflation must come before initView, whose findViewById calls look up the views this
        // layout adds.
        View.inflate(context, R.layout.short_nav_backgroud_nav, this)
        initView()
    }

    /**
     * Called for each navigation update and once from initView; a null info leaves every view
     * unchanged. A plugin-supplied icon bitmap takes precedence over the built-in icon for
     * iconType.
     */
    private fun updateNaviInfo(naviInfo: MBNaviInfo?) {
        Logger.log("onNaviInfoUpdate2")
        naviInfo?.apply {
            val iconBitmap1 = getIconBitmap()
            if (iconBitmap1 == null) {
                turnTipView?.setIconType(iconType)
            } else {
                turnTipView?.setBitmap(iconBitmap1, iconType)
            }
            // The number part is enlarged with sizeSpan while the unit keeps the normal size:
            // "850米" spans 0..3 over "850" (length minus the one-character unit), and "1.2公里"
            // spans 0..3 over "1.2" (length minus the two-character unit).
            val distance = formatDistance(getCurStepRetainDistance())
            val ss = SpannableString(distance)
            if (distance.endsWith("米")) {
                ss.setSpan(
                    sizeSpan,
                    0,
                    distance.length - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                ss.setSpan(
                    sizeSpan,
                    0,
                    distance.length - 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            distanceView?.text = ss
            nextRoadView?.setText(nextRoadName)
            val path: MBAMapNaviPath? = naviApi?.naviPath
            // The first argument adds NavController.routeDistance to the distance left on the
            // path, e.g. 2000 + 500 = 2500; the second is the remaining path distance alone.
            val retainDis = NavController.routeDistance.toInt() + pathRetainDistance
            trafficBar?.updateTraffic(retainDis, pathRetainDistance, path?.trafficStatuses)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Ymmlog.i(
            TAG, "onAttachedToWindow()"
        )
        // While naviApi is still null, no listener is registered and the card receives no
        // navigation events.
        naviApi?.addAMapNaviListener(naviListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Ymmlog.i(
            TAG, "onDetachedFromWindow()"
        )
        // Paired with the add in onAttachedToWindow so a detached view stops getting navigation
        // callbacks. The card is not attached again, so its map view is destroyed here.
        naviApi?.removeAMapNaviListener(naviListener)
        naviView?.onDestroy()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Ymmlog.i(
            TAG,
            "onWindowFocusChanged() -> hasWindowFocus=$hasWindowFocus"
        )
    }

    /**
     * Binds the child views from the inflated layout, embeds the plugin map view when one exists,
     * and wires the click handlers; it runs once, from the init block.
     */
    private fun initView() {
        Ymmlog.i(
            TAG, "initView()"
        )
        mapContainer = findViewById(R.id.map_container)
        mapWrapper = findViewById(R.id.map_wrapper)
        navRoad = findViewById(R.id.nav_road)

        turnTipView = findViewById(R.id.iv_cross)
        distanceView = findViewById(R.id.tv_distance)
        nextRoadView = findViewById(R.id.tv_next_road)

        btnCloseLeft = findViewById(R.id.btn_close_left)
        btnCloseRight = findViewById(R.id.btn_close_right)

        navInfo = findViewById(R.id.nav_info)
        crossView = findViewById(R.id.nav_cross_view)
        driveWayLinear = findViewById(R.id.driver_way_linear)
        driveWayLinear?.run {
            // The lane strip gets a default size of 36dp by 140dp, converted to pixels.
            setDefaultSize(dp2pxInt(36f), dp2pxInt(140f))
        }
        //nav view
        naviView?.run {
            // this.naviView is the Android view held by the plugin wrapper; it is added to the
            // container before the options, the map type listener and onCreate are applied.
            mapContainer?.addView(this.naviView)
            setupNaviView()
            setAMapNaviViewListener(mapTypeListener)
            onCreate(null)
        }
        val mbBizModel = MBBizModel()
        mbBizModel.pageName = "shortNav"
        mbBizModel.moduleName = "shortNav"
        mbBizModel.bizName = "shortDistance"
        trafficBar = findViewById(R.id.nav_traffic_view2)
        // Both close buttons open the same exit dialog; onSlideEnd shows only one of them at a
        // time.
        btnCloseLeft?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showExitDialog()
            }
        })
        btnCloseRight?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showExitDialog()
            }
        })
        navInfo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val isResume: String
                val naviSourceType = NavController.getNaviState()
                    .getNaviSourceType()
                // Source types above 1 restart navigation through the router with is_resume set
                // and then return from onClick, so in that case the card is not closed and no tap
                // is logged.
                isResume = if (naviSourceType > 1) {
                    val reqStartNav = ReqStartNav()
                    val source = NavController.navigationData
                        .source
                    // Falls back to "common_nav" when the stored navigation data has no source.
                    reqStartNav.source = source ?: "common_nav"
                    reqStartNav.is_resume = "1"
                    reqStartNav.navFunctionType = naviSourceType
                    reqStartNav.poiId =
                        NavController.navigationData
                            .poiId
                    ShortDistanceRouter.NavRouter
                        .startNav(context, reqStartNav)
                    return
                } else {
                    // isDiffOrder is "1" when orderId is empty or not the stored order's orderId,
                    // and "" when it is.
                    if (TextUtils.isEmpty(orderId)) {
                        "1"
                    } else {
                        if (navOrderId == orderId) "" else "1"
                    }
                }
                val s: String
                // Cuts any earlier isDiffOrder parameter and everything after it before the new
                // parameters are appended, e.g. "x?orderId=7&isDiffOrder=1&is_resume=1" becomes
                // "x?orderId=7", then "x?orderId=7&isDiffOrder=&is_resume=1" when the order
                // matches.
                s = if (NavOrderInf.getCurrentNavUriString()
                        .contains("&isDiffOrder=")
                ) {
                    NavOrderInf.getCurrentNavUriString()
                        .substring(0, NavOrderInf.getCurrentNavUriString().indexOf("&isDiffOrder="))
                } else {
                    NavOrderInf.getCurrentNavUriString()
                }

                //点跳转订单详情页，关掉相关路书信息，保证不同状态展示一致
                crossView?.setCross(null, crossSize)
                driveWayLinear?.clearLanes()
                // The card closes before the order page is opened.
                navFloatDialogCallback?.close()
                YmmLogger.commonLog()
                    .page("SD_Custom_navigation")
                    .elementId("Order_view_XFDH")
                    .param("order_id", navOrderId)
                    .tap()
                    .enqueue()
                openUrl(
                    "$s&isDiffOrder=$isResume&is_resume=1"
                )

            }
        })
        //更新信息
        if (NavController.isStarted()) {
            // When navigation is already running, the last stored info fills the card right away
            // instead of waiting for the next update.
            updateNaviInfo(NavController.naviInfo)
        }
    }

    /**
     * Runs inside loadMapService, so when the plugin must load first, stopping, releasing
     * NavController, closing the card and logging all wait for it. If no map service
     * implementation is found, none of them happen.
     */
    private fun stopNavi() {
        loadMapService {
            ApiManager.getImpl(IMapService::class.java)?.run {
                val mbBizModel = MBBizModel()
                mbBizModel.pageName = "shortNav"
                mbBizModel.moduleName = "shortNav"
                mbBizModel.bizName = "shortDistance"
                // Navigation is stopped before NavController is released and before the card
                // closes.
                getMBAMapNav(this@NavBackgroundView.context, mbBizModel).stopNavi()
                NavController.release()
                navFloatDialogCallback?.close()
                YmmLogger.commonLog()
                    .page("SD_Custom_navigation")
                    .elementId("Order_view_XFDH_close")
                    .param("order_id", navOrderId)
                    .tap()
                    .enqueue()
            }
        }
    }

    /**
     * Configures the embedded map as a non-interactive view: gestures and scale controls are off,
     * zoom is fixed at 18 with auto zoom off, tilt is 0, and the car and route markers are shown.
     * It is called from initView before onCreate.
     */
    private fun setupNaviView() {
        if (naviView != null) {
            naviView!!.setCarOverlayVisible(true)
            naviView!!.setRouteMarkerVisible(true, false, false)
            naviView!!.setTrafficLightsVisible(false)
            naviView!!.setAllGesturesEnabled(false)
            naviView!!.setScaleControlsEnabled(false)
            val naviSetting: MBNaviSettingData =
                NavController.getNaviSetting()
            val aMapNaviViewOptions = MBAMapNaviViewOptions()
            aMapNaviViewOptions.setAfterRouteAutoGray(true)
            // 传入一个boolean变量（true为显示，false为不显示），设置是否显示交通路况条
            aMapNaviViewOptions.setTrafficBarEnabled(false)
            // 传入一个boolean变量（true为显示，false为不显示），设置是否显示指南针
            aMapNaviViewOptions.setCompassEnabled(false)
            // 传入一个boolean变量（true为显示，false为不显示），设置是否显示路线选择的view
            aMapNaviViewOptions.setRouteListButtonShow(false)
            aMapNaviViewOptions.setAutoLockCar(true)
            aMapNaviViewOptions.setTilt(0)
            // Day or night comes from the NavController settings: AUTO turns on automatic night
            // mode starting in day, DAY forces day, and any other mode or a null setting forces
            // night.
            val mDayNightMode: MBNaviSettingData.MapMode? = naviSetting.mDayNightMode
            if (mDayNightMode != null) {
                when (mDayNightMode) {
                    MBNaviSettingData.MapMode.AUTO -> {
                        // 传入一个boolean变量（true为自动黑夜模式，false为不自动黑夜模式），设置是否自动开启黑夜模式
                        aMapNaviViewOptions.setAutoNaviViewNightMode(true)
                        // 传入一个boolean变量（true为黑夜模式，false为白天模式），设置是否开启黑夜模式
                        aMapNaviViewOptions.setNaviNight(false)
                    }
                    MBNaviSettingData.MapMode.DAY -> {
                        // 传入一个boolean变量（true为自动黑夜模式，false为不自动黑夜模式），设置是否自动开启黑夜模式
                        aMapNaviViewOptions.setAutoNaviViewNightMode(false)
                        // 传入一个boolean变量（true为黑夜模式，false为白天模式），设置是否开启黑夜模式
                        aMapNaviViewOptions.setNaviNight(false)
                    }
                    else -> {
                        aMapNaviViewOptions.setAutoNaviViewNightMode(false)
                        aMapNaviViewOptions.setNaviNight(true)
                    }
                }
            } else {
                // 传入一个boolean变量（true为自动黑夜模式，false为不自动黑夜模式），设置是否自动开启黑夜模式
                aMapNaviViewOptions.setAutoNaviViewNightMode(false)
                // 传入一个boolean变量（true为黑夜模式，false为白天模式），设置是否开启黑夜模式
                aMapNaviViewOptions.setNaviNight(true)
            }

            aMapNaviViewOptions.setLayoutVisible(false)
            aMapNaviViewOptions.setAutoChangeZoom(false)
            // 设置导航选路分界线颜色
            aMapNaviViewOptions.setLeaderLineColor(Color.WHITE)
            // 设置地图的缩放级别
            aMapNaviViewOptions.setZoom(18)
            // 设置自定义车标bitmap资源
            aMapNaviViewOptions.setCarBitmap(bitmapCar)
            // 设置导航界面四角罗盘bitmap资源
            aMapNaviViewOptions.setFourCornersBitmap(bitmapCompass)
            aMapNaviViewOptions.setNaviArrowVisible(false)
            // 设置车标处于地图中心的位置
            aMapNaviViewOptions.setPointToCenter(0.5, 0.55)

            val overlayOptions = MBRouteOverlayOptions()
            overlayOptions.setOnRouteCameShow(false)
            aMapNaviViewOptions.setRouteOverlayOptions(overlayOptions)
            // 导航界面设置
            naviView!!.setViewOptions(aMapNaviViewOptions)
        }
    }

    /**
     * The host calls this after construction; it stores the close callback, order id and page
     * type, then logs the exposure event for that page type.
     */
    fun init(navFloatDialogCallback: NavFloatDialogCallback, orderId: String, pageType: Int) {
        this.navFloatDialogCallback = navFloatDialogCallback
        this.orderId = orderId
        this.pageType = pageType
        logShow()
    }

    /**
     * The activity supplies system services to the exit dialog; leaving it null disables the
     * dialog.
     */
    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * During a slide, the info panel is clickable only when the slide is at an edge; onSlideEnd
     * makes it clickable again.
     */
    override fun onSlideStart(isLeft: Boolean, isEdge: Boolean) {
        Ymmlog.i(
            TAG,
            "onAnimStart() -> isLeft=$isLeft, isEdge=$isEdge"
        )
        animating = true
        navInfo?.isClickable = isEdge
    }

    /**
     * Mirrors the card for the side it settled on. When isLeft, the right close button shows and
     * the map gets a 6dp end margin; otherwise, the left button shows and the margin moves to the
     * start. The layout params are reassigned so the change takes effect, and if they are not
     * RelativeLayout params the map does not move.
     */
    override fun onSlideEnd(isLeft: Boolean) {
        animating = false
        navInfo?.isClickable = true
        Ymmlog.i(TAG, "onAnimEnd() -> isLeft=$isLeft")
        naviView?.setShowMode(1)
        navRoad?.setBackgroundResource(if (isLeft) R.drawable.short_nav_comm_map_sdk_nav_back_right else R.drawable.short_nav_comm_map_sdk_nav_back_left)
        (mapWrapper?.layoutParams as? RelativeLayout.LayoutParams)?.run {
            if (isLeft) {
                btnCloseLeft?.visibility = View.GONE
                btnCloseRight?.visibility = View.VISIBLE
                marginStart = 0
                marginEnd = dp2pxInt(6f)
                mapWrapper?.layoutParams = this
            } else {
                btnCloseLeft?.visibility = View.VISIBLE
                btnCloseRight?.visibility = View.GONE
                marginStart = dp2pxInt(6f)
                marginEnd = 0
                mapWrapper?.layoutParams = this
            }

        }

    }

    /**
     * Runs the action at once when the map plugin is loaded; otherwise it starts an asynchronous
     * load and runs the action from InitPluginCallback after success. On a failed load, or when no
     * plugin controller is available, the action never runs.
     */
    private fun loadMapService(action: () -> Unit) {
        if (!NavHelper.isPluginLoaded("com.solnorix.phantom.plugin.ymm.map")) {
            val iPluginController = ApiManager.getImpl(
                IPluginController::class.java
            )
            iPluginController?.loadPluginAsync(
                "com.solnorix.phantom.plugin.ymm.map",
                InitPluginCallback(action)
            )
        } else {
            action.invoke()
        }
    }

    /**
     * Below 1000 the text is the integer plus 米, e.g. 999 gives "999米"; from 1000 up the value is
     * divided by 1000, e.g. 1234 becomes 1.234, and passed to NumberUtils.round with 1 before 公里
     * is added.
     */
    private fun formatDistance(distance: Int): String {
        return if (distance >= 1000) {
            NumberUtils.round(distance / 1000.0, 1).toString() + "公里"
        } else {
            "$distance" + "米"
        }
    }

    //打开订单详情
    fun openUrl(url: String?) {
        // Empty or null URLs are ignored. Web URLs are wrapped by UriFactory.web, and anything
        // else is parsed as a scheme URI and resolved by Router.
        if (TextUtils.isEmpty(url)) return
        val linkUri = if (URLUtil.isNetworkUrl(url)) {
            UriFactory.web(url, "")
        } else {
            Uri.parse(url)
        }
        val intent = Router.route(
            context,
            linkUri
        )
        // The view's context need not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    //显示退出的Dialog
    private fun showExitDialog() {
        // Nothing happens until setActivity has supplied an activity. The close event is logged
        // when the dialog opens, before the user chooses.
        if (activity != null) {
            logClose()
            // The wrapper keeps the view's context but answers getSystemService from the activity,
            // so the dialog gets the activity's window services.
            val builder: XWAlertDialog.Builder = XWAlertDialog.Builder(object : ContextWrapper(context) {
                override fun getSystemService(name: String): Any {
                    return activity!!.getSystemService(name)!!
                }
            })
            // Back and outside touches cannot dismiss the dialog; only 取消, which just dismisses,
            // or 确认退出, which dismisses and then stops navigation, closes it.
            builder
                .setTitle("是否退出导航").setMessage("您当前导航还未结束，是否确认退出")
                .setNegativeButton("取消", CancelDialogListener)
                .setPositiveTextColor(Color.parseColor("#666666"))
                .setPositiveButton("确认退出",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.dismiss()
                            stopNavi()
                        }
                    })

                .setCancelable(false).show()
        }
    }

    /**
     * Logs an exposure event for page types 1, 2 and 3; -1, the default before init, and any other
     * value log nothing.
     */
    private fun logShow() {
        if (pageType == -1) return
        when (pageType) {
            1 ->
                YmmLogger.commonLog()
                    .page("tab_total")
                    .elementId("backing_navigation_order_list")
                    .view()
                    .enqueue()

            2 ->
                YmmLogger.commonLog()
                    .page("ShortDistance_CargoDetail")
                    .elementId("Cargo_detail_popup_navigation")
                    .view()
                    .enqueue()
            3 ->
                YmmLogger.commonLog()
                    .page("New_MonitorList")
                    .elementId("Listen_page_popup_navigation")
                    .view()
                    .enqueue()
        }

    }

    /**
     * Uses the same page type mapping as logShow, but logs a tap on the matching close element.
     */
    private fun logClose() {
        if (pageType == -1) return
        when (pageType) {
            1 ->
                YmmLogger.commonLog()
                    .page("tab_total")
                    .elementId("close_backing_navigation_order_list")
                    .tap()
                    .enqueue()

            2 ->
                YmmLogger.commonLog()
                    .page("ShortDistance_CargoDetail")
                    .elementId("Close_cargo_detail_popup_navigation")
                    .tap()
                    .enqueue()
            3 ->
                YmmLogger.commonLog()
                    .page("New_MonitorList")
                    .elementId("Close_listen_page_popup_navigation")
                    .tap()
                    .enqueue()
        }
    }


    companion object {
        private const val TAG = "NavBackGroundView"
        /**
         * 21 dip, applied only to the number part of the distance text.
         */
        private val sizeSpan = AbsoluteSizeSpan(21, true)
    }
}
