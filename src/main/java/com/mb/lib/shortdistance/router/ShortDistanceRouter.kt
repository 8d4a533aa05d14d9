package com.mb.lib.shortdistance.router

import android.app.Activity
import android.content.Context
import com.mb.lib.shortdistance.nav.util.router.bean.JumpNaviEnd
import com.mb.lib.shortdistance.nav.util.router.bean.JumpNaviModify
import com.mb.lib.shortdistance.nav.util.router.bean.JumpPoiImageViewer
import com.mb.lib.shortdistance.nav.util.router.bean.toNaviEndUri
import com.mb.lib.shortdistance.nav.util.router.bean.toNaviModifyUri
import com.mb.lib.shortdistance.router.nav.req.NavRequestUris
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.lorvonix.lib.xavier.XRouter

class ShortDistanceRouter {

    class NavRouter {
        companion object {
            private fun buildUri(key: String): String {
                return "wlqq://nav/$key?navInnerJump=1&source=${ShortDistanceRouter.getSource()}"
            }

            @JvmStatic
            fun startRescueList(context: Context?) {
                context?.let {
                    XRouter.resolve(it, buildUri("road_rescue_list")).start(it)
                }
            }

            @JvmStatic
            fun startNav(context: Context?, req: ReqStartNav) {
                // startNav skips buildUri, so its source parameter comes from req.source through
                // NavRequestUris, not from RouterSource.
                context?.let {
                    val uri = "wlqq://shortdistance/base_nav"
                    XRouter.resolve(it, NavRequestUris.formatUri(req, uri)).start(it)
                }
            }
        }
    }

    class NaviRouter {
        companion object {
            private fun buildUri(key: String): String {
                return "wlqq://shortdistance/$key?source=${ShortDistanceRouter.getSource()}"
            }

            @JvmStatic
            fun startPoiImageViewer(context: Context?, jumpPoiImageViewer: JumpPoiImageViewer?) {
                context?.let {
                    if (jumpPoiImageViewer != null) {
                        val uri = buildUri("poi_image_brower")
                        // The bean appends its own parameters to a base URI that already carries
                        // source.
                        val finalUri = jumpPoiImageViewer.formatUri(uri)
                        XRouter.resolve(it, finalUri).start(it)
                    }
                }
            }

            @JvmStatic
            fun startNaviEnd(context: Context?, jumpNaviEnd: JumpNaviEnd?) {
                context?.let {
                    if (jumpNaviEnd != null) {
                        val uri = buildUri("navi_end")
                        val finalUri = jumpNaviEnd.toNaviEndUri(uri)
                        XRouter.resolve(it, finalUri).start(it)
                    }
                }
            }

            /**
             * 跳转 base_navi_end 页面
             */
            @JvmStatic
            fun startBaseNaviEnd(context: Context?, jumpNaviEnd: JumpNaviEnd?) {
                context?.let {
                    if (jumpNaviEnd != null) {
                        // Same flow and the same toNaviEndUri encoding as startNaviEnd; only the
                        // page key differs.
                        val uri = buildUri("base_navi_end")
                        val finalUri = jumpNaviEnd.toNaviEndUri(uri)
                        XRouter.resolve(it, finalUri).start(it)
                    }
                }
            }

            @JvmStatic
            fun startNaviModify(context: Context?, jumpNaviModify: JumpNaviModify?) {
                context?.let {
                    if (jumpNaviModify != null) {
                        // This target does not go through buildUri, so no source parameter is
                        // added.
                        val uri = "ymm://rn.global-business/bizpop?pagetype=mbShortDistanceUpdateModal&contenttype=1&theme=2"
                        val finalUri = jumpNaviModify.toNaviModifyUri(uri)
                        XRouter.resolve(it, finalUri).start(it)
                    }
                }
            }

            @JvmStatic
            fun startUri(context: Context?, uri: String?) {
                // Starts the given URI unchanged; a null context or uri is silently ignored.
                context?.let {
                    if (uri != null) {
                        XRouter.resolve(it, uri).start(it)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getSource(): String {
            return RouterSource.getSource()
        }

        @JvmStatic
        fun createBizModel(): MBBizModel {
            // A new model is built on each call, so a caller may change its fields without
            // affecting other callers.
            val bizModel = MBBizModel()
            bizModel.bizName = "shortDistance"
            bizModel.pageName = "shortNav"
            bizModel.moduleName = "shortNav"
            return bizModel
        }

        @JvmStatic
        fun startUri(context: Context?, uri: String?) {
            context?.let {
                if (uri != null) {
                    XRouter.resolve(it, uri).start(it)
                }
            }
        }

        @JvmStatic
        fun startForResult(activity: Activity?, uri: String?, requestCode: Int) {
            activity?.let {
                if (uri != null) {
                    // Needs an Activity rather than a Context and passes requestCode straight to
                    // XRouter's startForResult.
                    XRouter.resolve(it, uri).startForResult(it, requestCode)
                }
            }
        }
    }
}
