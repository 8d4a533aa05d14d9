/** Stand-in for the maker's network library (com.mb.lib.network): an Rx observer that passes answers to onSuccess and only logs errors. */
package com.mb.lib.network.core;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requests whose outcome the caller does not act on: each answer goes to
 * {@link #onSuccess(Object)} (which does nothing unless overridden), errors are logged.
 */
public class SilentObserver<T> implements Observer<T> {

    private static final String TAG = "SilentObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
