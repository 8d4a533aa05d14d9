/*
 * Holds a single integer trigger distance, which defaults to zero when unset.
 */
package com.mb.lib.shortdistance.nav.api.rsp

data class ConfDTO(
    var endPageTriggerDistance: Int = 0
)
