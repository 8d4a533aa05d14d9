/*
 * Maps each error from the source through RetryDelayFunction, into either a delay before retrying
 * or a terminal error.
 */
package com.mb.lib.shortdistance.nav.helper

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object RetryWhenFunction : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(t: Observable<Throwable>): ObservableSource<*> {
        return t.flatMap(RetryDelayFunction)
    }
}
