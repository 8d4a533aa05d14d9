/*
 * Maps the tag "load_error_frag" to CalculateFailureFragment, which FragSwitcher creates only when
 * no fragment with that tag exists.
 */
package com.mb.lib.nav.biz.calculate.fragtype

import android.content.Context
import com.mb.lib.nav.biz.calculate.ui.CalculateFailureFragment
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment

object LoadErrorFragType : FragType() {

    override fun tag(): String {
        // Used as the fragment manager tag, so it must differ from every other FragType tag.
        return "load_error_frag";
    }

    override fun create(context: Context, data: Any?): BaseCalculateFragment {
        return CalculateFailureFragment.newInstance(context, data);
    }
}
