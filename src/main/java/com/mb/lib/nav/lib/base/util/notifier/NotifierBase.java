/*
 * Wraps callback-style work as an Observable backed by a ReplaySubject. Subclasses keep the
 * subject and map raw results through convert.
 */
package com.mb.lib.nav.lib.base.util.notifier;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;

/**
 * A callback that hands its result on through a replay subject, and the way to start such a
 * callback as an Observable.
 */
public class NotifierBase<T> {

    protected final ReplaySubject<T> subject;

    public NotifierBase(ReplaySubject<T> subject) {
        this.subject = subject;
    }

    /** The value to hand on for a callback's raw result (the result itself). */
    @SuppressWarnings("unchecked")
    protected T convert(Object result) {
        // Unchecked cast: a result of the wrong type only fails later, where the value is used as
        // T.
        return (T) result;
    }

    /**
     * An Observable that, when subscribed, gives the starter a fresh subject and emits what the
     * starter's callback puts into it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Observable create(Consumer<ReplaySubject> starter) {
        // defer runs the starter anew for each subscriber, each with its own subject. Replay keeps
        // values pushed inside accept, so a callback that answers synchronously is not lost.
        return Observable.defer(() -> {
            ReplaySubject subject = ReplaySubject.create();
            starter.accept(subject);
            return subject;
        });
    }
}
