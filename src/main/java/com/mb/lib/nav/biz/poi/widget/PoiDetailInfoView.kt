/*
 * Shows a POI's description text, truncated through ExpandableTextHelper.applyEllipsis.
 * bindDescription is the only entry point. It sets the view's visibility from whether a
 * description exists and always fills the text view.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.helper.ExpandableTextHelper
import com.mb.lib.nav.lib.base.util.ext.ViewHelper.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean
import com.tencent.matrix.trace.core.AppMethodBeat

class PoiDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        AppMethodBeat.i(514755)
        LayoutInflater.from(context)
            .inflate(R.layout.nav_poi_detail_view_info, this, true)
        AppMethodBeat.o(514755)
    }

    fun bindDescription(bean: PoiDetailsBean) {
        AppMethodBeat.i(514754)
        // Even when the description is null or empty and the view is not shown, the text is still
        // filled with the "内容持续更新中" placeholder. Becoming visible later therefore never shows
        // stale text.
        setVisibleOrInvisible(this, !(bean.description.isNullOrEmpty()))
        ExpandableTextHelper.applyEllipsis(
            findViewById<TextView>(R.id.tv_poi_detail_content),
            if(bean.description.isNullOrEmpty()) "内容持续更新中" else bean.description
        )
        AppMethodBeat.o(514754)
    }
}
