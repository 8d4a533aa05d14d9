/*
 * Request body naming a POI and its source; the nullable coordinates default to 0.0, not null.
 */
package com.mb.lib.shortdistance.nav.api.req

data class ReqPublicNavText(var poiId: String? = null,
                            var source: String? = null,
                            var latitude: Double? = 0.0,
                            var longitude: Double? = 0.0)
