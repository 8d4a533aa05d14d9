/*
 * Prefixes each message with the current thread name and an optional tag and logs it under
 * "short_nav". debug goes to Ymmlog and error goes to Android Log. verbose and info build the
 * string but output nothing.
 */
package com.mb.lib.shortdistance.util

import android.util.Log
import com.lorvonix.lib.log.statistics.Ymmlog

object NavLog {

    private const val SHORT_NAV = "short_nav"

    /**
     * A constant true, so these checks always pass; debug does not check it at all.
     */
    private val enabled = true

    @JvmStatic
    fun debug(msg: String, tag: String? = null) {
        Ymmlog.d(SHORT_NAV, formatMessage(msg, tag))
    }

    @JvmStatic
    fun verbose(msg: String, tag: String? = null) {
        if (enabled) {
            // 只拼装日志内容，不输出
            formatMessage(msg, tag)
        }
    }


    @JvmStatic
    fun error(msg: String, tag: String? = null) {
        if (enabled) {
            Log.e(SHORT_NAV, formatMessage(msg, tag))
        }
    }

    private fun formatMessage(msg: String, tag: String?): String {
        // A null or empty tag drops the tag bracket: "[main] : hello" versus "[main] - [map] :
        // hello".
        return if (tag.isNullOrEmpty()) {
            "[${Thread.currentThread().name}] : $msg"
        } else {
            "[${Thread.currentThread().name}] - [$tag] : $msg"
        }
    }

    @JvmStatic
    fun info(msg: String) {
        verbose(msg)
    }
}
