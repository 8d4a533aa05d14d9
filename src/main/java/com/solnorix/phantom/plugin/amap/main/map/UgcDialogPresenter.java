/*
 * Fetches two remote settings asynchronously through MapOkApi and hands the results to a dialog
 * listener. When search closes, it fetches a UGC display flag, and when search text arrives, it
 * fetches a dialog configuration for that page name. Both callbacks are bound to the application
 * context. Results reach the listener from those callbacks instead of being returned.
 */
package com.solnorix.phantom.plugin.amap.main.map;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.nav_net.DialogConfigRequest;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.UgcIsShowModel;
import com.solnorix.utils.AppContext;

public class UgcDialogPresenter implements MainMapContract.SearchListener {

    /**
     * Receives the results of both requests. It is set only by the constructor.
     */
    protected MainMapContract.DialogListener view;

    public UgcDialogPresenter(MainMapContract.DialogListener view) {
        this.view = view;
    }

    @Override
    public void onSearchClosed() {
        AppMethodBeat.i(518385);
        MapOkApi.ugcIsShow()
                .enqueue(
                        new CallbackAdapter(AppContext.getContext()) {
                            @Override
                            public void onSuccess(Object result) {
                                AppMethodBeat.i(518232);
                                handleUgcIsShow((UgcIsShowModel) result);
                                AppMethodBeat.o(518232);
                            }

                            public void handleUgcIsShow(UgcIsShowModel model) {
                                AppMethodBeat.i(518230);
                                if (model != null && model.content != null) {
                                    view.onUgcShow(model.content);
                                }
                                AppMethodBeat.o(518230);
                            }

                            @Override
                            public void onError(Call call, ErrorInfo errorInfo) {
                                AppMethodBeat.i(518231);
                                view.onUgcShow(null);
                                AppMethodBeat.o(518231);
                            }
                        });
        AppMethodBeat.o(518385);
    }

    @Override
    public void onSearchText(String key) {
        AppMethodBeat.i(518386);
        DialogConfigRequest request = new DialogConfigRequest();
        request.pageName = key;
        // The profile is fetched twice, once for the null check and once to read the id, so
        // getUserId is only called on a profile that tested non-null.
        if (UserSession.hasValidSession()) {
            if (UserSession.getUserProfile() != null) {
                request.ymmUserId = UserSession.getUserProfile().getUserId();
            } else {
                request.ymmUserId = "";
            }
        } else {
            request.ymmUserId = "";
        }
        // 新手引导弹窗
        MapOkApi.getNewHandGuideConfigInfo(request)
                .enqueue(
                        new CallbackAdapter(AppContext.getContext()) {

                            @Override
                            public void onSuccess(Object result) {
                                AppMethodBeat.i(517661);
                                handleDialogConfig((DialogConfigModel) result);
                                AppMethodBeat.o(517661);
                            }

                            // A null model or null content is reported as onDialogConfig(null),
                            // the same as a failed request.
                            public void handleDialogConfig(DialogConfigModel model) {
                                AppMethodBeat.i(517659);
                                if (model == null || model.content == null) {
                                    view.onDialogConfig(null);
                                    AppMethodBeat.o(517659);
                                    return;
                                }
                                view.onDialogConfig(model.content);
                                AppMethodBeat.o(517659);
                            }

                            @Override
                            public void onError(Call call, ErrorInfo errorInfo) {
                                AppMethodBeat.i(517660);
                                // The adapter's default error handling runs before the listener is
                                // told there is no configuration.
                                super.onError(call, errorInfo);
                                view.onDialogConfig(null);
                                AppMethodBeat.o(517660);
                            }
                        });
        AppMethodBeat.o(518386);
    }
}
