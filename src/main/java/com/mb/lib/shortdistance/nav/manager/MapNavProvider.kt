/*
 * Obtains map services from the ApiManager registry, each tagged with a shortNav/shortDistance
 * business model. The navigation instance is built once on first use and shared, so getNav,
 * getDefaultNav and getDeviceId all use that same object. Map utilities and queries are fetched
 * from the service again on each call.
 */
package com.mb.lib.shortdistance.nav.manager

import android.content.Context
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.lorvonix.lib.componentcore.ApiManager

object MapNavProvider {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
     * navigation instance.
     */
    private val navLazy = lazy {
        val model = MBBizModel()
        model.pageName = "shortNav"
        model.moduleName = "shortNav"
        model.bizName = "shortDistance"
        loadMapService().getMBAMapNav(null, model)
    }

    @JvmStatic
    fun getDeviceId(): String {
        return getLazyNav().deviceId
    }

    private fun loadMapService() = ApiManager.getImpl(IMapService::class.java)

    @JvmStatic
    fun getNav(bizCode: String? = null): IMBAMapNav {
        return getLazyNav()
    }

    @JvmStatic
    fun getDefaultNav(): IMBAMapNav {
        return getNav()
    }

    @JvmStatic
    fun getMapUtil(bizCode: String? = null): IMapUtilV2? {
        val model = MBBizModel()
        model.pageName = "shortNav"
        model.moduleName = "shortNav"
        model.bizName = "shortDistance"
        val mapService = loadMapService()
        // Returns null when ApiManager supplies no IMapService implementation.
        return mapService?.getMapUtilV2(null, model)
    }

    private fun getLazyNav(): IMBAMapNav {
        return navLazy.value
    }

    @JvmStatic
    fun getMapQuery(context: Context? = null, model: MBBizModel? = null): IMapQuery {
        return loadMapService().getMapQuery(context, model)
    }

}
