/*
 * Runs navigation initialization through MbMapManager each time it is invoked.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

internal object InitAction : () -> Unit {
    override fun invoke() {
        MbMapManager.initNavigation()
    }
}
