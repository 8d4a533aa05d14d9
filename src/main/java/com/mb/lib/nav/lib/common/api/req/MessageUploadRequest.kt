/*
 * Carries an upload's required type code; @JvmOverloads lets Java callers omit the nullable
 * extras.
 */
package com.mb.lib.nav.lib.common.api.req

data class MessageUploadRequest @JvmOverloads constructor(
    var messageType : Int,
    var bizName : String?=null,
    var content : String?=null
) {
}
