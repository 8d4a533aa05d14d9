/*
 * Applies the same one-shot pattern to a ReplaySubject: the first succeed emits and completes, or
 * the first fail errors. The reference is then cleared.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import io.reactivex.subjects.ReplaySubject;

class ReplayEmitter<T> {
    private ReplaySubject<T> emitter;

    public ReplayEmitter(ReplaySubject<T> emitter) {
        this.emitter = emitter;
    }

    public void fail(Throwable t) {
        if (emitter != null) {
            emitter.onError(t);
            emitter = null;
        }
    }

    public void succeed(T result) {
        if (emitter != null) {
            emitter.onNext(result);
            emitter.onComplete();
            emitter = null;
        }
    }
}
