/*
 * Starts the navigation service when a Falcon status reports success; failures, and a null
 * navigation object, are silently ignored.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.refactor.hcb.falcon.StatusCallback

internal object FalconResultCallback : StatusCallback<Void> {

    override fun notify(success: Boolean, bean: Void?, msg: String?) {
        if (success) {
            val aMBNavigation = MbMapManager.getMbNavigation()
            aMBNavigation?.startService()
        }
    }

}
