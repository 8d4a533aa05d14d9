/*
 * Subclasses implement only onSuccess(). onResponse() checks the context first, while onError()
 * always reaches the shared business error handler whatever the context's state. onComplete() does
 * nothing.
 */
package com.mb.lib.nav.lib.base.locator.callback;

import android.app.Activity;
import android.content.Context;

import com.mb.lib.network.core.Call;
import com.mb.lib.network.core.Callback;
import com.mb.lib.network.error.ErrorHandlerManager;
import com.mb.lib.network.error.ErrorInfo;

/**
 * Callback of a nav API call: a successful answer goes to onSuccess, an error to the default
 * error handling. When the context is an activity that is finishing or gone, the answer is
 * dropped.
 */
public abstract class CallbackAdapter<T> implements Callback<T> {

    private final Context context;

    public CallbackAdapter(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T response);

    @Override
    public void onResponse(Call<T> call, T response) {
        if (isAlive()) {
            onSuccess(response);
        }
    }

    @Override
    public void onError(Call<T> call, ErrorInfo errorInfo) {
        ErrorHandlerManager.bizCallBackErrorHandler.handle(errorInfo);
    }

    @Override
    public void onComplete(Call<T> call) {
    }

    private boolean isAlive() {
        // Any non-activity context, including null, counts as alive. An activity counts as alive
        // only while it is neither finishing nor destroyed.
        return !(context instanceof Activity)
                || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
