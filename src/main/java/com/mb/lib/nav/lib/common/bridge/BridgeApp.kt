/*
 * Exposes native bridge calls as static helpers in three groups: permission checks, XRay version
 * lookup and in-memory key/value storage. Each helper builds a request map with module, business
 * and method strings. When the call takes arguments, the map also gets a params map of strings.
 * The helper then calls getService on every invocation and passes the context, request and
 * callback to invoke. No state is kept between calls.
 */
package com.mb.lib.nav.lib.common.bridge

import android.content.Context
import com.mb.lib.bridge.service.OnInvokeListener

class BridgeApp {

    companion object

    class Permission {

        companion object {

            /**
             * Routes to module "app", business "base", method "checkPermissionWithRequest", with
             * permissionType as the only param. Because of JvmOverloads, Java callers can omit the
             * callback and get the no-op listener.
             */
            @JvmStatic
            @JvmOverloads
            fun checkPermission(
                context: Context,
                permissionType: String,
                callback: OnInvokeListener = PermissionEmptyListener
            ) {
                val module = "app"
                val business = "base"
                val method = "checkPermissionWithRequest"
                val params = hashMapOf<String, String>(
                    "permissionType" to permissionType
                )
                val req = mapOf<String, Any>(
                    "module" to module,
                    "business" to business,
                    "method" to method,
                    "params" to params,
                )
                // If no bridge service is registered, the request is dropped and the callback
                // never receives onResult.
                val service = getService()
                service?.invoke(context, req, callback)
            }

            /**
             * No-op default listener, so fire-and-forget callers need not supply one.
             */
            private object PermissionEmptyListener : OnInvokeListener {
                override fun onResult(success: Boolean, result: Map<String, String>?) {
                }
            }
        }
    }

    class XRay {

        companion object {

            /**
             * The request has no params entry, and the callback is mandatory because the reply is
             * the point of the call.
             */
            @JvmStatic
            fun queryVersionInfo(context: Context, callback: OnInvokeListener) {
                val module = "app"
                val business = "mp"
                val method = "getXRayBizVersionInfo"
                val req = mapOf<String, Any>(
                    "module" to module,
                    "business" to business,
                    "method" to method,
                )
                val service = getService()
                service?.invoke(context, req, callback)
            }
        }
    }

    /**
     * 内存存储
     */
    class Storage {

        companion object {

            @JvmStatic
            @JvmOverloads
            fun saveInMemory(
                context: Context,
                key: String,
                value: String,
                callback: OnInvokeListener = StorageEmptyListener
            ) {
                val module = "app"
                val business = "storage"
                val method = "saveInMemory"
                // The value goes out under the key "text", not "value", so a later read must look
                // for "text".
                val params = hashMapOf<String, String>(
                    "key" to key,
                    "text" to value,
                )
                val req = mapOf<String, Any>(
                    "module" to module,
                    "business" to business,
                    "method" to method,
                    "params" to params,
                )
                val service = getService()
                service?.invoke(context, req, callback)
            }

            /**
             * No-op default listener for saves whose outcome the caller ignores.
             */
            private object StorageEmptyListener : OnInvokeListener {
                override fun onResult(success: Boolean, result: Map<String, String>?) {
                }
            }

            @JvmStatic
            fun getInMemory(context: Context, key: String, callback: OnInvokeListener) {
                val module = "app"
                val business = "storage"
                val method = "getInMemory"
                val params = hashMapOf<String, String>(
                    "key" to key
                )
                val req = mapOf<String, Any>(
                    "module" to module,
                    "business" to business,
                    "method" to method,
                    "params" to params,
                )
                val service = getService()
                service?.invoke(context, req, callback)
            }
        }

        /**
         * Shape with a numeric code, a nested text payload and a reason; code defaults to 0 and
         * the rest to null.
         */
        data class GetInMemoryRes(
            var code: Int? = 0,
            var data: ResData? = null,
            var reason: String? = null
        )

        data class ResData(
            var text: String? = null,
        )
    }
}
