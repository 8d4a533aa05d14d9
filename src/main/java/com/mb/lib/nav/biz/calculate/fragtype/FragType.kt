package com.mb.lib.nav.biz.calculate.fragtype

import android.content.Context
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment

/**
 * Closed set of fragment kinds, each supplying a unique tag and a factory.
 */
sealed class FragType {

    abstract fun tag(): String

    abstract fun create(context: Context, data: Any?): BaseCalculateFragment


}
