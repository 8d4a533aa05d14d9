/*
 * Holds the state of the route-calculation screen as LiveData and fills it from three network
 * calls. Each call checks UserSession.hasValidSession() first; if it is false, the filter drops
 * the value and no request is sent. Each request runs on the io scheduler, and its disposable is
 * added to getDisposables(). Results are posted with postValue because they are produced off the
 * main thread. requestEstimateCost reads the paths from NaviRouteManager and the vehicleInfo
 * value, and requestRoutePlanSetting reads cargoId, orderId and the start and end points, so the
 * caller must set these before calling them.
 */
package com.mb.lib.nav.biz.calculate.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment
import com.mb.lib.nav.lib.base.viewmodel.BaseViewModel
import com.mb.lib.nav.lib.base.locator.NavServiceLocator
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.req.calculate.EstimateCostRequest
import com.mb.lib.nav.lib.common.api.req.calculate.LineInfo
import com.mb.lib.nav.lib.common.api.req.calculate.ReqGetVehicleByCargoId
import com.mb.lib.nav.lib.common.api.req.calculate.ReqRoutePlanSetting
import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCost
import com.mb.lib.nav.lib.common.api.rsp.calculate.GetVehicleByCargoIdContent
import com.mb.lib.nav.lib.common.api.rsp.calculate.GetVehicleByCargoIdVehicle
import com.mb.lib.nav.lib.common.api.rsp.calculate.RoutePlanSettingContent
import com.mb.lib.nav.lib.common.bean.VehicleInfo
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.refactor.NaviRouteManager
import com.mb.lib.nav.lib.common.util.NumberParser
import com.mb.lib.nav.lib.common.widget.calculate.RestrictInfoFragment
import com.mb.lib.network.core.SilentObserver
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.lorvonix.lib.log.statistics.Ymmlog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CalculateRouteViewModel : BaseViewModel() {
    var selectedIndex: Int = 0
    var planType: Int = 0

    var orderId: String? = null // 可能为 null，外部需判空
    var cargoId: String? = null // 可能为 null，外部需判空
    var startPoint: MBLatLng? = null // 可能为 null，外部需判空
    var endPoint: MBLatLng? = null // 可能为 null，外部需判空
    /**
     * Set from every estimate-cost response and forced back to false when that response has no
     * costs. It is written on the io thread, not through LiveData.
     */
    var oilHasChanged: Boolean = false
    var isRecalculating: Boolean = false


    var location: MBMapLocation? = null // 可能为 null，外部需判空
    val commBtnConfig = MutableLiveData<CommBtnConfigData>()


    /**
     * Shared route manager, whose current paths are the input to requestEstimateCost.
     */
    private val routeInfoManager by lazy { NaviRouteManager.getInstance() }


    data class CommBtnConfigData(
        var bottomConfigBtnName: String? = null,
        var bottomConfigBtnJumpUrl: String? = null
    )


    // 路线数量
    val routeCount = MutableLiveData<Int>()

    // 初始数据
    val initData = MutableLiveData<CalculateRouteFragment.InitData>()

    // 限行信息
    val restrictInfo = MutableLiveData<RestrictInfoFragment.RestrictInfoData>()

    val limitInfo = MutableLiveData<LimitInfoModel.LimitContent>()

    val forbiddenList = MutableLiveData<List<ForbiddenModel>>()

    // 途经点
    val passWayPoint = MutableLiveData<PassWayPoint>()

    // 途经点
    val passWayPointNext = MutableLiveData<PassWayPoint>()

    private val pendingCount = MutableLiveData<Int>()

    private val errorMessage = MutableLiveData<String>()

    private val toastMessage = MutableLiveData<String>()

    // 车辆信息
    val vehicleInfo = MutableLiveData<VehicleInfo>()

    // 预估费用列表
    val estimatedCosts = MutableLiveData<List<EstimateCost>>()

    // 预估费用
    val estimateCost = MutableLiveData<EstimateCost>()

    /**
     * Result goes to vehicleContent, not vehicleInfo. The first source that yields a value wins:
     * the server content, then the config-center JSON, then a hard-coded local profile.
     */
    fun loadVehicleByCargoId() {
        val request = ReqGetVehicleByCargoId(cargoId)

        Observable.just(UserSession.hasValidSession())
            .filter { it }
            .flatMap { NavServiceLocator.getService(ApiComm::class.java).getVehicleByCargoId(request) }
            .map { response ->
                val content = response.content
                if (content == null) {
                    // 使用配置中心的默认车辆信息或者本地默认车辆信息
                    Ymmlog.d("mb_nav", "[${Thread.currentThread().name}]: getCargoVehicle failed, use config center default vehicle info")
                    // The let block returns Unit, so the run branch runs only when fromJson
                    // returns null.
                    JsonUtils2.fromJson<GetVehicleByCargoIdContent>(NavConfig.ConfigCenter.getDefaultVehicleInfo(), GetVehicleByCargoIdContent::class.java)?.let {
                        vehicleContent.postValue(it)
                    }
                        ?: run {
                            Ymmlog.d("mb_nav", "[${Thread.currentThread().name}]: get config center vehicle failed, use local default vehicle info")
                            // Fixed profile used only when both the server and the config center
                            // give nothing.
                            val localVehicle = GetVehicleByCargoIdContent().apply {
                                this.avoidLoad = true
                                this.avoidRestriction = true
                                this.carType = 1
                                this.multipleRoute = true
                                this.strategy = 8
                                this.vehicleInfo = GetVehicleByCargoIdVehicle().apply {
                                    weight = 49.0
                                    load = 32.0
                                    truckType = 4
                                    axis = 6
                                    width = 2.5
                                    height = 4.0
                                    length = 13.0
                                }
                            }
                            vehicleContent.postValue(localVehicle)
                        }

                } else {
                    vehicleContent.postValue(content)
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> getDisposables().add(disposable) }
            .subscribe(SilentObserver())
    }


    /**
     * Returns without a request when there are no paths. Otherwise it sends one LineInfo per path,
     * in path order.
     */
    fun requestEstimateCost() {
        var currentRoutePaths = routeInfoManager.paths
        if (currentRoutePaths == null || currentRoutePaths.isEmpty()) {
            return
        }
        var request = EstimateCostRequest(
            currentRoutePaths.map {
                LineInfo().apply {
                    routeLength = it.allLength.toDouble()
                    highWayFee = it.tollCost.toDouble()
                    // Takes the first comma-separated label, so "A,B" gives "A". Split always
                    // returns at least one element, so labels[0] exists. A null labels value
                    // leaves lineTitle unset.
                    it.labels?.split(",")?.let { labels -> lineTitle = labels[0] }
                    highWayDistance = getTotalChargeLength(it).toDouble()
                }
            }
        ).also {
            // Vehicle strings are parsed with 0.0 as the fallback. If vehicleInfo has no value,
            // these request fields keep their defaults.
            vehicleInfo.value?.let { vehicle ->
                it.length = NumberParser.parseDoubleOr(vehicle.vehicleLength, 0.0)
                it.truckType = vehicle.truckType
                it.totalWeight = NumberParser.parseDoubleOr(vehicle.totalWeight, 0.0)
                it.loadCapacity = NumberParser.parseDoubleOr(vehicle.load, 0.0)
                it.vehicleWidth = NumberParser.parseDoubleOr(vehicle.vehicleWidth, 0.0)
                it.vehicleHeight = NumberParser.parseDoubleOr(vehicle.vehicleHeight, 0.0)
                it.axleCount = vehicle.vehicleAxis
            }
            it.cargoId = this.cargoId
            // The location is sent only if one has been set, and it is reduced to its latitude and
            // longitude.
            location?.let { loc -> it.location = MBLatLng(loc.latitude, loc.longitude) }
        }

        Observable.just(UserSession.hasValidSession())
            .filter { it }
            .flatMap { NavServiceLocator.getService(ApiComm::class.java).getEstimateCost(request) }
            .map { response ->
                val content = response.content
                val args: List<EstimateCost>? = content?.estimatedCost
                // 虽然不理解为什么类型定义为 boolean? 但是为安全起见还是加上判空
                oilHasChanged = content?.oilHasChanged ?: false
                // A null or empty cost list posts null to clear old costs and forces oilHasChanged
                // to false. For example, content with oilHasChanged = true and an empty list ends
                // with false.
                if (args.isNullOrEmpty()) {
                    // 当前没有可用的预估费用，清空数据
                    estimatedCosts.postValue(null)
                    oilHasChanged = false
                } else {
                    estimatedCosts.postValue(args)
                }
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> getDisposables().add(disposable) }
            .subscribe(SilentObserver())

    }

    /**
     * 累加各 step 的收费路段长度.
     */
    private fun getTotalChargeLength(it: MBAMapNaviPath): Int {
        // Sums chargeLength over the non-null steps; steps of 1200, 0 and 800 give 2000. A null
        // steps list gives 0.
        var chargeLength = 0
        it.steps?.filterNotNull()?.forEach { step -> chargeLength += step.chargeLength }
        return chargeLength
    }

    /**
     * Builds the request from the fields the caller set earlier.
     */
    fun requestRoutePlanSetting() {
        val setting = ReqRoutePlanSetting()
        setting.cargoId = this@CalculateRouteViewModel.cargoId
        setting.orderId = this@CalculateRouteViewModel.orderId
        setting.startPoint = this@CalculateRouteViewModel.startPoint
        setting.endPoint = this@CalculateRouteViewModel.endPoint

        vehicleInfo.value?.let {
            // truckLen is set only for a vehicle that is not a small car and has a positive parsed
            // length. "9.6" gives 9.6, while "0" or a small car leaves it unset.
            if (!it.isSmallCar() && NumberParser.parseDoubleOr(it.vehicleLength, 0.0) > 0)
                setting.truckLen = NumberParser.parseDoubleOr(it.vehicleLength, 0.0)
        }

        // Clears the previous setting before the request, so observers do not keep showing stale
        // data.
        routePlanSetting.postValue(null)

        // Without a valid session nothing is sent, so routePlanSetting stays null after the clear
        // above.
        Observable.just(UserSession.hasValidSession())
            .filter { it }
            .flatMap { NavServiceLocator.getService(ApiComm::class.java).getRoutePlanSetting(setting) }
            .map { response ->
                routePlanSetting.postValue(response.content)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> getDisposables().add(disposable) }
            .subscribe(SilentObserver())
    }

    /**
     * Filled only by loadVehicleByCargoId, from whichever source supplied a value.
     */
    val vehicleContent = MutableLiveData<GetVehicleByCargoIdContent>()

    /**
     * Null while a request is pending or after a request is skipped; otherwise it holds the last
     * response content.
     */
    val routePlanSetting = MutableLiveData<RoutePlanSettingContent>()
}
