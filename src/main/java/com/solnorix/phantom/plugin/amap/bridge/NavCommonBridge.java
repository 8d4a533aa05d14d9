/*
 * Exposes bridge calls under the "navi" business that show or hide a floating navigation thumbnail
 * dialog and open an external URL. showNaviThumbnailView first checks whether a drive navigation
 * is running, through either the map service or the short-distance navigation manager. If one is
 * running, it hides the navi page and shows at most one NavThumbnailDialog per Context. If none is
 * running, it dismisses any dialog held for that Context. saveDialogMap is the shared state: an
 * entry is added on show and removed by the dialog's dismiss listener or by hideNaviThumbnailView.
 * openSystemURL builds an Intent from the URL and starts it only when an activity resolves;
 * otherwise it answers the callback with code -1.
 */
package com.solnorix.phantom.plugin.amap.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mb.framework.MBModule;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.network.response.IGsonBean;
import com.mb.lib.shortdistance.nav.manager.ShortDistanceNavManager;
import com.solnorix.phantom.plugin.amap.bridge.manager.NavThumbnailDialog;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;
import com.lorvonix.lib.bridge_core.BridgeBusiness;
import com.lorvonix.lib.bridge_core.BridgeData;
import com.lorvonix.lib.bridge_core.BridgeDataCallback;
import com.lorvonix.lib.bridge_core.BridgeMethod;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.log.statistics.Ymmlog;
import com.lorvonix.lib.tracker.service.tracker.model.LogLevel;

import java.util.HashMap;
import java.util.Map;

@BridgeBusiness(value = "navi")
public class NavCommonBridge {
    /**
     * Keyed by the caller's Context, so each Context holds at most one live thumbnail dialog until
     * dismissal removes its entry.
     */
    private Map<Context, Dialog> saveDialogMap;

    public NavCommonBridge(){
        saveDialogMap = new HashMap<>();
    }

