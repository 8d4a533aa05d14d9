/*
 * Runs a repeating callback on the Android main thread for a fixed number of ticks. startTicking
 * schedules the ticks and puts each subscription into the shared disposables, and stop disposes
 * them all. Whatever onTick holds when a tick fires is what runs, so it can be set or swapped
 * before or during ticking.
 */
package com.mb.lib.nav.lib.common.manager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountdownTimer {
    /**
     * Holds every subscription made by startTicking, so stop ends all of them at once; calling
     * startTicking twice without stop runs two tick streams side by side.
     */
    val disposables = CompositeDisposable()
    var onTick: () -> Unit = {}

    fun startTicking(interval: Int) {
        val inter = interval.toLong()
        // Emits 99 values, the first after one interval and then one per interval; with interval 5
        // the ticks land at 5 s, 10 s, … and the last at 495 s.
        Observable.intervalRange(0, 99, inter, inter, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Long) {
                    onTick()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })

    }

    fun stop() {
        // clear disposes the subscriptions but leaves the container usable, so startTicking can be
        // called again after stop.
        disposables.clear()
    }
}
