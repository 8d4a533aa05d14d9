/*
 * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
 * threads.
 */
package com.mb.lib.nav.lib.base.util.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object CalendarFormatter {
    fun formatTime(calendar: Calendar, formatStr: String, locale: Locale): String {
        return SimpleDateFormat(formatStr, locale).format(calendar.time)
    }
}
