/** Stand-in for the host's network library (com.lorvonix.lib.network): what an enqueued Call reports to. */
package com.lorvonix.lib.network.core;

import com.mb.lib.network.error.ErrorInfo;

/**
 * Receives the outcome of an enqueued {@link Call} on the main thread: onResponse when the answer
 * is a business success, onError for a failed request or a refused answer (the refused answer is
 * in {@link ErrorInfo#getBizResponse()}), then always onComplete.
 */
public interface Callback<T> {

    void onResponse(Call<T> call, T response);

    void onError(Call<T> call, ErrorInfo errorInfo);

    void onComplete(Call<T> call);
}
