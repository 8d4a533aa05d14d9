/*
 * Sends analytics events for the navigation module. Tap and exposure events go to the tracker of
 * the module named "nav", carrying page, element, region and optional parameters. Dialog close,
 * tap and view events go to a tracker looked up once from DialogManagerService, and they are
 * logged and forwarded only when that tracker exists.
 */
package com.mb.lib.nav.lib.common.tracking

import com.mb.framework.MBModule
import com.mb.lib.dialog.manager.service.DialogManagerService
import com.mb.lib.dialog.manager.service.ITracker
import com.solnorix.utils.LogUtil as NavLog
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.tracker.service.pub.IPage

fun trackTap(
    page: String,
    element: String,
    region: String,
    map: Map<String, Any>? = null
) {
    MBModule.of("nav").tracker()
        .tap(page, element)
        .region(region)
        .param(map)
        .track()
}

fun trackExposure(
    page: String,
    element: String,
    region: String,
    map: Map<String, Any>? = null
) {
    MBModule.of("nav").tracker()
        .exposure(page, element)
        .region(region)
        .param(map)
        .track()
}

// Nothing is tracked when the page has no alias
fun IPage.trackTap(
    element: String,
    region: String,
    map: Map<String, Any>? = null
) {
    val alias = pageAlias ?: return
    MBModule.of("nav").tracker()
        .tap(alias, element)
        .region(region)
        .param(map)
        .track()
}

/**
 * Resolved once when this file's top-level properties initialise; if no implementation or no
 * tracker is found it stays null, and each dialog function below then does nothing, not even its
 * log line.
 */
private val dialogTracker: ITracker? =
    ApiManager.getImpl(DialogManagerService::class.java)?.tracker()

@JvmOverloads
fun trackDialogClose(
    popupCode: Int,
    closeType: Int,
    eventParams: Map<String, Any>? = null
) {
    dialogTracker?.let {
        NavLog.log("trackDialogClose, popupCode = $popupCode, closeType = $closeType")
        it.close(popupCode, closeType, eventParams)
    }
}

@JvmOverloads
fun trackDialogTap(
    popupCode: Int,
    eventParams: Map<String, Any>? = null
) {
    dialogTracker?.let {
        NavLog.log("trackDialogPv, popupCode = $popupCode")
        it.tap(popupCode, eventParams)
    }
}

@JvmOverloads
fun trackDialogPv(
    popupCode: Int,
    eventParams: Map<String, Any>? = null
) {
    dialogTracker?.let {
        NavLog.log("trackDialogPv, popupCode = $popupCode")
        it.pv(popupCode, eventParams)
    }
}
