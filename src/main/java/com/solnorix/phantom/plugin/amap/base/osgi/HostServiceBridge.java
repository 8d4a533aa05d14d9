/*
 * Connects plugin code to services that the host registers with CommunicationServiceManager. The
 * wallet environment is read from the service registered under the ConfigurationService name.
 * Every other request goes to the "hostService" entry as one "hostServiceMethod" call carrying a
 * service name, an action number, a params string and an optional callback. When a request fails,
 * the error is printed and the caller gets a fallback: null for the wallet environment, or a JSON
 * reply with status -1 and empty data for host requests.
 */
package com.solnorix.phantom.plugin.amap.base.osgi;

import android.text.TextUtils;

import com.solnorix.host.ConfigurationService;
import com.solnorix.host.HostService;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.communication.IService;
import com.solnorix.plugincommons.auth.ResultMockModel;

/**
 * 宿主提供的HostService的Bridge, 指定Service名称和业务逻辑实现。
 */
public class HostServiceBridge {

    /**
     * Returns null if the service is missing, if the call throws, or if the result is not a
     * PluginWalletEnv, because the ClassCastException is caught here too.
     */
    public static ConfigurationService.PluginWalletEnv getPluginWalletEnv() {
        try {
            IService configurationService =
                    CommunicationServiceManager.getService("com.solnorix.host.ConfigurationService");
            if (configurationService == null) {
                throw new Exception("service is null");
            }
            ConfigurationService.PluginWalletEnv env = (ConfigurationService.PluginWalletEnv)
                    configurationService.call("getPluginWalletEnv", new Object[]{});
            return env;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs action 2 of UserService with empty params. Any non-empty reply is parsed, including the
     * failure fallback, and that fallback's data field is "".
     */
    static String getUserProfileJson() {
        final String result = callHostService("UserService", 2, "");
        if (!TextUtils.isEmpty(result)) {
            ResultMockModel resultMockModel = com.solnorix.json.JsonHelper.getInstance().fromJson(result, ResultMockModel.class);
            String json = resultMockModel.data;
            return json;
        } else {
            return "";
        }
    }

    /**
     * Action 1 of UserService. Returns the data field of the parsed reply wrapper, or "" when there is no reply.
     */
    static String getSessionJson() {
        final String result = callHostService("UserService", 1, "");
        // A failed call still returns the fallback JSON, so parsing it gives data "" instead of
        // failing.
        ResultMockModel resultMockModel = com.solnorix.json.JsonHelper.getInstance().fromJson(result, ResultMockModel.class);
        String json = resultMockModel == null ? "" : resultMockModel.getData();
        return json;
    }

    /**
     * Calls the host synchronously with a null callback, and on any failure returns the fixed
     * status -1 reply instead of null.
     */
    private static String callHostService(String serviceName, int action, String params) {
        try {
            IService service = CommunicationServiceManager.getService("hostService");
            if (service == null) {
                throw new Exception("service is null");
            }
            Object result = service.call("hostServiceMethod", new Object[]{serviceName, action, params, null});
            // If the result is not a String, the ClassCastException is caught and the fallback
            // reply is returned.
            return (String) result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "{\"status\":-1,\"msg\":\"RemoteException\",\"data\":\"\"}";
    }

    /**
     * Passes the callback through so the host can answer through it. Both route methods discard
     * the returned string.
     */
    private static String callHostService(String serviceName, int action, String params, HostService.Callback callback) {
        String result = null;
        try {
            IService service = CommunicationServiceManager.getService("hostService");
            if (service == null) {
                throw new Exception("service is null");
            }
            Object object = service.call("hostServiceMethod", new Object[]{serviceName, action, params, callback});
            result = (String) object;

        } catch (Exception e) {
            e.printStackTrace();
            result = "{\"status\":-1,\"msg\":\"RemoteException\",\"data\":\"\"}";
        }
        return result;
    }

    /**
     * Action 0 of RouterService, with the route sent as params.
     */
    public static void routeTo(String route, HostService.Callback callback) {
        callHostService("RouterService", 0, route, callback);
    }

    /**
     * Action 1 of RouterService; otherwise the same as routeTo.
     */
    public static void routeToWithCallback(String route, HostService.Callback callback) {
        callHostService("RouterService", 1, route, callback);
    }

}
