/*
 * For example, 2.349 at scale 2 with DOWN gives 2.34. NaN or infinity throw during conversion, so
 * 0.0 is returned.
 */
package com.mb.lib.nav.lib.base.util.ext

import java.math.RoundingMode

internal object RoundingImpl {
    fun roundTo(value: Double, scale: Int, roundingMode: RoundingMode): Double {
        return try {
            value.toBigDecimal().setScale(scale, roundingMode).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }
}
