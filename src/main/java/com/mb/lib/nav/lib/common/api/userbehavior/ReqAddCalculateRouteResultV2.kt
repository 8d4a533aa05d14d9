/*
 * Builds the record of one route calculation for the user behavior upload. The data class holds
 * the request fields, mostly as strings. Its companion factory gathers the vehicle profile from
 * VehicleConfig, the navigation switches from NaviSettingStore, and the selected route's point
 * list and status through the map utility from MapFacade. It then fills the constructor by
 * position. A missing source becomes an empty string or list, except selectedRouteStatus, which
 * stays null.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.manager.NaviSettingStore
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath

/**
 * Every field has a default, so a bare instance can be built; createResult fills them by position,
 * so reordering these parameters silently shifts its values into the wrong fields.
 */
data class ReqAddCalculateRouteResultV2(
    var nid: String = "",                       //规划id
    var calculateTime: String = "",             //规划时间
    var uploadTime: String = "", //上传时间 time * 1000
    var calculateType: String = "",
    var amapCalculateType: String = "",
    var carType: String = "",
    var amapDeviceId: String = "",
    var plateNumber: String = "", //车牌号
    var plateNumberColor: String = "", //车牌颜色
    var truckLength: String = "", //车长
    var truckHeight: String = "", //车高
    var truckWidth: String = "", //车宽
    var truckWeight: String = "", //总重
    var truckLoad: String = "", //载重
    var truckSize: String = "", //车辆类型
    var truckAxisNums: String = "", //车辆轴数
    var amapStrategy: String = "", //返回参数为高德真实传入发起规划的策略
    var isLoadIgnore: Boolean = false, //载重开关是否开启
    var isETARestriction: Boolean = false, //避开限行是否开启
    var strategyText: String = "", //策略类型中文描述
    var startPoint: String = "",
    var startAddress: String = "",
    var endPoint: String = "",
    var endAddress: String = "",
    var wayPoints: List<WayPointV2> = arrayListOf(),
    var allRoutesSimpleInfo: List<NavRoutesSimpleInfo> = arrayListOf(),
    var selectedRouteUID: String = "",
    var selectedRoutePath: List<String> = arrayListOf(),
    var selectedRouteStatus: List<NavRouteStatus>? = null,
) {
    companion object {
        fun createResult(
            data: NavUserBehaviorData?, calculateTime: String, calculateType: String, amapCalculateType: String,
            amapDeviceId: String,
            amapStrategy: String,
            strategyText: String,
            startAddress: String,
            endAddress: String,
            allRoutesSimpleInfo: List<NavRoutesSimpleInfo>?,
            selectRoute: MBAMapNaviPath?,
            wayPoints: List<WayPointV2>,
        ): ReqAddCalculateRouteResultV2 {
            val vehicle = VehicleConfig.getVehicle()
            // With no configured vehicle, or one that is not a small car, the profile is read with
            // key "1"; only a small car uses "0".
            val user = if (vehicle != null && vehicle.isSmallCar()) {
                VehicleConfig.getVehicleInfo("0")
            } else {
                VehicleConfig.getVehicleInfo("1")
            }
            // The two switches read from this setting are copied into isLoadIgnore and
            // isETARestriction.
            val status = NaviSettingStore.getNaviSetting()
            val navi = MapFacade.getMapUtilV2()
            // When the map utility is unavailable, stat is null, so selectedRoutePath becomes an
            // empty list and selectedRouteStatus stays null.
            val stat = navi?.buildMBTrafficStatus(selectRoute)
            val routeLatLngs = stat?.latLngList
            val routeStatus = stat?.buildNavRouteStatus()
            // uploadTime is the current epoch time in milliseconds as text. selectedRouteUID is
            // the path id turned to text, or "" with no selected route. Points that latLngToString
            // maps to null are dropped from selectedRoutePath.
            return ReqAddCalculateRouteResultV2(
                data?.nid ?: "",
                calculateTime,
                System.currentTimeMillis().toString(),
                calculateType,
                amapCalculateType,
                user?.carType ?: "",
                amapDeviceId,
                user?.plateNumber ?: "",
                user?.plateNumberType ?: "",
                user?.vehicleLength ?: "",
                user?.vehicleHeight ?: "",
                user?.vehicleWidth ?: "",
                user?.totalWeight ?: "",
                user?.load ?: "",
                user?.selCarType ?: "",
                user?.vehicleAxis?.toString() ?: "",
                amapStrategy,
                status.mSetVehicleLoadSwitch,
                status.mAvoidRestriction,
                strategyText,
                selectRoute?.startPoi?.let { naviLatLngToString(it) } ?: "",
                startAddress,
                selectRoute?.endPoi?.let { naviLatLngToString(it) } ?: "",
                endAddress,
                wayPoints,
                allRoutesSimpleInfo ?: arrayListOf(),
                (selectRoute?.pathId ?: "").toString(),
                routeLatLngs?.mapNotNull { latLngToString(it) } ?: arrayListOf(),
                routeStatus
            )
        }
    }
}
