/*
 * Wraps an RxJava ObservableEmitter so that only the first succeed or fail reaches it. The
 * reference is then dropped, so later calls do nothing.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import io.reactivex.ObservableEmitter;

public class ObservableEmitterWrapper<T> {

    private ObservableEmitter<T> emitter;

    public ObservableEmitterWrapper(ObservableEmitter<T> emitter) {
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
