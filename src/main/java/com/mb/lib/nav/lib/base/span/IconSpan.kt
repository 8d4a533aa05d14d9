/*
 * Draws an inline icon centred on the line's text instead of sitting on its baseline.
 */
package com.mb.lib.nav.lib.base.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An icon in a line of text, centred on the text's height. The drawable needs its bounds set. */
class IconSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val icon = drawable
        val fm = paint.fontMetricsInt
        // ascent is negative, so y + (descent + ascent) / 2 is the text's middle: y 100, ascent
        // -40 and descent 10 give 85, and a 20 px icon then starts at 75.
        val shift = y + (fm.descent + fm.ascent) / 2 - icon.bounds.height() / 2
        canvas.save()
        canvas.translate(x, shift.toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
