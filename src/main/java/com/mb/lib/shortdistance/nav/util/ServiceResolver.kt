package com.mb.lib.shortdistance.nav.util

import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.lorvonix.lib.componentcore.ApiManager

/**
 * Resolves IMapService and passes it to onSuccess, or calls onError when none is registered
 */
internal class ServiceResolver(
    private val onError: (String?, String?) -> Unit,
    private val onSuccess: (IMapService) -> Unit
) : () -> Unit {
    
    override fun invoke() {
        // The nullable cast lets a missing registration reach onError rather than throw.
        val service = ApiManager.getImpl(IMapService::class.java) as IMapService?
        if (service == null) {
            // No code or message exists here, so both are null.
            onError(null, null)
        } else {
            onSuccess(service)
        }
    }
}
