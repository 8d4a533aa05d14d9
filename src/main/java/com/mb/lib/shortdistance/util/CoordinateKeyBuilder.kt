/*
 * Formats with Locale.US so that the decimal separator is a point on every device; for example,
 * 31.2 and 121.5 give 31.200000,121.500000.
 */
package com.mb.lib.shortdistance.util

import java.util.Locale

/**
 * A key that is the same for two coordinates of one place: latitude and longitude to six
 * decimals (about 0.1 m).
 */
class CoordinateKeyBuilder {
    fun buildKey(lat: Double, lon: Double): String = String.format(Locale.US, "%.6f,%.6f", lat, lon)
}
