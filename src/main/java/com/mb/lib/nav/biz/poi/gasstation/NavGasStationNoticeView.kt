/*
 * Renders one RemindGasInfoBean as a gas station card and reports clicks through two callback
 * properties. setData stores the bean and fills in the name, distance, prices and discount
 * message. The add-pass layout later hands that stored bean to addWayPointCallback, and the close
 * layout calls closeCallback. setCloseTime changes only the countdown label.
 */
package com.mb.lib.nav.biz.poi.gasstation

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.bean.RemindGasInfoBean
import com.tencent.matrix.trace.core.AppMethodBeat
import java.text.DecimalFormat

class NavGasStationNoticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        AppMethodBeat.i(514879)
        inflate(context, R.layout.nav_gas_station_notice_view, this)
        val yjjia = findViewById<TextView>(R.id.nav_gas_station_yj_jia)
        val paint = yjjia.paint
        // Strikes through the standard price so it reads as the original price beside the
        // discounted one.
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Both callback properties are read at click time, so values assigned after construction
        // are the ones used.
        findViewById<LinearLayout>(R.id.nav_gas_station_close).setOnClickListener {
            closeCallback.invoke()
        }

        findViewById<LinearLayout>(R.id.nav_gas_station_add_pass_layout).setOnClickListener {
            // gasInfoBean is null until setData has run.
            addWayPointCallback.invoke(gasInfoBean)
        }
        AppMethodBeat.o(514879)
    }

    var gasInfoBean: RemindGasInfoBean? = null

    fun setData(data: RemindGasInfoBean) {
        AppMethodBeat.i(514877)
        this.gasInfoBean = data

        findViewById<TextView>(R.id.nav_gas_station_name)?.run {
            // Falls back to the address when the name is null or empty.
            text = if (data.name.isNullOrEmpty()) data.address else data.name
        }

        val decimalFormat = DecimalFormat("0.00")

        findViewById<TextView>(R.id.nav_gas_station_distance)?.run {
            // The distance is divided by 1000 and shown with two decimals; for example, 1234 gives
            // "1.23km" and 500 gives "0.50km".
            text = decimalFormat.format(data.distance / 1000.0) + "km"
        }

        findViewById<TextView>(R.id.nav_gas_station_address)?.run {
            text = data.address
        }

        findViewById<TextView>(R.id.nav_gas_station_money_tag)?.run {
            // Converts the HTML entity into the yen/yuan sign shown before the price.
            text = Html.fromHtml("&yen").toString()
        }

        findViewById<TextView>(R.id.nav_gas_station_price)?.run {
            text = data.discountPrice
        }

        findViewById<TextView>(R.id.nav_gas_station_yj_jia)?.run {
            text = data.standardPrice
        }


        findViewById<TextView>(R.id.nav_gas_station_info)?.run {
            text = data.discountMsg
        }

        // Only one of these two is visible: the info layout when discountMsg has text, and the
        // placeholder when it is null or empty.
        findViewById<FrameLayout>(R.id.nav_gas_station_info_layout).setVisibleOrInvisible(!data.discountMsg.isNullOrEmpty())
        findViewById<View>(R.id.nav_gas_station_info_place_holder).setVisibleOrInvisible(data.discountMsg.isNullOrEmpty())

        AppMethodBeat.o(514877)
    }

    var closeCallback: () -> Unit = {}
        set(value) {
            AppMethodBeat.i(514875)
            field = value
            AppMethodBeat.o(514875)
        }
    var addWayPointCallback: (RemindGasInfoBean?) -> Unit = {}
        set(value) {
            AppMethodBeat.i(514876)
            field = value
            AppMethodBeat.o(514876)
        }

    /**
     * Receives labels such as "10s" from the dialog's countdown.
     */
    fun setCloseTime(time: String) {
        AppMethodBeat.i(514878)
        findViewById<TextView>(R.id.nav_gas_station_close_time).setText(time)
        AppMethodBeat.o(514878)
    }
}
