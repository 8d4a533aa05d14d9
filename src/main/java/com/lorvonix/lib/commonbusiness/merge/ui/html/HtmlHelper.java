/*
 * Turns an HTML string into styled text for a TextView, returning null or empty input unchanged.
 */
package com.lorvonix.lib.commonbusiness.merge.ui.html;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class HtmlHelper {

    /**
     * 将富文本字符串 转换为 Spanned对象用于设置textView内容
     */
    public static CharSequence toHtmlText(String html) {
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        Spanned spanned = Html.fromHtml(html);
        return spanned;
    }
}
