/*
 * Draws the source through a clamped bitmap shader onto a new ARGB_8888 bitmap of the same size,
 * first as a fully rounded rectangle, then squaring the corners that the bit set leaves out.
 */
package com.mb.lib.shortdistance.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

/**
 * Bitmap helpers of the navigation views.
 */
object ImageUtils {
    /**
     * A copy of the bitmap with rounded corners of the given radius (px), or null when the bitmap
     * is recycled; the corners are given as a bit set in the order left-top 8, right-top 4,
     * left-bottom 2, right-bottom 1 (12: the two top corners).
     */
    @JvmStatic
    fun roundCorners(bitmap: Bitmap, radius: Int, corners: Int): Bitmap? {
        if (bitmap.isRecycled) {
            return null
        }
        // The source bitmap is not changed, and pixels outside the rounded shape stay transparent
        // in the output.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(output)
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val r = radius.toFloat()
        // The shader maps the source one to one, so every shape drawn shows the source's own
        // pixels at that spot.
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
        // Corners that stay square are painted over again without rounding.
        if (corners and 8 == 0) canvas.drawRect(0f, 0f, r, r, paint)
        if (corners and 4 == 0) canvas.drawRect(w - r, 0f, w, r, paint)
        if (corners and 2 == 0) canvas.drawRect(0f, h - r, r, h, paint)
        // Example: corners 12 is 8 plus 4, so the tests for 2 and 1 give zero and the two bottom
        // corners are squared.
        if (corners and 1 == 0) canvas.drawRect(w - r, h - r, w, h, paint)
        return output
    }
}
