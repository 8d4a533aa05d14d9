/*
 * Exposes two bridge methods under the "shortDistance" business that start and stop trajectory
 * tracking through TrackManager. Each TrackManager result is turned into a success or failure
 * reply by the shared callback helpers.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.solnorix.phantom.plugin.amap.bridge.bean.track.BridgeRspTrack
import com.solnorix.phantom.plugin.amap.bridge.manager.TrackManager
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod

/**
 * 短途导航
 */
@BridgeBusiness("shortDistance")
class ShortNavTrackBridge {

    /**
     * 开启猎鹰轨迹服务
     * @param callback 轨迹结果回调
     */
    @BridgeMethod
    fun startFalconTrace(callback: BridgeDataCallback<BridgeRspTrack>) {
        try {
            // The reply is sent from TrackManager's callback. On success the track becomes the
            // payload, and on failure the throwable's message becomes the reason.
            TrackManager
                .startTracking { isSuccess, track, throwable ->
                    if (isSuccess) {
                        callback.success(payload = track, eventType = "shortDistance_track")
                    } else {
                        callback.failure(reason = throwable?.message, eventType = "shortDistance_track")
                    }
                }
        } catch (e: Exception) {
            // An exception raised here is only printed and is not turned into a failure reply.
            e.printStackTrace()
        }
    }

    /**
     * 关闭猎鹰轨迹服务
     */
    @BridgeMethod
    fun stopFalconTrace(callback: BridgeDataCallback<Any>) {
        try {
            TrackManager.stopAll { isSuccess, type, throwable ->
                if (isSuccess) {
                    // The event name carries the type TrackManager reports, so type "x" gives
                    // "shortDistance_x".
                    callback.success(payload = true, eventType = "shortDistance_$type")
                } else {
                    callback.failure(reason = throwable?.message, eventType = "shortDistance_$type")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
