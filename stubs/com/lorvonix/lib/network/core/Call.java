/** Stand-in for the host's network library (com.lorvonix.lib.network): a request made through an API interface, sent when enqueued. */
package com.lorvonix.lib.network.core;

import android.content.Context;

/**
 * One request of an API interface method. enqueue sends it and reports to the callback on the
 * main thread, unless the given context is an activity that is finishing or gone by then.
 */
public interface Call<T> {

    void enqueue(Context context, Callback<T> callback);
}
