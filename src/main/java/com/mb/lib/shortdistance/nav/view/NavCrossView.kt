/*
 * Image view that shows a navigation cross bitmap scaled to a given width, and hides itself when
 * there is no bitmap.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.utils.display.DensityUtils

class NavCrossView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The screen size is read only on first use, which happens when setCross falls back to its
     * default width.
     */
    private val screenSizeLazy = lazy { DensityUtils.getScreenSize(context) }

    private val screenSize by screenSizeLazy

    fun setCross(cross: MBAMapNaviCross?, width: Int = screenSize.x) {
        AppMethodBeat.i(503540)
        val bitmap = cross?.bitmap
        if (bitmap == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The height keeps the cross's aspect ratio, and float math avoids integer truncation;
            // for example, a 400x300 cross at width 1080 gives 300*1080/400 = 810.
            val height = (1.0f * cross!!.height * width / cross.width).toInt()
            with(layoutParams) {
                this.width = width
                this.height = height
            }
            // Reassigning the changed params makes the view request a new layout; this step
            // expects params to be set already, as they are once the view sits in a parent.
            layoutParams = layoutParams
            setImageBitmap(bitmap)
        }
        AppMethodBeat.o(503540)
    }
}
