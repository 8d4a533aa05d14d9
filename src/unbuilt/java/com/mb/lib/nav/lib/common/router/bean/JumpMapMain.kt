package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.f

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
            f.a(buildUpon, "source", this.source)
            f.a(buildUpon, "_module_", this._module_)
            f.a(buildUpon, "search", this.search)
            f.a(buildUpon, "requestCode", this.requestCode)
            // The whole jumpMapMain bean goes under the "extra" key.
            f.a(buildUpon, "extra", this.jumpMapMain)
            buildUpon.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception returns the untouched input, so callers still get a usable uri, just
            // without these parameters.
            uriStr
        }
    }

}
