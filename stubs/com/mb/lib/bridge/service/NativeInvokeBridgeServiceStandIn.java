/** Stand-in default implementation of INativeInvokeBridgeService: calls the bridges registered in the modules' RegisterBridgeCoreBiz. */
package com.mb.lib.bridge.service;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvonix.lib.bridge_core.BridgeData;
import com.lorvonix.lib.bridge_core.BridgeDataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the bridge by module, business and method name in the module's
 * {@link RegisterBridgeCoreBiz} and calls it; each {@link BridgeData} reply goes to the listener
 * as JSON under "data". A missing name or an unknown bridge is answered with code -1.
 */
public class NativeInvokeBridgeServiceStandIn implements INativeInvokeBridgeService {
    private static final Gson GSON = new Gson();

    public NativeInvokeBridgeServiceStandIn() {
    }

    @Override
    public void invoke(Context context, Map<String, ?> request, final OnInvokeListener listener) {
        BridgeDataCallback<Object> reply = new BridgeDataCallback<Object>() {
            @Override
            public void onResponse(BridgeData<Object> data) {
                if (listener == null) {
                    return;
                }
                BridgeData<Object> answer = data != null ? data : new BridgeData<Object>(-1, "no reply");
                Map<String, String> result = new HashMap<>();
                result.put("data", GSON.toJson(answer));
                listener.onResult(answer.getCode() == 0, result);
            }
        };
        String module = text(request, "module");
        String business = text(request, "business");
        String method = text(request, "method");
        Object params = request == null ? null : request.get("params");
        RegisterBridgeCoreBiz biz = module == null ? null : RegisterBridgeCoreBiz.forModule(module);
        if (biz == null || business == null || method == null
                || !biz.invoke(context, business, method, params, reply)) {
            reply.onResponse(new BridgeData<Object>(-1, "no bridge " + module + "/" + business + "/" + method));
        }
    }

    private static String text(Map<String, ?> request, String key) {
        Object value = request == null ? null : request.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
