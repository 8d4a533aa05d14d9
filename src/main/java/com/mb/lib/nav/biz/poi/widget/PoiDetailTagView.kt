/*
 * Horizontal row of tag chips built in code rather than inflated. setTags rebuilds all children
 * from the list. hasTags reports whether at least one chip exists. Each chip is a 21dp-high
 * TextView with a background drawable, 12sp dark text, 11dp left and 10dp right padding, and a 5dp
 * left margin.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.util.ResUtils
import com.tencent.matrix.trace.core.AppMethodBeat

class PoiDetailTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setTags(tags: List<String>?) {
        AppMethodBeat.i(514512)
        // Old chips are cleared first, so repeated calls replace the row; a null list leaves it
        // empty.
        removeAllViews()
        tags?.forEach { tag ->
            addView(createTagView(tag))
        }
        AppMethodBeat.o(514512)
    }

    private fun createTagView(tag: String): View {
        AppMethodBeat.i(514513)
        val tagView = TextView(context).apply {
            text = tag
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.nav_poi_detail_bg_tag)
            setPadding(
                ResUtils.dpToPx(11f, context),
                0,
                ResUtils.dpToPx(10f, context),
                0
            )
            setTextColor(Color.parseColor("#333333"))
            textSize = 12f
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ResUtils.dpToPx(21f, context)
            ).apply {
                // The margin applies to every chip, including the first, so the row starts 5dp in.
                leftMargin = ResUtils.dpToPx(5f, context)
            }
        }
        AppMethodBeat.o(514513)
        return tagView
    }

    fun hasTags(): Boolean {
        AppMethodBeat.i(514514)
        // Counts children rather than non-blank tags: setTags(listOf("")) still adds a chip and
        // yields true, while null or an empty list yields false.
        val result = childCount > 0
        AppMethodBeat.o(514514)
        return result
    }
}
