/** Stand-in for the host's plug-in framework controller (IPluginController): plug-in loading and the proxy-to-real activity mapping. */
package com.lorvonix.lib.plugin.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The host's plug-in controller, got through {@code ApiManager.getImpl(IPluginController.class)}.
 * A plug-in is known by its id (e.g. "com.solnorix.phantom.plugin.ymm.map").
 */
public interface IPluginController {

    /** Whether the plug-in with this id has been loaded. */
    boolean hasLoadedPlugin(String pluginId);

    /** Loads the plug-in and tells the listener on the main thread how it went. */
    void loadPluginAsync(String pluginId, OnPluginLoadListener listener);

    /**
     * The plug-in's real activity behind the host's proxy activity. Where the host runs the
     * plug-in's activities directly, that is the activity itself.
     */
    Activity getPluginRealActivity(Activity activity);

    /** Starts an activity for a result from a plug-in activity. */
    void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options);

    interface OnPluginLoadListener {
        void onLoadFinish(String pluginId);

        void onLoadFail(String code, String message);
    }
}
