/*
 * Performs the resource reads behind ResUtils. Each lookup catches any exception, prints its stack
 * trace and returns a fixed fallback: an empty string, -1, 0 or null. Density conversions read
 * displayMetrics directly, with no catch.
 */
package com.mb.lib.nav.lib.base.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.solnorix.utils.AppContext as AppContextHolder

internal object ResUtilsImpl {

    /**
     * This is a getter, not a stored value, so AppContextHolder is queried on every access.
     */
    private val appContext: Context
        get() = AppContextHolder.getContext()

    fun getString2(id: Int, context: Context = appContext): String {
        return try {
            context.resources.getString(id)
        } catch (e: Exception) {
            // A missing or wrong-typed id throws Resources.NotFoundException, which ends up here.
            e.printStackTrace()
            ""
        }
    }

    fun getFormattedString(id: Int, formatArgs: Array<Any?>, context: Context = appContext): String {
        return try {
            context.resources.getString(id, *formatArgs)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getColor(id: Int, context: Context = appContext): Int {
        return try {
            ContextCompat.getColor(context, id)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    fun getDimensionPixelSize2(id: Int, context: Context = appContext): Int {
        return try {
            context.resources.getDimensionPixelSize(id)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getDrawable(id: Int, context: Context = appContext): Drawable? {
        return try {
            ContextCompat.getDrawable(context, id)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * Rounds half up by adding 0.5 before truncating. For example, 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28. Truncation goes toward zero, so -10 dp at density 2 gives -19.
     */
    fun dpToPx(dp: Float, context: Context = appContext): Int {
        return (dp * getDensity(context) + 0.5).toInt()
    }

    /**
     * Adds the same 0.5 offset but keeps the fraction, so 10 dp at density 2 gives 20.5.
     */
    fun dpToFloatPx(dp: Float, context: Context = appContext): Float {
        return (dp * getDensity(context) + 0.5).toFloat()
    }
}
