/*
 * Fires a replaceable callback on the Android main thread every given number of seconds until
 * cleared. startTimer subscribes to an RxJava interval and stores its Disposable in the shared
 * CompositeDisposable. clear disposes every timer started so far. Calling startTimer twice without
 * clear runs two timers that both invoke the same callback.
 */
package com.mb.lib.nav.lib.common.manager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NavTimer {
    var callback: (() -> Unit) = {}
    val disposables = CompositeDisposable()

    fun startTimer(sec: Int) {
        // The first delay equals the period, so with sec = 5 the callback runs at 5 s, 10 s, 15 s
        // and so on.
        Observable.interval(sec.toLong(), sec.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    // Keeping this Disposable is what lets clear stop the timer.
                    disposables.add(d)
                }

                override fun onNext(aLong: Long) {
                    // The tick count is ignored. The callback field is read on each tick, so
                    // reassigning it takes effect from the next tick.
                    tick(aLong)
                }

                fun tick(aLong: Long) {
                    callback.invoke()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {

                }
            })
    }

    fun clear() {
        disposables.clear()
    }
}
