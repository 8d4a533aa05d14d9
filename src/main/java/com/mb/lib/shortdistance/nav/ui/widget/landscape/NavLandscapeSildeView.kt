/*
 * A horizontal landscape panel that holds a slide-to-confirm control for an order action.
 * setInfoView first hides the slider and shows it again only when the content is non-null, has an
 * actionDTO, and has a non-empty button list whose first entry is non-null. That entry's text
 * becomes the hint. When a slide completes, the SlideUnlockListener is notified and the slider is
 * reset so it can be used again. As an IndexListener, the panel switches between a white and a
 * black background depending on the index it receives.
 */
package com.mb.lib.shortdistance.nav.ui.widget.landscape

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse
import com.mb.lib.shortdistance.nav.view.CustomSlideToUnlockView
import com.mb.lib.shortdistance.nav.view.IndexListener
import kotlinx.android.synthetic.main.include_short_nav_order_operation_landscape.view.*

class NavLandscapeSildeView : LinearLayout, IndexListener {
    private var whiteBackgroundRes: Int = R.drawable.short_nav_white_bg_6
    private var blackBackgroundRes: Int = R.drawable.short_nav_black_bg_6
    private val textSizeSpan = AbsoluteSizeSpan(20, true)

    // Inflates the landscape operation layout straight into this view and starts with the white
    // background.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.include_short_nav_order_operation_landscape, this)
        setOrientation(HORIZONTAL)
        setBackgroundResource(whiteBackgroundRes)
        setClickable(true)
    }

    fun setInfoView(content: QueryShotDistanceNavResponse.Content?) {
        // The slider is hidden first, so every early return below leaves it hidden.
        slide_order_operation.setVisibility(View.GONE)

        if (content == null) {
            return
        }
        val driverMapDTO = content.driverMapDTO
        // actionDTO is only checked for null; the button comes from driverMapDTO.
        if (content.actionDTO == null) {
            return
        }

        val btnList = driverMapDTO?.list

        if (btnList == null || btnList.isEmpty()) {
            return
        }
        // Only the first button is used; a null first entry leaves the slider hidden.
        val orderDetailButtonDTO = btnList[0] ?: return
        slide_order_operation.setVisibility(View.VISIBLE)
        slide_order_operation.setHintText(orderDetailButtonDTO.text)
        slide_order_operation.setmCallBack(object : CustomSlideToUnlockView.SlideUnlockCallback {
            override fun onSlideProgress(index: Int) {
            }

            override fun onSlideUnlock() {
                listener?.onSlideUnlocked()
                // The listener is called before the reset, so the slider always returns to its
                // start position after a completed slide.
                slide_order_operation.reset()
            }
        })

    }

    override fun onIndexChanged(index: Int) {
        // Index 3 gets the black background; every other index gets the white one.
        if (index != 3) {
            setBackgroundResource(whiteBackgroundRes)
        } else {
            setBackgroundResource(blackBackgroundRes)
        }
    }

    // When this is null, a completed slide only resets the slider.
    private var listener: SlideUnlockListener? = null

    fun setListener(listener: SlideUnlockListener?) {
        this.listener = listener
    }

    interface SlideUnlockListener {
        fun onSlideUnlocked()
    }
}
