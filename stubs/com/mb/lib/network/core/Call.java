/** Stand-in for the maker's network library (com.mb.lib.network): a request made through an API interface, sent when enqueued. */
package com.mb.lib.network.core;

/**
 * One request of an API interface method. Nothing is sent until {@link #enqueue(Callback)}; the
 * answer is then delivered to the callback on the main thread.
 */
public interface Call<T> {

    void enqueue(Callback<T> callback);
}
