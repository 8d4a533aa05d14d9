/*
 * Footer row for a paged POI list whose label and spinner follow a state number. updateLoadState
 * sets the state and the current page. Tapping in state 1 asks the listener for the next page and
 * switches to state 2 at once. Further taps then do nothing until the caller sets state 1 again.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.common.listener.PoiDetailListener
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.ref.WeakReference

class PoiDetailBottomLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last page handed in by the caller; a tap requests page + 1 but never increments this field
     * itself.
     */
    private var page = 0
    private var loadState = 0

    private var listenerRef: WeakReference<PoiDetailListener>? = null

    init {
        AppMethodBeat.i(513766)
        LayoutInflater.from(context)
            .inflate(R.layout.nav_poi_detail_view_bottom_load, this, true)

        // The view has no parent yet during init, so rootView resolves to this view itself.
        rootView.setOnClickListener {
            AppMethodBeat.i(514786)
            if(loadState == 1 && listenerRef != null) {
                val clickListener = listenerRef?.get()
                if(clickListener != null) {
                    clickListener.onLoadNextPage(page + 1)
                    // The state changes to loading before any result comes back, which blocks
                    // duplicate requests. The page stays unchanged: from page 3, a tap requests 4
                    // and the stored page remains 3 until the caller reports back.
                    updateLoadState(2, page)
                }
            }
            AppMethodBeat.o(514786)
        }

        AppMethodBeat.o(513766)
    }


    fun setListener(listener: PoiDetailListener) {
        AppMethodBeat.i(513764)
        listenerRef = WeakReference(listener)
        AppMethodBeat.o(513764)
    }

    // States: 1 = can load more, 2 = loading, anything else = no more data.
    fun updateLoadState(statue: Int, page: Int) {
        AppMethodBeat.i(513765)
        this.loadState = statue
        this.page = page
        when(statue) {
            1 -> {
                findViewById<TextView>(R.id.title).text = "点击加载更多"
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }

            2 -> {
                findViewById<TextView>(R.id.title).text =  "加载中..."
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }

            else -> {
                findViewById<TextView>(R.id.title).text = "- 已经到底了哟 -"
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }
        AppMethodBeat.o(513765)
    }

    companion object
}
