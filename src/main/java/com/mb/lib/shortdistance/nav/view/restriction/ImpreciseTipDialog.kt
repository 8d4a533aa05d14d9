/*
 * Shows a full-width bottom dialog telling the user that an address is imprecise, with a button
 * that runs the caller's listener and then closes the dialog. setData must run before the view is
 * created, because bindViews reads content once during createContentView. When the response
 * carries a positive popTime, a CountDownTimer shows the seconds left and dismisses the dialog
 * when it ends. onStart lays out the window after the dialog exists.
 */
package com.mb.lib.shortdistance.nav.view.restriction

import android.graphics.Point
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseDialogFragment
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse
import com.tencent.matrix.trace.core.AppMethodBeat

import java.util.HashMap

/**
 * Bottom dialog for an imprecise address: offers a call button and,
 * when a pop time is given, closes itself after a countdown.
 */
class ImpreciseTipDialog : BaseDialogFragment() {

    private var content:  QueryShotDistanceNavResponse.Content? = null
    private var confirmListener: View.OnClickListener? = null

    private var viewCache: HashMap<Int, View>? = null
    private var btnContainer: LinearLayout? = null
    private var contentText: TextView? = null
    private var confirmText: TextView? = null
    private var countdownText: TextView? = null
    override fun onStart() {
        AppMethodBeat.i(502204);

        super.onStart()
        // The window is null until the dialog has been created, so the layout changes are skipped
        // in that case.
        dialog?.window?.let {
            // Clearing the dim flag leaves the screen behind the dialog undarkened.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val windowManager = it.windowManager

            var display = windowManager.defaultDisplay

            var attributes = it.attributes

            var point = Point()
            display.getSize(point)
            // Together with gravity BOTTOM, this pins a full-width, content-height sheet to the
            // bottom edge. Assigning attributes back to the window is what applies these values.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
        }
        AppMethodBeat.o(502204);

    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        AppMethodBeat.i(502205);

        val layout = inflater.inflate(R.layout.short_nav_dialog_imprecise_tip, container, false)
        btnContainer = layout.findViewById(R.id.ll_btn)
        contentText = layout.findViewById(R.id.tv_content)
        confirmText = layout.findViewById(R.id.tv_btn)
        countdownText = layout.findViewById(R.id.tv_countdown)
        bindViews()
        AppMethodBeat.o(502205);

        return layout
    }

    private fun bindViews() {
        AppMethodBeat.i(502206);

        // The listener is read at click time, so it may be null and the dialog still dismisses.
        btnContainer?.setOnClickListener {
            AppMethodBeat.i(501951);
            confirmListener?.onClick(it)
            this.dismissAllowingStateLoss()
            AppMethodBeat.o(501951);
        }
        // A null response, a missing driverMapDTO or a null popTime all become 0, which disables
        // both the countdown and the auto-dismiss.
        val popTime = content?.driverMapDTO?.popTime ?: 0
        if (popTime > 0){
            object : CountDownTimer(popTime * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    AppMethodBeat.i(502103);

                    // For example, with popTime 5 the first tick arrives with about 4999 ms left:
                    // 4999 / 1000 is 4, plus 1 gives "(5s)".
                    countdownText?.text = "(" + (millisUntilFinished / 1000 +1) + "s)"
                    AppMethodBeat.o(502103);

                }

                override fun onFinish() {
                    AppMethodBeat.i(502104);

                    // The dialog is dismissed only while the fragment still has a manager, so a
                    // timer that outlives its host does nothing.
                    if (fragmentManager != null) {
                        dismissAllowingStateLoss()
                    }
                    AppMethodBeat.o(502104);

                }
            }.start()

        }
        val popTxt = content?.driverMapDTO?.popTxt ?: "货主填写了范围地址，请联系货主确认详细装货(卸货)地址"
        contentText?.text = popTxt
        val confirmBtnText = content?.callTelephoneDTO?.text ?: "致电用户"
        confirmText?.text = confirmBtnText
        AppMethodBeat.o(502206);

    }

    fun setData(
        content: QueryShotDistanceNavResponse.Content?,
        confirmListener: View.OnClickListener?,
    ) {
        this.content = content
        this.confirmListener = confirmListener
    }

    /**
     * Reports false for back-press dismissal, so the dialog closes through the button or the
     * countdown.
     */
    override fun allowsDismissOnBack(): Boolean {
        return false
    }

    fun clearViewCache() {
        AppMethodBeat.i(502207);

        viewCache?.clear()
        AppMethodBeat.o(502207);

    }

    override fun onDestroyView() {
        AppMethodBeat.i(502208);

        super.onDestroyView()
        // The cache is emptied after the base class has torn down its view.
        clearViewCache()
        AppMethodBeat.o(502208);

    }


}
