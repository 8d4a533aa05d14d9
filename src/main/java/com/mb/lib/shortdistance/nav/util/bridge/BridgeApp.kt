/*
 * Sends named requests to the native bridge service. Each static method builds a map with module,
 * business and method keys, reads BridgeServices.service on every call, and invokes it with the
 * caller's listener. If no implementation is registered, the safe call skips the invoke and the
 * listener is never called. The AppMethodBeat i and o calls bracket each method with the same id.
 * The nested data classes hold the response shapes for the trace calls.
 */
package com.mb.lib.shortdistance.nav.util.bridge

import android.content.Context
import com.mb.lib.bridge.service.OnInvokeListener
import com.tencent.matrix.trace.core.AppMethodBeat

class BridgeApp {

    class FalconTrace {
        companion object FalconTraceCompanion {
            @JvmStatic
            fun startFalconTrace(context: Context, invokeListener: OnInvokeListener) {
                AppMethodBeat.i(502072)
                val params = mapOf( "module" to "nav", "business" to "shortDistance", "method" to "startFalconTrace")
                val service = BridgeServices.service
                // When the service is null the call is skipped silently, so callers cannot tell
                // this case from a request that is still pending.
                service?.invoke(context, params, invokeListener)
                AppMethodBeat.o(502072)
            }
            @JvmStatic
            fun stopFalconTrace(context: Context, invokeListener: OnInvokeListener) {
                AppMethodBeat.i(502073)
                val params = mapOf( "module" to "nav", "business" to "shortDistance", "method" to "stopFalconTrace")
                val service = BridgeServices.service
                service?.invoke(context, params, invokeListener)
                AppMethodBeat.o(502073)
            }
        }

        /**
         * The code defaults to 0 and the data to null, so a response with no fields still yields
         * an object rather than failing.
         */
        data class FalconTraceRsp constructor(
            var code: Int? = 0,
            var data: RspData? = null,
            var reason: String? = null
        )

        data class StopFalconTraceRsp constructor(
            var code: Int? = 0,
            var data: Boolean = false,
            var reason: String? = null
        )

        /**
         * Each id defaults to -1, which marks a value that the response did not supply.
         */
        data class RspData constructor(
            var sid: Long = -1,
            var tid: Long = -1,
            var trid: Long = -1
        )
    }

    class NaviThumbnailBridge {
        companion object NaviThumbnailCompanion {
            @JvmStatic
            fun hideNaviThumbnailView(context: Context, invokeListener: OnInvokeListener = NoOpInvokeListener) {
                AppMethodBeat.i(502338)
                // These keys differ from the trace calls: module is shortdistance and business is
                // navi.
                val params = mapOf( "module" to "shortdistance", "business" to "navi", "method" to "hideNaviThumbnailView")
                val service = BridgeServices.service
                service?.invoke(context, params, invokeListener)
                AppMethodBeat.o(502338)
            }
            private object NoOpInvokeListener : OnInvokeListener {
                override fun onResult(success: Boolean, response: Map<String, String>) {

                }
            }
        }
    }

    companion object BridgeAppCompanion {

    }
}
