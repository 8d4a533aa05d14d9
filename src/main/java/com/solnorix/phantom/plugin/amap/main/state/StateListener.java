/*
 * Receives each entry that the state stack pushes or pops.
 */
package com.solnorix.phantom.plugin.amap.main.state;

public
interface StateListener {
    void onStatePushed(StateEntry entry);
    void onStatePopped(StateEntry entry);
}
