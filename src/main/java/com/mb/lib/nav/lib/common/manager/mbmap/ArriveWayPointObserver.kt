/*
 * Receives the response of the arrive-way-point report and writes it as JSON to the debug log. The
 * subscribe, error and complete callbacks go to a reflective proxy whose handler returns Unit for
 * every call, so those callbacks do nothing.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.base.log.logDebug
import com.mb.lib.nav.lib.base.util.json.toJson
import com.mb.lib.network.response.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

internal class ArriveWayPointObserver : Observer<BaseResponse> {

    // 空实现代理：除 onNext 外的回调均不做处理
    private val delegate: Observer<BaseResponse> = Proxy.newProxyInstance(
        Observer::class.java.classLoader,
        arrayOf(Observer::class.java),
        InvocationHandler { _, _, _ -> Unit }
    ) as Observer<BaseResponse>

    override fun onSubscribe(d: Disposable) =
        delegate.onSubscribe(d)

    override fun onNext(response: BaseResponse) {
        logArriveResponse(response)
    }

    private fun logArriveResponse(response: BaseResponse) {
        "arriveWayPointReport, response = ${response.toJson()}".logDebug()
    }

    /**
     * An error reaches only the proxy, so a failed report produces no log line here.
     */
    override fun onError(e: Throwable) = delegate.onError(e)

    override fun onComplete() = delegate.onComplete()
}
