/*
 * Posts a NavTiedNoticeEvent tagged "tiedNotice" to the default EventBus on each tick, which
 * prompts the screen to refresh its notice. The timing matches CountdownTimer: 99 ticks on the
 * main thread, the first one interval after startTicking.
 */
package com.mb.lib.nav.lib.common.manager

import com.mb.lib.nav.lib.common.bean.NavTiedNoticeEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class TiedNoticeTimer{
    /**
     * Collects subscriptions so stop can dispose them all at once; calling startTicking again
     * without stop adds another stream.
     */
    val disposables = CompositeDisposable()

    /**
     * 开始执行
     * 每个多长时间去通知界面设置一次
     */
    fun startTicking(interval: Int) {
        val inter = interval.toLong()
        // With interval 3, events post at 3 s, 6 s, … up to 297 s, then the stream completes.
        Observable.intervalRange(0, 99, inter, inter, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: Long) {
                    // A new event object is created on each tick, so subscribers never get the
                    // same instance twice.
                    val eventBean = NavTiedNoticeEvent("tiedNotice")
                    EventBus.getDefault().post(eventBean)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })

    }

    fun stop() {
        // Clearing keeps the container usable, so the timer can be started again.
        disposables.clear()
    }
}
