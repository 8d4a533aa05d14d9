/*
 * Gives every callback of IMBAMapNaviListener an empty default, so a listener can extend this
 * class and override only the navigation events it needs. No method here stores state or calls
 * other code. Each one simply returns, so any event a subclass leaves alone is dropped silently,
 * and an overriding method needs no super call.
 */
package com.mb.lib.shortdistance.nav.ui

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteNotifyData
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapServiceAreaInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBInnerNaviInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPath
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener

/**
 * Abstract, yet it declares no abstract members, so a subclass compiles without overriding
 * anything.
 */
abstract class BaseNaviListener : IMBAMapNaviListener {
    override fun updateCameraInfo(cameraInfo: Array<out MBAMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(
        startCameraInfo: MBAMapNaviCameraInfo?,
        endCameraInfo: MBAMapNaviCameraInfo?,
        status: Int,
    ) {
    }

    override fun onServiceAreaUpdate(infoArray: Array<out MBAMapServiceAreaInfo>?) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onGetNavigationText(type: Int, text: String?) {
    }

    override fun onLocationChange(location: MBAMapNaviLocation?) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(wayID: Int) {
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
    }

    override fun onNaviInfoUpdate(naviInfo: MBNaviInfo?) {
    }

    override fun updataBackupPath(backupPath: Array<out MBNaviPath>?) {
    }

    /**
     * This overload takes one MBInnerNaviInfo and the next takes an array. Neither default
     * forwards to the other, so a subclass must override the overload that is actually invoked.
     */
    override fun onInnerNaviInfoUpdate(mainRouteNaviInfo: MBInnerNaviInfo?) {
    }

    override fun onInnerNaviInfoUpdate(naviInfos: Array<out MBInnerNaviInfo>?) {
    }

    override fun onArriveDestination() {
    }

    override fun onGpsSignalWeak(isWeak: Boolean) {
    }

    override fun onStartNavi(type: Int) {
    }

    override fun onSelectRouteId(routeId: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    /**
     * Failures arrive here and successes in onCalculateRouteSuccess below. Overriding only one of
     * the two leaves the other outcome ignored.
     */
    override fun onCalculateRouteFailure(routeResult: MBAMapCalcRouteResult?) {
    }

    override fun onCalculateRouteSuccess(routeResult: MBAMapCalcRouteResult?) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {
    }

    override fun onStopNavi() {
    }

    /**
     * Cross, lane and model-cross events come as show/hide pairs. If a subclass overrides only the
     * show half, nothing here undoes what it displayed.
     */
    override fun showCross(aMapNaviCross: MBAMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showLaneInfo(aMapLaneInfo: MBAMapLaneInfo?) {
    }

    override fun hideLaneInfo() {
    }

    override fun onUpdateNaviPath() {
    }

    /**
     * Path ids arrive here as Long, while onSelectRouteId and onArrivedWayPoint take Int ids.
     */
    override fun onSuggestChangePath(newPathId: Long, oldPathId: Long, saveTime: Int, roadName: String?) {
    }

    override fun onNaviRouteNotify(notifyData: MBAMapNaviRouteNotifyData?) {
    }

    override fun onUpdateGpsSignalStrength(strength: Int) {
    }

    override fun onUpdateTmcStatus(tmcStatusInfo: MBNaviCongestionInfo?) {
    }

    override fun onPlayRing(type: Int) {
    }

    override fun showModeCross(modelCross: MBAMapModelCross?) {
    }

    override fun hideModeCross() {
    }
}
