package com.solnorix.plugincommons.app;

import com.solnorix.phantom.library.proxy.PluginInterceptActivity;

/**
 * Base of the plug-in's own activities in this library: a plug-in activity of the framework.
 */
public abstract class BaseUtilsActivity extends PluginInterceptActivity {
}
