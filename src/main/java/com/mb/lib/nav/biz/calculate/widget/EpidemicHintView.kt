/*
 * Shows one line of hint text and passes taps on it to a replaceable callback; all view lookups go
 * through getCachedView, which memoizes findViewById results by id.
 */
package com.mb.lib.nav.biz.calculate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R

/**
 * <p> 防疫Hint view
 */
class EpidemicHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.nav_view_epidemic_hint, this)
        ((getCachedView(R.id.epidemic_hint_info)) as TextView).setOnClickListener {
            // Reads the property when the tap happens, so an onClick assigned after construction
            // still runs.
            onClick()
        }
    }

    var onClick: () -> Unit = {}

    fun setData(str: String) {
        (getCachedView(R.id.epidemic_hint_info) as? TextView)?.text = str
    }


    // Created on first use, since init already looks up views
    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A stored null reads the same as no entry, so a missing id is searched again on every
        // call.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
