/*
 * Single callback a caller invokes to request loading the plate number.
 */
package com.solnorix.phantom.plugin.amap.navi.vehicle;

/**
 * 车牌获取接口
 */
public interface  PlateLoadContract {

    interface PlateLoadCallback {
        /** 通知获取车牌号 */
        void loadPlateNumber();
    }

}
