/** Stand-in for the maker's network library (com.mb.lib.network): the shared default error handling. */
package com.mb.lib.network.error;

import android.util.Log;

/**
 * Default handling of request errors, for callers that take an error over from a
 * KtNetworkResponse. The business callback handler logs the error.
 */
public final class ErrorHandlerManager {

    public interface ErrorHandler {
        void handle(ErrorInfo errorInfo);
    }

    public static final ErrorHandler bizCallBackErrorHandler = new ErrorHandler() {
        @Override
        public void handle(ErrorInfo errorInfo) {
            Log.w("MBNetwork", "request error: " + errorInfo);
        }
    };

    private ErrorHandlerManager() {
    }
}
