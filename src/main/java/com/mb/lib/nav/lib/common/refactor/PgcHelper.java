/*
 * Static helpers for the PGC settings feature: one decides from a stored flag whether a guide
 * should show, the other asks the server for settings and passes back the content. Both report
 * through callbacks, and fetchSetting answers asynchronously through the network enqueue.
 */
package com.mb.lib.nav.lib.common.refactor;

import android.content.Context;

import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.solnorix.utils.io.PreferenceStore;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.PgcSettingRequest;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.utils.AppContext;

/**
 * PGC 设置助手，负责引导显示判断和设置拉取
 *
 */
public class PgcHelper {

    public static void checkGuide(Context context, GuideCallback callback, int routeType) {
        // The key is built per route type, e.g. routeType 3 reads "report_guid3" from the
        // "map_sp_guide" store; a stored true leads to onGuideHidden, anything else to
        // onGuideShown.
        boolean guideShown = PreferenceStore.getBoolean(context, "map_sp_guide", "report_guid" + routeType);
        if (guideShown) {
            callback.onGuideHidden();
        } else {
            callback.onGuideShown();
        }
    }

    public static void fetchSetting(String pageName, String source, SettingCallback callback) {
        PgcSettingRequest request = new PgcSettingRequest();
        request.pageName = pageName;
        request.source = source;
        // With no valid session or no profile the user id is sent as an empty string.
        if (UserSession.hasValidSession()) {
            if (UserSession.getUserProfile() != null) {
                request.ymmUserId = UserSession.getUserProfile().getUserId();
            } else {
                request.ymmUserId = "";
            }
        } else {
            request.ymmUserId = "";
        }


        NavServiceLocator.getService(ApiComm.class)
                .pgcSettingRequest(request).enqueue(new CallbackAdapter<PgcSettingResponse>(AppContext.getContext()) {
            @Override
            public void onSuccess(PgcSettingResponse response) {
                // A null response, null content and any error all reach the callback as null, so
                // callers must treat null as no setting.
                if (response != null && response.content != null) {
                    callback.onResult(response.content);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(Call call, ErrorInfo info) {
                callback.onResult(null);
            }
        });
    }

    public interface GuideCallback {
        void onGuideShown();

        void onGuideHidden();
    }

    public interface SettingCallback {
        void onResult(PgcSettingResponse.SettingResult result);
    }
}
