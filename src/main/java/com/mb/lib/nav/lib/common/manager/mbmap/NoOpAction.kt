/*
 * Does nothing when invoked; fits wherever a no-argument callback is required.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
