/** Stand-in for the Davinci dynamic-view engine: the engine is not rebuilt, so every load fails. */
package io.manbang.davinci.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.manbang.davinci.service.engine.IViewModel;
import io.manbang.davinci.service.load.DavinciLoadCallback;
import io.manbang.davinci.service.load.ILoadResult;

/**
 * Default {@link DavinciService}. The dynamic-view engine is not rebuilt: each load reports a
 * failed result (no view, no view model) on the main thread, so callers use their native views.
 */
public class DavinciServiceStandIn implements DavinciService {

    private static final ILoadResult FAILED = new ILoadResult() {
        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public IViewModel getViewModel() {
            return null;
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DavinciServiceStandIn() {
    }

    @Override
    public void loadAsyncView(Context context, String module, String pageName, final DavinciLoadCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadResult(FAILED);
            }
        });
    }
}
