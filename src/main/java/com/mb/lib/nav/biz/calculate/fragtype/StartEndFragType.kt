/*
 * Maps the tag "start_end_frag" to StartEndFragment, which FragSwitcher creates only when no
 * fragment with that tag exists.
 */
package com.mb.lib.nav.biz.calculate.fragtype

import android.content.Context
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment
import com.mb.lib.nav.lib.common.widget.calculate.StartEndFragment

object StartEndFragType : FragType() {

    override fun tag(): String {
        // Used as the fragment manager tag, so it must differ from every other FragType tag.
        return "start_end_frag";
    }

    override fun create(context: Context, data: Any?): BaseCalculateFragment {
        return StartEndFragment.newInstance(context, data);
    }
}
