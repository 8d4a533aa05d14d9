/*
 * Receives gas-station reminder responses as an RxJava Observer and shows a NavGasStationDialog
 * for successful responses with content, but only while NavigationActivity is resumed. When the
 * dialog reports that it displayed the info, an exposure event keyed by referId is tracked. A
 * GasStationRemindCallback is then attached as the dialog's addWayPointCallback.
 */
package com.mb.lib.nav.biz.nav

import com.mb.lib.nav.biz.poi.gasstation.NavGasStationDialog
import com.mb.lib.nav.lib.common.api.rsp.NavRemindGasStationResponse
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.Proxy

class RemindGasStationObserver(val activity: NavigationActivity) : Observer<NavRemindGasStationResponse> {

    // 未覆写的回调交给空实现代理
    private val proxy: Observer<NavRemindGasStationResponse> = Proxy.newProxyInstance(
        Observer::class.java.classLoader,
        arrayOf(Observer::class.java),
        NoOpObserverHandler
    ) as Observer<NavRemindGasStationResponse>

    override fun onNext(t: NavRemindGasStationResponse) {
        handleGasStationResponse(t)
    }

    fun handleGasStationResponse(t: NavRemindGasStationResponse) {
        val content = t.content
        // Responses that arrive while the activity is paused, or that failed or lack content, are
        // dropped without any dialog.
        if (activity.isResumed && t.isSuccess && content != null) {
            val dialog = NavGasStationDialog(activity)
            if (dialog.showGasInfo(content)) {
                val params = HashMap<String, Any>()
                params["station_id"] = content.referId
                DialogTracker.trackExposure("navigation_shishidaohang", "Gasstationhints", "bottomFunc", params)
                dialog.addWayPointCallback = GasStationRemindCallback(params, this, content, dialog)
            }
        }
    }

    /**
     * These three go to the NoOpObserverHandler proxy, so completion, errors and the Disposable
     * are ignored here.
     */
    override fun onComplete() {
        proxy.onComplete()
    }

    override fun onError(e: Throwable) {
        proxy.onError(e)
    }

    override fun onSubscribe(d: Disposable) {
        proxy.onSubscribe(d)
    }
}
