/*
 * Null values add nothing. Strings are appended as given, and other values go through
 * JsonUtils2.toJson first.
 */
package com.mb.lib.nav.lib.base.util.ext

import android.net.Uri

import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2

/**
 * 添加扩展参数，把一个任意的对象，序例换成json字符串，然后再encode
 *
 * @param key 键
 * @param value 值，若不是String类型，则序例化成json字符串，然后再urlEncode
 */
internal fun Uri.Builder.appendExt(key: String, value: Any?) {
    try {
        if (value != null) {
            if (value is String) {
                appendQueryParameter(key, value)
            } else {
                appendQueryParameter(key, JsonUtils2.toJson(value))
            }
        }
    } catch (e: Exception) {
        // Any exception is swallowed here, and the parameter is left out of the Uri.
        e.printStackTrace()
    }
}
