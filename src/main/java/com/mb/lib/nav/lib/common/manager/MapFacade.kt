/*
 * Gives one access point to the map plugin's services. Each call looks up IMapService again from
 * ApiManager, builds a biz model from NavRouter.helper, and returns the matching map object. The
 * navigation object is different: it is created once and shared, and getMBAMapNav and getDeviceId2
 * both read that same instance.
 */
package com.mb.lib.nav.lib.common.manager

import android.content.Context
import com.mb.lib.nav.lib.common.router.NavRouter
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder.IGeocodeSearch
import com.lorvonix.lib.componentcore.ApiManager

/**
 * 单例的方式管理地图请求
 */
object MapFacade {

    fun getDeviceId2(): String {
        // Reads from the shared navigation instance, so the first call here also creates it if
        // getMBAMapNav has not run yet.
        return navInstance.deviceId
    }

    // may be null when the map plugin is not loaded
    private val mapService
        get() = ApiManager.getImpl(IMapService::class.java)

    /**
     * Created on first access from the service found at that moment and then kept, so later
     * lookups of IMapService do not replace it.
     */
    private val mapNavLazy = lazy { mapService.getMBAMapNav(AppContextHolder.getContext(), null) }

    private val navInstance: IMBAMapNav
        get() {
            return mapNavLazy.value
        }

    @JvmStatic
    @JvmOverloads
    fun getMBAMapNav(bizModel: String? = null, source: String = NavRouter.helper.getSource()): IMBAMapNav {
        // The shared instance is overwritten on each call, so its apiKey matches the biz model and
        // source of the most recent caller.
        navInstance.apiKey = NavRouter.helper.createBizModel(source = source,pageName = bizModel)
        return navInstance
    }

    /**
     * 获取地图View
     */
    @JvmOverloads
    @JvmStatic
    fun getMapView(context: Context, bizModel: String? = null, needMonitor: Boolean = false): IMapView? {
        // Builds the biz model from the page name alone; source keeps whatever default
        // createBizModel uses.
        return mapService?.getMapView(context, NavRouter.helper.createBizModel(pageName = bizModel), needMonitor)
    }

    @JvmOverloads @JvmStatic
    fun getMapQuery2(
        context: Context? = AppContextHolder.getContext(),
        model: MBBizModel? = null
    ): IMapQuery {
        return mapService.getMapQuery(context, model)
    }

    @JvmOverloads
    @JvmStatic
    fun getGeocodeSearch(
        context: Context? = AppContextHolder.getContext(),
        model: MBBizModel? = null
    ): IGeocodeSearch? {
        // Returns null when no IMapService is registered, like getMapView and getMapUtilV2.
        return mapService?.getGeocodeSearch(context, model)
    }

    @JvmOverloads
    @JvmStatic
    fun getMapUtil2(bizModel: String? = null): IMapUtil<*> {
        return mapService.getMapUtil(AppContextHolder.getContext(), NavRouter.helper.createBizModel(pageName = bizModel))
    }

    @JvmOverloads
    @JvmStatic
    fun getMapUtilV2(bizModel: String? = null, source: String = NavRouter.helper.getSource()): IMapUtilV2? {
        // Unlike getMapUtil2, this passes the caller's source into the biz model.
        return mapService?.getMapUtilV2(AppContextHolder.getContext(), NavRouter.helper.createBizModel(pageName = bizModel,source = source))
    }
}
