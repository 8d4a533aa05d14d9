/*
 * Holds an anchor view and at most one popup. show does nothing when the stored flag in group
 * "voice_guide" is "1" or a popup is already showing. Otherwise it builds a text bubble and shows
 * it below the anchor on the anchor's next frame, but only if the anchor is then attached to a
 * window. onVoiceClick stores the flag, so later show calls do nothing; release also drops the
 * anchor.
 */
package com.mb.lib.nav.lib.common.voice

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.mb.lib.nav.lib.base.storage.NavStorage
import com.mb.lib.nav.lib.common.R

/**
 * The guide bubble of the voice input button: shown over the button until the driver has used
 * voice input once.
 */
class VoiceGuideHelper {
    private var anchor: View? = null
    private var popup: PopupWindow? = null

    fun attach(button: View?) {
        anchor = button
    }

    fun show() {
        val view = anchor ?: return
        if (NavStorage.getOrDefault(GROUP, KEY_USED, "") == "1" || popup?.isShowing == true) {
            return
        }
        val tip = TextView(view.context).apply {
            setText(R.string.nav_comm_voice_guide)
            setBackgroundColor(0xE6333333.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            // Padding values are pixels, not dp, so the spacing looks smaller on denser screens.
            setPadding(16, 8, 16, 8)
        }
        // -2 is WRAP_CONTENT for both sides, so the bubble takes the size of its text.
        popup = PopupWindow(tip, -2, -2).also {
            // Posted so the popup is shown once the anchor can have a window token. The check
            // skips it if the anchor has been detached by then.
            view.post { if (view.windowToken != null) it.showAsDropDown(view) }
        }
    }

    /** Voice input was used: the guide is not shown again. */
    fun onVoiceClick() {
        NavStorage.putString(GROUP, KEY_USED, "1")
        hide()
    }

    fun hide() {
        popup?.dismiss()
        popup = null
    }

    fun release() {
        hide()
        anchor = null
    }

    private companion object {
        const val GROUP = "voice_guide"
        const val KEY_USED = "used"
    }
}
