/*
 * Maps the tag "route_detail_frag" to CalculateRouteFragment, which FragSwitcher creates only when
 * no fragment with that tag exists.
 */
package com.mb.lib.nav.biz.calculate.fragtype

import android.content.Context
import com.mb.lib.nav.biz.calculate.ui.CalculateRouteFragment
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment

object RouteDetailFragType : FragType() {

    override fun tag(): String {
        // Used as the fragment manager tag, so it must differ from every other FragType tag.
        return "route_detail_frag";
    }

    override fun create(context: Context, data: Any?): BaseCalculateFragment {
        return CalculateRouteFragment.newInstance(context, data)
    }
}