    @BridgeMethod(mainThread = true)
    public void showNaviThumbnailView(Context context, ShowParms params) {
        try {
            // A destroyed Activity cannot host a dialog, so nothing is shown or dismissed for it.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            // These defaults reach the dialog when params is null: an empty order id and order
            // type -1.
            String orderId = "";
            int orderType = -1;
            if (params != null) {
                orderId = params.orderId;
                orderType = params.bizType;
            }
            Ymmlog.i("NavFloatDialog", "isNaving：" + isNaving());
            if (params != null) {
                Ymmlog.d("NavFloatDialog", "navFunctionType：" + JsonUtil2.toJson(params));
            }
            // Either navigation source counts here, but isNaving also requires a nonzero
            // navigation source type.
            if (isNaving() || ShortDistanceNavManager.getInstance().isNavigating()) {
                // A positive navFunctionType shows the dialog only when it equals the current
                // source type. For example, navFunctionType 2 with source type 1 shows nothing,
                // yet the method still returns below without dismissing an existing dialog.
                if (params != null && params.navFunctionType > 0) {                 // 专车需要做判断
                    int navSourceTyp = getNaviSourceTyp();
                    if(params.navFunctionType == navSourceTyp) {
                        ShortDistanceNavManager.getInstance().setNaviPageVisible(false);
                        Ymmlog.i("NavFloatDialog", "isnaving");
                        // This guard stops a repeated call for the same Context from stacking a
                        // second dialog.
                        if (!saveDialogMap.containsKey(context)) {
                            NavThumbnailDialog navThumbnailDialog = new NavThumbnailDialog(context, orderId, orderType);
                            navThumbnailDialog.show();
                            saveDialogMap.put(context, navThumbnailDialog);
                            // The listener clears the entry on any dismissal path, including
                            // close() from the floating view, so a later call can show a fresh
                            // dialog.
                            navThumbnailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    saveDialogMap.remove(context);
                                }
                            });
                            Ymmlog.i("NavFloatDialog", "dialog init");
                        }
                    }
                } else {
                    ShortDistanceNavManager.getInstance().setNaviPageVisible(false);
                    Ymmlog.i("NavFloatDialog", "isnaving");
                    if (!saveDialogMap.containsKey(context)) {
                        NavThumbnailDialog navThumbnailDialog = new NavThumbnailDialog(context, orderId, orderType);
                        navThumbnailDialog.show();
                        saveDialogMap.put(context, navThumbnailDialog);
                        navThumbnailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                saveDialogMap.remove(context);
                            }
                        });
                        Ymmlog.i("NavFloatDialog", "dialog init");
                    }
                }
                // While navigating, an already shown dialog is left in place.
                return;
            }
            // When not navigating, the held dialog is dismissed and its dismiss listener removes
            // the map entry.
            if (saveDialogMap.containsKey(context)) {
                //取消悬浮球展示
                Dialog floatDialog = saveDialogMap.get(context);
                if (floatDialog != null) {
                    floatDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and reported, not rethrown to the bridge caller.
            Ymmlog.i("NavFloatDialog", e.getMessage());
            reportHubbleCrash(e.getMessage());
        }
    }

    private void reportHubbleCrash(String crashMsg){
        // Reports the message as an error with stack through the app module tracker.
        MBModule.of("app").tracker().errorWithStack("ExceptionCrashHandler", "dialogError", crashMsg)
                .param("ExceptionCrashHandler", crashMsg).track();
    }

    @BridgeMethod(mainThread = true)
    public void hideNaviThumbnailView(Context context) {
        // The entry is removed before dismissing, so the dismiss listener's own remove finds
        // nothing; a Context without a dialog is a no-op.
        Dialog dialog = saveDialogMap.get(context);
        if (dialog != null) {
            saveDialogMap.remove(context);
            dialog.dismiss();
        }
    }

    /**
     * Returns false if the service, drive manager or state is missing; otherwise it needs an
     * active drive with a nonzero source type.
     */
    private boolean isNaving() {
        IMapService mapService = (IMapService) ApiManager.getImpl(IMapService.class);
        if (mapService == null) {
            return false;
        }
        INaviDriveManager naviDriveManager = mapService.getNaviDriveManager();
        if (naviDriveManager == null) {
            return false;
        }
        MBAMapNaviState mbaMapNaviState = naviDriveManager.getNaviState();
        if (mbaMapNaviState == null) {
            return false;
        }
        return mbaMapNaviState.isNaviDriving() && mbaMapNaviState.getNaviSourceType() != 0;
    }

    private int getNaviSourceTyp() {
        IMapService mapService = (IMapService) ApiManager.getImpl(IMapService.class);
        if (mapService == null) {
            // Falls back to source type 1 when the map service is unavailable.
            return 1;
        }
        return mapService.getNaviDriveManager().getNaviState().getNaviSourceType();
    }

    @BridgeMethod
    public void openSystemURL(Context context, Scheme scheme, BridgeDataCallback callback) {
        // A null scheme or an empty URL is only logged; the callback is not invoked.
        if (scheme == null || TextUtils.isEmpty(scheme.urlString)) {
            MBModule.of("app").tracker().log(LogLevel.ERROR, "AppBaseBridge.openSystemURL.scheme is empty").track();
            return;
        }
        try {
            final Intent intent;
            // The parsed intent is narrowed: browsable category added, explicit component and
            // selector cleared, and URI grant flags removed, so only browsable activities can
            // resolve it.
            if (scheme.urlString.startsWith("intent:")) {
                intent = Intent.parseUri(scheme.urlString, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            } else {
                // Other URLs become ACTION_VIEW; NEW_TASK allows starting from a non-Activity
                // context.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.urlString));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // resolveActivity returns null when no activity handles the intent. In that case the
            // callback gets -1 with empty data and the URL is logged. A successful start sends no
            // callback response.
            if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                if (callback != null) {
                    callback.onResponse(new BridgeData(-1, ""));
                }
                MBModule.of("app").tracker().log(LogLevel.ERROR,
                        "AppBaseBridge.openSystemURL.scheme '" + scheme.urlString + "' is not found").track();
            }
        } catch (Exception e) {
            // Parse or start failures are reported to the callback with the same -1 code.
            if (callback != null) {
                callback.onResponse(new BridgeData(-1, ""));
            }
            MBModule.of("app").tracker().log(LogLevel.ERROR,
                    "AppBaseBridge.openSystemURL is exception, scheme is '" + scheme.urlString + "' , message is " + e.getMessage()).track();
        }
    }

    /**
     * Bridge argument carrying the URL to open.
     */
    private static class Scheme implements IGsonBean {
        public String urlString;
    }

    /**
     * navFunctionType is compared with the navigation source type; orderId and bizType are passed
     * to the dialog as the order id and order type.
     */
    private static class ShowParms {
        public int navFunctionType;
        public String orderId;
        public int bizType;
    }
}
