/*
 * Displays one tip line, written by setTipInfo through getCachedView after init has inflated the
 * layout into this FrameLayout.
 */
package com.mb.lib.nav.biz.calculate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R

/**
 * <p> 车辆信息差异提示
 */
class VehicleDiffTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.nav_vehicle_info_diff_tip_view, this)

    }

    /**
     * Does nothing if tip_info is missing or not a TextView, because of the as? cast.
     */
    fun setTipInfo(str: String) {
        (getCachedView(R.id.tip_info) as? TextView)?.text = str
    }


    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // Hits are kept per id, so repeated setTipInfo calls skip findViewById after the first.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
