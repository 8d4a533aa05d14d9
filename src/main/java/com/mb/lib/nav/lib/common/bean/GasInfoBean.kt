/*
 * Mutable data holder for one gas station marker: coordinates, names, prices kept as strings,
 * links, tags, zoom levels, distance, duration and a selection flag.
 */
package com.mb.lib.nav.lib.common.bean

/**
 * Builds the base with its empty default tag, so markerTag is left out of the generated equals,
 * hashCode and copy.
 */
data class GasInfoBean(
    var id: String? = null,
    var referId: String? = null,
    var lon: Double = 0.0,
    var lat: Double = 0.0,
    /**
     * 是否是入驻网点
     */
    var partnerFlag: Boolean = false,
    var address: String? = null,
    var name: String? = null,
    var image: String? = null,

    var standardPrice: String? = null,
    var discountPrice: String? = null,

    var stationUrl: String? = null,
    var channel: String? = null,
    var type: String? = null,
    var bizTags:List<String?>? = null,
    var zoomLv:List<Int?>? = null,


    var distance: Int = 0,
    var duration: Int = 0,

    var select: Boolean = false
) : BaseMarkerBean()
