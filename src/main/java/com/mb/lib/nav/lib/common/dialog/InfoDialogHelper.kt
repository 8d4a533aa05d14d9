/*
 * Builds and shows an info dialog from an InfoDialogBean in one call. Styling, flags and buttons
 * are copied from the bean onto an info builder from MBCommonDialogHelper, and the dialog is then
 * built and shown. Once the dialog appears, the bean's onShow callback runs through
 * InfoDialogShowListener.
 */
package com.mb.lib.nav.lib.common.dialog

import android.content.Context
import com.mb.lib.dialog.common.MBCommonDialogHelper
import com.mb.lib.dialog.common.core.MBDialog
import com.mb.lib.dialog.common.core.OnShowListener
import com.mb.lib.nav.lib.common.bean.dialog.InfoDialogBean

object InfoDialogHelper {
    fun showInfoDialog(context: Context?, bean: InfoDialogBean): MBDialog? {
        // With no context nothing is built: the caller gets null and onShow never fires.
        if (context == null) {
            return null
        }
        val builder = MBCommonDialogHelper.info()
            .setTitleColor(bean.titleColor)
            .setTitleSize(bean.titleSize)
            .setContentColor(bean.contentColor)
            .setContentSize(bean.contentSize)
            .setMaxLines(bean.maxLines)
            .setIcon(bean.iconRes)
            .isNeedShowX(bean.isNeedShowX)
            .setCancelable(bean.cancelable)
            .setCancelableOnTouchOutside(bean.cancelableOnTouchOutside)
            .setOnShowListener(InfoDialogShowListener(bean))
            .setOrientation(bean.orientation)

        builder.setTitle(bean.title)
        builder.setContent(bean.content)
        // The positive button is added before the negative one, so the builder receives them in
        // that order. A null button is simply skipped.
        if (bean.positiveButton != null) {
            builder.addButton(bean.positiveButton!!)
        }
        if (bean.negativeButton != null) {
            builder.addButton(bean.negativeButton!!)
        }

        builder.activity()

        val dialog = builder.build(context)

        dialog.show()

        return dialog
    }

    internal class InfoDialogShowListener(private val bean: InfoDialogBean) : OnShowListener {
        override fun onShow(dialog: MBDialog?) {
            bean.onShow.invoke()
        }
    }
}
