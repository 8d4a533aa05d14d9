/*
 * Carries the parameters of a map-search jump and appends them to a route URI as query parameters.
 * The two factories fill different fields: the dialog one sets location and forceInSameDistrict,
 * and the scene one sets fromScene and choosePoints. formatUri adds only the fields that are set,
 * and JSON-encodes the point list and the location.
 */
package com.mb.lib.nav.lib.common.router.bean

import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import java.net.URLEncoder

data class JumpNavMapSearchV2(
    /**
     *  搜索关键字
     * */
    var searchKey: String? = null,
    /**
     *  来源场景
     * */
    var fromScene: String? = null,
    /**
     *  是否在同城
     * */
    var forceInSameDistrict: Int = 0,
    /**
     *  自定义选点
     * */
    var choosePoints: List<JumpNavMapSearchPoint>? = null,
    /**
     *  当前位置
     * */
    var location: MBLatLng? = null,
    var innerSource: String = ""
) {
    companion object {
        /**
         *  创建选点弹窗的请求参数
         * */
        @JvmStatic
        fun build4ChoosePointDialog(
            searchKey: String?,
            location: MBLatLng?
        ): JumpNavMapSearchV2 {
            // formatUri writes forceInSameDistrict only while location is non-null, so a null
            // location here drops the 1 as well.
            return JumpNavMapSearchV2(
                searchKey = searchKey,
                forceInSameDistrict = 1,
                location = location,
                innerSource = "nav_route",
            )
        }

        /**
         *  按来源场景创建请求参数
         * */
        @JvmStatic
        fun build4Scene(
            searchKey: String?,
            fromScene: String?,
            choosePoints: List<JumpNavMapSearchPoint>
        ): JumpNavMapSearchV2 {
            // location stays null here, so formatUri never writes forceInSameDistrict for scene
            // requests.
            return JumpNavMapSearchV2(
                searchKey = searchKey,
                fromScene = fromScene,
                choosePoints = choosePoints,
                innerSource = "nav_route",
            )
        }
    }

    /**
     * Every parameter starts with '&', so uriStr should already have a query part. If any step
     * throws, the parameters appended so far are returned.
     */
    fun formatUri(uriStr: String): String {
        var result = uriStr
        try {
            if (!searchKey.isNullOrEmpty()) {
                // For example, searchKey "a b" adds "&searchKey=a+b".
                result += "&searchKey=" + URLEncoder.encode(searchKey, "utf-8")
            }
            if (!fromScene.isNullOrEmpty()) {
                result += "&fromScene=" + fromScene
            }
            if (!choosePoints.isNullOrEmpty()) {
                result += "&choosePoints=" + URLEncoder.encode(
                    JsonUtils.toJson(
                        choosePoints,
                    ), "utf-8"
                )
            }
            if (location != null) {
                result += "&location=" + URLEncoder.encode(
                    JsonUtils.toJson(
                        location,
                    ), "utf-8"
                )
                result += "&forceInSameDistrict=" + forceInSameDistrict
            }
            // innerSource is always appended, even when it is empty.
            result += "&innerSource=" + innerSource
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
