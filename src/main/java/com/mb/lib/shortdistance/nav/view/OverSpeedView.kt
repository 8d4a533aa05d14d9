/*
 * Speeding warning overlay: showWarning makes the view visible and starts an endless fade on its
 * left, top, right and bottom text views. hideWarning hides the view and drops the animation, so
 * the next show builds a fresh one.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.ext.ViewHelper as NavUtils

class OverSpeedView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    @Volatile
    private var alphaAnimation: AlphaAnimation? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.short_nav_over_speed_view,
            this,
            true
        )
    }

    fun showWarning() {
        NavUtils.setVisible(this, true)
        //周围渐变动画
        if (alphaAnimation == null) {
            // Fades from 0.1 to full opacity over 1000 ms and restarts from 0.1 each cycle.
            alphaAnimation = AlphaAnimation(0.1f, 1f)
            alphaAnimation?.duration = 1000
            alphaAnimation?.repeatCount = Animation.INFINITE
            alphaAnimation?.repeatMode = Animation.RESTART
            if (alphaAnimation == null) return
            // All four edges share one animation instance, so they pulse in step.
            findViewById<TextView>(R.id.over_speed_view_left).animation = alphaAnimation
            findViewById<TextView>(R.id.over_speed_view_top).animation = alphaAnimation
            findViewById<TextView>(R.id.over_speed_view_right).animation = alphaAnimation
            findViewById<TextView>(R.id.over_speed_view_bottom).animation = alphaAnimation

            alphaAnimation?.start()
        }
    }

    fun hideWarning() {
        NavUtils.setVisible(this, false)
        alphaAnimation?.cancel()
        alphaAnimation = null
    }
}
