/*
 * Subclass of the library error that adds bizResponse.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.network.callback;

import com.lorvonix.lib.commonbusiness.network.IResponse;

/**
 * The network library's error as YmmBizCallback hands it on, with the refused answer seen as an
 * IResponse.
 */
public class ErrorInfo extends com.mb.lib.network.error.ErrorInfo {

    public ErrorInfo(com.mb.lib.network.error.ErrorInfo errorInfo) {
        // Copies the code, the message and the business answer of the library error into this
        // subclass.
        super(errorInfo.getErrorCode(), errorInfo.getMessage(), errorInfo.getBizResponse());
    }

    /** The refused answer (its reason is the error message), or null for a failed request. */
    public IResponse bizResponse() {
        // The returned IResponse is a method reference that reads this error's message each time
        // getErrorMsg is called.
        return getBizResponse() == null ? null : this::getMessage;
    }
}
