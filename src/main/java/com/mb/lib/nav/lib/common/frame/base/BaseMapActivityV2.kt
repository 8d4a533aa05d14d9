/*
 * Base map activity that checks whether GPS is on each time it resumes (when hideKeyboard is true)
 * and again when the user returns from location settings. One dialog is reused for the prompt:
 * openGPSSettings cancels it when GPS is on, and initDialog builds it once and shows it when GPS
 * is off. The dialog's positive button opens location settings with request code 1, which
 * onActivityResult routes back into the same check.
 */
package com.mb.lib.nav.lib.common.frame.base

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.View
import com.mb.lib.nav.lib.common.R
import com.solnorix.dialog.BaseDialog
import com.solnorix.dialog.MessageDialog
import com.solnorix.dialog.listener.DialogButtonAdapter
import com.solnorix.dialog.model.ButtonPosition
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker
import java.util.HashMap

abstract class BaseMapActivityV2 : BaseMapActivity() {

    /**
     * Created on the first GPS-off check and kept for the activity's life, so repeated checks
     * reuse one instance instead of stacking dialogs.
     */
    private var dialog: MessageDialog? = null
    private var viewCache: HashMap<Int, View?>? = null

    // whether the GPS check runs on resume
    protected open val hideKeyboard: Boolean = true

    /**
     * A lookup that finds nothing is stored as null, and a null entry counts as a miss, so only
     * found views are reused.
     */
    open fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view: View? = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 1 is the request code used when the dialog opens location settings, so coming
            // back re-runs the GPS check.
            1 -> openGPSSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hideKeyboard) {
            openGPSSettings()
        }
    }

    private fun openGPSSettings() {
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (gps) {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.cancel()
            }
        } else {
            initDialog()
        }
    }

    private fun initDialog() {
        if (dialog == null) {
            dialog = MessageDialog(this, R.style.Dialog_Style)
            dialog!!.setMessage(notice)
            dialog!!.setButtonClickListener(object : DialogButtonAdapter() {
                override fun onPositiveClick(dialog: BaseDialog, view: View) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Launching with code 1 lets onActivityResult recheck GPS on return; the
                    // dialog is dismissed only while the activity is still alive.
                    startActivityForResult(intent, 1)
                    if (ActivationChecker.isActivityAlive(this@BaseMapActivityV2)) {
                        val d: MessageDialog? = this@BaseMapActivityV2.dialog
                        if (d != null) {
                            d.dismiss()
                        }
                    }
                }

                override fun onNegativeClick(dialog: BaseDialog, view: View) {
                    if (ActivationChecker.isActivityAlive(this@BaseMapActivityV2)) {
                        val d: MessageDialog? = this@BaseMapActivityV2.dialog
                        if (d != null) {
                            d.dismiss()
                        }
                    }
                }
            })
            dialog!!.setMessageTextSize(18f)
            dialog!!.setPositiveButtonText("去设置")
            dialog!!.setButtonPosition(ButtonPosition.LEFT)
            dialog!!.setNegativeButtonText("取消")
            dialog!!.setNeutralButtonVisibility(8)
            // Not cancelable, so it closes only through its buttons or through cancel() once a
            // later check finds GPS on.
            dialog!!.setCancelable(false)
        }
        // Runs on every GPS-off check, so a dismissed dialog appears again on the next resume
        // while GPS stays off.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    private val notice: Spanned?
        get() {
            // The advice part becomes <font color=red>…</font>, which Html.fromHtml renders as red
            // text.
            val notice =
                ("为确保导航功能正常使用，请打开GPS位置服务" + wrapWithColor("（建议设置为【高精度】模式）", "red"))
            return toHtmlSpanned(notice)
        }

    private fun toHtmlSpanned(context: String?): Spanned? {
        if (context == null) {
            return null
        }
        var message: Spanned? = null
        // HTML parsing collapses raw newlines, so they become <br />; null input returns null
        // without parsing.
        val source = context.replace("\n", "<br />")
        val fromHtml = Html.fromHtml(source)
        message = fromHtml
        return message
    }

    private fun wrapWithColor(context: String, color: String): String {
        return StringBuffer().append("<font color=").append(color).append(">")
            .append(context)
            .append("</font>")
            .toString()
    }
}
