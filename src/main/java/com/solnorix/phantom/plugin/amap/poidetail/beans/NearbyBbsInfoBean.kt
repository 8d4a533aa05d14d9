/*
 * Mutable data class for one entry listed by NearbyBbsInfo, holding a question's user, car card,
 * content and creation time, one reply's user, car card and content, and a reply count.
 */
package com.solnorix.phantom.plugin.amap.poidetail.beans

/**
 * Every property is nullable and defaults to null except replyCount, so a bean built with no
 * arguments has only replyCount set, to 0.
 */
data class NearbyBbsInfoBean(var appTyoe: Int? = null,
                              var questionUserId: Long? = null,
                              var questionId: Int? = null,
                              var questionUserName: String? = null,
                              var questionCarCard: String? = null,
                              var questionContent: String? = null,
                              var questionCreateTime: String? = null,
                              var replyUserName: String? = null,
                              var replyUserCarCard: String? = null,
                              var replyContent: String? = null,
                              var replyCount: Int? = 0)
