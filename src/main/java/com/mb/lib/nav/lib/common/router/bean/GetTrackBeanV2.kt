/*
 * Mutable data holder for four Long track query fields, each defaulting to zero.
 */
package com.mb.lib.nav.lib.common.router.bean

data class GetTrackBeanV2(
        var terminalId: Long = 0,
        var serviceId: Long = 0,
        var trackId: Long = 0,
        var startTime: Long = 0
)
