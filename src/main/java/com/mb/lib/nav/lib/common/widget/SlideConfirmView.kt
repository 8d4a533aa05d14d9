/*
 * A slide-to-confirm widget with a countdown. Dragging the icon moves it and its background
 * together and fades the label. Releasing past 80% of the maximum distance hides the view and
 * calls confirmCallback, then closeCallback. Any shorter release snaps the icon back and restarts
 * the countdown from the seconds last shown. The countdown's subscription is held in mDisposable,
 * and a touch-down cancels it. When the countdown reaches zero, it hides the view and calls only
 * closeCallback. showWithCountDown starts the cycle.
 */
package com.mb.lib.nav.lib.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.nav.lib.common.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.nav_comm_slide_confirm_view.view.*
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanBePrivate")
class SlideConfirmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * lastX is the raw x of the previous event and gives the per-move delta. actionDownX anchors
     * the total drag distance.
     */
    var lastX = 0
    var actionDownX = 0

    val slideIconRadius = ResUtils.dpToPx(40f)
    val maxSlideDistance = ResUtils.dpToPx(128f)

    var slideDistanceLimit = 0

    private var buttonMessage = "已装货"

    var slideDistance = 0

    /**
     * Holds the remaining seconds from the latest tick, so resetSlide resumes from there rather
     * than from the original count.
     */
    var countDownTime = 0

    var confirmCallback: () -> Unit = {}
    var closeCallback: () -> Unit = {}

    /**
     * True from touch-down to touch-up. A countdown tick that arrives while it is true changes
     * nothing.
     */
    var isTouchView = false

    val mDisposable = CompositeDisposable()

    init {
        inflate(context, R.layout.nav_comm_slide_confirm_view, this)
        slide_confirm_icon.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {

                    // The change since the last event, added to the current margin so the icon
                    // follows the finger.
                    val dx = event.rawX.toInt() - lastX

                    slideDistance = event.rawX.toInt() - actionDownX
                    val iconParams = slide_confirm_icon.layoutParams as MarginLayoutParams
                    val bgParams = slide_confirm_bg.layoutParams as MarginLayoutParams

                    iconParams.run {
                        var left = leftMargin
                        val right = rightMargin
                        val top = topMargin
                        val bottom = bottomMargin

                        left += dx
                        NavLog.logDebug("slideDistance = $slideDistance, getRawX = ${event.rawX.toInt()}")
                        // Margins move only while the total drag is between 1 px and just under
                        // 128dp in px. A leftward drag gives a negative distance and leaves the
                        // icon in place.
                        if (slideDistance in 1 until maxSlideDistance) {
                            setMargins(left, top, right, bottom)
                            bgParams.setMargins(left, top, right, bottom)
                        }
                    }
                    slide_confirm_icon.layoutParams = iconParams
                    slide_confirm_bg.layoutParams = bgParams

                    // The label fades linearly over the first 60% of the track. For example, a
                    // drag of 30% of max gives 1 - 0.3/0.6 = 0.5 alpha.
                    val textAlphaEnableDistance = maxSlideDistance * 0.6

                    slide_confirm_text.alpha =
                        if (slideDistance > textAlphaEnableDistance)
                            0f
                        else
                            (1 - (slideDistance / textAlphaEnableDistance)).toFloat()
                    lastX = event.rawX.toInt()
                }
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    actionDownX = event.rawX.toInt()
                    isTouchView = true

                    // Disposes the running countdown so it cannot hide the view in the middle of a
                    // drag. clear() keeps the container usable for the next countdown.
                    mDisposable.clear()
                }
                MotionEvent.ACTION_UP -> {
                    isTouchView = false
                    // Confirms past 80% of maxSlideDistance, about 102dp of 128dp. The check uses
                    // the signed distance, so only a forward drag counts.
                    if (slideDistance > maxSlideDistance * 0.8)
                        confirm()
                    else
                        resetSlide()
                }
            }

            // Consuming the down event makes the icon receive the following move and up events.
            true
        }
    }

    /**
     * Puts the left margins of the icon and background back to 0, keeps their other margins,
     * restores full label opacity and restarts the countdown.
     */
    fun resetSlide() {
        val iconParams = slide_confirm_icon.layoutParams as MarginLayoutParams
        val bgParams = slide_confirm_bg.layoutParams as MarginLayoutParams

        iconParams.run {
            val right = rightMargin
            val top = topMargin
            val bottom = bottomMargin

            setMargins(0, top, right, bottom)
        }
        bgParams.run {
            val right = rightMargin
            val top = topMargin
            val bottom = bottomMargin

            setMargins(0, top, right, bottom)
        }

        slide_confirm_icon.layoutParams = iconParams
        slide_confirm_bg.layoutParams = bgParams

        slide_confirm_text.alpha = 1f

        startCountDown(countDownTime)
    }

    fun confirm() {
        setVisible(false)
        confirmCallback()
        closeCallback()
    }

    /**
     * The message is stored before the countdown starts, so the first tick already shows it.
     */
    fun showWithCountDown(
        btnMsg: String,
        countDown: Int
    ) {
        setVisible(true)
        buttonMessage = btnMsg
        startCountDown(countDown)
    }

    fun updateCountDown(seconds: Int) {
        countDownTime = seconds
    }

    private fun startCountDown(countDown: Int) {
        val count = countDown.toLong()
        // Emits 0 through count, the first at once and then one each second. A countdown of 5
        // gives six ticks, labelled 5 down to 0.
        Observable.intervalRange(0L, count + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Registered so a touch-down can cancel this countdown through
                    // mDisposable.clear().
                    mDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    if (!isTouchView) {
                        // The seconds left. For example, count 5 at tick 2 leaves 3.
                        val surplusSeconds = count.toInt() - t.toInt()
                        slide_confirm_text.text = buttonMessage + "($surplusSeconds)"
                        updateCountDown(surplusSeconds)

                        // Expiry hides the view and calls closeCallback without confirmCallback.
                        if (surplusSeconds < 1) {
                            setVisible(false)
                            closeCallback()
                        }

                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

            })
    }
}
