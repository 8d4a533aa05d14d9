/*
 * A closable red error banner whose close icon hides the whole banner. Child views are looked up
 * once per id and then cached.
 */
package com.mb.lib.nav.lib.common.widget.nav.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R

class NavPortraitErrorMsgView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var viewCache: HashMap<Int, View>? = null

    init {
        inflate(context, R.layout.nav_comm_view_nav_portrait_error_msg, this)

        setBackgroundResource(R.drawable.nav_comm_shape_red_6radius)
        // setVisibleOrInvisible is applied to this view, not to the icon, so closing affects the banner as
        // a whole.
        getChildView(R.id.img_close).setOnClickListener { setVisibleOrInvisible(false) }
    }

    /**
     * Caches the findViewById result per id, creating the map on first use.
     */
    fun getChildView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!!.getOrPut(id, { findViewById(id) })
    }
}
