/*
 * Sends navigation tracking events. Taps and exposures go through the nav module's tracker on each
 * call, while dialog close and page-view events go to the tracker from the DialogManagerService
 * implementation. @JvmOverloads lets Java callers omit the params map.
 */
package com.mb.lib.nav.lib.common.tracking

import com.mb.framework.MBModule
import com.mb.lib.dialog.manager.service.DialogManagerService
import com.mb.lib.dialog.manager.service.ITracker
import com.mb.lib.nav.lib.common.util.logWithThreadName
import com.lorvonix.lib.componentcore.ApiManager

object DialogTracker {
    /**
     * Resolved once, when the object is first used. If there is no implementation or no tracker,
     * this stays null, and trackDialogClose and trackDialogPv then do nothing, not even log.
     */
    private val tracker: ITracker? = ApiManager.getImpl(DialogManagerService::class.java)?.tracker()

    @JvmStatic
    @JvmOverloads
    fun trackTap(
        page: String,
        element: String,
        region: String,
        params: Map<String, Any?>? = null
    ) {
        MBModule.of("nav").tracker().tap(page, element)
            .region(region)
            .param(params)
            .track()
    }

    @JvmStatic
    @JvmOverloads
    fun trackExposure(
        page: String,
        element: String,
        region: String,
        params: Map<String, Any?>? = null
    ) {
        MBModule.of("nav").tracker().exposure(page, element)
            .region(region)
            .param(params)
            .track()
    }

    @JvmStatic
    @JvmOverloads
    fun trackDialogClose(popupCode: Int, closeType: Int, extraParams: Map<String, Any?>? = null) {
        tracker?.let {
            logWithThreadName("trackDialogClose, popupCode = $popupCode, closeType = $closeType")
            it.close(popupCode, closeType, extraParams)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun trackDialogPv(popupCode: Int, extraParams: Map<String, Any?>? = null) {
        tracker?.let {
            logWithThreadName("trackDialogPv, popupCode = $popupCode")
            it.pv(popupCode, extraParams)
        }
    }
}
