/*
 * Turns the experience service's result callback into a bridge reply. Submit and cancel both
 * report success with the flag true and the result's taskId, or 0 when no result is given. Each
 * reply uses event type ui_feedback and echoes the original request as JSON.
 */
package com.solnorix.phantom.plugin.amap.bridge

import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeReqFeedback
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeRspFeedback
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeRspFeedbackResult
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.experience.service.OnExperienceResultCallback
import com.lorvonix.lib.experience.service.Result

/**
 * Holds the bridge callback and the original request so that a reply sent later can still carry
 * the request it answers.
 */
class FeedbackResultCallback(
        private val callback: BridgeDataCallback<BridgeRspFeedback>,
        private val req: BridgeReqFeedback
) : OnExperienceResultCallback {
    override fun onSubmit(result: Result?) {
        callback.success(
                payload = BridgeRspFeedback(
                        true,
                        BridgeRspFeedbackResult(
                                taskId = result?.taskId ?: 0
                        )
                ),
                eventType = "ui_feedback",
                req = JsonUtils2.toJson(req),
        )
    }

    /**
     * Cancel is reported through success with the same payload shape as submit, not through
     * failure.
     */
    override fun onCancel(result: Result?) {
        callback.success(
                payload = BridgeRspFeedback(
                        true,
                        BridgeRspFeedbackResult(
                                taskId = result?.taskId ?: 0
                        )
                ),
                eventType = "ui_feedback",
                req = JsonUtils2.toJson(req),
        )
    }
}
