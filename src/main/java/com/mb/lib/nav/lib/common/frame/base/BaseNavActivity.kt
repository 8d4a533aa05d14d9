/*
 * Base activity for navigation screens that fixes the setup order, supplies page-tracking data and
 * prompts the user to turn on GPS. onCreate starts location reporting, then calls setupWindow,
 * setupStatusBar, setContentView with getLayoutId, initViews and initData in that order, so
 * subclasses only fill in the three abstract hooks. On each resume while GPS checking is enabled,
 * openGPSSettings decides whether to show or cancel the dialog, and initDialog builds that dialog
 * once for reuse. Request code 1 makes onActivityResult repeat the check after the settings screen
 * returns. Tracking reads trackValues, which the init block fills once per instance.
 */
package com.mb.lib.nav.lib.common.frame.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import com.mb.framework.MBModule
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.refactor.hcb.report.LocationReportManager
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.util.StatusBarUtil
import com.solnorix.dialog.BaseDialog
import com.solnorix.dialog.MessageDialog
import com.solnorix.dialog.listener.DialogButtonAdapter
import com.solnorix.dialog.model.ButtonPosition
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker
import com.lorvonix.lib.commonbusiness.ymmbase.YmmCompatActivity
import com.lorvonix.lib.tracker.service.pub.ICustomPVTrack
import com.lorvonix.lib.tracker.service.tracker.model.TrackerModuleInfo
import java.util.HashMap

abstract class BaseNavActivity : YmmCompatActivity(), ICustomPVTrack {
    private var active = false
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isActive(): Boolean {
        return active
    }

    /**
     * 所有地图Ui页面埋点需要的公共字段
     */
    @JvmField
    protected val trackValues: MutableMap<String, Any?> = HashMap()

    /**
     * Runs at construction, before onCreate, so source, device id and login state are captured
     * once and are not refreshed if they change while the page is open.
     */
    init {
        trackValues["source"] = NavRouter.getSource()
        trackValues["deviceId"] = MapFacade.getDeviceId2()
        trackValues["track_isLogin"] = UserSession.hasValidSession()
    }

    private var gpsDialog: MessageDialog? = null
    private var viewCache: HashMap<Int, View?>? = null
    private var gpsCheckEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocationReportManager.getInstance().init(this)
        setupWindow()
        setupStatusBar()
        // The window and status bar are set before the layout is inflated. initViews runs after
        // setContentView so subclasses can find views from getLayoutId's layout, and initData
        // comes last with the views ready.
        setContentView(getLayoutId())
        initViews(savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isGpsCheckEnabled()) {
            openGPSSettings()
        }
    }

    /** 配置窗口参数  */
    protected open fun setupWindow() {
        // Pan mode keeps the layout size when the keyboard opens, and the hidden state keeps the
        // keyboard closed on entry; orientation is locked to portrait.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** 配置状态栏  */
    protected open fun setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)
    }

    /**
     * 设置是否在页面恢复时检查GPS并弹出设置弹框
     */
    protected open fun setGpsCheckEnabled(gpsCheckEnabled: Boolean) {
        this.gpsCheckEnabled = gpsCheckEnabled
    }

    protected open fun isGpsCheckEnabled(): Boolean {
        return gpsCheckEnabled
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews(savedInstanceState: Bundle?)

    protected abstract fun initData()

    override fun getPageAlias(): String? {
        return null
    }

    override fun getMetricTags(): Map<String, *>? {
        return null
    }

    /**
     * 全局禁用字体大小
     */
    override fun getResources(): Resources {
        // Every call applies a configuration reset to defaults, which sets the font scale to 1 so
        // the system font-size setting does not change text size; the configuration's other fields
        // are reset to defaults too.
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    override fun getTrackValues(): Map<String, Any?> {
        return trackValues
    }

    override fun getModuleInfo(): TrackerModuleInfo? {
        val module = MBModule.of("nav")
        // The safe calls return null when MBModule.of gives no module or the module has no
        // tracker.
        return module?.tracker()?.moduleInfo
    }

    private fun openGPSSettings() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // When GPS is on, a showing dialog is closed; when GPS is off, the dialog is built on
        // first need and shown if hidden.
        if (gps) {
            if (gpsDialog != null && gpsDialog!!.isShowing) {
                gpsDialog!!.cancel()
            }
        } else {
            initDialog()
        }
    }

    private fun initDialog() {
        if (gpsDialog == null) {
            gpsDialog = MessageDialog(this, R.style.Dialog_Style)
            gpsDialog?.run {
                setMessage(notice)
                setButtonClickListener(object : DialogButtonAdapter() {
                    override fun onPositiveClick(dialog: BaseDialog, view: View) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // Request code 1 ties back to onActivityResult, which rechecks GPS when
                        // the user returns; the dialog is dismissed only if the activity is still
                        // alive.
                        startActivityForResult(intent, 1)
                        if (ActivationChecker.isActivityAlive(this@BaseNavActivity)) {
                            val d: MessageDialog? = this@BaseNavActivity.gpsDialog
                            if (d != null) {
                                d.dismiss()
                            }
                        }
                    }

                    override fun onNegativeClick(dialog: BaseDialog, view: View) {
                        if (ActivationChecker.isActivityAlive(this@BaseNavActivity)) {
                            val d: MessageDialog? = this@BaseNavActivity.gpsDialog
                            if (d != null) {
                                d.dismiss()
                            }
                        }
                    }
                })
                setMessageTextSize(18f)
                setPositiveButtonText("去设置")
                setButtonPosition(ButtonPosition.LEFT)
                setNegativeButtonText("取消")
                setNeutralButtonVisibility(8)
                // Not cancelable, so it closes only through its buttons or through the cancel() in
                // openGPSSettings once GPS is on.
                setCancelable(false)
            }

        }
        // Checked on every GPS-off pass, so a dismissed dialog returns on the next resume while
        // GPS stays off.
        if (gpsDialog != null && !gpsDialog!!.isShowing) {
            gpsDialog!!.show()
        }
    }

    private val notice: Spanned?
        private get() {
            val notice =
                ("为确保导航功能正常使用，请打开GPS位置服务" + wrapWithColor("（建议设置为【高精度】模式）", "red"))
            // The advice part is wrapped as <font color=red>…</font>, and showAddress parses it
            // into a red span.
            return showAddress(notice)
        }

    private fun showAddress(context: String?): Spanned? {
        if (context == null) {
            return null
        }
        var address: Spanned? = null
        // Newlines become <br /> because HTML parsing collapses them; null input returns null.
        val source = context.replace("\n", "<br />")
        val fromHtml = Html.fromHtml(source)
        address = fromHtml
        return address
    }

    private fun wrapWithColor(context: String, color: String): String {
        return StringBuffer().append("<font color=").append(color).append(">")
            .append(context)
            .append("</font>")
            .toString()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> openGPSSettings()
        }
    }

    open fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so ids that were not found are searched again on the
        // next call.
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
