/*
 * Builds a white horizontal title bar by inflating its layout into itself, then wires the back and
 * report views to debounced listeners that forward to two replaceable callbacks. The listeners
 * read the callback properties at click time, so callers can assign them after construction
 * without rewiring anything.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.common.util.click.DebouncedClickListener

/**
 * POI 全详情标题栏 V2：白底，返回按钮与举报入口。
 */
class PoiDetailTitleBarV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the clicked back view; both callbacks default to no-ops, so clicks before
     * assignment do nothing.
     */
    var onBackClick: (View) -> Unit = {}
    var onReportClick: () -> Unit = {}

    init {
        orientation = HORIZONTAL
        // A clickable view consumes touches, so taps on empty parts of the bar stop here instead
        // of reaching views beneath.
        isClickable = true
        isFocusable = true
        setBackgroundColor(Color.WHITE)
        // attachToRoot is true, so the inflated children become direct children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(
            R.layout.nav_view_poi_full_detail_titlebar_v2,
            this,
            true
        )
        findViewById<ImageView>(R.id.poi_detail_title_bar_back)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) = onBackClick(v)
            })
        findViewById<TextView>(R.id.poi_detail_title_bar_report)
            .setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) = onReportClick()
            })
    }
}
