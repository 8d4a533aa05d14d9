/*
 * Deprecated wrappers that send geocode and location requests to the map query that MapFacade
 * returns. Each call builds a fresh business model from NavRouter. queryLocation2 passes its own
 * context through, while the location path does not.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import android.content.Context
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.router.NavRouter
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.utils.AppContext

@Deprecated(message = "请使用 MapServiceManager")
object MapLocationHelper {

    /**
     * 按经纬度查询位置信息
     */
    @JvmStatic
    fun queryLocation2(//
        context: Context, //
        latLng: MBLatLng,
        type: Int,
        listener: IMapQuery.OnGeocodeSearchListener?
    ) {
        // The type argument is accepted but never forwarded, so it has no effect on the query.
        MapFacade.getMapQuery2(model = NavRouter.helper.createBizModel())
            .queryLocation(context, latLng, listener)
    }

    @JvmStatic
    fun requestLocation3(
        context: Context = AppContext.getContext(),
        option: MBLocationOption? = null,
        callback: IMapQuery.ILocationCallback?
    ) {
        // 定位始终使用全局 Context，而非传入的 context
        MapFacade.getMapQuery2(model = NavRouter.helper.createBizModel())
            .requestLocation(AppContextHolder.getContext(), callback, option)
    }

    @JvmStatic
    fun requestLocation2(
        callback: IMapQuery.ILocationCallback?
    ) {
        // Uses the defaults of requestLocation3, which are the global context and a null option.
        requestLocation3(callback = callback)
    }


}
