/*
 * Plugin load listener for NavigationActivity. On success it runs the supplied onFinish action and
 * ignores the plugin id. On failure it records an error with the code and message, shows a long
 * toast and finishes the activity. Work continues only through onFinish.
 */
package com.mb.lib.nav.biz.nav

import android.widget.Toast
import com.mb.lib.nav.lib.base.track.NavTracker
import com.tencent.matrix.trace.core.AppMethodBeat
import com.lorvonix.lib.plugin.service.IPluginController

/**
 * 插件加载回调
 */
class PluginLoadCallback(
    private val onFinish: () -> Unit,
    private val activity: NavigationActivity,
) : IPluginController.OnPluginLoadListener {
    override fun onLoadFinish(pluginId: String?) {
        AppMethodBeat.i(514310)
        onFinish.invoke()
        AppMethodBeat.o(514310)
    }

    override fun onLoadFail(code: String?, message: String?) {
        AppMethodBeat.i(514311)
        NavTracker.trackError("启动示例地图失败", "code = ${code} , message = ${message}", null)
        Toast.makeText(activity, "导航启动失败，请重试", Toast.LENGTH_LONG).show()
        activity.finish()
        AppMethodBeat.o(514311)
    }
}
