/** Stand-in for the maker's network library (com.mb.lib.network): the outcome of a suspend API call. */
package com.mb.lib.network.response;

import com.mb.lib.network.error.ErrorInfo;

/**
 * What a suspend function of an API interface returns: {@link Success} with the decoded answer,
 * or {@link Error} when the request failed or the answer's result is not success.
 */
public abstract class KtNetworkResponse<T> {

    private KtNetworkResponse() {
    }

    public static final class Success<T> extends KtNetworkResponse<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static final class Error<T> extends KtNetworkResponse<T> {
        private final ErrorInfo error;

        public Error(ErrorInfo error) {
            this.error = error;
        }

        public ErrorInfo getError() {
            return error;
        }
    }
}
