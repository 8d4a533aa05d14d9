/*
 * Handles the outcome of the record-audio permission request. On grant it opens the voice dialog
 * and forwards the recognized text or error to the bridge callback. On denial it shows a toast and
 * fails with code 4. Each path sends its reply under event type ui_voiceInput.
 */
package com.solnorix.phantom.plugin.amap.bridge

import android.content.Context
import com.solnorix.widget.toast.ToastUtil
import com.solnorix.phantom.plugin.amap.R
import com.solnorix.phantom.plugin.amap.util.VoiceInputController
import com.lorvonix.lib.bridge_core.BridgeDataCallback
import com.lorvonix.lib.permission.RequestResult

class VoiceRequestResultCallback(
        private val context: Context,
        private val dataCallback: BridgeDataCallback<Map<String, String>>
) : RequestResult {

    override fun onGranted(permissions: MutableList<String>) {
        val voiceInputController = VoiceInputController(context, object : VoiceInputController.VoiceInputListener {
            // A null address becomes an empty string, so the payload always contains the "value"
            // key.
            override fun onAddressResult(addressText: String?) {
                dataCallback.success(
                        payload = mutableMapOf("value" to (addressText ?: "")),
                        eventType = "ui_voiceInput")
            }

            // The controller's error code and text are forwarded as the failure's code and reason.
            override fun onVoiceError(errorCode: Int, errorContent: String) {
                dataCallback.failure(
                        reason = errorContent,
                        code = errorCode,
                        eventType = "ui_voiceInput")
            }
        })

        // The tracking tag is set before the dialog is shown, so it is in place when the dialog
        // opens.
        voiceInputController.setTrackingTag("navigation_shouye")
        voiceInputController.showVoiceDialog()
    }

    override fun onDenied(deniedPerms: MutableList<String>, alwaysDeniedPerms: MutableList<String>) {
        ToastUtil.getInstance().show(R.string.label_permission_location_request)
        // Code 4 is used whether the permissions were denied once or permanently.
        dataCallback.failure(
                code = 4,
                reason = "没有开启相关权限",
                eventType = "ui_voiceInput")
    }
}
