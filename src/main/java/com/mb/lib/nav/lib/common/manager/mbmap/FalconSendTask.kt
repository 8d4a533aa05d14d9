/*
 * Reports a trace start with the current navigation parameters (null when no navigation exists)
 * and the nav info's source.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

internal object FalconSendTask : Runnable {

    override fun run() {
        val aMBNavigation = MbMapManager.getMbNavigation()
        val navigationParam = aMBNavigation?.getParam()

        MbMapManager.getFalconSender()
            .reportTraceStart(navigationParam, MbMapManager.getNaviInfo().source)
    }


}
