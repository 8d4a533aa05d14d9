/*
 * Calls onTick on the Android main thread every few seconds until disposed. start keeps each
 * RxJava interval subscription in disposables, and dispose clears that set to stop them all.
 */
package com.mb.lib.shortdistance.nav.manager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 定时器辅助类
 */
class IntervalTimer {
    val disposables = CompositeDisposable()
    var onTick: () -> Unit = {}

    /**
     * The first tick comes one full period after start, so start(5) ticks at 5s, 10s and 15s. Each
     * call adds another independent timer.
     */
    fun start(seconds: Int) {
        Observable.interval(seconds.toLong(), seconds.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(l: Long) {
                    onTick()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })

    }

    fun dispose() {
        disposables.clear()
    }
}
