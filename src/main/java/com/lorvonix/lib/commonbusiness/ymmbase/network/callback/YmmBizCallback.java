/*
 * Adapts the network Callback. onResponse passes straight to onBizSuccess, and the final library
 * onError wraps the library error in this package's ErrorInfo and calls the overload that
 * subclasses override. onComplete does nothing unless overridden.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.network.callback;

import android.content.Context;
import android.text.TextUtils;

import com.lorvonix.lib.network.core.Call;
import com.lorvonix.lib.network.core.Callback;
import com.solnorix.widget.toast.ToastUtil;

/**
 * Callback of a business request: a success goes to onBizSuccess; an error goes to
 * onError(Call, ErrorInfo), whose default shows the error's message.
 */
public abstract class YmmBizCallback<T> implements Callback<T> {
    /**
     * Used only as a check: when it is null, the default error handling shows nothing.
     */
    private final Context context;

    public YmmBizCallback(Context context) {
        this.context = context;
    }

    public abstract void onBizSuccess(T response);

    @Override
    public void onResponse(Call<T> call, T response) {
        onBizSuccess(response);
    }

    @Override
    public final void onError(Call<T> call, com.mb.lib.network.error.ErrorInfo errorInfo) {
        // Final, so subclasses cannot skip the wrapping; they override the ErrorInfo overload
        // instead.
        onError(call, new ErrorInfo(errorInfo));
    }

    public void onError(Call<T> call, ErrorInfo errorInfo) {
        // Also silent when the error has no message.
        if (context != null && !TextUtils.isEmpty(errorInfo.getMessage())) {
            ToastUtil.getInstance().show(errorInfo.getMessage());
        }
    }

    @Override
    public void onComplete(Call<T> call) {
    }
}
