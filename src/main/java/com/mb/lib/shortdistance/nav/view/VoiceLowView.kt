/*
 * Low-volume notice that hides itself: startAutoDismiss shows it and subscribes to a 9-second
 * interval whose first tick calls dismiss. dismiss hides the view and clears the subscription held
 * in mDisposable. The close button only hides the view.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.ext.ViewHelper as NavUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VoiceLowView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Holds the interval subscription so dismiss can cancel it. clear keeps the container usable
     * for later calls.
     */
    val mDisposable = CompositeDisposable()

    init {
        LayoutInflater.from(context).inflate(
            R.layout.nav_comm_short_voice_low_view,
            this,
            true
        )
        setupCloseButton()
    }

    fun startAutoDismiss() {
        NavUtils.setVisible(this, true)

        //使用RxJava的interval方法，9秒后隐藏VoiceLowView
        Observable.interval(9, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                // The interval's first emission comes 9 seconds after subscribing. dismiss then
                // clears the subscription, so no further ticks arrive.
                override fun onNext(aLong: Long) {
                    dismiss()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                    dismiss()
                }
            })
    }

    fun dismiss() {
        NavUtils.setVisible(this, false)
        mDisposable.clear()
    }

    private fun setupCloseButton() {
        val btnClose = findViewById<ImageView>(R.id.btn_close)
        btnClose.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Hiding here leaves any pending interval running, so its tick still calls dismiss
                // later.
                NavUtils.setVisible(this@VoiceLowView, false)
            }
        })
    }
}
