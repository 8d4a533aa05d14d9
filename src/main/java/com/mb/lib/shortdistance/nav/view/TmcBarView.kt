/*
 * Stores the route's traffic stretches, total length and remaining distance; onDraw paints the
 * stretches from bottom to top and moves the attached car view up by the travelled share. The
 * setters only store values, so the bar and the car change at the next draw.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapTrafficStatus

/**
 * The route's traffic as a vertical bar, start at the bottom: each stretch of the route in the
 * colour of its status (0 unknown, 1 smooth, 2 slow, 3 jam, 4 very jammed), and the car marker at
 * the travelled share of the route.
 */
class TmcBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Indexed by traffic status; the five colour setters below each replace one entry, 0 through
     * 4.
     */
    private val colors = intArrayOf(
        Color.parseColor("#FF9EA3B8"), Color.parseColor("#FF1FBA63"), Color.parseColor("#FFFFBA00"),
        Color.parseColor("#FFF31331"), Color.parseColor("#FF990000")
    )
    private var statuses: List<MBAMapTrafficStatus> = emptyList()
    /** Length of the whole route in metres. */
    private var total = 0
    /** Metres still to drive. */
    private var cursorPos = 0
    private var carView: ImageView? = null

    fun setCarView(carView: ImageView?) {
        this.carView = carView
    }

    fun updateTrafficStatus(statuses: List<MBAMapTrafficStatus>?, total: Int) {
        this.statuses = statuses ?: emptyList()
        this.total = total
    }

    fun setCursorPos(cursorPos: Int) {
        this.cursorPos = cursorPos
    }

    fun setUnknownTrafficColor(color: Int) {
        colors[0] = color
    }

    fun setSmoothTrafficColor(color: Int) {
        colors[1] = color
    }

    fun setSlowTrafficColor(color: Int) {
        colors[2] = color
    }

    fun setJamTrafficColor(color: Int) {
        colors[3] = color
    }

    fun setVeryJamTrafficColor(color: Int) {
        colors[4] = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero or negative total draws nothing and leaves the car where it was, so nothing
        // divides by zero.
        if (total <= 0) {
            return
        }
        val h = height.toFloat()
        var bottom = h
        for (status in statuses) {
            // Each stretch's height is proportional to its length; for example, a 100 px bar with
            // a 1000 m total draws a 250 m first stretch from 100 up to 75.
            val top = bottom - h * status.length / total
            // A status outside 0 to 4 is clamped to the nearest colour instead of failing.
            paint.color = colors[status.status.coerceIn(0, colors.size - 1)]
            canvas.drawRect(0f, top, width.toFloat(), bottom, paint)
            bottom = top
        }
        // Example: a total of 1000 with cursorPos 400 gives 600 travelled, so the car moves up 60
        // px on a 100 px bar; a remaining distance above the total clamps to 0.
        val travelled = (total - cursorPos).coerceIn(0, total)
        carView?.let { it.translationY = -(h * travelled / total) }
    }
}
