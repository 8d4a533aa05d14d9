/*
 * Horizontal, centered row that shows the vehicle length in metres. Its background, 4 dp padding
 * on each side and gravity are set in code after the layout is inflated.
 */
package com.mb.lib.nav.biz.calculate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.util.ext.dpToPx

class FuncVehicleInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.nav_func_vehicle_info_view, this)
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.nav_comm_bg_map_function_shap_shadow)
        setPaddingRelative(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())
        gravity = Gravity.CENTER
    }

    /**
     * Only a length above zero is printed, using Double's toString: 9.6 gives "9.6米" and 13.0
     * gives "13.0米". Zero, negatives and NaN show "--米".
     */
    fun setData(size: Double) {
        if (size > 0) (getCachedView(R.id.vehicle_size) as? TextView)?.text =
            "${size}米" else (getCachedView(R.id.vehicle_size) as? TextView)?.text =
            "--米"
    }


    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A stored null is not told apart from a missing entry, so an absent id repeats
        // findViewById on each call.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
