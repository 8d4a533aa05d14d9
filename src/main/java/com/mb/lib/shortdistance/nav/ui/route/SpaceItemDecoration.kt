/*
 * Draws vertical separators between the visible children of a RecyclerView, in onDrawOver so the
 * lines sit on top of the children. Each separator is a filled rectangle of the given width,
 * placed against a child's right edge and shortened at top and bottom by the padding values.
 */
package com.mb.lib.shortdistance.nav.ui.route

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.util.DensityUtil2

class SpaceItemDecoration(
    private val context: Context,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val width: Float,
    private val color: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The paint colour is set from the resource on every draw pass.
        paint.color = DensityUtil2.getColor(context, R.color.short_nav_comm_navi_edeff1)
        // Vertical divider at the right edge of every child except the last one
        val count = parent.childCount - 1
        // With one visible child or none, count is 0 or -1 and nothing is drawn.
        for (i in 0 until count){
            val child = parent.getChildAt(i)
            // Example: a child with right 300, top 0 and bottom 100, with width 2 and both
            // paddings 10, gets the rectangle from (298, 10) to (300, 90).
            c.drawRect(child.right - width,child.top + topPadding,child.right.toFloat(),child.bottom - bottomPadding,paint)
        }
    }
}
