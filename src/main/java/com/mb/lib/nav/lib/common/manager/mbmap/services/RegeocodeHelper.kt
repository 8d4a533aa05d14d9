/*
 * Turns a coordinate or a prepared query into a reverse-geocoded address, in either an Observable
 * form or a callback form. Every overload ends in the query-plus-callbacks version. That version
 * gets a geocode search service from MapFacade for a business model built from source and
 * productId, runs the query, and maps the result code to success or failure. The coordinate
 * overloads first build a query with a radius of 50. The Observable overload adapts the two
 * callbacks through ObservableEmitterWrapper.
 */
package com.mb.lib.nav.lib.common.manager.mbmap.services

import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.ObservableEmitterWrapper
import com.mb.lib.nav.lib.common.router.NavRouter
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.services.core.MBAMapException
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeQuery
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder.IGeocodeSearch
import io.reactivex.Observable

object RegeocodeHelper {

    @JvmStatic
    fun reverseGeocode(source: String, productId: String?, lng:MBLatLng?): Observable<MBRegeocodeAddress> {
        val query = MBRegeocodeQuery(lng).apply {
            this.radius = 50f
        }
        return reverseGeocode(source, productId, query)
    }

    @JvmStatic
    fun reverseGeocode(source: String, productId: String?, query: MBRegeocodeQuery?): Observable<MBRegeocodeAddress> {
        // Observable.create runs this block once per subscription, so each subscriber starts its
        // own search. A failure code such as 1001 reaches the subscriber as a RuntimeException
        // with the message "1001", and the service's text is dropped.
        return Observable.create { emitter ->
            val wrapper = ObservableEmitterWrapper<MBRegeocodeAddress>(emitter)
            reverseGeocode(source, productId, query, {
                wrapper.succeed(it)
            }) { code, _ ->
                wrapper.fail(RuntimeException(code.toString()))
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun reverseGeocode(source: String,
                       productId: String?,
                       lng:MBLatLng?,
                       onSuccess: (MBRegeocodeAddress) -> Unit,
                       onFailure: (Int, String) -> Unit = { _: Int, _: String -> }) {
        val query = MBRegeocodeQuery(lng).apply {
            radius = 50f
        }
        reverseGeocode(source, productId, query, onSuccess, onFailure)
    }

    @JvmStatic
    fun reverseGeocode(source: String,
                       productId: String?,
                       query: MBRegeocodeQuery?,
                       onSuccess: (MBRegeocodeAddress) -> Unit,
                       onFailure: (Int, String) -> Unit) {

        // If MapFacade returns no search service, the elvis branch reports code -1 with a fixed
        // message to onFailure, and no query is sent.
        MapFacade.getGeocodeSearch(model = NavRouter.createBizModel(source, productId))?.also {
            val listener = object : IGeocodeSearch.OnRegeocodeSearchListener {
                override fun onRegeocodeSearched(result: MBRegeocodeResult, rCode: Int) {
                    // 1000 is the map service's success code
                    if (rCode == 1000) {
                        onSuccess(result.getRegeocodeAddress())
                    } else {
                        // Any code other than 1000 goes to onFailure together with the text that
                        // MBAMapException.formatCode gives for it.
                        onFailure(rCode, MBAMapException.formatCode(rCode))
                    }
                }
            }
            it.regeocodeSearch(query, listener)
        } ?: onFailure(-1, "geocodeSearch 为空")

    }
}
