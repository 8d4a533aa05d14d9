/*
 * Loads map plugins on demand and reports the result through callbacks. loadMapService first makes
 * sure the map plugin is loaded, loading it asynchronously if needed, and then looks up
 * IMapService. It calls onSuccess with the service, or calls onError when the lookup finds nothing
 * or loading fails. loadPlugin does the same for any package through a LoadCallback.
 */
package com.mb.lib.nav.lib.common.manager

import android.content.Context
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.track.NavTracker
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.plugin.service.IPluginController

object MapPluginLoader {
    private const val PLUGIN_MAP = "com.solnorix.phantom.plugin.ymm.map"

    fun loadMapService(onSuccess: (IMapService) -> Unit, onError: () -> Unit) {
        // Deferred so it can run either right away or after the asynchronous load finishes.
        val loadLogic = {
            ApiManager.getImpl(IMapService::class.java)?.let {
                onSuccess(it)
            } ?: onError()
        }

        if (!isPluginLoaded(PLUGIN_MAP)) {
            // If no IPluginController is registered, this does nothing, and neither onSuccess nor
            // onError is called.
            ApiManager.getImpl(IPluginController::class.java)?.loadPluginAsync(PLUGIN_MAP, PluginLoadCallback(loadLogic, onError))
        } else {
            loadLogic()
        }
    }

    //动态加载插件
    @JvmStatic
    fun loadPlugin(context: Context, packName: String, listener: LoadCallback) {
        if (!isPluginLoaded(packName)) {
            ApiManager.getImpl(IPluginController::class.java)
                .loadPluginAsync(packName, object : IPluginController.OnPluginLoadListener {
                    override fun onLoadFinish(s: String) {
                        NavLog.logDebug(s)
                        listener.onLoaded()
                    }

                    override fun onLoadFail(code: String?, message: String?) {
                        listener.onFailed()
                    }

                })
        } else {
            // An already loaded plugin reports success right away on the caller's thread, without
            // any lookup.
            listener.onLoaded()
        }
    }

    fun isPluginLoaded(packName: String): Boolean {
        // Asks the controller each time, so the answer follows loads made elsewhere.
        return ApiManager.getImpl(IPluginController::class.java).hasLoadedPlugin(packName)
    }

    /**
     * Turns two lambdas into a load listener. A failure is first sent to NavTracker with its code
     * and message, then passed on.
     */
    class PluginLoadCallback(
        private val onLoaded: () -> Unit,
        private val onFailed: () -> Unit
    ) : IPluginController.OnPluginLoadListener {
        override fun onLoadFinish(s: String?) {
            onLoaded()
        }

        override fun onLoadFail(code: String?, message: String?) {
            NavTracker.trackError("启动示例地图失败", "code = $code , message = $message", null)
            onFailed()
        }

    }

    //插件加载监听
    interface LoadCallback {
        fun onLoaded()
        fun onFailed()
    }
}
