/*
 * Around-advice body for methods annotated with TrackEvent, where untimed events report a page
 * view before the call and timed ones report the call's duration after it. A single instance is
 * built in the companion's static initialiser and handed out by getInstance.
 */
package com.mb.lib.nav.lib.base.track

import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.reflect.MethodSignature

class TrackerAspect {

    @Throws(Throwable::class)
    fun trackCall(pjp: ProceedingJoinPoint): Any? {
        val signatureMethod = pjp.signature as? MethodSignature
        // A non-method join point such as a constructor yields no MethodSignature, so annotation
        // is null and nothing is reported.
        val annotation = signatureMethod?.getMethod()?.getAnnotation(TrackEvent::class.java)
        val event = annotation?.eventName
        val timed = annotation?.timed
        if (timed != true) {
            if (event.isNullOrEmpty().not()) {
                NavTracker.trackPageView(event!!)
            }
        }
        val begin = System.nanoTime()
        // If proceed throws, the exception propagates and no cost is reported, though an untimed
        // page view was already sent.
        val result = pjp.proceed()
        if (timed == true) {
            if (event.isNullOrEmpty().not()) {
                val cost = System.nanoTime() - begin
                NavTracker.trackCost(event!!, cost.toDouble())
            }
        }
        return result
    }

    companion object {
        private var initError: Throwable? = null

        @JvmField
        var instance: TrackerAspect? = null

        init {
            try {
                createInstance()
            } catch (t: Throwable) {
                initError = t
            }
        }

        @JvmStatic
        fun getInstance(): TrackerAspect {
            return instance ?: throw NoAspectBoundException("com.mb.lib.nav.lib.base.track.TrackerAspect", initError)
        }

        @Throws(Throwable::class)
        private fun createInstance() {
            instance = TrackerAspect()
        }
    }
}
