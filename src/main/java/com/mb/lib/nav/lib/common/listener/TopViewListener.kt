/*
 * PoiDetailListener extends it, so sheet owners implement both together.
 */
package com.mb.lib.nav.lib.common.listener

/**
 * Clicks on the top of a detail sheet.
 */
interface TopViewListener {
    fun onTopDragViewClick()

    fun onClose()
}
