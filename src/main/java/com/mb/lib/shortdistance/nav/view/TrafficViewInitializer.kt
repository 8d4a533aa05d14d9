/*
 * Callable that, when invoked, looks up the IMapService implementation through ApiManager and has
 * the given view set up its traffic bar with the stored model.
 */
package com.mb.lib.shortdistance.nav.view

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.lorvonix.lib.componentcore.ApiManager

// 初始化交通视图
class TrafficViewInitializer(
    private val view: NavTrafficProgressView,
    private val mbBizModel: MBBizModel
) : () -> Unit {
    override fun invoke() {
        loadMapService()
    }

    fun loadMapService() {
        val mapService: IMapService? = ApiManager.getImpl(IMapService::class.java)
        // With no implementation, the view is left unchanged.
        mapService?.run {
            view.setupTrafficProgressView(this, mbBizModel)
        }
    }
}
