/*
 * Shows an estimated amount with a currency sign, an update icon and an edit label, and reports
 * taps on the root container through rootClick. The inflation in init must come first, because
 * every later lookup goes through getCachedView.
 */
package com.mb.lib.nav.biz.calculate.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible

/**
 * <p> 预估费用view
 */
class EstimateCostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.nav_calculate_estimate_cost_view, this)

        (getCachedView(R.id.estimate_money_tag) as TextView).text =
            Html.fromHtml("&yen").toString()
        (getCachedView(R.id.estimate_root) as FrameLayout).setOnClickListener {
            // Calls whatever lambda rootClick holds when the tap happens, so it can be set after
            // construction.
            this.rootClick()
        }
    }

    var rootClick: () -> Unit = {}

    /**
     * Passes the flag to setVisibleOrInvisible for the icon. With update true the edit label
     * becomes empty; with false it shows "  修改", two leading spaces included.
     */
    fun setShowUpdateIcon(update: Boolean) {
        (getCachedView(R.id.estimate_update_icon))?.setVisibleOrInvisible(update)
        (getCachedView(R.id.estimate_edit) as? TextView)?.text =
            if (update) "" else "  修改"
    }


    fun setData(money: String) {
        (getCachedView(R.id.estimate_money) as? TextView)?.text = money
    }


    // Created on first use, since init already looks up views
    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
