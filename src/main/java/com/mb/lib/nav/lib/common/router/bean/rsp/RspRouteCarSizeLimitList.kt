/*
 * Carries one boolean VehicleChangeFlag, which is false unless set.
 */
package com.mb.lib.nav.lib.common.router.bean.rsp

data class RspRouteCarSizeLimitList(
    var VehicleChangeFlag:Boolean =false
)
