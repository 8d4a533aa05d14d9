/*
 * Supplies values of type T through a Callback2 passed to provide.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.provider;

public interface Provider<T> {
    void provide(Callback2<T> callback);

    interface Callback2<T> {
    }
}
