/*
 * Callbacks of a detail sheet. Because it extends TopViewListener, one implementation also handles
 * the sheet's drag bar and close.
 */
package com.mb.lib.nav.lib.common.listener

import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity

/**
 * Clicks on a point's detail sheet.
 */
interface PoiDetailListener : TopViewListener {
    fun onCallPhoneClick(phoneNum: String?)

    fun onConfigClick(data: NearlyConfigEntity?)

    fun onLoadNextPage(pageNum: Int)
}
