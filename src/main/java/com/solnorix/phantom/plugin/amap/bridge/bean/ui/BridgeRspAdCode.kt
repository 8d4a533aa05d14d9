/*
 * Response carrying one integer adCode, which stays 0 when unset.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.ui

data class BridgeRspAdCode(
    var adCode:Int=0
)
