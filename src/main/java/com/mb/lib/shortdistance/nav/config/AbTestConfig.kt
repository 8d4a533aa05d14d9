/*
 * Reads an integer A/B test value and records each read as a track event.
 */
package com.mb.lib.shortdistance.nav.config

import com.mb.lib.shortdistance.nav.track.trackEvent
import com.lorvonix.biz.configcenter.impl.NJABTestPrefManager

class AbTestConfig {
    companion object AbTestPref {
        @JvmStatic
        fun getAbTestValue(key: String, defaultValue: Int = 0): Int {
            val value = NJABTestPrefManager.getValue(key, defaultValue)
            // Key "x" gives event name "ab_test__x", with the value sent as a string.
            trackEvent("ab_test__$key", value.toString())
            return value
        }
    }
}
