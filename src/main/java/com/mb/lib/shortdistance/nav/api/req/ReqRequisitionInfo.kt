/*
 * Request body of order id, requisition id and scene, each defaulting to zero.
 */
package com.mb.lib.shortdistance.nav.api.req

data class ReqRequisitionInfo(var orderId: Long = 0,
                              var requisitionId: Long = 0,
                              var scene: Int = 0)
