/** Stand-in for the host's plug-in framework controller: loads the plug-ins that the host (or a test) declares installed; the host runs plug-in activities directly. */
package com.lorvonix.lib.plugin.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Default {@link IPluginController}. A plug-in can be loaded only when it has been declared
 * installed with {@link #installPlugin}; loading it marks it loaded, and the listener hears of it
 * on the main thread (onLoadFinish with the id, or onLoadFail with code "not_installed").
 * There is no proxy activity here: {@link #getPluginRealActivity} gives the activity itself, and
 * {@link #startActivityForResult} starts from that activity.
 */
public class IPluginControllerStandIn implements IPluginController {

    private static final String TAG = "IPluginController";

    /** Code given to onLoadFail when the plug-in was never declared installed. */
    public static final String CODE_NOT_INSTALLED = "not_installed";

    private final Set<String> installed = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<String> loaded = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public IPluginControllerStandIn() {
    }

    /** Declares the plug-in with this id present, so that it can be loaded. */
    public void installPlugin(String pluginId) {
        if (pluginId != null) {
            installed.add(pluginId);
        }
    }

    @Override
    public boolean hasLoadedPlugin(String pluginId) {
        return pluginId != null && loaded.contains(pluginId);
    }

    @Override
    public void loadPluginAsync(final String pluginId, final OnPluginLoadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pluginId != null && (loaded.contains(pluginId) || installed.contains(pluginId))) {
                    loaded.add(pluginId);
                    Log.i(TAG, "plug-in loaded: " + pluginId);
                    if (listener != null) {
                        listener.onLoadFinish(pluginId);
                    }
                } else {
                    String message = "plug-in is not installed: " + pluginId;
                    Log.w(TAG, message);
                    if (listener != null) {
                        listener.onLoadFail(CODE_NOT_INSTALLED, message);
                    }
                }
            }
        });
    }

    @Override
    public Activity getPluginRealActivity(Activity activity) {
        return activity;
    }

    @Override
    public void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
