/*
 * Inflates a marker layout into this FrameLayout on construction. setCongestionInfo then writes
 * the given text into its congestion_info TextView, which it looks up on each call.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.nav.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.mb.lib.nav.lib.common.R

class CongestionInfoMarker(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.nav_comm_view_congestion_info_marker, this, true)
    }

    fun setCongestionInfo(info: String) {
        val infoView = this.findViewById<TextView>(R.id.congestion_info)
        infoView.text = info
    }
}
