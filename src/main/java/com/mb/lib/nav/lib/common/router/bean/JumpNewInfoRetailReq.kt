/*
 * Adds a NavInfoDetailMsg payload under the key "extra" to a jump URI through appendExt.
 */
package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

data class JumpNewInfoRetailReq(var extra: NavInfoDetailMsg? = null) {
    fun formatUri(uriStr: String): String {
        try {
            val builder = Uri.parse(uriStr).buildUpon()
            builder.appendExt("extra", extra)
            return builder.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is reached only after an exception, and the input comes back unchanged.
        return uriStr
    }
}
