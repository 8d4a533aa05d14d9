@file:JvmName("CalendarExtKt")

package com.mb.lib.nav.lib.base.util.ext

import java.util.Calendar
import java.util.Locale

/**
 * 格式化时间
 *
 * @param formatStr 时间格式
 * @param locale 语言区域
 */
internal fun Calendar.formatTime(formatStr: String, locale: Locale): String {
    // An invalid pattern throws IllegalArgumentException, which is not caught here.
    return CalendarFormatter.formatTime(this, formatStr, locale)
}
