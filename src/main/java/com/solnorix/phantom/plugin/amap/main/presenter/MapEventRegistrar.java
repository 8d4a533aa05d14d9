package com.solnorix.phantom.plugin.amap.main.presenter;

import com.solnorix.phantom.plugin.amap.main.listener.MapInteractionListener;
import com.solnorix.phantom.plugin.amap.main.listener.MapStateListener;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;

/**
 * 地图事件注册接口
 */
public interface MapEventRegistrar {

    /**
     * 注册状态监听
     */
    void registerStateListener(MapStateListener listener);

    /**
     * 注册交互监听
     */
    void registerInteractionListener(MapInteractionListener listener);

    /**
     * 注册地图事件监听
     */
    void registerMapListener(StateEntry mapState);

    /**
     * 注销地图事件监听
     */
    void unregisterMapListener(StateEntry mapState);

}
