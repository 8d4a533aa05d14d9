/*
 * Open, mutable base holder for dialog settings, extended by the extension, function and info
 * dialog beans. Every property has a default, so a no-argument instance is usable.
 */
package com.mb.lib.nav.lib.common.bean.dialog

import android.widget.LinearLayout
import com.mb.lib.dialog.common.button.MBDialogButton

/**
 * This is not a data class, so its equals is by identity. Data-class subclasses compare only their
 * own constructor fields, never these.
 */
open class BaseDialogBean(
    var title: String? = null,//标题
    var titleColor: Int = android.graphics.Color.parseColor("#333333"),
    var titleSize: Int = 18,
    var content: String? = null,//内容
    var contentColor: Int = android.graphics.Color.parseColor("#333333"),
    var contentSize: Int = 16,
    var maxLines: Int = 3,
    var isNeedShowX: Boolean = false,//是否需要展示叉号
    var cancelable: Boolean = false, //是否在后退键取消对话框
    var cancelableOnTouchOutside: Boolean = false, //false:不点击外部关闭 true:点击外部关闭弹窗
    var orientation: Int = LinearLayout.HORIZONTAL,
    var isActivity: Boolean = false,
    var buttonLayoutMargin: MarginParams = MarginParams(),
    var dialogButton: MBDialogButton? = null,
    var onShow: () -> Unit = {},
    var positiveButton: BasePositiveButton? = null,
    var negativeButton: BaseNegativeButton? = null
) {
    // Empty companion gives a target for companion extension functions.
    companion object
}
