/*
 * Two calls bracket each slide, and isLeft names the same target edge in both, so the end matches
 * its start.
 */
package com.mb.lib.shortdistance.nav.contract

/**
 * The floating navigation thumbnail as its dialog drives it: told when a slide to the left or
 * right edge starts (isEdge: it already sits there) and ends.
 */
interface NavFloatView {
    fun onSlideStart(isLeft: Boolean, isEdge: Boolean)

    fun onSlideEnd(isLeft: Boolean)
}
