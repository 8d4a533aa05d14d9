/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
