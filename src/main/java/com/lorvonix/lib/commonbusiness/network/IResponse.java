/*
 * Single-method view of an answer; ErrorInfo builds one from its message.
 */
package com.lorvonix.lib.commonbusiness.network;

/**
 * A business answer as the error handling sees it: the reason the server gave.
 */
public interface IResponse {
    String getErrorMsg();
}
