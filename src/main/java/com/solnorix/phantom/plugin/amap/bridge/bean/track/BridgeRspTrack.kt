/*
 * Bridge track response with three IDs, each -1 unless assigned.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.track

data class BridgeRspTrack(
    var sid: Long = -1,
    var tid: Long = -1,
    var trid: Long = -1
)
