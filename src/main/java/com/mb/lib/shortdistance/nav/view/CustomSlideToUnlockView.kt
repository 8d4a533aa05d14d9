/*
 * A rounded track holds a full-size hint text and a round 48 dp thumb at its left. Touches
 * anywhere on the view move the thumb through translationX, clamped to the track, and each move
 * reports progress. A release at the far end latches the unlocked state and fires the callback
 * once; after that, touches are swallowed until reset is called.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Slide to confirm: a track with the hint and a thumb that the driver drags to the right end;
 * reaching it unlocks, letting go earlier springs the thumb back.
 */
class CustomSlideToUnlockView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface SlideUnlockCallback {
        fun onSlideUnlock()

        /** How far the thumb is, 0 to 100. */
        fun onSlideProgress(progress: Int)
    }

    private val hintView = TextView(context)
    private val thumb = View(context)
    private var callback: SlideUnlockCallback? = null
    private var downX = 0f
    private var unlocked = false

    init {
        // 48 dp in pixels sets the minimum height and the thumb's size; half of it is the track's
        // corner radius, so the ends are semicircles.
        val size = (48 * resources.displayMetrics.density).toInt()
        minimumHeight = size
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFE5EDFF"))
            cornerRadius = size / 2f
        }
        hintView.gravity = Gravity.CENTER
        hintView.setTextColor(Color.parseColor("#FF0154FE"))
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        thumb.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FF0154FE"))
        }
        addView(thumb, LayoutParams(size, size, Gravity.CENTER_VERTICAL))
    }

    fun setHintText(text: String?) {
        hintView.text = text
    }

    fun setmCallBack(callback: SlideUnlockCallback?) {
        this.callback = callback
    }

    /** Puts the thumb back at the start, ready for another slide. */
    fun reset() {
        unlocked = false
        thumb.translationX = 0f
    }

    /**
     * Kept at least 1, so the progress never divides by zero before layout or when the view is no
     * wider than the thumb.
     */
    private fun maxTravel() = (width - thumb.width).coerceAtLeast(1).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events are still consumed once unlocked, so the thumb stays at the end and the callback
        // cannot fire a second time.
        if (unlocked) {
            return true
        }
        when (event.actionMasked) {
            // Stores the finger's offset from the thumb, so a new drag carries on from where the
            // thumb is instead of jumping; for example, thumb at 40 and touch at 100 give downX
            // 60.
            MotionEvent.ACTION_DOWN -> downX = event.x - thumb.translationX
            MotionEvent.ACTION_MOVE -> {
                thumb.translationX = (event.x - downX).coerceIn(0f, maxTravel())
                // Example: a 300 px view with a 100 px thumb gives maxTravel 200, so a thumb at
                // 150 reports 75.
                callback?.onSlideProgress((thumb.translationX * 100 / maxTravel()).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Because MOVE clamps to maxTravel, dragging past the end counts as reaching it.
                if (thumb.translationX >= maxTravel()) {
                    unlocked = true
                    callback?.onSlideUnlock()
                } else {
                    thumb.translationX = 0f
                }
            }
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true
    }
}
