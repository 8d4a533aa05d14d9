/*
 * Shows a bottom-anchored, non-cancelable dialog with a message template's tips text that closes
 * itself after a short countdown. showMessage stores the template and the countdown length, then
 * calls show. show sends exposure tracking and starts an Rx interval on the main thread that
 * updates the countdown label once per second and dismisses the dialog at zero. onCreate reads the
 * stored template, so the template has to be set before the first show creates the content.
 * Tapping the acknowledge button sends click tracking and closes the dialog early.
 */
package com.mb.lib.nav.lib.common.widget.nav

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse
import com.mb.lib.nav.lib.common.dialog.nav.BaseDialog2
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.solnorix.phantom.plugin.amap.base.track.EventTracker

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class NavNewsInfoDialog constructor(context: Context, styleRes: Int = R.style.NavNewsInfoDialogInfo) : BaseDialog2(context, styleRes) {

    /**
     * Set by showMessage and read in onCreate to fill the tips label; a null template sets the
     * label to null text.
     */
    private var messageTemplate: PgcSettingResponse.MessageTemplate? = null
    /**
     * Number of seconds to count down; if it is null, startCountdown falls back to 3.
     */
    private var countdownSeconds: Int? = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_comm_view_nav_news_info_view)

        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // With cancel disabled, the back key cannot close the dialog. It closes only from the
        // button, the countdown reaching zero, or setFullWidth(false).
        setCancelable(false)

        findViewById<TextView>(R.id.nav_news_info_know_tv).setOnClickListener {
            EventTracker.trackClick("navigation_shishidaohang", "closeMessage", hashMapOf<String, Any>(
                    "NavigateMessageType" to 3
            ))
            dismiss()
        }

        findViewById<TextView>(R.id.nav_news_info_tv).run {
            text = messageTemplate?.tips
        }
    }

    /**
     * Returns false and shows nothing for a null template. Otherwise both fields are stored before
     * show() so that onCreate and startCountdown read the new values.
     */
    fun showMessage(template: PgcSettingResponse.MessageTemplate?, countdownSeconds: Int): Boolean {
        if (template != null) {
            messageTemplate = template
            this.countdownSeconds = countdownSeconds
            show()
            return true
        }
        return false
    }

    /**
     * Every call sends tracking again and starts a fresh countdown.
     */
    override fun show() {
        super.show()
        EventTracker.trackExposure("navigation_shishidaohang", "message", hashMapOf<String, Any>(
                "NavigateMessageType" to 3
        ))
        DialogTracker.trackDialogPv(200928)

        startCountdown()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Switching to a non-full width closes the dialog; passing true changes nothing.
     */
    override fun setFullWidth(isFullWidth: Boolean) {
        if (!isFullWidth) {
            dismiss()
        }
    }

    // 每秒刷新一次剩余秒数，归零时关闭弹窗
    private fun startCountdown() {
        val seconds = countdownSeconds?.toLong() ?: 3L
        // intervalRange emits count values from 0 with no initial delay. For example, seconds 3
        // gives 0,1,2,3 one second apart, which the tick maps to 3,2,1,0.
        Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                    override fun onComplete() {

                    }

                    override fun onNext(t: Long) {
                        onTick(t)
                    }

                    fun onTick(l: Long) {
                        setCountdownText(seconds.toInt() - l.toInt())
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    /**
     * Positive values update the label and zero dismisses the dialog. Negative values are ignored,
     * and a countdown of 0 dismisses immediately on the first tick.
     */
    private fun setCountdownText(second: Int) {
        if (second > 0) {
            findViewById<TextView>(R.id.nav_news_info_countdown_tv).text = "${second}s后自动关闭，可在消息中心查看"
        }
        if (second == 0) {
            dismiss()
        }
    }
}
