/*
 * Adapts a StatusCallback to the ReplaySubject held by NotifierBase: success emits the data and
 * completes, failure signals an Exception carrying the message.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.mb.lib.nav.lib.base.util.notifier.NotifierBase;

import io.reactivex.subjects.ReplaySubject;

public class SubjectResultCallback<T> extends NotifierBase<T> implements StatusCallback<T> {

    public  SubjectResultCallback(ReplaySubject<T> subject) {
        super(subject);
    }

    @Override
    public void notify(boolean b, T data, String message) {
        if (b) {
            subject.onNext(data);
            subject.onComplete();
        } else {
            subject.onError(new Exception(message));
        }
    }

}
