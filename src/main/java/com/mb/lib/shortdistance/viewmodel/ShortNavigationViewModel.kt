/*
 * Holds the state of a short-distance navigation screen: navigation settings, live-data streams
 * for the view, and a mutable ViewData record. Settings objects are split into separate LiveData
 * values. Speech toggling goes to the map navigation service. When an order change arrives, it is
 * stored and the requisition info is fetched on an IO thread. The result is handled on the main
 * thread, where the destination coordinate picks one entry whose operation type is then published.
 */
package com.mb.lib.shortdistance.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.req.ReqRequisitionInfo
import com.mb.lib.shortdistance.nav.api.rsp.RequisitionInfoData
import com.mb.lib.shortdistance.nav.api.rsp.RequisitionInfoResponse
import com.mb.lib.shortdistance.nav.base.viewmodel.BaseViewModel
import com.mb.lib.shortdistance.nav.bean.RequisitionInfo
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.model.response.OrderModifyResponse
import com.mb.lib.shortdistance.nav.model.response.QueryShortDistanceNavTruckResponse
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse
import com.mb.lib.shortdistance.nav.net.ShotDistanceNetworks
import com.mb.lib.shortdistance.util.CoordinateKeyBuilder as LocationKeyGenerator
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ShortNavigationViewModel : BaseViewModel() {
    private val truckNavContentLiveData = MutableLiveData<QueryShortDistanceNavTruckResponse.Content>()
    @get:JvmName("getVolumeChecked")
    val speakingLiveData = MutableLiveData<Boolean?>()
    private var extraParams: Map<String, Any> = emptyMap()

    /**
     * Resolved on first use, so MapNavProvider is not touched until speech is first toggled.
     */
    private val iMapNav: IMBAMapNav by lazy { MapNavProvider.getNav() }

    @JvmName("applyNaviSetting")
    fun applyNaviSettings(data: MBNaviSettingData?) {
        AppMethodBeat.i(503108);
        mapModeLiveData.value = data?.mDayNightMode
        screenOrientationLiveData.value =
            data?.mScreenOrientation
        broadcastModeLiveData.value = data?.mBroadcastMode
        naviModeLiveData.value = data?.mNaviMode
        AppMethodBeat.o(503108);
    }

    /**
     * 音量设置
     *
     * @param speaking true-音量开，false-音量关
     */
    fun setSpeaking(speaking: Boolean) {
        AppMethodBeat.i(503109);
        // Only drives the navigation engine; speakingLiveData is not updated here.
        if (speaking) {
            iMapNav.startSpeak()
        } else {
            iMapNav.stopSpeak()
        }
        AppMethodBeat.o(503109);
    }

    /**
     * Initializers and init blocks run in textual order, so code added here would see viewData and
     * the LiveData fields declared below as still null.
     */
    init {
        AppMethodBeat.i(503112);
        AppMethodBeat.o(503112);
    }
    /**
     * 保存订单变更并查询申请单信息；变更的订单与当前订单一致时刷新申请单操作类型
     */
    @JvmName("queryRequisitionInfo")
    fun onOrderModified(response: OrderModifyResponse?) {
        AppMethodBeat.i(503110);
        // A null response leaves the stored order change and the requisition state untouched.
        if (response == null) {
            AppMethodBeat.o(503110);
            return;
        }
        viewData.orderModifyResponse = response
        // Kotlin's toString on a null receiver yields the text "null", so this string is never
        // empty even when the order has no id.
        val modifyOrderId: String =
            viewData.orderModifyResponse?.orderId.toString()
        // Captured now, so the comparison in onResponse uses the order shown when the request was
        // made, not when the reply arrives.
        val currentOrderId: String? = viewData.orderId
        val orderId = response.orderId
        val scene = response.scene
        val requisitionId = response.requisitionId
        val req = ReqRequisitionInfo(orderId, requisitionId, scene)
        // The request runs on an IO thread and results are observed on the main thread, which lets
        // updateRequisitionInfo call setValue safely.
        ShotDistanceNetworks.getNetwork().getService<ApiComm>(ApiComm::class.java)
            .queryRequisitionInfo(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RequisitionInfoResponse> {
                override fun onSubscribe(d: Disposable) {
                    AppMethodBeat.i(501840);
                    AppMethodBeat.o(501840);
                }

                override fun onNext(t: RequisitionInfoResponse) {
                    AppMethodBeat.i(501842);
                    onResponse(t)
                    AppMethodBeat.o(501842);
                }

                private fun onResponse(response: RequisitionInfoResponse) {
                    AppMethodBeat.i(501841);
                    // The stored data is replaced on every successful reply, even when the ids do
                    // not match and no operation type is published.
                    viewData.requisitionInfoResponse = response.data
                    if (!TextUtils.isEmpty(modifyOrderId)
                        && !TextUtils.isEmpty(currentOrderId)
                        && modifyOrderId == currentOrderId
                    ) {
                        updateRequisitionInfo()
                    }
                    AppMethodBeat.o(501841);
                }

                // On failure the previous requisitionInfoResponse stays in viewData and
                // operationTypeLiveData is not changed.
                override fun onError(e: Throwable) {
                    AppMethodBeat.i(501843);
                    e.printStackTrace()
                    AppMethodBeat.o(501843);
                }

                override fun onComplete() {
                }
            })
        AppMethodBeat.o(503110);
    }

    private fun updateRequisitionInfo() {
        AppMethodBeat.i(503111);
        //用目的地坐标生成key，取oldList中最后一个匹配项的下标，再用newList中同一下标的申请单更新操作类型
        val generator = LocationKeyGenerator()
        // Without a destination nothing is published and the previous operation type remains.
        val endPoint = viewData.endPoint ?: run {
            AppMethodBeat.o(503111);
            return
        }
        val key = generator.buildKey(
            endPoint.latitude,
            endPoint.longitude
        )
        var index: Int = -1
        // The loop keeps overwriting index, so the last matching entry wins. With matches at
        // positions 0 and 2, index ends as 2.
        viewData.requisitionInfoResponse?.oldList?.forEachIndexed { i, info ->
            val oldKey = generator.buildKey(
                info?.lat?.toDoubleOrNull() ?: 0.toDouble(),
                info?.lon?.toDoubleOrNull() ?: 0.toDouble()
            )
            if (oldKey == key) {
                index = i
            }
        }

        // No match leaves operationTypeLiveData unchanged, unlike the cases below that publish 4.
        if (index < 0) {
            AppMethodBeat.o(503111);
            return;
        }

        val requisitionInfoList = viewData.requisitionInfoResponse?.newList
        // The lists are matched by position. With index 2 and a newList of size 2, 2 > 1 holds, so
        // 4 is published.
        if (requisitionInfoList == null || requisitionInfoList.isEmpty() || index > requisitionInfoList.size - 1) {
            operationTypeLiveData.setValue(4)
            AppMethodBeat.o(503111);
            return;
        }
        val currentRequisitionInfo = requisitionInfoList[index] ?: run {
            operationTypeLiveData.setValue(4)
            AppMethodBeat.o(503111);
            return
        }
        viewData.requisitionInfo = currentRequisitionInfo
        // An operation type that is missing or not an integer publishes 1.
        operationTypeLiveData.setValue(
            currentRequisitionInfo.operationType?.toIntOrNull() ?: 1
        )
        AppMethodBeat.o(503111);
    }

    /**
     * This is a mutable record of per-screen navigation state, shared by reference through
     * viewData. The default intervalTime is 3 and isShowTraffic starts true.
     */
    data class ViewData(
            var simulate: Boolean = false
            , var activityIsInFront: Boolean = false
            , var isShowTraffic: Boolean = true
            , var startTime: Long = 0
            , var intervalTime: Int = 3
            , var intervalType: Int = 0
            , var isVoiceLow: Boolean = false
            , var poiName: String? = null
            , var poiAddress: String? = null
            , var orderId: String? = null
            , var isResume: String? = null
            , var orderDetailButtonDTO: QueryShotDistanceNavResponse.OrderDetailButtonDTO? = null
            , var endPoint: MBLatLng? = null
            , var orderModifyResponse: OrderModifyResponse? = null
            , var requisitionInfoResponse: RequisitionInfoData? = null
            , var requisitionInfo: RequisitionInfo? = null
            , var nid: String? = null
    )

    @get:JvmName("getNavData")
    val viewData: ViewData = ViewData()
    private val visibleLiveData = MutableLiveData<Boolean>()
    @get:JvmName("getMapType")
    val progressLiveData = MutableLiveData<Int>()
    /**
     * Only this class can assign it, and the shown code never does, so it stays true.
     */
    var initialized = true
        private set
    private val naviModeLiveData = MutableLiveData<Int?>()
    @get:JvmName("getBroadcastMode")
    val broadcastModeLiveData = MutableLiveData<Int?>()
    private val mapModeLiveData = MutableLiveData<MBNaviSettingData.MapMode?>()
    @get:JvmName("getScreenOrientation")
    val screenOrientationLiveData =
        MutableLiveData<Int?>()
    @get:JvmName("getShowMode")
    val showLaneLiveData = MutableLiveData<Int?>()
    @get:JvmName("getParallelRoadStatus")
    val parallelRoadStatusLiveData =
        MutableLiveData<MBAMapNaviParallelRoadStatus?>()
    @get:JvmName("getTrafficProgressBar")
    val trafficProgressBarLiveData = MutableLiveData<ITrafficProgressBar?>()
    var position: Int = 0
    val locationLiveData = MutableLiveData<MBAMapNaviLocation?>()
    @get:JvmName("getNaviInfo")
    val naviInfoLiveData = MutableLiveData<MBNaviInfo?>()
    @get:JvmName("getCross")
    val crossLiveData = MutableLiveData<MBAMapNaviCross?>()
    @get:JvmName("getOrderContent")
    val shortNavContentLiveData =
        MutableLiveData<QueryShotDistanceNavResponse.Content?>()
    @get:JvmName("getRequisitionAction")
    val operationTypeLiveData = MutableLiveData<Int?>()

    private val disposables = CompositeDisposable()

    /** Speed limit (km/h) of the cameras ahead, 0 when none is known. */
    var limitSpeed = 0
}
