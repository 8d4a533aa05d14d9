package com.solnorix.phantom.plugin.amap.main.restriction2;

import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.solnorix.phantom.plugin.amap.main.recycler.ActivityProvider;
import com.solnorix.phantom.plugin.amap.nav_net.model.HomePeccancyAreaModel;

import java.util.List;

/**
 * 限行数据回调接口
 */
public interface RestrictionCallbacks {

    /**
     * 限行数据监听
     */
    interface RestrictionListener extends ActivityProvider {
        
        /**
         * 限行区域数据加载完成
         */
        void onPeccancyAreaLoaded(HomePeccancyAreaModel model);

        /**
         * 限行规则加载完成
         */
        void onRestrictionsLoaded(List<RestrictionRule> rules);
    }
}
