/*
 * Bridge handlers for the "vehicle" domain fetch, expose and update the user's vehicle settings.
 * Each handler starts a coroutine and returns at once, so results reach the caller only through
 * the BridgeDataCallback. The read handlers call userTruckGet, store the content with
 * TruckUtils.saveVehicle, and then build their answer from VehicleConfig. The update handler sends
 * the change, then repeats that fetch-and-save step before it reports success. Every network error
 * goes to the global biz error handler and then to callback.failure with code -1.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.mb.lib.nav.lib.base.locator.NavServiceHolder
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.network.error.ErrorHandlerManager
import com.mb.lib.network.response.KtNetworkResponse
import com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.BridgeReqVehicleInfo
import com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.BridgeRspVehicle
import com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.BridgeRspVehicleInfo
import com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.toBridgeRspVehicleInfo
import com.solnorix.phantom.plugin.amap.bridge.bean.vehicle.toReqVehicleUpdate
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 车辆信息模块
 * 业务域: "vehicle"
 */
@BridgeBusiness("vehicle")
class NavVehicleBridge {

    /**
     * 拉取车辆信息，按是否小车返回 car / truck 信息
     */
    @BridgeMethod
    fun getVehicleInfo(callback: BridgeDataCallback<BridgeRspVehicleInfo>) {
        // The coroutine runs in GlobalScope, so it is tied to no lifecycle and keeps running after
        // the caller goes away.
        GlobalScope.launch {
            // Any Exception thrown by the service lookup, the call or the mapping lands in the
            // catch below and is reported as failure -1.
            try {
                val response =
                    NavServiceHolder.getInstance()
                        .getService(ApiComm::class.java).userTruckGet()

                // The Error branch returns early, so the VehicleConfig reads below happen only
                // after a successful response has been passed to saveVehicle.
                when (response) {
                    is KtNetworkResponse.Error -> {
                        ErrorHandlerManager.bizCallBackErrorHandler.handle(response.error)
                        callback.failure(-1, response.error.message, eventType = "vehicle_getVehicleInfo")
                        return@launch
                    }

                    is KtNetworkResponse.Success -> {
                        TruckUtils.saveVehicle(response.data.content)
                    }
                }
                // If no vehicle is configured, it counts as not small, so a missing vehicle
                // resolves to the key "1" entry, the same as a truck.
                val isSmallCar = VehicleConfig.getVehicle()?.isSmallCar ?: false
                val vehicleInfo =
                    if (isSmallCar) {
                        VehicleConfig.getVehicleInfo("0")
                    } else {
                        VehicleConfig.getVehicleInfo("1")
                    }
                // If getVehicleInfo returns null, this still reports success, with a null payload.
                callback.success(payload = vehicleInfo?.toBridgeRspVehicleInfo(), eventType = "vehicle_getVehicleInfo")
            } catch (e: Exception) {
                callback.failure(-1, e.message, eventType = "vehicle_getVehicleInfo")
            }
        }
    }

    /**
     * Unlike getVehicleInfo, this returns the parsed car type together with both the "0" and "1"
     * entries, whatever the current vehicle is.
     */
    @BridgeMethod
    fun getVehicleInfoV2(callback: BridgeDataCallback<BridgeRspVehicle>) {
        GlobalScope.launch {
            try {
                val response =
                    NavServiceHolder.getInstance()
                        .getService(ApiComm::class.java).userTruckGet()

                when (response) {
                    is KtNetworkResponse.Error -> {

                        ErrorHandlerManager.bizCallBackErrorHandler.handle(response.error)
                        callback.failure(-1, response.error.message, eventType = "vehicle_getVehicleInfo")
                        return@launch
                    }

                    is KtNetworkResponse.Success -> {
                        TruckUtils.saveVehicle(response.data.content)
                    }
                }
                // 车型解析失败时默认为 1
                val iCarType = VehicleConfig.getVehicle()?.carType?.toIntOrNull() ?: 1
                // With carType "3", the value 3 is passed here. With a null or non-numeric
                // carType, the value is 1.
                val bridgeRspVehicle =
                    BridgeRspVehicle(
                        iCarType
                    )
                var vehicleCarInfo = VehicleConfig.getVehicleInfo("0")
                var vehicleTruckInfo = VehicleConfig.getVehicleInfo("1")

                // A missing entry is replaced by a placeholder that sets only type, so both car
                // and truck are always non-null in the payload. Type 0 pairs with key "0" and type
                // 1 with key "1".
                bridgeRspVehicle.car =
                    vehicleCarInfo?.toBridgeRspVehicleInfo()
                        ?: BridgeRspVehicleInfo(
                            type = 0
                        )


                bridgeRspVehicle.truck =
                    vehicleTruckInfo?.toBridgeRspVehicleInfo()
                        ?: BridgeRspVehicleInfo(
                            type = 1
                        )
                callback.success(payload = bridgeRspVehicle, eventType = "vehicle_getVehicleInfoV2")
            } catch (e: Exception) {
                callback.failure(-1, e.message, eventType = "vehicle_getVehicleInfoV2")
            }
        }
    }

    /**
     * 更新车辆信息，成功后重新拉取车型信息
     */
    @BridgeMethod
    fun setVehicleInfo(req: BridgeReqVehicleInfo, callback: BridgeDataCallback<BridgeRspVehicleInfo>) {
        GlobalScope.launch {
            try {
                // The conversion sits inside the try, so a failing mapping is reported with the
                // request JSON attached.
                val reqVehicleUpdate = req.toReqVehicleUpdate()

                val response =
                    NavServiceHolder.getInstance()
                        .getService(ApiComm::class.java).userTruckUpData(reqVehicleUpdate)
                // A failed update stops here, so the stored vehicle is not refetched.
                if (response is KtNetworkResponse.Error) {
                    ErrorHandlerManager.bizCallBackErrorHandler.handle(response.error)
                    callback.failure(
                        -1, response.error.message,
                        eventType = "vehicle_setVehicleInfo", req = JsonUtils2.toJson(req)
                    )
                    return@launch
                }

                //  重新拉取车型信息
                val vehicleInfoResponse =
                    NavServiceHolder.getInstance()
                        .getService(ApiComm::class.java).userTruckGet()

                // A failure at this point is reported under the getVehicleInfo event and without
                // the request JSON, even though the update itself succeeded.
                when (vehicleInfoResponse) {
                    is KtNetworkResponse.Error -> {
                        ErrorHandlerManager.bizCallBackErrorHandler.handle(vehicleInfoResponse.error)
                        callback.failure(-1, vehicleInfoResponse.error.message, eventType = "vehicle_getVehicleInfo")
                        return@launch
                    }

                    is KtNetworkResponse.Success -> {

                        TruckUtils.saveVehicle(vehicleInfoResponse.data.content)
                    }
                }
                // Success carries no payload. A caller that needs the new values has to call a
                // getter.
                callback.success(eventType = "vehicle_setVehicleInfo", req = JsonUtils2.toJson(req))
            } catch (e: Exception) {
                // The request is serialized again here, so the failure report carries the input
                // that caused it.
                callback.failure(-1, e.message, eventType = "vehicle_setVehicleInfo", req = JsonUtils2.toJson(req))
            }

        }

    }
}
