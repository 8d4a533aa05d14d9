/*
 * Reads the launch intent's string and int extras into a NavigationModule and into the shared
 * CalculateRouteViewModel, so that subclasses can plan a route from a start point, an end point,
 * avoidance settings and order data. parseIntentParams does all of this in one pass and must run
 * after naviSettingData is assigned, or the avoidance extras are ignored. When the router source
 * is the driver fence push, it also stores the order id and fetches that order's status in a
 * coroutine. The popups are created lazily on first access, and findCachedView keeps found views
 * in a map.
 */
package com.mb.lib.nav.biz.calculate

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mb.lib.nav.biz.calculate.bean.NavigationModule
import com.mb.lib.nav.biz.calculate.viewmodel.CalculateRouteViewModel
import com.mb.lib.nav.lib.base.locator.NavServiceHolder
import com.mb.lib.nav.lib.base.util.ParamBuilder
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.ordernavi.YmmProxyRequest
import com.mb.lib.nav.lib.common.bean.Point
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore
import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.util.EnvironmentHelper
import com.mb.lib.nav.lib.common.util.NumberParser
import com.mb.lib.nav.lib.common.util.popup.ForbiddenPopup
import com.mb.lib.nav.lib.common.util.popup.RouteCompletePopup
import com.mb.lib.nav.lib.common.util.popup.SwitchTruckGuidePopup
import com.mb.lib.nav.lib.common.util.popup.TiedNoticePopup
import com.mb.lib.nav.lib.common.util.popup.TrespassPopup
import com.mb.lib.network.response.KtNetworkResponse
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.util.CoordinateUtil
import com.solnorix.utils.AppContext
import com.solnorix.utils.value.convert.ValueConverter as ValueParser
import com.solnorix.utils.io.PreferenceStore as PreferenceHelper
import com.solnorix.utils.text.StringUtil
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * Subclasses read the public fields and routeViewModel after calling parseIntentParams.
 */
abstract class BaseCalculateActivity : BaseNavActivity() {

    @JvmField
    var mapType: String? = null

    @JvmField
    var strategyType: Int = 0

    @JvmField
    var naviSettingData: MBNaviSettingData? = null

    /**
     * True when either avoidance extra was supplied, whatever its value, but only set if
     * naviSettingData existed at parse time.
     */
    @JvmField
    var avoidLimit: Boolean = false

    @JvmField
    var navigationModule: NavigationModule? = null

    @JvmField
    var extraData: NavigationModule.ExtraInfo? = null

    @JvmField
    var autoShowForbiddenZone: Boolean = false

    /**
     * Set to true only once a valid end point is parsed, and this class never resets it.
     */
    @JvmField
    var endPointSet: Boolean = false

    /**
     * Created on first lookup; it maps view ids to results of findViewById.
     */
    private var viewCache2: HashMap<Int, View?>? = null

    /**
     * Scoped to this activity, so subclasses and their fragments share the same route state.
     */
    val routeViewModel: CalculateRouteViewModel by viewModels()
    /**
     * Each popup is built with this activity on first access, so one that is never shown is never
     * created.
     */
    private val tiedNoticePopup: TiedNoticePopup by lazy { TiedNoticePopup(this) }
    val trespassPopup: TrespassPopup by lazy { TrespassPopup(this) }
    private val forbiddenPopup: ForbiddenPopup by lazy { ForbiddenPopup(this) }
    val needCompletePopup: RouteCompletePopup by lazy { RouteCompletePopup(this) }
    val switchTruckPopup: SwitchTruckGuidePopup by lazy { SwitchTruckGuidePopup(this) }

    // 默认的经纬度值
    private var defaultLatLng: MBLatLng = MBLatLng.createDefaultLatLng()
    fun setDefaultLatLng(defaultLatLng: MBLatLng) {
        this.defaultLatLng = defaultLatLng
    }
    fun getDefaultLatLng(): MBLatLng {
        return this.defaultLatLng
    }

