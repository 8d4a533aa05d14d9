/*
 * Holds the parameters for opening the map main page and writes them into a URI string as query
 * entries named source, _module_, search, requestCode and extra.
 */
package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

data class JumpMapMain(
    var source: String? = null,
    var _module_: String? = null,
    var search: String? = null,
    var requestCode: String? = null,
    var jumpMapMain: JumpMapMainBean? = null
) {
    /**
     * 把各参数拼接到uri的query上，出错时返回原uri
     */
    fun formatUri(uriStr: String): String {
        return try {
            val buildUpon = Uri.parse(uriStr).buildUpon()
            buildUpon.appendExt("source", this.source)
            buildUpon.appendExt("_module_", this._module_)
            buildUpon.appendExt("search", this.search)
            buildUpon.appendExt("requestCode", this.requestCode)
            // Unlike the string fields, the nested bean is passed whole under the key extra;
            // appendExt decides how it is turned into text.
            buildUpon.appendExt("extra", this.jumpMapMain)
            buildUpon.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            uriStr
        }
    }

}
