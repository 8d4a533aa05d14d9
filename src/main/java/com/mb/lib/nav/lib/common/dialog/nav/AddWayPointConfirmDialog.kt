/*
 * Asks the user to confirm or cancel in a centred dialog that is either 320 dp wide or full width.
 * Each button dismisses the dialog first and then runs its own callback. Showing the dialog
 * records a page view and writes a debug log. The width choice is kept in fullWidth, so a
 * setFullWidth call made before the first show still holds after onCreate applies the width again.
 */
package com.mb.lib.nav.lib.common.dialog.nav

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.tracking.DialogTracker

class AddWayPointConfirmDialog(context: Context) : BaseDialog2(context, R.style.DialogTheme) {

    private var fullWidth: Boolean = false

    var onCancelAction: () -> Unit = {}

    var onConfirmAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_comm_dialog_add_way_point_confirm)
        // The back key closes the dialog without calling onCancelAction. Only the cancel button
        // runs that callback.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.width = if (fullWidth) WindowManager.LayoutParams.MATCH_PARENT else ResUtils.dpToPx(320f)
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT

        findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
            dismiss()
            onCancelAction.invoke()
        }
        findViewById<TextView>(R.id.tv_dialog_confirm).setOnClickListener {
            dismiss()
            onConfirmAction.invoke()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        super.show()
        DialogTracker.trackDialogPv(200911)
        NavLog.logDebug("amapNavi.calculateDriveRoute dialog show")
    }

    override fun setFullWidth(fullWidth: Boolean) {
        // If there is no window, nothing is stored, so a later onCreate falls back to the 320 dp
        // width.
        if (window == null) {
            return
        }
        this.fullWidth = fullWidth
        window?.attributes?.width = if (fullWidth) WindowManager.LayoutParams.MATCH_PARENT else ResUtils.dpToPx(320f)
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
