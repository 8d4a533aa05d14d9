/*
 * Marks constructors, functions and property accessors for event reporting; runtime retention lets
 * the aspect read eventName and timed through reflection.
 */
package com.mb.lib.nav.lib.base.track

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * timed 为 true 时只上报方法耗时，否则上报一次 pv
 */
@Target(
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackEvent(val eventName: String, val timed: Boolean = false)
