/*
 * Carries a source, a module and a JumpCalculateRouteBean payload, and formatUri writes them into
 * a given URI as the source, _module_ and extra parameters.
 */
package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

data class JumpCalculateRoute(
    var source: String? = null,
    var _module_: String? = null,
    var jumpCalculateRouteBean: JumpCalculateRouteBean? = null
) {
    /**
     * 把需要添加的参数设置到Uri      <br/>
     * @param uriStr uri原始字符串      <br/>
     * @return 添加参数后的Uri字符串      <br/>
     */
    fun formatUri(uriStr: String): String {
        // Any parsing or appending failure falls back to returning uriStr unchanged.
        return try {
            val buildUpon = Uri.parse(uriStr).buildUpon()
            buildUpon.appendExt("source", source)
            buildUpon.appendExt("_module_", _module_)
            buildUpon.appendExt("extra", jumpCalculateRouteBean)
            buildUpon.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            uriStr
        }
    }
}
