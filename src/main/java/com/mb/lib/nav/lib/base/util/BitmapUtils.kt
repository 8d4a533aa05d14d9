/*
 * Rounds the chosen corners of a bitmap through ImageUtils, and rejects input that has nothing to
 * round.
 */
package com.mb.lib.nav.lib.base.util

import android.graphics.Bitmap
import com.mb.lib.shortdistance.util.ImageUtils

object BitmapUtils {
    /**
     * A copy of the bitmap with the corners named by the flags rounded to the radius in px, as
     * ImageUtils.roundCorners rounds them (12: the two top corners, 15: all four); null without a
     * bitmap.
     */
    @JvmStatic
    fun toRoundCorner(bitmap: Bitmap?, radius: Int, corners: Int): Bitmap? {
        // A null, zero-width or zero-height bitmap returns null before ImageUtils is called.
        if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
            return null
        }
        return ImageUtils.roundCorners(bitmap, radius, corners)
    }
}
