/*
 * Callback that receives a map event as a StateEntry.
 */
package com.solnorix.phantom.plugin.amap.main.presenter;

import com.solnorix.phantom.plugin.amap.main.state.StateEntry;

/**
 * 事件回调接口
 */
public interface MapEventCallback {

    void onMapEvent(StateEntry mapState);

}
