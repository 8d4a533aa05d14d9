/*
 * Converts dp to pixels from the display density and reads colors through ContextCompat.
 * appContext supplies the application context as a default.
 */
package com.mb.lib.shortdistance.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.solnorix.utils.AppContext

/**
 * dp 换算与颜色获取
 */
internal object DensityConverter {

    fun appContext(): Context{
        return AppContext.getContext()
    }

    @JvmStatic
    fun getColor(context: Context?, id: Int): Int {
        // Returns -1 when the context is null or the lookup throws. -1 is also the int for opaque
        // white, so a caller cannot tell failure from white.
        return try {
            context?.let {
                ContextCompat.getColor(context, id)
            } ?:-1
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    private fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        val density = getDensity(context)
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (dp * density + 0.5).toInt()
    }

    @JvmStatic
    fun dpToPxFloat(dp: Float, context: Context = appContext()): Float {
        val density = getDensity(context)
        // The float version also adds 0.5 but does not truncate, so 10dp at 2.75 gives 28.0.
        return (dp * density + 0.5).toFloat()
    }
}
