/*
 * Immutable pair of a time string and a show count.
 */
package com.mb.lib.nav.lib.common.bean

data class TiedNoticeShowTimesBean(val time :String,val showTimes:Int)
