/*
 * Holds shared helpers for the bridge classes. The success and failure extensions build a
 * BridgeData reply, record it with NavTracker under a "bridge__" event name along with the request
 * and reply as JSON, and then hand the reply to the callback. Two converters map a navigation path
 * group into a fee response and a coordinate into a POI.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.solnorix.phantom.plugin.amap.bridge.res.LineInfo
import com.solnorix.phantom.plugin.amap.bridge.res.BridgeTradeRspNavIndependent
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPoi
import com.lorvonix.lib.bridge_core.BridgeData
import com.lorvonix.lib.bridge_core.BridgeDataCallback

/**
 * 内部请求失败回调方法
 *
 * @param payload 回调数据
 * @param code    状态码
 * @param reason  失败原因
 * @param eventType 埋点事件类型
 * @param req 请求参数
 */
fun <T> BridgeDataCallback<T>.failure(
    code: Int = -1,
    reason: String? = "",
    payload: T? = null,
    eventType: String,
    req: String? = null
) {
    val rsp = BridgeData<T>()
    rsp.data = payload
    rsp.code = code
    rsp.reason = reason ?: ""
    // Tracking runs before onResponse, so the event is already recorded if the callback throws. A
    // null reason becomes an empty string in both the reply and the event.
    NavTracker.trackEvent("bridge__" + eventType, reason ?: "", extra = mapOf(
        "Bridge_Req" to JsonUtils2.toJson(req),
        "Bridge_Rsp" to JsonUtils2.toJson(rsp)
    ))
    onResponse(rsp)
}



/**
 * 内部请求成功回调方法
 *
 * @param payload 回调数据
 * @param code    状态码
 * @param reason  成功原因
 * @param eventType 埋点事件类型
 * @param req 请求参数
 */
fun <T> BridgeDataCallback<T>.success(
    code: Int = 0,
    reason: String? = "success",
    payload: T? = null,
    eventType: String,
    req: String? = null
) {
    val rsp = BridgeData<T>()
    rsp.data = payload
    rsp.code = code
    rsp.reason = reason ?: ""
    // Works the same as failure except for its defaults, which are code 0 and reason "success".
    NavTracker.trackEvent("bridge__" + eventType, reason ?: "", extra = mapOf(
        "Bridge_Req" to JsonUtils2.toJson(req),
        "Bridge_Rsp" to JsonUtils2.toJson(rsp)
    ))
    onResponse(rsp)
}

/**
 * 路线组转换为独立运费响应
 */
fun MBAMapNaviPathGroup?.toNavIndependentRsp(): BridgeTradeRspNavIndependent? {
    // A null group gives null. A group whose naviPaths is null or empty gives a response with an
    // empty list.
    return this?.run {
        val list = ArrayList<LineInfo>()
        naviPaths?.filterNotNull()?.forEach {
            val lineInfoItem = LineInfo()
            lineInfoItem.routeLength = it.allLength.toDouble()
            lineInfoItem.highWayFee = it.tollCost.toDouble()
            // The title is the text before the first comma of labels, so "a,b" gives "a". Null
            // labels give an empty title.
            lineInfoItem.lineTitle = it.labels?.split(",")?.getOrNull(0) ?: ""
            var roadDistanceTmp = 0.0
            // highWayDistance is the sum of chargeLength over the non-null steps. For example,
            // steps charging 100 and 250 give 350.0, and no steps give 0.0.
            it.steps?.filterNotNull()?.forEach { roadDistanceTmp += it.chargeLength.toDouble() }
            lineInfoItem.highWayDistance = roadDistanceTmp
            list.add(lineInfoItem)
        }
        BridgeTradeRspNavIndependent(list)
    }
}

/**
 * Desc: MBLatLng转化为MBNaviPoi
 */
fun MBLatLng.toMBNaviPoi(): MBNaviPoi {
    return MBNaviPoi().apply {
        coordinate = this@toMBNaviPoi
    }
}