    /**
     * Missing extras read as empty strings, so every field below is filled even when the caller
     * passes nothing.
     */
    fun parseIntentParams() {
        val source: String = NavRouter.getSource()
        if (intent != null && intent.extras != null) {
            // Copies the "amh-rpn" extra into the "nav_sp_name" preferences; the value written may
            // be null when that extra is absent.
            PreferenceHelper.getInstance(AppContext.getContext(), "nav_sp_name")
                .putString("amh_rpn_value", intent.extras?.getString("amh-rpn"))
        }
        mapType = showAddress("map_type")
        val avoidTrafficLimit = showAddress("avoidTrafficLimit")
        val avoidWeightLimit = showAddress("avoidWeightLimit")
        val sName = showAddress("sName")
        val sLat = showAddress("sLat")
        val sLon = showAddress("sLon")
        val sType = showAddress("sType")
        val sAddressType = showAddress("sAddressType")
        val sNameIsFull = showAddress("sNameIsFull")
        val eName = showAddress("eName")
        val eLat = showAddress("eLat")
        val eLon = showAddress("eLon")
        val eType = showAddress("eType")
        val eAddressType = showAddress("eAddressType")
        val eNameIsFull = showAddress("eNameIsFull")
        val type = showAddress("coordType")
        val extra = showAddress("extra")
        val strategy = showAddress("strategyType")
        val showWeatherDefault = showAddress("showWeatherDefault")
        val bottomConfigBtnName = showAddress("bottomConfigBtnName")
        val bottomConfigBtnJumpUrl = showAddress("bottomConfigBtnJumpUrl")
        // 传递 配置信息内容
        routeViewModel.commBtnConfig.value =
            CalculateRouteViewModel.CommBtnConfigData(bottomConfigBtnName, bottomConfigBtnJumpUrl)
        // The same sType and eType strings are parsed again into navigationModule below.
        routeViewModel.selectedIndex = NumberParser.parseIntOrZero(sType)
        routeViewModel.planType = NumberParser.parseIntOrZero(eType)
        routeViewModel.orderId = showAddress("orderId")
        routeViewModel.cargoId = showAddress("cargoId")
        strategyType = NumberParser.parseIntOrZero(strategy)
        if (naviSettingData != null) {
            // Example: avoidTrafficLimit "0" and avoidWeightLimit "" give avoidLimit true, set
            // mAvoidRestriction to false and leave mSetVehicleLoadSwitch unchanged.
            avoidLimit = TextUtils.isEmpty(avoidTrafficLimit).not() || TextUtils.isEmpty(avoidWeightLimit).not()
            if (TextUtils.isEmpty(avoidTrafficLimit).not()) {
                // Only the exact string "1" enables the option; any other non-empty value disables
                // it.
                naviSettingData!!.mAvoidRestriction = "1" == avoidTrafficLimit
            }
            if (TextUtils.isEmpty(avoidWeightLimit).not()) {
                naviSettingData!!.mSetVehicleLoadSwitch = "1" == avoidWeightLimit
            }
        }
        // An empty extra leaves extraData at its earlier value; otherwise Gson builds it through
        // the TypeToken declared at the end of this file.
        if (TextUtils.isEmpty(extra).not()) {
            extraData = Gson().fromJson(extra, NavigationExtraTypeToken().type)
        }
        // A new module replaces any earlier one on each call.
        navigationModule = NavigationModule().also {
            it.bottomConfigBtnName = bottomConfigBtnName
            it.bottomConfigBtnJumpUrl = bottomConfigBtnJumpUrl
            it.showEstimateCost = NumberParser.parseIntOr(showAddress("showEstimateCost"), 0)
        }
        navigationModule?.cargoId = showAddress("cargoId")
        navigationModule?.orderId = showAddress("orderId")
        // The fence push hands in the order it navigates to: the order and its status are kept
        // for isNavigating and for the order navigation page.
        if (source == "en_ymm_driver_fence_navigation_push") {
            // Saved before the request, so the order id is kept even if the status fetch fails.
            DriverOrderStore().saveOrderId(navigationModule?.orderId)
            // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed
            // first, and parsing continues without waiting for it.
            lifecycleScope.launch {
                val request = YmmProxyRequest()
                request.ymmPath = "/trade-notify-app/app/fence/queryNavigationStatus/v2"
                val params = ParamBuilder().put("userId", UserSession.getUserProfile()?.userId)
                    .put("orderId", navigationModule?.orderId).build()
                // The parameters are serialized to JSON and then URL-encoded into one string field
                // of the proxy request.
                request.ymmParameterStr = URLEncoder.encode(JsonUtil2.toJson(params))
                val response = NavServiceHolder.getInstance().getService(ApiComm::class.java).fetchOrderStatusSuspend(request)
                // Only a success response stores a status; other responses leave the stored status
                // untouched.
                if (response is KtNetworkResponse.Success) {
                    DriverOrderStore().saveOrderStatus(response.data.getContent())
                }
            }
        }
        // navigationModule was assigned above and cargoId came from showAddress, so neither is
        // null here; an empty cargoId makes this false regardless of client type or switch.
        routeViewModel.isRecalculating = navigationModule!!.cargoId!!.isNotEmpty() &&
                (EnvironmentHelper.isAppClientTypeOne() || EnvironmentHelper.isAppClientType28()) &&
                NavConfig.Switches.isOilCardEnabled()

        navigationModule!!.sType = NumberParser.parseIntOrZero(sType)
        navigationModule!!.sAddressType = sAddressType
        // The name-is-full flags pass 1 as the fallback, while the other numeric fields here pass
        // 0.
        navigationModule!!.sNameIsFull = NumberParser.parseIntOr(sNameIsFull, 1)
        navigationModule!!.eType = NumberParser.parseIntOrZero(eType)
        navigationModule!!.eAddressType = eAddressType
        navigationModule!!.eNameIsFull = NumberParser.parseIntOr(eNameIsFull, 1)
        navigationModule!!.showWeatherDefault = NumberParser.parseIntOr(showWeatherDefault, 0)
        // 车型
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("truckType")) {
            // The extra is read untyped and turned into a string first, so both numeric and string
            // truck types reach the converter.
            navigationModule!!.truckType = ValueParser.convert(
                intent.extras!!["truckType"].toString()
            )
        }
        if (intent != null && intent.extras != null && intent.extras!!.containsKey(
                "autoShowForbiddenZonePop"
            )
        ) {
            // Read as an int; a value of 1 turns on autoShowForbiddenZone, and any other value
            // such as 2 turns it off.
            navigationModule!!.autoShowForbiddenZonePop = intent.getIntExtra(
                "autoShowForbiddenZonePop", 0
            )
            // If the key is absent, this flag keeps its previous value, false by default.
            autoShowForbiddenZone = navigationModule!!.autoShowForbiddenZonePop == 1
        }
        // 起点
        if (StringUtil.isNotEmpty(sName) && StringUtil.isNotEmpty(sLat) && StringUtil.isNotEmpty(sLon)) {
            try {
                // Only coordType "baidu" sends the coordinates through wrapWithColor; any other
                // value, including empty, uses them as given.
                val startPoint = if (type == "baidu") {
                    wrapWithColor(sLat, sLon)
                } else {
                    MBLatLng(sLat.toDouble(), sLon.toDouble())
                }
                val point = Point(sName, startPoint)
                // 点标记信息
                point.markerName = if (sAddressType.isEmpty()) "" else sAddressType
                // 货源标识
                point.isLoadCargo = navigationModule!!.sType == 1
                navigationModule!!.start = point
                routeViewModel.startPoint = startPoint
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 终点
        if (StringUtil.isNotEmpty(eName) && StringUtil.isNotEmpty(eLat) && StringUtil.isNotEmpty(eLon)) {
            try {
                val endPoint = if (type == "baidu") {
                    wrapWithColor(eLat, eLon)
                } else {
                    MBLatLng(eLat.toDouble(), eLon.toDouble())
                }
                val point = Point(eName, endPoint)
                // 点标记信息
                point.markerName = if (eAddressType.isEmpty()) "" else eAddressType
                // 货源标识
                point.isLoadCargo = navigationModule!!.eType == 1
                navigationModule!!.end = point
                // Set only after the point is stored, so a failed parse leaves it false.
                endPointSet = true
                routeViewModel.endPoint = endPoint
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        navigationModule?.extra = extraData
        // When absent, the exit URL is an empty string, which still overwrites the global value in
        // VehicleConfig.
        val exitUrl = showAddress("exitUrl")
        navigationModule?.source = source
        navigationModule?.enableEditAddress = showAddress("enableEditAddress")
        // 透传 多点路线 参数
        navigationModule?.multipleRoute = showAddress("multipleRoute")
        VehicleConfig.setExitUrl(exitUrl)
    }

    /**
     * Parses both strings as doubles, so bad input throws to the try blocks in parseIntentParams,
     * then passes them through CoordinateUtil.bd_decrypt.
     */
    private fun wrapWithColor(lat: String, lon: String): MBLatLng {
        val point = CoordinateUtil.bd_decrypt(lat.toDouble(), lon.toDouble())
        return MBLatLng(point.lat, point.lng)
    }

    /**
     * A null intent or a missing extra yields "", never null.
     */
    private fun showAddress(str: String): String {
        return intent?.getStringExtra(str) ?: ""
    }

    /**
     * The map is created on first call.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache2 == null) {
            viewCache2 = HashMap()
        }
        var view = viewCache2!![id]
        // A null lookup result is stored but still counts as a miss, so ids that are not found are
        // looked up again on each call.
        if (view == null) {
            view = findViewById(id)
            viewCache2!![id] = view
        }
        return view
    }

    /**
     * Returns the lazily created TiedNoticePopup, and the next accessor returns the
     * ForbiddenPopup; both create their popup on first call.
     */
    fun getNavigationParams(): TiedNoticePopup = tiedNoticePopup
    fun buildGpsMessage(): ForbiddenPopup = forbiddenPopup
}

/**
 * The subclass captures the generic type, so Gson can deserialize the extra JSON into
 * NavigationModule.ExtraInfo.
 */
private class NavigationExtraTypeToken : TypeToken<NavigationModule.ExtraInfo>()
