/*
 * Mutable holder for one nullable nid string, which is null until assigned.
 */
package com.mb.lib.shortdistance.nav.bean

data class RecordIdModel (
    var nid: String? = null
)
