/*
 * Paints a divider strip below each visible RecyclerView child except the last, inset by the side
 * paddings and drawn over item content in onDrawOver.
 */
package com.mb.lib.nav.lib.common.widget.comm.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R

class ListDividerDecoration(private var leftPadding:Float=0F,private var rightPadding:Float=0F,private var height:Float=ResUtils.dpToFloatPx(1f),private var color:Int=ResUtils.getColor(R.color.color_e9e9e9)) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        //设置间隔颜色
        paint.color = color

        val itemCount = parent.childCount
        // Stops one short of childCount, so zero or one visible child draws nothing; e.g. a child
        // bottom of 200 with height 3 fills y 200 to 203.
        for (index in 0 until itemCount-1) {
            val child = parent.getChildAt(index)
            canvas.drawRect(child.left+leftPadding, child.bottom.toFloat(), child.right-rightPadding, child.bottom + height, paint)
        }
    }
}
