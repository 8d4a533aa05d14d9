/*
 * Shows a loading screen whose image spins while the fragment is visible. The layout comes from
 * getLayout. The single lazily built rotation starts in onResume and is cleared in onPause, so it
 * runs only between those calls. The data, callback and view hooks from the base fragment are left
 * empty, so this screen ignores anything passed to it.
 */
package com.mb.lib.nav.biz.calculate.ui

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.common.widget.calculate.BaseCalculateFragment
import com.tencent.matrix.trace.core.AppMethodBeat

class CalculateLoadingFragment : BaseCalculateFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): CalculateLoadingFragment {
            AppMethodBeat.i(514085)
            val fragment = CalculateLoadingFragment()
            AppMethodBeat.o(514085)
            return fragment
        }
    }

    init {
        AppMethodBeat.i(514438)
        AppMethodBeat.o(514438)
    }

    override fun getLayout(): Int {
        return R.layout.nav_fragment_calculate_loading
    }

    // Endless linear rotation around the view's own center
    private val rotateAnimation: RotateAnimation by lazy {
        AppMethodBeat.i(514271)
        // With both pivots at 0.5 relative to self, a 100-pixel-wide image turns about its point
        // at 50 pixels.
        val animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF,  0.5f)
        animation.setFillAfter(true)
        animation.setRepeatCount(Animation.INFINITE)
        // One turn takes 800 ms, and the linear interpolator keeps the speed even so the loops
        // join without a pause.
        animation.setDuration(800L)
        animation.setInterpolator(LinearInterpolator())
        AppMethodBeat.o(514271)
        animation
    }

    override fun onResume() {
        AppMethodBeat.i(514436)
        super.onResume()
        // requireView throws when no view exists, so this needs onResume to follow view creation.
        requireView().findViewById<ImageView>(R.id.img_rotate).startAnimation(rotateAnimation)
        AppMethodBeat.o(514436)
    }

    override fun onPause() {
        AppMethodBeat.i(514437)
        super.onPause()
        requireView().findViewById<ImageView>(R.id.img_rotate).clearAnimation()
        AppMethodBeat.o(514437)
    }

    override fun initView(savedInstanceState : Bundle?) {
    }

    override fun initData(savedInstanceState : Bundle?) {
    }

    override fun setData(data : Any?) {
    }

    override fun setCallback(callback : BaseCalculateFragment.CalculateCallback?) {
    }

    override fun onDestroyView() {
        AppMethodBeat.i(514442)
        super.onDestroyView()
        AppMethodBeat.o(514442)
    }
}
