/*
 * An Invoke step whose result is treated as an Invoke of type T: invokeInternal either sets a
 * cached T as the result or calls a Provider, and choice pipes onward through a Route that returns
 * that T itself as the next step.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.invoke;

import com.lorvonix.lib.commonbusiness.ymmbase.provider.Provider;

public class ChooserInvoke<Invoker, Result, T extends Invoke<Invoker, Result>> extends InvokeImpl {
    private Provider<T> provider;
    private boolean useCache;
    private T cached;
    private Provider.Callback2<T> callback = new Provider.Callback2<T>() {
    };

    public ChooserInvoke(Provider<T> provider) {
        this(provider, true);
    }

    public ChooserInvoke(Provider<T> provider, boolean useCache) {
        this.provider = provider;
        this.useCache = useCache;
    }

    @Override
    protected void invokeInternal(Invoker invoker) {
        // The cached T is used only when useCache is false and one is held; otherwise the provider
        // is asked with the shared callback.
        if (!useCache && cached != null) {
            setResult(cached);
        } else {
            provider.provide(callback);
        }
    }

    public Invoke<Invoker, Result> choice() {
        return this.pipe(new Route<Invoker, T, Result>() {
            @Override
            public Invoke<Invoker, Result> route(T invoke) {
                return select(invoke);
            }

            public Invoke<Invoker, Result> select(T invoke) {
                return invoke;
            }
        });
    }

    /**
     * Passes the untyped check to the T overload through an unchecked cast; success means a
     * non-null T.
     */
    protected boolean isSuccess(Object checkResult) {
        return isSuccess((T) checkResult);
    }

    protected boolean isSuccess(T invoke) {
        return invoke != null;
    }
}
