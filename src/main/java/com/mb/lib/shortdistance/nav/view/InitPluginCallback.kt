/*
 * Plugin load listener that runs the given action once the plugin finishes loading; a failed load
 * runs nothing.
 */
package com.mb.lib.shortdistance.nav.view

import com.lorvonix.lib.plugin.service.IPluginController

internal class InitPluginCallback(private val action: () -> Unit) :
    IPluginController.OnPluginLoadListener {

    override fun onLoadFinish(pluginName: String?) {
        action.invoke()
    }

    override fun onLoadFail(code: String?, message: String?) {}
}
