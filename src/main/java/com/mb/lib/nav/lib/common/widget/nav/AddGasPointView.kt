/*
 * Shows one gas station candidate on the navigation screen and passes user taps to lambdas the
 * caller supplies. The constructor inflates the layout and wires the close, add-point, go-there
 * and root click listeners once. setData then fills the texts and stores the bean in info. Each
 * listener reads info at tap time, so a callback receives the bean setData last stored, or an
 * empty GasInfoBean if setData was never called.
 */
package com.mb.lib.nav.lib.common.widget.nav

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.mb.lib.nav.lib.common.util.TimeFormatUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.utils.AppContext as AppUtils
import java.text.DecimalFormat

class AddGasPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The callbacks default to no-ops, so a tap before they are assigned does nothing.
     */
    var closeCallback: (GasInfoBean) -> Unit = {}
    var addPointCallback: (GasInfoBean) -> Unit = {}
    var gotoThereCallback: (GasInfoBean) -> Unit = {}
    var rootClickCallback: (GasInfoBean) -> Unit = {}

    var info:GasInfoBean = GasInfoBean()
    init {
        AppMethodBeat.i(515956)
        View.inflate(context, R.layout.nav_comm_add_gas_way_point_view, this)
        findViewById<TextView>(R.id.add_gas_standard_price).apply {
            // Assigning flags replaces all of the paint's existing flags with strike-through
            // alone.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        findViewById<FrameLayout>(R.id.add_gas_close_layout).setOnClickListener {
            closeCallback.invoke(info)
        }
        findViewById<TextView>(R.id.add_gas_add_point).setOnClickListener {
            addPointCallback.invoke(info)
        }
        findViewById<TextView>(R.id.add_gas_goto_there).setOnClickListener {
            gotoThereCallback.invoke(info)
        }

        findViewById<ConstraintLayout>(R.id.add_gas_root).setOnClickListener {
            rootClickCallback.invoke(info)
        }
        AppMethodBeat.o(515956)
    }

    @SuppressLint("SetTextI18n")
    fun setData(info: GasInfoBean?){
        AppMethodBeat.i(515955)
        // Null input leaves both the shown views and info unchanged.
        if (info == null) {
            AppMethodBeat.o(515955)
            return
        }
        this.info = info
        // partnerFlag controls both this tag layout and add_gas_mbj_group below.
        findViewById<FrameLayout>(R.id.add_gas_tag_layout).setVisibleOrInvisible(info.partnerFlag)

        findViewById<TextView>(R.id.add_gas_address).text = if (info.name.isNullOrEmpty()) {
            info.address
        } else {
            info.name
        }

        // Divides distance by 1000 and keeps two decimals, so 1534 becomes 1.53km.
        val df = DecimalFormat("0.00")
        findViewById<TextView>(R.id.add_gas_distance).text = (df.format(info.distance/1000.0)
                + "km")
        findViewById<TextView>(R.id.add_gas_duration).text = TimeFormatUtils.formatDurationText(
            AppUtils.getContext(),
            info.duration.toLong()
        )


        findViewById<Group>(R.id.add_gas_mbj_group).setVisibleOrInvisible(info.partnerFlag)

        // The currency symbol comes from an HTML entity, converted to plain text.
        findViewById<TextView>(R.id.add_gas_rmb).text = Html.fromHtml("&yen").toString()
        findViewById<TextView>(R.id.add_gas_discount_price).text = info.discountPrice
        findViewById<TextView>(R.id.add_gas_standard_price).text = info.standardPrice
        AppMethodBeat.o(515955)
    }
}
