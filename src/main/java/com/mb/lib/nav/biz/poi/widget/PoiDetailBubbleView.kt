/*
 * Dismissible hint bubble. Tapping close hides it and writes the current time in milliseconds, as
 * a string, to NavStorage under the "default" group and the poi_detail_bubble_view_key key.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.storage.NavStorage
import com.tencent.matrix.trace.core.AppMethodBeat

class PoiDetailBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    init {
        AppMethodBeat.i(514711)
        LayoutInflater.from(context)
            .inflate(R.layout.nav_poi_detail_view_bubble, this, true)

        findViewById<ImageView>(R.id.close).setOnClickListener {
            AppMethodBeat.i(514565)
            // Only hides the view; it stays in the hierarchy and can be shown again.
            visibility = View.GONE
            NavStorage.putString(
                "default",
                "poi_detail_bubble_view_key",
                System.currentTimeMillis().toString()
            )
            AppMethodBeat.o(514565)
        }

        AppMethodBeat.o(514711)
    }
}
