/** Stand-in for the host's service entry (Phantom service "hostService"): user session and profile, routing. */
package com.solnorix.host;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvonix.lib.xavier.XRouter;
import com.solnorix.phantom.communication.PhantomService;
import com.solnorix.phantom.communication.RemoteMethod;
import com.solnorix.utils.AppContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's one entry for plug-in requests, reached through
 * {@code CommunicationServiceManager.getService("hostService")} and
 * {@code call("hostServiceMethod", new Object[]{serviceName, action, params, callback})}. Every
 * reply is the wrapper JSON {@code {"status":n,"msg":"...","data":"..."}}, status 0 on success:
 * <ul>
 * <li>"UserService", 1: data is the session JSON that {@link DeviceSettings#setSessionJson} holds;
 * with none, status 1 and data "" (not logged in).</li>
 * <li>"UserService", 2: data is the user profile JSON ({@link DeviceSettings#setUserProfileJson});
 * with none, status 1 and data "".</li>
 * <li>"RouterService", 0: params is either a JSON object {@code {"page":"package/ActivityClass"}},
 * which registers the plug-in's pages in the host's page table (status 0), or a URL, handed to
 * the router ({@code XRouter.resolve(context, url).start(context)}); when the router starts nothing
 * and the URL's last path segment is a registered page, that activity is started with the URL's
 * query parameters as string extras. Status 0 when a page started, else -1.</li>
 * <li>"RouterService", 1: the same, and the reply is also given to the callback.</li>
 * </ul>
 * Any other service or action replies status -1.
 */
@PhantomService(name = "hostService", version = 1)
public class HostService {

    /** Receives data the host sends back later. */
    public interface Callback {
        void onData(String data);
    }

    public static final String SERVICE_USER = "UserService";
    public static final String SERVICE_ROUTER = "RouterService";
    private static final String TAG = "HostService";

    /** The host's page table: page name to component ("package/class"). */
    private static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    public HostService() {
    }

    @RemoteMethod(name = "hostServiceMethod")
    public String hostServiceMethod(String serviceName, int action, String params, Callback callback) {
        if (SERVICE_USER.equals(serviceName)) {
            if (action == 1) {
                return dataReply(DeviceSettings.getSessionJson(), "not logged in");
            }
            if (action == 2) {
                return dataReply(DeviceSettings.getUserProfileJson(), "no user profile");
            }
        } else if (SERVICE_ROUTER.equals(serviceName) && (action == 0 || action == 1)) {
            String reply = route(params);
            if (action == 1 && callback != null) {
                callback.onData(reply);
            }
            return reply;
        }
        return reply(-1, "unknown service " + serviceName + " action " + action, "");
    }

    /** The pages registered so far: page name to "package/class". */
    public static Map<String, String> getRegisteredPages() {
        return new HashMap<>(PAGES);
    }

    private static String route(String params) {
        if (TextUtils.isEmpty(params)) {
            return reply(-1, "empty route", "");
        }
        if (params.trim().startsWith("{")) {
            return register(params);
        }
        Context context = AppContext.getContext();
        if (context == null) {
            return reply(-1, "no context", "");
        }
        boolean started = XRouter.resolve(context, params).start(context) || startRegistered(context, params);
        return started ? reply(0, "ok", "") : reply(-1, "no page for " + params, "");
    }

    private static String register(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return reply(-1, "not a page table", "");
            }
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    PAGES.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return reply(0, "registered", "");
        } catch (RuntimeException e) {
            return reply(-1, "bad page table: " + e.getMessage(), "");
        }
    }

    private static boolean startRegistered(Context context, String url) {
        Uri uri = Uri.parse(url);
        String page = uri.getLastPathSegment();
        String component = page == null ? null : PAGES.get(page);
        int slash = component == null ? -1 : component.indexOf('/');
        if (slash <= 0) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(component.substring(0, slash), component.substring(slash + 1)));
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot start " + component + ": " + e.getMessage());
            return false;
        }
    }

    private static String dataReply(String json, String missing) {
        return TextUtils.isEmpty(json) ? reply(1, missing, "") : reply(0, "ok", json);
    }

    private static String reply(int status, String msg, String data) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("status", status);
        wrapper.addProperty("msg", msg);
        wrapper.addProperty("data", data);
        return wrapper.toString();
    }
}
