/*
 * Appends one query parameter to a Uri.Builder; null values add nothing.
 */
package com.mb.lib.shortdistance.nav.util.ext

import android.net.Uri
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtil

fun Uri.Builder.appendParam(key: String, value: Any?) {
    try {
        if (value != null) {
            if (value is String) {
                appendQueryParameter(key, value)
            } else {
                // Non-string values go through JsonUtil2.toJson and the resulting text is added.
                appendQueryParameter(key, JsonUtil.toJson(value))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
