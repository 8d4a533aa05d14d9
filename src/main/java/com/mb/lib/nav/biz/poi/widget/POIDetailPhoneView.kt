/*
 * Shows a POI's phone number and passes taps on the call icon to a listener. setPoiDetailsBean
 * stores the bean and fills the phone text. setListener keeps the listener through a weak
 * reference. The click handler reads both fields at tap time and sends findValidPhone's result,
 * which may be null, to onCallPhoneClick. A tap before any bean has been set does nothing.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean
import com.mb.lib.nav.lib.common.listener.PoiDetailListener
import com.solnorix.utils.collections.CollectionUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.ref.WeakReference

class POIDetailPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var poiDetailsBean: PoiDetailsBean? = null
    /**
     * Held weakly, so this view does not keep the listener alive; once the listener is collected,
     * taps are silently dropped.
     */
    private var listenerRef: WeakReference<PoiDetailListener>? = null

    init {
        AppMethodBeat.i(514372)
        LayoutInflater.from(context)
            .inflate(R.layout.nav_poi_detail_view_phone, this, true)
        findViewById<ImageView>(R.id.iv_call_phone).setOnClickListener {
            AppMethodBeat.i(514767)
            // The property is copied into a local so that it can be smart-cast after the null
            // check.
            val poiDetailsBean = this.poiDetailsBean
            if (poiDetailsBean != null) {
                listenerRef?.get()?.onCallPhoneClick(findValidPhone(poiDetailsBean.tels))
            }
            AppMethodBeat.o(514767)
        }
        AppMethodBeat.o(514372)
    }

    fun setListener(clickListener: PoiDetailListener) {
        AppMethodBeat.i(514369)
        listenerRef = WeakReference(clickListener)
        AppMethodBeat.o(514369)
    }

    fun setPoiDetailsBean(poiDetailsBean: PoiDetailsBean) {
        AppMethodBeat.i(514370)
        this.poiDetailsBean = poiDetailsBean
        // A null or empty list, or an empty first entry, shows the "暂无" placeholder instead of a
        // number.
        if (CollectionUtils.isEmpty(poiDetailsBean.tels) || poiDetailsBean.tels[0].isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_poi_detail_phone).text = "暂无"
        } else {
            // The text shows tels[0] whenever any entry is valid, while the click sends the first
            // valid entry. For ["123", "01012345678"] the text shows "123" and a tap sends
            // "01012345678"; for ["12345"] the text is blank.
            findViewById<TextView>(R.id.tv_poi_detail_phone).text =
                if (findValidPhone(poiDetailsBean.tels) != null) poiDetailsBean.tels[0] else ""
        }
        AppMethodBeat.o(514370)
    }

    // Returns the first number longer than 6 characters, or null if there is none.
    private fun findValidPhone(phoneList: List<String>?): String? {
        AppMethodBeat.i(514371)
        if (phoneList == null || phoneList.isEmpty()) {
            AppMethodBeat.o(514371)
            return null
        }
        for (item in phoneList) {
            if (item.length > 0 && item.length > 6) {
                AppMethodBeat.o(514371)
                return item
            }
        }
        AppMethodBeat.o(514371)
        return null
    }
}
