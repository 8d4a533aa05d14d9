/*
 * Base Single observer: success does nothing, and an error is logged by its text alone under the
 * tag SafeSingleObserver.
 */
package com.mb.lib.nav.lib.base.util.rx

import com.mb.lib.nav.lib.base.log.NavLog
import io.reactivex.observers.DisposableSingleObserver

/** A single's observer whose outcomes do nothing unless overridden; errors are logged. */
open class SafeSingleObserver<T : Any> : DisposableSingleObserver<T>() {
    override fun onSuccess(t: T) {
    }

    override fun onError(e: Throwable) {
        NavLog.logError("SafeSingleObserver", e.toString())
    }
}
