/*
 * Changes an intent in place, keeping the component's class name but putting it in the plug-in's
 * package.
 */
package com.mb.lib.shortdistance.nav.scheme

import android.content.ComponentName
import android.content.Intent

/**
 * Intents of this plug-in's pages are started by the host: their component is named in the
 * plug-in's package, whatever context built them.
 */
object IntentAdapter {
    private const val PLUGIN_PACKAGE = "com.solnorix.phantom.plugin.amap"

    fun replacePackageName(intent: Intent): Intent {
        // An intent with no component is left as it is, and the same object is returned either
        // way.
        intent.component?.let { intent.component = ComponentName(PLUGIN_PACKAGE, it.className) }
        return intent
    }
}
