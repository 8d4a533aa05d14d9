/*
 * Response pairing a false-by-default flag with a newly built result object.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.ui

data class BridgeRspFeedback(
    var state:Boolean = false,
    var result:BridgeRspFeedbackResult= BridgeRspFeedbackResult()
)
