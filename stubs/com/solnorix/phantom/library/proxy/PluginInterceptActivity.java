/** Stand-in for the plug-in framework's (Phantom) base of plug-in activities: a plain FragmentActivity, since the host runs plug-in activities directly and its proxy is not rebuilt. */
package com.solnorix.phantom.library.proxy;

import androidx.fragment.app.FragmentActivity;

/** Base of the plug-in's activities. */
public class PluginInterceptActivity extends FragmentActivity {
}
