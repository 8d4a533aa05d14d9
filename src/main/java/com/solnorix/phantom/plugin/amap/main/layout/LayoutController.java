/*
 * Contract for applying a StateEntry to the screen layout, plus a release call for teardown.
 */
package com.solnorix.phantom.plugin.amap.main.layout;

import com.solnorix.phantom.plugin.amap.main.state.StateEntry;

public interface LayoutController {

  void onStateChanged(StateEntry state);

  void release();


}
