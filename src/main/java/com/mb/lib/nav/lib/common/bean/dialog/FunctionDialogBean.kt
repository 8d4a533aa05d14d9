/*
 * Dialog bean carrying an image as resource id, bitmap or drawable, with a scale type; equals and
 * copy cover only these four.
 */
package com.mb.lib.nav.lib.common.bean.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

data class FunctionDialogBean(
    var imageRes: Int = 0, // 图片资源id
    var imageBitmap: Bitmap? = null, // 图片bitmap
    var imageDrawable: Drawable? = null, // 图片drawable
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER // 图片缩放类型
): BaseDialogBean(){
}
