/*
 * Forwards each call to whatever resume callback MbMapManager returns at that moment.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

internal object ResumeAction : () -> Unit {
    override fun invoke() {
        MbMapManager.getResumeCallback().invoke()
    }
}
