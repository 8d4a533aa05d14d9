/*
 * Holds two optional strings, requisitionId and scene, both null by default.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

data class JumpNaviModify(
    var requisitionId: String? = null,
    var scene: String? = null

) {

}
