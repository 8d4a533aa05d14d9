/*
 * Builds the dialog from a FastEntrance answer. The title and message go into fixed text views,
 * and one button per entry of buttons is created in code. Every button and the close view dismiss
 * the dialog first and then call the listener, so the callback runs with the dialog already
 * closing. The width is either the full screen or 320 dp, applied in onCreate and again on every
 * setFullWidth call.
 */
package com.mb.lib.nav.lib.common.dialog.nav

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse

/**
 * Shown when navigation goes on in the background: the page's fast entrance title and message,
 * one button per entrance, and a close button.
 */
class FastEntranceDialog(
    context: Context,
    private val fastEntrance: PgcSettingResponse.FastEntrance,
    private val listener: FastEntranceListener?,
    private var fullWidth: Boolean
) : BaseDialog2(context, R.style.DialogTheme) {

    interface FastEntranceListener {
        fun onClose()

        fun onEntrance(bean: FastEntranceBean?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_comm_dialog_fast_entrance)
        // Back closes the dialog, and no listener call for that path is made in this class. A
        // touch outside does nothing.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        setFullWidth(fullWidth)

        findViewById<TextView>(R.id.tv_fast_entrance_title).text = fastEntrance.title
        findViewById<TextView>(R.id.tv_fast_entrance_message).text = fastEntrance.message
        val buttons = findViewById<LinearLayout>(R.id.ll_fast_entrance_buttons)
        // A null buttons list adds no buttons; the title, message and close view still show.
        fastEntrance.buttons?.forEach { bean ->
            val button = TextView(context)
            button.text = bean.entranceText
            button.gravity = Gravity.CENTER
            button.textSize = 16f
            button.setTextColor(ContextCompat.getColor(context, R.color.nav_comm_color_FF5B00))
            button.setOnClickListener {
                dismiss()
                listener?.onEntrance(bean)
            }
            // Each button fills the row width and is 48 dp high, so three entries stack to 144 dp.
            buttons.addView(button, ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.dpToPx(48f))
        }
        findViewById<TextView>(R.id.tv_fast_entrance_close).setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }

    override fun setFullWidth(fullWidth: Boolean) {
        // Without a window the call changes nothing, not even the stored fullWidth flag.
        val window = window ?: return
        this.fullWidth = fullWidth
        val lp = window.attributes
        lp.width = if (fullWidth) WindowManager.LayoutParams.MATCH_PARENT else ResUtils.dpToPx(320f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }
}
