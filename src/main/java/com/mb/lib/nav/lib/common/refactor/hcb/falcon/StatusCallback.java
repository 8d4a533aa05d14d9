/*
 * Outcome callback: success flag, typed result value and message.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

/**
 * 状态回调
 */
public interface StatusCallback<T> {
    void notify(boolean succeed, T data, String msg);
}
