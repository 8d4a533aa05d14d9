/*
 * Trip summary that JumpNavEnd.formatUri serializes to JSON; numbers default to zero and strings
 * to empty, except trackId, which defaults to null.
 */
package com.mb.lib.nav.lib.common.router.bean

data class JumpNavEndBean(var startAddress: String? = "",
                          var endAddress: String? = "",
                          var mileage: Float = 0F,
                          var duration: Long = 0L,
                          var serviceId: String? = "",
                          var terminalName: String? = "",
                          /**导航行程跟踪号  **/
                          var trackId: String? = null,
                          /**行程开始时间 Long  **/
                          var startTime: Long = 0L
)
