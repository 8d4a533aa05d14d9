/*
 * Builds a white horizontal search bar from an inflated layout and forwards taps on its back
 * button, voice button, search box and search button to one OnSearchActionListener. Back taps go
 * straight through, while the other three pass through ActionThrottle and reach the listener from
 * the task's restoreShowMode callback. The shown text is also kept in searchKey, and callers can
 * show or hide the voice and search buttons.
 */
package com.mb.lib.nav.lib.common.widget.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.util.click.ActionThrottle

class HomeSearchTitleView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        // Inflating into this view adds the layout's children here, which the findViewById lookups
        // below rely on.
        LinearLayout.inflate(context, R.layout.nav_comm_view_home_search_title, this)
        findViewById<ImageView>(R.id.home_search_back).setOnClickListener {
            listener?.onBackClicked()
        }
        findViewById<ImageView>(R.id.home_search_voice_btn).setOnClickListener {
            ActionThrottle.throttle(R.id.home_search_voice_btn, object : ActionThrottle.Task {
                override fun restoreShowMode() {
                    listener?.onVoiceClicked()
                }

            })

        }
        findViewById<RelativeLayout>(R.id.rl_map_main_search).setOnClickListener {
            ActionThrottle.throttle(R.id.home_search_voice_btn, object : ActionThrottle.Task {
                override fun restoreShowMode() {
                    listener?.onSearchBoxClicked()
                }

            })
        }
        findViewById<TextView>(R.id.home_search_btn).setOnClickListener {
            ActionThrottle.throttle(R.id.home_search_voice_btn, object : ActionThrottle.Task {
                override fun restoreShowMode() {
                    listener?.onSearchClicked()

                }

            })
        }
    }

    var searchKey: String? = null
    /**
     * Read at tap time, so it can be set after construction; while null, taps do nothing.
     */
    var listener: OnSearchActionListener?=null
    fun setTitleContent(content: String?) {
        this.searchKey = content
        val tvMapMainSearch = findViewById<TextView>(R.id.tv_map_main_search_content)
        tvMapMainSearch.setText(content)
    }

    fun setVoiceVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.home_search_voice_btn).setVisibleOrInvisible(visible)
    }

    fun setSearchBtnVisible(visible: Boolean) {
        findViewById<TextView>(R.id.home_search_btn).setVisibleOrInvisible(visible)
    }

    /**
     * Returns the last value given to setTitleContent, not the TextView's current text.
     */
    fun getTitleContent(): String? {
        return searchKey
    }

    interface OnSearchActionListener {

        fun onSearchClicked()
        fun onSearchBoxClicked()
        fun onBackClicked()
        fun onVoiceClicked()
    }
}
