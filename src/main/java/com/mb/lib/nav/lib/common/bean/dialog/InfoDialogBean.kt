/*
 * Base dialog settings plus one icon id; equality compares only it.
 */
package com.mb.lib.nav.lib.common.bean.dialog

data class InfoDialogBean(
    var iconRes: Int = 0 // 图标id
): BaseDialogBean()
