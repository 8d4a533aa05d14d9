/*
 * Forwards the request unchanged when its URI is null, opaque or already has a non-empty source.
 * Otherwise it passes on a new RouterRequest with the same context, whose query is the old one
 * without its source entries and with one source appended.
 */
package com.solnorix.phantom.plugin.amap.router.filter

import com.mb.lib.nav.lib.common.router.NavRouter
import com.lorvonix.lib.xavier.Filter
import com.lorvonix.lib.xavier.FilterChain
import com.lorvonix.lib.xavier.RouterRequest
import com.lorvonix.lib.xavier.RouterResponse

/**
 * Gives a request without a "source" parameter the source RouterLogFilter has just taken for it
 * ("_source_", else "unknow"), so the later filters and the page read the same source.
 */
class ParamDefaultsFilter : Filter {
    override fun doFilter(request: RouterRequest, response: RouterResponse, chain: FilterChain) {
        val uri = request.uri
        // The opaque check must run before getQueryParameter, which throws on a non-hierarchical
        // URI.
        if (uri == null || !uri.isHierarchical || !uri.getQueryParameter("source").isNullOrEmpty()) {
            chain.doFilter(request, response)
            return
        }
        val names = uri.queryParameterNames
        val builder = uri.buildUpon().clearQuery()
        for (name in names) {
            // Empty source entries are dropped so the result has exactly one source, and other
            // names keep all their values in first-seen order; for example "?a=1&source=&a=2"
            // becomes "?a=1&a=2&source=" followed by the router's value.
            if (name != "source") {
                uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
            }
        }
        builder.appendQueryParameter("source", NavRouter.getSource())
        chain.doFilter(RouterRequest(request.context, builder.build()), response)
    }
}
