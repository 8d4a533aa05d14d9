/*
 * Carries the task id of a feedback result; it defaults to zero.
 */
package com.solnorix.phantom.plugin.amap.bridge.bean.ui

data class BridgeRspFeedbackResult(
    var taskId: Int = 0,
)
