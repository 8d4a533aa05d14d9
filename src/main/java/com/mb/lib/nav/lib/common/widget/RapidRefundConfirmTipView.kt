/*
 * A FrameLayout that inflates the confirm-tip layout into itself on construction. setTipInfo
 * writes text into the tip_info view and then makes this view visible.
 */
package com.mb.lib.nav.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.nav.lib.common.R
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.android.synthetic.main.nav_comm_view_confirm_tip.view.tip_info

class RapidRefundConfirmTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        AppMethodBeat.i(515303)
        // Passing this as the root attaches the layout's views as children, so tip_info resolves
        // after init.
        inflate(context, R.layout.nav_comm_view_confirm_tip, this)
        AppMethodBeat.o(515303)
    }

    fun setTipInfo(info: String) {
        AppMethodBeat.i(515302)
        // If tip_info resolves to null, ?. skips setting the text, but the view is still made
        // visible.
        tip_info?.text = info
        setVisible(true)
        AppMethodBeat.o(515302)
    }
}
