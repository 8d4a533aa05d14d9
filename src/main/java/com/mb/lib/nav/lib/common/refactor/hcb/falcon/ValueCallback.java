/*
 * Result callback for callers: success flag, value and message.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

public interface ValueCallback<T> {
    void onResult(boolean succeed, T data, String msg);
}
