/*
 * Wraps two platform lookups: asking the plugin controller from ApiManager whether a package is
 * loaded, and requesting a location through the map query that MapNavProvider returns for a
 * freshly built business model.
 */
package com.mb.lib.shortdistance.nav.util

import android.content.Context
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.router.ShortDistanceRouter
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.utils.AppContext
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.plugin.service.IPluginController

object NavHelper {
    fun isPluginLoaded(packName: String) =
        (ApiManager.getImpl(IPluginController::class.java) as IPluginController).hasLoadedPlugin(
            packName
        )

    @JvmStatic
    fun requestLocation(
        context: Context = AppContext.getContext(),
        option: MBLocationOption? = null,
        callback: IMapQuery.ILocationCallback?
    ) {
        // A new biz model is built on every call, and callback and option are passed in the
        // reverse of this method's parameter order.
        MapNavProvider.getMapQuery(model = ShortDistanceRouter.createBizModel())
            .requestLocation(context, callback, option)
    }
}
