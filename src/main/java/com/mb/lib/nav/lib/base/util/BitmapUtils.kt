package com.mb.lib.nav.lib.base.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

object BitmapUtils {
    const val CORNER_TOP_LEFT = 1
    const val CORNER_TOP_RIGHT = 2
    const val CORNER_BOTTOM_LEFT = 4
    const val CORNER_BOTTOM_RIGHT = 8

    /**
     * A copy of the bitmap with the corners named by the flags (CORNER_*, 15 = all four) rounded
     * to the radius in px; null without a bitmap.
     */
    @JvmStatic
    fun toRoundCorner(bitmap: Bitmap?, radius: Int, corners: Int): Bitmap? {
        if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
            return null
        }
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val r = radius.toFloat()
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
        // Corners that stay square are filled back in.
        if (corners and CORNER_TOP_LEFT == 0) canvas.drawRect(0f, 0f, r, r, paint)
        if (corners and CORNER_TOP_RIGHT == 0) canvas.drawRect(w - r, 0f, w, r, paint)
        if (corners and CORNER_BOTTOM_LEFT == 0) canvas.drawRect(0f, h - r, r, h, paint)
        if (corners and CORNER_BOTTOM_RIGHT == 0) canvas.drawRect(w - r, h - r, w, h, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }
}
