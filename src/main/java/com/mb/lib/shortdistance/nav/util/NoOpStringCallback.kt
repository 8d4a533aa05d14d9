package com.mb.lib.shortdistance.nav.util

/**
 * Callback that ignores both of its arguments
 */
class NoOpStringCallback : Function2<String?, String?, Unit> {
    /**
     * Both arguments may be null, and neither is read.
     */
    override fun invoke(p1: String?, p2: String?) {
        // No-op
    }
}
