/*
 * Base Observable observer: next and complete do nothing, and errors are logged by their text
 * alone under the tag SafeObserver.
 */
package com.mb.lib.nav.lib.base.util.rx

import com.mb.lib.nav.lib.base.log.NavLog
import io.reactivex.observers.DisposableObserver

/** An observable's observer whose events do nothing unless overridden; errors are logged. */
open class SafeObserver<T : Any> : DisposableObserver<T>() {
    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
        NavLog.logError("SafeObserver", e.toString())
    }

    override fun onComplete() {
    }
}
