package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import io.reactivex.subjects.ReplaySubject;

/**
 * Terminates the wrapped subject at most once. After onError or onNext the reference is cleared,
 * so later calls do nothing.
 */
class ReplaySubjectEmitter<T> {
    private ReplaySubject<T> subject;

    public ReplaySubjectEmitter(ReplaySubject<T> subject) {
        this.subject = subject;
    }

    /**
     * Signals the error to the wrapped subject once, then drops it.
     *
     * @param t the throwable to signal
     */
    public void onError(Throwable t) {
        if (subject != null) {
            subject.onError(t);
            subject = null;
        }
    }

    /**
     * Emits the value and completes the wrapped subject once, then drops it.
     *
     * @param t the value to emit
     */
    public void onNext(T t) {
        if (subject != null) {
            subject.onNext(t);
            subject.onComplete();
            subject = null;
        }
    }

}
