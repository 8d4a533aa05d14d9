package com.solnorix.phantom.plugin.amap.main.poi;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.main.recycler.ActivityProvider;

import java.util.List;

/**
 * POI 查询模块的接口契约
 * 定义 POI 查询逻辑与外部的交互边界
 */
public interface PoiQueryContract {

    /**
     * POI 查询结果回调接口
     * Presenter 在查询完成或失败后，通过此接口通知调用方
     */
    interface PoiResultListener extends ActivityProvider {

        /**
         * POI 查询结果回调
         *
         * @param pois      解析后的 POI 列表，查询失败或无结果时为 null
         * @param poiTypes  查询所使用的 POI 类型
         */
        void onPoisLoaded(List<AbsPoi<?>> pois, String poiTypes);

    }
}
