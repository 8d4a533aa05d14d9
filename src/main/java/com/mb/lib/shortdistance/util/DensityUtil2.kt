/*
 * Public facade that hands each call to the internal DensityConverter, so code outside the module
 * can use dp conversion and color lookup. dpToPxFloat defaults to the application context.
 */
package com.mb.lib.shortdistance.util

import android.content.Context

object DensityUtil2 {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        return DensityConverter.dpToPx(dp, context)
    }

    @JvmStatic
    fun getColor(context: Context?, id: Int): Int {
        return DensityConverter.getColor(context, id)
    }

    @JvmStatic
    fun dpToPxFloat(dp: Float, context: Context = DensityConverter.appContext()): Float {
        return DensityConverter.dpToPxFloat(dp, context)
    }

}
