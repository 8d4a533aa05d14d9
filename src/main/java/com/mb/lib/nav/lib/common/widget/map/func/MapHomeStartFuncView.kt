/*
 * Floating vertical panel with a truck entry. It shows a vehicle icon and a number, and reports
 * taps on the truck row to listener. A tap is passed to ActionThrottle.throttle keyed by the view
 * id. listener is called only from that task's restoreShowMode callback.
 */
package com.mb.lib.nav.lib.common.widget.map.func

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.util.click.ActionThrottle

class MapHomeStartFuncView : LinearLayout {

    /**
     * Only a two-argument constructor exists, which is the form used when inflating from layout
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When this is null, taps on the truck row are ignored.
     */
    var listener: TruckClickListener? = null

    private val clickListener = View.OnClickListener { v ->
        ActionThrottle.throttle(v.id, object : ActionThrottle.Task {
            override fun restoreShowMode() {
                // Only the ll_float_truck id is handled. It is also the only view that gets this
                // click listener.
                when (v.id) {
                    R.id.ll_float_truck -> listener?.onTruckClick()
                }
            }
        })
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.nav_comm_view_home_start_func, this)
        findViewById<LinearLayout>(R.id.ll_float_truck).setOnClickListener(clickListener)
    }

    interface TruckClickListener {
        fun onTruckClick()
    }

    fun setTruckType(type: Int) {
        // Type 0 shows nav_comm_ic_car_setting_small. Every other value, negatives included, shows
        // nav_comm_ic_car_setting_truck.
        when (type) {
            0 -> {
                this.findViewById<ImageView>(R.id.img_float_start_truck).setImageResource(R.drawable.nav_comm_ic_car_setting_small)
            }
            else -> {
                this.findViewById<ImageView>(R.id.img_float_start_truck).setImageResource(R.drawable.nav_comm_ic_car_setting_truck)
            }
        }
    }

    fun setTruckNumber(number: String) {
        val tv = this.findViewById<TextView>(R.id.tv_float_start_truck_number)
        tv.text = number
    }

}
