/*
 * Exposes navigation settings and vehicle data to the bridge under the "navi" business. Settings
 * are held on NavController's shared instance: updateConfiguration stores them there only after
 * the backend accepts the save. getConfiguration reads them from there and overlays the car type
 * fetched from the backend. Both network calls run on the IO scheduler and report on the main
 * thread, while getVehicleInfo answers synchronously from cached navigation data. The tag is used
 * in the shown code only in debug logs that name the calling plugin.
 */
package com.mb.lib.shortdistance.nav.bridge

import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfo
import com.mb.lib.shortdistance.nav.api.rsp.NavConfigureInfoResponse
import com.mb.lib.shortdistance.nav.bean.VehicleInfo
import com.mb.lib.shortdistance.nav.bridge.bean.setting.req.BridgeReqNavConfigureInfo
import com.mb.lib.shortdistance.nav.bridge.bean.setting.req.toMBNaviSettingData
import com.mb.lib.shortdistance.nav.bridge.bean.setting.req.toReqNavConfigureInfo
import com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp.BridgeRspNavConfigureInfo
import com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp.BridgeRspVehicleInfo
import com.mb.lib.shortdistance.nav.bridge.bean.setting.rsp.toBridgeRspNavConfigureInfo
import com.mb.lib.shortdistance.nav.net.ServiceLocator
import com.mb.lib.shortdistance.nav.net.ShotDistanceNetworks
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.util.event.NavSettingEvent
import com.mb.lib.shortdistance.util.NavLog
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

@BridgeBusiness("navi")
class NavSettingBridge(val tag: String) {

    private var flag: Boolean = true

    /**
     * 添加方法来处理设置更新
     */
    @BridgeMethod
    fun updateConfiguration(
        bridgeReqNavConfigureInfo: BridgeReqNavConfigureInfo,
        callback: BridgeDataCallback<BridgeRspNavConfigureInfo>
    ) {
        NavLog.debug("updateConfiguration---pluginFrom:${tag}")
        // The save is asynchronous, so the code after subscribe runs immediately, before any
        // response arrives.
        try {
            //发送给后台默认设置
            ShotDistanceNetworks.getNetwork()
                .getService(ApiComm::class.java)
                .saveOrUpdateNavConfigureInfo(bridgeReqNavConfigureInfo.toReqNavConfigureInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: BaseResponse) {
                        handleSaveResponse(response)
                    }

                    // A network error reports code -1 with the exception message, which may be
                    // null.
                    override fun onError(e: Throwable) {
                        //通知保存失败
                        callback.failure(
                            -1,
                            e.message
                        )
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }

                    private fun handleSaveResponse(response: BaseResponse) {
                        // Local settings change only on a successful response, so a rejected save
                        // leaves NavController's settings as they were.
                        if (response.isSuccess) {
                            //在请求结果返回后，我们才将本地的 State 也变更了
                            val mbNaviSetting =
                                bridgeReqNavConfigureInfo.toMBNaviSettingData()
                            NavController.instance.setNaviSetting(mbNaviSetting)
                            callback.success()
                        } else {
                            //通知保存失败
                            callback.failure(
                                -1,
                                response.errorMsg
                            )
                        }
                    }
                })
            // The event is posted right after subscribing, without waiting for the save, so
            // listeners get the new settings even if the backend later rejects them.
            val mbNaviSetting =
                bridgeReqNavConfigureInfo.toMBNaviSettingData()
            //发送事件通知
            EventBus.getDefault().post(mbNaviSetting.let { NavSettingEvent(it) })
        } catch (e: Exception) {
            // An exception thrown while building or subscribing is only printed here, and the
            // callback is not invoked.
            e.printStackTrace()
        }
    }

    /**
     * 获取当前配置
     */
    @BridgeMethod
    fun getConfiguration(callback: BridgeDataCallback<BridgeRspNavConfigureInfo>) {
        NavLog.debug("getConfiguration---pluginFrom:${tag}")
        try {
            // Captured by the observer so onNext can record the value and onComplete can merge it;
            // it stays null if no value arrives.
            var carType: Int? = null
            ServiceLocator.getService(ApiComm::class.java)
                .getNavConfigureInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<NavConfigureInfoResponse> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: NavConfigureInfoResponse) {
                        // 只保存车辆类型
                        carType = response.content?.navCarType
                    }

                    // In the RxJava contract, onComplete does not follow onError, so this is the
                    // only reply for a failed fetch.
                    override fun onError(e: Throwable) {
                        callback.failure(
                            -1,
                            "获取偏好设置失败"
                        )
                        e.printStackTrace()
                    }

                    // The reply is built on completion from the local settings, with the fetched
                    // car type overlaid when it is non-null; for example, a local carType of 1 and
                    // a fetched navCarType of 2 returns 2, while a null navCarType keeps 1.
                    override fun onComplete() {
                        val mbNaviSetting =
                            NavController.instance.getNaviSetting()
                        // 将车辆类型合并到 MBNaviSetting 中
                        carType?.let {
                            mbNaviSetting.carType = it
                        }
                        val bridgeNavConfigureInfo =
                            mbNaviSetting.toBridgeRspNavConfigureInfo()
                        // A null conversion is reported with the same message as a failed fetch.
                        if (bridgeNavConfigureInfo != null) {
                            callback.success(
                                data = bridgeNavConfigureInfo
                            )
                        } else {
                            callback.failure(
                                -1,
                                "获取偏好设置失败"
                            )
                        }
                    }
                })
        } catch (e: Exception) {
            callback.failure(
                -1,
                "获取偏好设置失败"
            )
            e.printStackTrace()
        }
    }

    /**
     * 获取车辆信息
     */
    @BridgeMethod
    fun getVehicleInfo(callback: BridgeDataCallback<BridgeRspVehicleInfo>) {
        NavLog.debug("getVehicleInfo---pluginFrom:${tag}")
        try {
            // Read from the navigation data already held by NavController, with no network
            // request.
            val carInfo: NavCarInfo? = NavController.instance.navigationData.carInfo
            // A null carInfo or null fields fall back to empty strings and zeros, so a missing
            // vehicle is reported as success with defaults rather than as failure.
            val vehicleInfo = VehicleInfo(
                carInfo?.plateNumberStr ?: "",
                carInfo?.plateNumberType ?: "",
                carInfo?.truckTypeName ?: "",
                carInfo?.axleCount ?: 0,
                carInfo?.width ?: 0F,
                carInfo?.height ?: 0F,
                carInfo?.length ?: 0F,
                carInfo?.weight ?: 0F,
                carInfo?.load ?: 0F
            )
            callback.success(
                data = BridgeRspVehicleInfo(vehicleInfo)
            )
        } catch (e: Exception) {
            // Only an exception thrown while reading or building the vehicle reaches this failure.
            callback.failure(
                -1,
                e.message
            )
            e.printStackTrace()
        }
    }
}
