/*
 * Shows a full-screen, centred dialog that only the close icon can dismiss. A tap on the fill text
 * is handed to a callback that the caller sets.
 */
package com.mb.lib.nav.lib.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.dialog.nav.BaseDialog2

class FillTruckInfoDialog @JvmOverloads constructor(context: Context, style: Int = R.style.DialogTheme) :
    BaseDialog2(context, style) {

    /**
     * Runs when the fill text is tapped. The dialog stays open, so this callback has to dismiss it
     * if that is wanted. By default it does nothing.
     */
    var fillTruckInfoAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_comm_dialog_fill_truck_info)
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT

        // Both the back key and outside touches are ignored, so the close icon is the only
        // built-in way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.fill_truck_info).setOnClickListener {
            fillTruckInfoAction.invoke()
        }
        findViewById<ImageView>(R.id.icon_close).setOnClickListener {
            dismiss()
        }
    }
}
