/*
 * Callback taking a POI action with a handler code, plus close.
 */
package com.solnorix.phantom.plugin.amap.main.poi.overlay;

public interface PoiActionListener<T> {

    /**
     * poi事件处理。
     */
    void onAction(int handlerType, T object);

    void onClose();
}
