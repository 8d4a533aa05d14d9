/*
 * Base dialog whose setFullWidth hook does nothing unless a subclass overrides it.
 */
package com.mb.lib.nav.lib.common.dialog.nav

import android.app.Dialog
import android.content.Context

abstract class BaseDialog2(context: Context, style: Int) : Dialog(context, style) {

    open fun setFullWidth(fullWidth: Boolean) {}
}
