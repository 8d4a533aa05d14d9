/*
 * Decides, for each upstream error, whether to retry after a delay or give up. It counts attempts
 * in the shared top-level retryCount, which addRecordId resets to 0.
 */
package com.mb.lib.shortdistance.nav.helper

import com.mb.lib.shortdistance.nav.util.Logger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object RetryDelayFunction : Function<Throwable, ObservableSource<*>> {
    override fun apply(t: Throwable): ObservableSource<*> {
        retryCount += 1
        // Counts 1 and 2 wait 3 seconds and then resubscribe. Count 3 rethrows the error.
        return if (retryCount < 3) {
            Logger.log("第${retryCount} 次重试")
            Observable.timer(3, TimeUnit.SECONDS)
        } else {
            Observable.error<Throwable>(t)
        }
    }
}
