/** Stand-in for the maker's network library (com.mb.lib.network): what an enqueued Call reports to. */
package com.mb.lib.network.core;

import com.mb.lib.network.error.ErrorInfo;

/**
 * Receives the outcome of an enqueued {@link Call} on the main thread: either onResponse (the
 * answer was a business success) or onError (a failed request, or an answer whose result is not
 * success), then always onComplete.
 */
public interface Callback<T> {

    void onResponse(Call<T> call, T response);

    void onError(Call<T> call, ErrorInfo errorInfo);

    void onComplete(Call<T> call);
}
