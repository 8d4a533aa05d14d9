/*
 * Shows one gas station in a full-width dialog at the bottom of the screen during navigation, and
 * closes it after a ten-second countdown. showGasInfo rejects empty data, then calls show(), which
 * records a page view and starts the countdown, and then fills NavGasStationNoticeView. The view's
 * close and add-waypoint clicks come back through this dialog. A close is tracked, and an
 * add-waypoint click forwards the bean to addWayPointCallback; the dialog is dismissed in both
 * cases.
 */
package com.mb.lib.nav.biz.poi.gasstation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.common.bean.RemindGasInfoBean
import com.mb.lib.nav.lib.common.dialog.nav.BaseDialog2
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.tencent.matrix.trace.core.AppMethodBeat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 导航途中，提示加油站信息的弹窗
 */
class NavGasStationDialog @JvmOverloads constructor(
    context: Context, style: Int = R.style.NavNewsInfoDialogInfo
) : BaseDialog2(context, style) {
    init {
        AppMethodBeat.i(514408)
        AppMethodBeat.o(514408)
    }

    var addWayPointCallback: (RemindGasInfoBean?) -> Unit = {}
        set(value) {
            AppMethodBeat.i(514401)
            field = value
            AppMethodBeat.o(514401)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(514402)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_gas_station_notice_dialog)
        window?.setGravity(Gravity.BOTTOM)
        //设置窗口宽度铺满屏幕
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The order matters: on the platform Dialog, setCanceledOnTouchOutside(true) turns
        // cancelable back on, so back presses and outside touches both close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(true)

        // The dialog's addWayPointCallback is read when the button is clicked, so a callback
        // assigned after onCreate still takes effect.
        findViewById<NavGasStationNoticeView>(R.id.nav_gas_station_notice_view).addWayPointCallback = {
            addWayPointCallback.invoke(it)
            dismiss()
        }

        // Uses the same id 200910 that show() records as the page view.
        findViewById<NavGasStationNoticeView>(R.id.nav_gas_station_notice_view).closeCallback = {
            DialogTracker.trackDialogClose(200910, 1)
            dismiss()
        }
        AppMethodBeat.o(514402)
    }

    /**
     * A request for a layout that is not full width closes the dialog instead of resizing it.
     */
    override fun setFullWidth(isFull: Boolean) {
        AppMethodBeat.i(514407)
        if (!isFull) {
            dismiss()
        }
        AppMethodBeat.o(514407)
    }

    fun showGasInfo(info: RemindGasInfoBean): Boolean {
        AppMethodBeat.i(514403)
        // Rejects only when both fields are non-null and empty; if either is null or has text, the
        // dialog is shown.
        if (info.name?.isEmpty() == true && info.address?.isEmpty() == true) {
            AppMethodBeat.o(514403)
            return false
        }

        // show() must come first, because the first show runs onCreate, which sets the content
        // view that the lookup below depends on.
        show()
        findViewById<NavGasStationNoticeView>(R.id.nav_gas_station_notice_view).setData(info)
        AppMethodBeat.o(514403)
        return true
    }

    override fun show() {
        AppMethodBeat.i(514404)
        super.show()
        DialogTracker.trackDialogPv(200910)
        startCountdown()
        AppMethodBeat.o(514404)
    }


    private fun startCountdown() {
        AppMethodBeat.i(514405)
        // Emits 0 to 10, the first value at once and then one per second; 10 - value gives 10, 9
        // ... 0, so the dialog closes about ten seconds after it appears.
        Observable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(value: Long) {
                    AppMethodBeat.i(514784)
                    updateCountdown((10 - value.toInt()))
                    AppMethodBeat.o(514784)
                }

                override fun onError(e: Throwable) {
                    AppMethodBeat.i(514785)
                    e.printStackTrace()
                    AppMethodBeat.o(514785)
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    AppMethodBeat.i(514782)
                    AppMethodBeat.o(514782)
                }
            })
        AppMethodBeat.o(514405)
    }

    /**
     * For i from 10 down to 1 the view shows a label such as "3s"; at 0 the dialog is dismissed
     * instead.
     */
    private fun updateCountdown(i: Int) {
        AppMethodBeat.i(514406)
        if (i > 0) {
            findViewById<NavGasStationNoticeView>(R.id.nav_gas_station_notice_view)?.setCloseTime(
                i.toString() + "s"
            )
        }
        if (i == 0) {
            dismiss()
        }
        AppMethodBeat.o(514406)
    }
}
