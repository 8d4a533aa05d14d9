/** Stand-in for the bridge service's per-module bridge registry (a module core biz): holds the module's bridges and calls them by name. */
package com.mb.lib.bridge.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.lorvonix.lib.bridge_core.BridgeBusiness;
import com.lorvonix.lib.bridge_core.BridgeData;
import com.lorvonix.lib.bridge_core.BridgeDataCallback;
import com.lorvonix.lib.bridge_core.BridgeMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One per module ({@code MBModule.of(name).getCoreBiz(RegisterBridgeCoreBiz.class)}).
 * {@link #addBridge} takes an object of a {@link BridgeBusiness} class and adds its
 * {@link BridgeMethod} methods under that business; classes that share a business name are merged
 * by method name (a later method of the same name replaces the earlier one).
 */
public class RegisterBridgeCoreBiz {
    private static final String TAG = "RegisterBridgeCoreBiz";
    private static final Gson GSON = new Gson();
    private static final Map<String, RegisterBridgeCoreBiz> MODULES = new ConcurrentHashMap<>();

    private final String moduleName;
    private final Map<String, Map<String, Target>> businesses = new ConcurrentHashMap<>();

    public RegisterBridgeCoreBiz(String moduleName) {
        this.moduleName = moduleName;
        if (moduleName != null) {
            MODULES.put(moduleName, this);
        }
    }

    /** The registry of a module, or null when the module has none. */
    public static RegisterBridgeCoreBiz forModule(String moduleName) {
        return moduleName == null ? null : MODULES.get(moduleName);
    }

    public void addBridge(Object bridge) {
        if (bridge == null) {
            return;
        }
        BridgeBusiness business = bridge.getClass().getAnnotation(BridgeBusiness.class);
        if (business == null) {
            throw new IllegalArgumentException(bridge.getClass().getName() + " has no @BridgeBusiness");
        }
        Map<String, Target> methods = businesses.get(business.value());
        if (methods == null) {
            methods = new ConcurrentHashMap<>();
            businesses.put(business.value(), methods);
        }
        for (Method method : bridge.getClass().getMethods()) {
            BridgeMethod mark = method.getAnnotation(BridgeMethod.class);
            if (mark == null) {
                continue;
            }
            Target old = methods.put(method.getName(), new Target(bridge, method, mark.mainThread()));
            if (old != null && old.bridge.getClass() != bridge.getClass()) {
                Log.w(TAG, moduleName + "/" + business.value() + "/" + method.getName() + " of "
                        + old.bridge.getClass().getName() + " replaced by " + bridge.getClass().getName());
            }
        }
    }

    /**
     * Calls {@code business.method} with the context, the request parsed from {@code params} into
     * the method's parameter type, and {@code callback}. A method without a callback parameter is
     * answered with code 0 (and its return value as data) once it returns; a method that throws
     * is answered with code -1.
     *
     * @return false when this module has no such bridge method
     */
    public boolean invoke(final Context context, String business, String method, final Object params,
                          final BridgeDataCallback<Object> callback) {
        Map<String, Target> methods = businesses.get(business);
        final Target target = methods == null ? null : methods.get(method);
        if (target == null) {
            return false;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                target.call(context, params, callback);
            }
        };
        if (target.mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(call);
        } else {
            call.run();
        }
        return true;
    }

    private static final class Target {
        final Object bridge;
        final Method method;
        final boolean mainThread;

        Target(Object bridge, Method method, boolean mainThread) {
            this.bridge = bridge;
            this.method = method;
            this.mainThread = mainThread;
        }

        void call(Context context, Object params, BridgeDataCallback<Object> callback) {
            Class<?>[] types = method.getParameterTypes();
            Type[] generic = method.getGenericParameterTypes();
            Object[] args = new Object[types.length];
            boolean answersItself = false;
            try {
                for (int i = 0; i < types.length; i++) {
                    if (Context.class.isAssignableFrom(types[i])) {
                        args[i] = context;
                    } else if (BridgeDataCallback.class.isAssignableFrom(types[i])) {
                        args[i] = callback;
                        answersItself = true;
                    } else {
                        args[i] = request(params, types[i], generic[i]);
                    }
                }
                Object result = method.invoke(bridge, args);
                if (!answersItself && callback != null) {
                    BridgeData<Object> data = new BridgeData<>(0, "success");
                    data.setData(result);
                    callback.onResponse(data);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                Log.w(TAG, "bridge " + method.getName() + " failed", cause);
                fail(callback, String.valueOf(cause.getMessage()));
            } catch (Exception e) {
                Log.w(TAG, "bridge " + method.getName() + " not called", e);
                fail(callback, String.valueOf(e.getMessage()));
            }
        }

        private static Object request(Object params, Class<?> type, Type genericType) {
            if (params == null || type.isInstance(params)) {
                return params;
            }
            if (params instanceof String) {
                return GSON.fromJson((String) params, genericType);
            }
            return GSON.fromJson(GSON.toJsonTree(params), genericType);
        }

        private static void fail(BridgeDataCallback<Object> callback, String reason) {
            if (callback != null) {
                callback.onResponse(new BridgeData<Object>(-1, reason));
            }
        }
    }
}
