/*
 * NavigationActivity calls parseIntent() and applyNaviSetting() first, filling reqStartNav,
 * trackParams, the simulate flag, and the shared nav state's order id and end type. The order
 * calls read that order id from MbMapManager.getNavState(). Every server call goes through
 * request(), which subscribes on the IO scheduler and passes only successful answers on. No
 * observeOn is applied, so those answers arrive on the scheduler that produced them, which is why
 * they are delivered with postValue().
 */
package com.mb.lib.nav.biz.nav

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.mb.lib.nav.lib.base.locator.NavServiceLocator
import com.mb.lib.nav.lib.base.viewmodel.BaseViewModel
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.req.MessageCountRequest
import com.mb.lib.nav.lib.common.api.req.MessageUploadRequest
import com.mb.lib.nav.lib.common.api.req.navi.NavTradeBtnInfoReq
import com.mb.lib.nav.lib.common.api.req.navi.NavTradeBtnMonitorReq
import com.mb.lib.nav.lib.common.api.req.trade.TradeConfirmLoadedReq
import com.mb.lib.nav.lib.common.api.req.trade.TradeConfirmUnloadReq
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse
import com.mb.lib.nav.lib.common.api.rsp.navi.TradeBtnInfoContent
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav
import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The navigation page's state, shared by NavigationActivity and its portrait and landscape
 * fragments: the start request, what the panels show (as LiveData) and the order requests made
 * while driving (trade buttons, load/unload confirmation, unread messages).
 */
class NavViewModel : BaseViewModel() {

    /** true while the portrait (single) panel is shown. */
    var navActive = true
    /**
     * Defaults to an empty request and is kept as it is when the intent yields no parsed request.
     */
    var reqStartNav = ReqStartNav()
    var trackParams: Map<String, Any?> = HashMap()
    /**
     * Inner, so it can read this model's naviOptions.
     */
    val viewData = ViewData()

    /** The device location the route starts from. */
    var location: MBMapLocation? = null
        /**
         * Written only by setMapLocation().
         */
        private set

    /** The navigation view's options as the page last set them. */
    val naviOptions = MBAMapNaviViewOptions()

    val parallelRoadLiveData = MutableLiveData<MBAMapNaviParallelRoadStatus?>()

    /** The navigation view's map type (day, night ...), which the panels follow. */
    val intLiveData = MutableLiveData<Int>()
    val lockMap = MutableLiveData<Boolean>()

    /** The route preference was changed in the settings. */
    val flagLiveData = MutableLiveData<Boolean>()
    val broadcastModeLiveData = MutableLiveData<Int>()
    val naviModeLiveData = MutableLiveData<Int>()
    val mapModeLiveData = MutableLiveData<MBNaviSettingData.MapMode>()
    val screenOrientationLiveData = MutableLiveData<Int>()
    val congestionLiveData = MutableLiveData<MBNaviCongestionInfo?>()
    val locationLiveData = MutableLiveData<MBAMapNaviLocation?>()
    val naviInfoLiveData = MutableLiveData<MBNaviInfo?>()
    val trafficProgressLiveData = MutableLiveData<ITrafficProgressBar?>()
    val unreadLiveData = MutableLiveData<Boolean>()
    val tradeBtnInfoLiveData = MutableLiveData<TradeBtnInfoContent>()
    val responseLiveData = MutableLiveData<BaseResponse>()

    inner class ViewData {
        // Internal, so parseIntent() can set it while pages only read it through isSimulate().
        internal var simulate = false
        var pageVisible = false
            private set

        fun isSimulate() = simulate

        fun setPageVisible(visible: Boolean) {
            pageVisible = visible
        }

        // Reads the shared naviOptions, so it follows the page's last setting of the traffic line.
        fun isTrafficEnabled() = naviOptions.isTrafficLine
    }

    /**
     * Asked of the service locator on every use rather than held.
     */
    private val api get() = NavServiceLocator.getService(ApiComm::class.java)

    /** Reads the start request, the simulation flag and the previous page's track values. */
    fun parseIntent(intent: Intent?) {
        intent ?: return
        // A null parse result keeps the previous request.
        JsonUtils2.fromJson(intent.getStringExtra("extra_router_data"), ReqStartNav::class.java)?.let { reqStartNav = it }
        viewData.simulate = intent.getBooleanExtra("extra_simulate_flag", false)
        @Suppress("UNCHECKED_CAST")
        JsonUtils2.fromJson(intent.getStringExtra("extra_track_param"), Map::class.java)?.let { trackParams = it as Map<String, Any?> }
        // The order being driven to and whether its end is a load (1) or an unload (2).
        MbMapManager.getNavState().orderId = reqStartNav.extra?.orderId
        // A missing extra or destination sets end type 0, which is neither load nor unload.
        MbMapManager.getNavState().endType = reqStartNav.extra?.destination?.endType ?: 0
    }

    /** The stored guidance settings as the panels start with them. */
    fun applyNaviSetting(setting: MBNaviSettingData) {
        // Sets the values directly rather than posting them, so this must run on the main thread,
        // unlike the request answers.
        naviModeLiveData.value = setting.mNaviMode
        broadcastModeLiveData.value = setting.mBroadcastMode
        mapModeLiveData.value = setting.mDayNightMode
    }

