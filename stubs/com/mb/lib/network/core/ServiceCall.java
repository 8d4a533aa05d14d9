/** Stand-in for the maker's network library (com.mb.lib.network): the Call an API method returns; the in-process server answers when it is enqueued and the answer reaches the callback later on the main thread. */
package com.mb.lib.network.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Type;

/**
 * A request made by an API method. enqueue hands it to the in-process server at once and posts
 * the report to the main thread, so the callback always runs after enqueue has returned; the form
 * that takes a context drops the report when that context is an activity that is finishing or gone
 * by then.
 */
final class ServiceCall<T> implements Call<T>, com.lorvonix.lib.network.core.Call<T> {

    private final ServiceProxy.Request request;
    private final Type resultType;

    ServiceCall(ServiceProxy.Request request, Type resultType) {
        this.request = request;
        this.resultType = resultType;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        run(null, outcome -> {
            if (outcome.error == null) {
                callback.onResponse(this, cast(outcome.value));
            } else {
                callback.onError(this, outcome.error);
            }
            callback.onComplete(this);
        });
    }

    @Override
    public void enqueue(Context context, final com.lorvonix.lib.network.core.Callback<T> callback) {
        run(context, outcome -> {
            if (outcome.error == null) {
                callback.onResponse(this, cast(outcome.value));
            } else {
                callback.onError(this, outcome.error);
            }
            callback.onComplete(this);
        });
    }

    @SuppressWarnings("unchecked")
    private T cast(Object value) {
        return (T) value;
    }

    private interface Delivery {
        void deliver(ServiceProxy.Outcome outcome);
    }

    private void run(final Context context, final Delivery delivery) {
        final ServiceProxy.Outcome outcome = request.execute(resultType);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            delivery.deliver(outcome);
        });
    }

    @Override
    public String toString() {
        return "Call{" + request.description + " " + request.path + "}";
    }
}
