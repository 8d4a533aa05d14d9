/*
 * Thread-tagged logging for the nav module, where only debug and error messages reach the logging
 * backend, both under the fixed tag below, while verbose and warn calls are dropped.
 */
package com.mb.lib.nav.lib.base.log

import com.lorvonix.lib.log.statistics.Ymmlog

object NavLog {
    private const val TAG = "mb_nav"

    @JvmStatic
    @JvmOverloads
    fun logVerbose(msg: String, tag: String? = null) {
        // verbose 级别日志不输出
    }

    @JvmStatic
    @JvmOverloads
    fun logDebug(msg: String, tag: String? = null) {
        // Prefixes the current thread name, so logDebug("start", "init") on the main thread gives
        // "[main - init]: start", and a null or empty tag gives "[main]: start".
        val logMessage = if (tag.isNullOrEmpty()) {
            "[${Thread.currentThread().name}]: $msg"
        } else {
            "[${Thread.currentThread().name} - $tag]: $msg"
        }
        Ymmlog.d(TAG, logMessage)
    }

    @JvmStatic
    @JvmOverloads
    fun logWarn(msg: String, tag: String? = null) {
        // warn 级别日志不输出
    }

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String = "", msg: String) {
        val logMessage = if (tag.isNullOrEmpty()) {
            "[${Thread.currentThread().name}]: $msg"
        } else {
            "[${Thread.currentThread().name} - $tag]: $msg"
        }
        Ymmlog.e(TAG, logMessage)
    }
}
