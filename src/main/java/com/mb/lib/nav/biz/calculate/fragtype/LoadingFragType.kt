/*
 * Maps the tag "loading_frag" to CalculateLoadingFragment, which FragSwitcher creates only when no
 * fragment with that tag exists.
 */
package com.mb.lib.nav.biz.calculate.fragtype

import android.content.Context
import com.mb.lib.nav.biz.calculate.ui.CalculateLoadingFragment
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment

object LoadingFragType : FragType() {

    override fun tag(): String {
        return "loading_frag";
    }

    override fun create(context: Context, data: Any?): BaseCalculateFragment {
        // Ignores both context and data, so the new fragment starts without any data.
        return CalculateLoadingFragment.newInstance();
    }
}
