/*
 * Exposes resource lookups and dp conversions as static calls that forward straight to
 * ResUtilsImpl. When no context is given, the application context from AppContextHolder is used,
 * and the failure fallbacks come from ResUtilsImpl.
 */
package com.mb.lib.nav.lib.base.util

import android.content.Context
import android.graphics.drawable.Drawable

import com.solnorix.utils.AppContext as AppContextHolder

internal object ResUtils {

    @JvmStatic
    fun getString(id: Int, context: Context = AppContextHolder.getContext()): String {
        return ResUtilsImpl.getString2(id, context)
    }

    @JvmStatic
    fun getFormattedString(
        id: Int,
        formatArgs: Array<Any?>,
        context: Context = AppContextHolder.getContext()
    ): String {
        return ResUtilsImpl.getFormattedString(id, formatArgs, context)
    }

    @JvmStatic
    @JvmOverloads
    fun getColor(id: Int, context: Context = AppContextHolder.getContext()): Int {
        return ResUtilsImpl.getColor(id, context)
    }

    @JvmStatic
    fun getDimensionPixelSize(id: Int, context: Context = AppContextHolder.getContext()): Int {
        return ResUtilsImpl.getDimensionPixelSize2(id, context)
    }

    @JvmStatic
    @JvmOverloads
    fun getDrawable(id: Int, context: Context = AppContextHolder.getContext()): Drawable? {
        return ResUtilsImpl.getDrawable(id, context)
    }

    /**
     * The default context is evaluated on each call, so it reflects whatever AppContextHolder
     * holds at that moment.
     */
    @JvmStatic
    @JvmOverloads
    fun dpToPx(dp: Float, context: Context = AppContextHolder.getContext()): Int {
        return ResUtilsImpl.dpToPx(dp, context)
    }

    @JvmStatic
    fun dpToFloatPx(dp: Float, context: Context = AppContextHolder.getContext()): Float {
        return ResUtilsImpl.dpToFloatPx(dp, context)
    }
}
