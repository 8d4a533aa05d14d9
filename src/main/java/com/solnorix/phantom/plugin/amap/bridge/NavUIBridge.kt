/*
 * Serves the "ui" bridge business with three methods: voice input behind the record-audio
 * permission, a feedback view opened through ExperienceService, and an adcode lookup by page name.
 * Every outcome goes to the caller's BridgeDataCallback with a per-method event type, and every
 * reply except voice input echoes the request as JSON. Feedback checks the scene name, then the
 * service, then the context type, in that order. Each failed check sends one failure and ends the
 * call, so the callback is answered at most once per call.
 */
package com.solnorix.phantom.plugin.amap.bridge

import android.Manifest
import android.app.Activity
import android.content.Context
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeReqAdCodeByPageName
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeReqFeedback
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeRspAdCode
import com.solnorix.phantom.plugin.amap.bridge.bean.ui.BridgeRspFeedback
import com.solnorix.phantom.plugin.amap.util.MapUtils
import com.lorvonix.lib.bridge_core.BridgeBusiness
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.bridge_core.BridgeMethod
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.experience.service.ExperienceService
import com.lorvonix.lib.permission.MbPermission

@BridgeBusiness("ui")
class NavUIBridge {


    /**
     * 语音输入
     */
    @BridgeMethod
    fun voiceInput(context: Context, dataCallback: BridgeDataCallback<Map<String, String>>) {

        // The reply does not come from here. VoiceRequestResultCallback answers dataCallback
        // later, either from the voice dialog once the permission is granted or at once when it is
        // denied.
        MbPermission.with(context)
                .request(VoiceRequestResultCallback(context, dataCallback), Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 意见反馈
     */
    @BridgeMethod
    fun feedback(context: Context, reqFeedback: BridgeReqFeedback, dataCallback: BridgeDataCallback<BridgeRspFeedback>) {
        try {
            // A null or empty scene name fails before the service is looked up, so no view is
            // opened for it.
            if (reqFeedback.sceneName.isNullOrEmpty()) {
                dataCallback.failure(
                        reason = "sceneName isNullOrEmpty",
                        eventType = "ui_feedback",
                        req = JsonUtils2.toJson(reqFeedback))
                return
            }
            // When getImpl yields null, run sends the failure, and return@feedback leaves the
            // whole method, not just the lambda.
            val experienceService = ApiManager.getImpl(ExperienceService::class.java) ?: run {
                dataCallback.failure(
                        reason = "experienceService is null",
                        eventType = "ui_feedback",
                        req = JsonUtils2.toJson(reqFeedback))

                return@feedback
            }
            // showExperienceView needs an Activity. Its reply arrives asynchronously through
            // FeedbackResultCallback rather than from this method.
            if (context is Activity) {
                experienceService.showExperienceView(context, reqFeedback.sceneName, FeedbackResultCallback(dataCallback, reqFeedback))
            } else {
                dataCallback.failure(
                        reason = "context is not a Activity",
                        eventType = "ui_feedback",
                        req = JsonUtils2.toJson(reqFeedback))
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // Any exception from the steps above becomes a failure. Its reason is the exception
            // message, which may be null.
            dataCallback.failure(
                    reason = e.message,
                    eventType = "ui_feedback",
                    req = JsonUtils2.toJson(reqFeedback))
        }
    }

    /**
     *  根据页面名称获取adcode
     *
     * @param context             调用的控制器
     * @param bridgeReqAdCode    请求参数
     * @param dataCallback        回调数据
     */
    @BridgeMethod
    fun getAdcodeByPageName(context: Context, bridgeReqAdCode: BridgeReqAdCodeByPageName, dataCallback: BridgeDataCallback<BridgeRspAdCode>) {
        try {
            // The adcode is passed through unchanged. If getClientCode throws, the catch below
            // reports a failure instead of a success.
            val adcode = MapUtils.getClientCode(bridgeReqAdCode.pageName)
            dataCallback.success(
                    payload = BridgeRspAdCode(adcode),
                    eventType = "ui_getAdcodeByPageName",
                    req = JsonUtils2.toJson(bridgeReqAdCode),
            )
        } catch (e: Exception) {
            e.printStackTrace()

            dataCallback.failure(
                    reason = e.message,
                    eventType = "ui_getAdcodeByPageName",
                    req = JsonUtils2.toJson(bridgeReqAdCode))
        }
    }

}
