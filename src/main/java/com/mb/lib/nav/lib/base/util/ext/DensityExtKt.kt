/*
 * Converts dp to whole pixels using the application context's display density.
 */
package com.mb.lib.nav.lib.base.util.ext

import com.solnorix.utils.AppContext as AppContextHolder

/**
 * dp转化为px
 */
internal fun Int.dpToPx(): Int {
    // For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
    return (this * getDensity() + 0.5).toInt()
}

internal fun Float.dpToPx(): Int {
    return (this * getDensity() + 0.5).toInt()
}

private fun getDensity(): Float {
    val context = AppContextHolder.getContext()
    return context.resources.displayMetrics.density
}
