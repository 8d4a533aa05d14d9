/*
 * Reuses PortraitNavFragment as a whole and overrides only the layout; newInstance packs its
 * arguments under the same key, in the same form as the portrait panel.
 */
package com.mb.lib.shortdistance.nav.ui

import android.content.Context
import android.os.Bundle
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2

/**
 * The general navigation page's panel on a landscape screen: the portrait panel's views and
 * behaviour, laid out beside the map instead of under it.
 */
class LandscapeNavFragment : PortraitNavFragment() {

    override fun getLayoutId(): Int {
        return R.layout.short_nav_fragment_common_navigation_landscape
    }

    companion object {
        /** InitData travels as JSON under "extra_data", as for the portrait panel. */
        fun newInstance(context: Context, data: InitData): LandscapeNavFragment {
            val fragment = LandscapeNavFragment()
            // Arguments are set before the fragment is attached, so the system keeps them when it
            // re-creates the fragment.
            fragment.arguments = Bundle().apply { putString("extra_data", JsonUtil2.toJson(data)) }
            return fragment
        }
    }
}
