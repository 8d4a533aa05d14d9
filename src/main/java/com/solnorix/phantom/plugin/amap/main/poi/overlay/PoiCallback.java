package com.solnorix.phantom.plugin.amap.main.poi.overlay;

/**
 * POI相关联动消息处理类
 */

public interface PoiCallback<T> {

    /**
     * poi事件处理。
     */
    void onAction(int handlerType, T data);
}
