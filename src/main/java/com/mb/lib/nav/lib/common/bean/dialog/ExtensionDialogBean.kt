/*
 * Dialog bean adding a custom view; data-class equality checks only that view.
 */
package com.mb.lib.nav.lib.common.bean.dialog

import android.view.View

data class ExtensionDialogBean(
    var customView: View? = null //自定义视图
): BaseDialogBean()