    /** A new page of navigation: the trade buttons of the order are asked for again. */
    fun launchNavigation() {
        // Clearing the shared flag lets notifyTradeMonitor() ask once more for this page.
        MbMapManager.getNavState().hasGetTradeBtnInfo = false
    }

    fun setMapLocation(location: MBMapLocation) {
        this.location = location
    }

    /** Voice guidance on or off, the broadcast mode kept. */
    fun toggleSpeak(speak: Boolean) {
        // Fetches the navigation object for this page's alias on each call rather than keeping it.
        val navi = MapFacade.getMBAMapNav(PAGE_ALIAS)
        if (speak) navi.startSpeak() else navi.stopSpeak()
    }

    /** The saved settings changed: a new route preference replans, a new broadcast mode is told to the engine. */
    fun updateSetting(setting: MBNaviSettingData, broadcastChanged: Boolean) {
        val navi = MapFacade.getMBAMapNav(PAGE_ALIAS)
        // The two changes are handled as exclusive: with broadcastChanged true, the route is not
        // replanned even if the preference changed as well.
        if (broadcastChanged) {
            navi.setBroadcastMode(setting.mBroadcastMode)
        } else {
            // strategyConvert turns the four preference flags into the engine's strategy for the
            // replan.
            navi.reCalculateRoute(navi.strategyConvert(setting.isAvoidCongestion, setting.isNoHighWay, setting.isAvoidCharge, setting.isHightWay))
        }
    }

    fun updateCongestionInfo(info: MBNaviCongestionInfo?) {
        // Sets the value directly, so callers must be on the main thread.
        congestionLiveData.value = info
    }

    /** The distance from the order's end at which its buttons are asked for. */
    fun queryTradeBtnMonitor() {
        // Nothing is requested unless the order id parses as a number.
        val orderId = orderId() ?: return
        val point = MbMapManager.getNaviInfo().currentPoint
        request(api.getTradeBtnMonitor(NavTradeBtnMonitorReq(orderId, MbMapManager.getNavState().endType,
            point?.longitude ?: 0.0, point?.latitude ?: 0.0))) {
            MbMapManager.getNavState().tradeMonitor = it.content
        }
    }

    /**
     * Near the order's end: its load/unload button is asked for once per page. A failed request
     * clears the flag, so the next call asks again.
     */
    fun notifyTradeMonitor() {
        val orderId = orderId() ?: return
        if (MbMapManager.getNavState().hasGetTradeBtnInfo) return
        // Set before the request, so a second call while the first is running returns early
        // instead of asking twice.
        MbMapManager.getNavState().hasGetTradeBtnInfo = true
        val point = MbMapManager.getNaviInfo().currentPoint
        request(api.getTradeBtnInfo(NavTradeBtnInfoReq(orderId, MbMapManager.getNavState().endType,
            point?.longitude ?: 0.0, point?.latitude ?: 0.0)).doOnError { MbMapManager.getNavState().hasGetTradeBtnInfo = false }) { rsp ->
            rsp.content?.let { tradeBtnInfoLiveData.postValue(it) }
        }
    }

    fun confirmOrderLoaded() {
        // The order id is passed as stored, not parsed as a number as in the trade-button calls.
        confirm(api.confirmOrderLoaded(TradeConfirmLoadedReq(MbMapManager.getNavState().orderId)))
    }

    fun confirmOrderUnload() {
        confirm(api.confirmOrderUnload(TradeConfirmUnloadReq(MbMapManager.getNavState().orderId)))
    }

    /** A refused or failed confirmation is posted as an unsuccessful answer. */
    private fun confirm(call: Observable<BaseResponse>) {
        request(call.onErrorReturn { BaseResponse() }) { responseLiveData.postValue(it) }
    }

    fun refreshUnreadCount() {
        request(api.queryMessageCount(MessageCountRequest())) {
            // Any count above 0 shows the unread mark; missing content counts as 0.
            unreadLiveData.postValue((it.content?.unreadNum ?: 0) > 0)
        }
    }

    /** A tied notice that was shown goes to the message center (type 2, the navigation messages). */
    fun uploadMessageTemplate(template: PgcSettingResponse.MessageTemplate) {
        // Once the upload succeeds, the unread count is requested again, so the mark includes the
        // new message.
        request(api.uploadMessage(MessageUploadRequest(2, NavRouter.createBizModel().bizName, JsonUtils2.toJson(template)))) {
            refreshUnreadCount()
        }
    }

    /**
     * Null when no order id is set or it is not a whole number, for example "abc".
     */
    private fun orderId(): Long? = MbMapManager.getNavState().orderId?.toLongOrNull()

    /** Errors are dropped: the panels keep what they show. */
    private fun <T : Any> request(call: Observable<T>, onAnswer: (T) -> Unit) {
        call.subscribeOn(Schedulers.io())
            .doOnSubscribe { getDisposables().add(it) }
            .subscribe({ onAnswer(it) }, { })
    }

    companion object {
        private const val PAGE_ALIAS = "navigation_shishidaohang"
    }
}
