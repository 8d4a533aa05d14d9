/*
 * Holds the same scalar dialog settings as DialogParams, but with every text as a String and
 * without the custom views or content gravity. coverToDialogParams builds a fresh DialogParams
 * through its no-arg constructor and assigns each field across; Strings are already CharSequences,
 * so no conversion is needed. A round trip through both classes keeps texts, colors, flags, level,
 * size and highlight position, while gravity returns to its default and both views stay null.
 */
package com.solnorix.dialog.model;

import java.io.Serializable;

public class DialogParamsOSGI implements Serializable {
    public String title;
    public String content;
    public String singleBtnTxt;
    public String leftBtnTxt;
    public String middleBtnTxt;
    public String rightBtnTxt;
    public int leftBtnColor = 0;
    public int rightBtnClolr = 0;
    public DialogLevel level;
    public float mContentTextSize = 18;

    public boolean isCancelable = true;
    public boolean isShowTitle = false;
    public boolean isShowCloseBtn = false;
    public boolean isTitleBold = false;
    //高亮按钮位置
    public ButtonPosition mHighLightBtnPostion;

    public DialogParams coverToDialogParams(){
        DialogParams params = new DialogParams();
        params.title = this.title;
        params.content = this.content;
        params.singleBtnTxt = this.singleBtnTxt;
        params.leftBtnTxt = this.leftBtnTxt;
        params.middleBtnTxt = this.middleBtnTxt;
        params.rightBtnTxt = this.rightBtnTxt;
        params.leftBtnColor = this.leftBtnColor;
        params.rightBtnClolr = this.rightBtnClolr;
        params.level = this.level;
        params.mContentTextSize = this.mContentTextSize;

        params.isCancelable = this.isCancelable;
        params.isShowTitle = this.isShowTitle;
        params.isShowCloseBtn = this.isShowCloseBtn;
        params.isTitleBold = this.isTitleBold;
        params.mHighLightBtnPostion = this.mHighLightBtnPostion;
        return params;
    }
}
