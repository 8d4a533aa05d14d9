package com.solnorix.phantom.plugin.amap.main.recycler;

import androidx.fragment.app.FragmentActivity;

/**
 * Supplies a FragmentActivity to code that asks an implementer for one.
 */
public interface ActivityProvider {
    FragmentActivity getActivity();
}
