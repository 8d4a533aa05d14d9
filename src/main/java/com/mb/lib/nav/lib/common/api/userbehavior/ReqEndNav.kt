/*
 * Carries the report sent when a navigation ends; endType takes one of the companion's string
 * codes, and endLocation may be null.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

data class ReqEndNav(var nid:String,
                     var endType:String,
                     var userExistNavReason:String,
                     var endNavTime:String,
                     var remainDistance:String,
                     var remainTime:String,
                     var naviDistance:String,
                     var endLocation:ReqLocation?){
    companion object EndNavCompanion{
        @JvmField
        var END_TYPE_ARRIVE_DESTINATION="0"
        @JvmField
        var END_TYPE_MANUAL_EXIT="1"
        @JvmField
        var END_TYPE_UNKNOWN="2"

    }
}
