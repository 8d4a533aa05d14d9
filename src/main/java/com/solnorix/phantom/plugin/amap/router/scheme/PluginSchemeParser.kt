/*
 * Base for this plugin's scheme parsers. The final parse checks the context, lets the subclass
 * build the intent, then re-points any explicit component at the plugin package.
 */
package com.solnorix.phantom.plugin.amap.router.scheme

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lorvonix.lib.scheme.SchemeParser

abstract class PluginSchemeParser : SchemeParser {

    final override fun parse(context: Context?, uri: Uri): Intent {
        // A null context fails the route with a plain Exception before any subclass code runs.
        context ?: throw Exception(
            "SchemeParser method parse parameter context is null"
        )

        val intent = buildIntent(context, uri)
        return applyPluginComponent(intent)
    }

    /**
     * Subclasses get a non-null context. The intent they return is changed in place afterwards,
     * keeping the class name but swapping the package.
     */
    abstract fun buildIntent(context: Context, uri: Uri): Intent

    // Points the resolved component at the plugin package so it is launched inside the plugin
    private fun applyPluginComponent(intent: Intent): Intent {
        val component = intent.component
        if (component != null) {
            intent.component = ComponentName("com.solnorix.phantom.plugin.amap", component.className)
        }
        return intent
    }
}
