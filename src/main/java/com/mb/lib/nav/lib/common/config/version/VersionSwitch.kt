/*
 * Compares the running app's version name against a minimum and reports the result to a callback.
 */
package com.mb.lib.nav.lib.common.config.version

import com.solnorix.utils.AppContext

/** Feature gates by the host app's version. */
object VersionSwitch {

    /** Tells the callback whether the host app's version is the given one or later. */
    @JvmStatic
    fun check(minVersion: String, callback: (Any?) -> Unit) {
        val context = AppContext.getContext()
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The callback runs at once with a Boolean; a null version name gives false.
        callback(current != null && compare(current, minVersion) >= 0)
    }

    /** Compares dotted versions part by part as numbers ("7.27.3" < "7.27.25"). */
    private fun compare(a: String, b: String): Int {
        // Non-numeric parts count as 0, and so do missing parts, so "7.27" equals "7.27.0" and
        // "8.0-beta" compares as 8.0.
        val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }
}
