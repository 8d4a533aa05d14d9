/*
 * Holds the state of a short-distance navigation page as LiveData and plain fields, and fills it
 * from the launching Intent and from three backend queries. parseIntent should run first, because
 * queryPublicNavText and CarInfoObserver read the reqStartNav it sets. Each query's response is
 * handled on the main thread by a nested Observer. The observers write into this view model, into
 * the shared NavController.navigationData, or into the plugin state manager singleton. Any
 * callback an observer does not override goes to the observer returned by proxy().
 */
package com.mb.lib.shortdistance.nav

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.req.ReqPublicNavText
import com.mb.lib.shortdistance.nav.api.rsp.CommonNavPageSettingContent
import com.mb.lib.shortdistance.nav.api.rsp.CommonNavPageSettingResponse
import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfoResponse
import com.mb.lib.shortdistance.nav.api.rsp.PublicNavTextContent
import com.mb.lib.shortdistance.nav.api.rsp.PublicNavTextResponse
import com.mb.lib.shortdistance.nav.base.viewmodel.BaseViewModel
import com.mb.lib.shortdistance.nav.bean.PoiModel
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.manager.NavStateManager as PluginStateManager
import com.mb.lib.shortdistance.nav.model.request.NavSettingRequest
import com.mb.lib.shortdistance.nav.model.response.ShortDistanceBroadcast
import com.mb.lib.shortdistance.nav.net.ServiceLocator
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.util.delegate.proxy
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as NavJsonUtil
import com.mb.lib.shortdistance.nav.util.router.bean.NavPoi
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav
import com.mb.lib.shortdistance.util.NavLog
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.lorvonix.lib.commonbusiness.merge.response.EmptyRequest
import com.solnorix.json.JsonHelper as JsonUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CommonNavigationViewModel : BaseViewModel() {
    private var extraParams: Map<String, Any> = mapOf()
    /**
     * Created on first access, which in this class is toggleVoice.
     */
    private val iMapNav: IMBAMapNav by lazy {
        MapNavProvider.getNav("")
    }
    val viewData = ViewData()
    /**
     * Replaced by parseIntent. Until then it is a default ReqStartNav, so its fields hold their
     * default values.
     */
    var reqStartNav = ReqStartNav()
        private set
    val navStatus = MutableLiveData<Int?>()
    var firstLaunch = true
        private set
    val naviMode = MutableLiveData<Int?>()
    val broadcastMode = MutableLiveData<Int?>()
    val mapMode = MutableLiveData<MBNaviSettingData.MapMode?>()
    val screenOrientation = MutableLiveData<Int?>()
    val trafficEnabled = MutableLiveData<Boolean?>()
    val parallelRoadStatus = MutableLiveData<MBAMapNaviParallelRoadStatus?>()
    val trafficProgressBar = MutableLiveData<ITrafficProgressBar?>()


    /**
     * A plain field, so unlike the LiveData fields around it, assigning it notifies no observer.
     */
    var mapLocation:MBMapLocation?=null
    val naviLocation = MutableLiveData<MBAMapNaviLocation?>()
    val naviInfo = MutableLiveData<MBNaviInfo?>()
    private val disposables = CompositeDisposable()
    val routeType = MutableLiveData<Int?>()
    val voiceEnabled = MutableLiveData<Boolean?>()
    val naviCross = MutableLiveData<MBAMapNaviCross?>()
    val pageSetting = MutableLiveData<CommonNavPageSettingContent?>()
    val publicNavText = MutableLiveData<PublicNavTextContent?>()
    /** Whether the map is locked on the car. */
    val lockMap = MutableLiveData<Boolean?>()

    /** Whether the page shows the portrait navigation panel: the screen is upright. */
    fun isCompactMode() = isPortrait()

    /**
     * Reads a JSON string from the "extra_router_data" extra. A null Intent, a missing extra or
     * JSON that fails to parse all give a default ReqStartNav, so reqStartNav is never null
     * afterwards. The source and poiId are then copied into the shared navigation data for other
     * components.
     */
    fun parseIntent(intent: Intent?) {
        NavLog.verbose("parseIntentData")
        reqStartNav = intent?.getStringExtra("extra_router_data")
            ?.run {
                try {
                    Gson().fromJson<ReqStartNav>(this, ReqStartNav::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            ?: ReqStartNav()
        NavLog.verbose("parseIntentData" + NavJsonUtil.toJson(reqStartNav))
        NavController.navigationData.source = reqStartNav.source
        NavController.navigationData.poiId = reqStartNav.poiId
        val endPoi: PoiModel?=RouteSelectionState.getEndPoi()
        // If is_resume is exactly "1", the endPoi already in the navigation data is kept. Any
        // other value, null included, overwrites it with the route selection's end point, which
        // may itself be null.
        if (reqStartNav.is_resume != "1"){
            NavController.navigationData.endPoi = endPoi
        }

        // Built even when no end point is selected. In that case name and address are null and
        // lat/lon fall back to 0.0, and queryPublicNavText later sends these coordinates.
        val navPoi = NavPoi(
            poiId = reqStartNav.poiId,
            name = endPoi?.name,
            address = endPoi?.address,
            lat = endPoi?.lat?:0.0,
            lon = endPoi?.lon?:0.0
        )
        reqStartNav.endPoi = navPoi
    }


    /**
     * A mutable holder that is not observable, so the page must read it rather than be notified.
     * nid is filled by CarInfoObserver once a route request answers.
     */
    data class ViewData(
        var simulate: Boolean = false,
        var activityIsInFront: Boolean = false,
        var isShowTraffic: Boolean = true,
        var startTime: Long = 0,
        var intervalTime: Int = 3,
        var intervalType: Int = 0,

        var isVoiceLow: Boolean = false,
        var poiName: String? = null,
        var poiAddress: String? = null,
        var isResume: String? = null,
        var endPoint: MBLatLng? = null,
        var nid: String? = null
    )

    /**
     * The response is delivered on the main thread to CarInfoObserver, which stores the car info
     * and then starts the route request. The car info query therefore always precedes routing.
     */
    fun queryNavCarInfo() {
        ServiceLocator.getService(ApiComm::class.java)
            .getNavCarInfo(EmptyRequest())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CarInfoObserver(this))
    }

    /**
     * Asks for the settings under the "shortDistanceNav" key. PageSettingObserver publishes them
     * and forwards the broadcast surplus time.
     */
    fun queryNavPageSetting() {
        ServiceLocator.getService(ApiComm::class.java)
            .getNavPageSetting(NavSettingRequest("shortDistanceNav"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PageSettingObserver(this))
    }


    /**
     * Sends the poiId, source and end coordinates from reqStartNav. Called before parseIntent, it
     * sends the default request's values; called after, it may send 0.0/0.0 when no end point was
     * selected.
     */
    fun queryPublicNavText(){
        val req = ReqPublicNavText(
            reqStartNav.poiId,
            reqStartNav.source,
            reqStartNav.endPoi?.lat,
            reqStartNav.endPoi?.lon
        )
        ServiceLocator.getService(ApiComm::class.java)
            .queryPublicNavText(req)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PublicNavTextObserver(this))


    }

    /**
     * Only starts or stops speech on the navigator; voiceEnabled is not updated here.
     */
    fun toggleVoice(enabled: Boolean) {
        if (enabled) iMapNav.startSpeak() else iMapNav.stopSpeak()

    }


    /**
     * Copies four values from the settings into LiveData. A null config sets all four, or three,
     * to null. With resetScreenOrientation true, screenOrientation keeps its current value and
     * only mapMode, broadcastMode and naviMode change.
     */
    fun applySetting(config: MBNaviSettingData?, resetScreenOrientation: Boolean = false) {
        mapMode.value = config?.mDayNightMode
        if (!resetScreenOrientation) {
            screenOrientation.value = config?.mScreenOrientation
        }
        broadcastMode.value = config?.mBroadcastMode
        naviMode.value = config?.mNaviMode
    }

    // Callbacks not overridden in the observers below are delegated to a proxy observer.
    class PageSettingObserver(private val viewModel: CommonNavigationViewModel) :
        Observer<CommonNavPageSettingResponse> by proxy() {
        override fun onNext(t: CommonNavPageSettingResponse) {
            handlePageSetting(t);
        }

        /**
         * Publishes the content even when it is null. Only a non-null content has its
         * shortDistanceNavBroadcast JSON string parsed into a ShortDistanceBroadcast, whose
         * surplus time goes to the plugin state manager singleton.
         */
        private fun handlePageSetting(t: CommonNavPageSettingResponse) {
            val content: CommonNavPageSettingContent? = t.content
            viewModel.pageSetting.value = content
            content?.run {
                val shortDistanceBroadcast = JsonUtil.fromJson(
                    shortDistanceNavBroadcast,
                    ShortDistanceBroadcast::class.java
                )
                val pluginStateManager = PluginStateManager.getInstance()
                pluginStateManager.setSurplusTime(shortDistanceBroadcast.shortDistanceNavSurplusTime)
            }
        }

        /**
         * Overridden with an empty body, so errors from the settings query stop here and are not
         * passed to the proxy observer.
         */
        override fun onError(e: Throwable) {
        }
    }

    class CarInfoObserver(private val viewModel: CommonNavigationViewModel) :
        Observer<NavCarInfoResponse> by proxy() {

        override fun onNext(t: NavCarInfoResponse) {
            handleCarInfo(t)
        }

        /**
         * Stores the car info before requesting a route, so the request runs after the info is in
         * the shared navigation data. The route function type comes from reqStartNav. The
         * callback's value is kept as viewData.nid.
         */
        private fun handleCarInfo(t: NavCarInfoResponse) {
            val carInfo = t.content
            NavController.navigationData.carInfo = carInfo
            NavController.requestRoute({
                viewModel.viewData.nid = it
            }, viewModel.reqStartNav.navFunctionType)
        }
    }

    class PublicNavTextObserver(private val viewModel: CommonNavigationViewModel) :
        Observer<PublicNavTextResponse> by proxy() {

        override fun onNext(t: PublicNavTextResponse) {
            handlePublicNavText(t)
        }

        /**
         * Publishes the response content to publicNavText as is, null included.
         */
        private fun handlePublicNavText(t: PublicNavTextResponse) {
            viewModel.publicNavText.value = t.content
        }
    }
}
