/** Stand-in for the maker's network library (com.mb.lib.network): what went wrong with a request. */
package com.mb.lib.network.error;

/**
 * The error of a request: a failed request (code of the failure, e.g. 404 for a path nobody
 * serves, 400 for a body that can't be read), or an answer whose result is not success (code is
 * that result, message its errorMsg, and the decoded answer is kept as the biz response).
 */
public class ErrorInfo {

    private final int errorCode;
    private final String message;
    private final Object bizResponse;

    public ErrorInfo(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public ErrorInfo(int errorCode, String message, Object bizResponse) {
        this.errorCode = errorCode;
        this.message = message;
        this.bizResponse = bizResponse;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    /** The decoded answer when the server answered with a result other than success, else null. */
    public Object getBizResponse() {
        return bizResponse;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
