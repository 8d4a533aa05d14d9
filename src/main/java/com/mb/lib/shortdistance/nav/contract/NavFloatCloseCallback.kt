/*
 * One hook with no arguments, through which the thumbnail asks its dialog to close.
 */
package com.mb.lib.shortdistance.nav.contract

/**
 * The dialog holding the floating navigation thumbnail; the thumbnail closes it when the
 * navigation ends or the driver leaves it.
 */
interface NavFloatCloseCallback {
    fun close()
}
