/*
 * Carries the settings for one dialog: title and body text, a single-button label or up to three
 * button labels, two button colors, a level, content text size and gravity, title and close-button
 * flags, which button is highlighted, and two optional custom views. Each constructor fills a
 * chosen subset of the text fields and leaves everything else at its declared default. The setters
 * adjust the remaining options afterwards. coverToDialogParamsOSGI produces a DialogParamsOSGI
 * copy in which every text is a plain String; the custom views and the content gravity are not
 * part of that copy.
 */
package com.solnorix.dialog.model;

import android.view.Gravity;
import android.view.View;

import java.io.Serializable;

public class DialogParams implements Serializable {

    public CharSequence title;
    public CharSequence content;
    public CharSequence singleBtnTxt;
    public CharSequence leftBtnTxt;
    public CharSequence middleBtnTxt;
    public CharSequence rightBtnTxt;
    public int leftBtnColor = 0;
    public int rightBtnClolr = 0;
    public DialogLevel level;
    /**
     * Defaults to 18. setContentTextSize replaces it as given, with no range check.
     */
    public float mContentTextSize = 18;

    public boolean isCancelable = true;
    public boolean isShowTitle = false;
    public boolean isShowCloseBtn = false;
    public boolean isTitleBold = false;
    /**
     * CENTER is 0x11 and LEFT is 0x03, so the OR gives 0x13. The horizontal bits become LEFT while
     * CENTER_VERTICAL stays, so content is left-aligned and vertically centred.
     */
    public int mContentGravity = Gravity.CENTER | Gravity.LEFT;
    //高亮按钮位置
    public ButtonPosition mHighLightBtnPostion;

    //自定义内容部分视图
    public View customContentView;
    //自定义无按钮视图
    public View customContentViewWithOutButton;

    /**
     * Leaves every field at its declared default; DialogParamsOSGI.coverToDialogParams starts from
     * this and copies its values in.
     */
    public DialogParams() {
    }

    public DialogParams(CharSequence title, CharSequence content, DialogLevel level) {
        this.title = title;
        this.content = content;
        this.level = level;
    }

    /**
     * In these overloads the level comes before the button texts, and any button text a
     * constructor doesn't take stays null.
     */
    public DialogParams(CharSequence title, CharSequence content, DialogLevel level, CharSequence singleBtnTxt) {
        this.title = title;
        this.content = content;
        this.singleBtnTxt = singleBtnTxt;
        this.level = level;
    }

    public DialogParams(CharSequence title, CharSequence content, DialogLevel level, CharSequence leftBtnTxt,
                        CharSequence rightBtnTxt) {
        this.title = title;
        this.content = content;
        this.leftBtnTxt = leftBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.level = level;
    }

    public DialogParams(CharSequence title, CharSequence content, DialogLevel level, CharSequence leftBtnTxt,
                        CharSequence middleBtnTxt, CharSequence rightBtnTxt) {
        this.title = title;
        this.content = content;
        this.leftBtnTxt = leftBtnTxt;
        this.middleBtnTxt = middleBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.level = level;
    }

    public void setContentTextSize(float textSize){
        mContentTextSize = textSize;
    }

    public ButtonPosition getHighLightBtnPostion() {
        return mHighLightBtnPostion;
    }

    public void setHighLightBtnPostion(ButtonPosition highLightBtnPostion) {
        this.mHighLightBtnPostion = highLightBtnPostion;
    }

    /**
     * Unlike the other setters, these two return this, so they can be chained after a constructor.
     */
    public DialogParams setCustomContentView(View customContentView) {
        this.customContentView = customContentView;
        return this;
    }

    public DialogParams setCustomContentViewWithOutButton(View customContentViewWithOutButton) {
        this.customContentViewWithOutButton = customContentViewWithOutButton;
        return this;
    }

    public void setTitleVisible(boolean isShowTitle){
        this.isShowTitle = isShowTitle;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public boolean isShowCloseBtn() {
        return isShowCloseBtn;
    }

    public boolean isTitleBold(){
        return isTitleBold;
    }

    public void setTitleBold(boolean bold){
        isTitleBold = bold;
    }

    public void setShowCloseBtn(boolean show) {
        isShowCloseBtn = show;
    }

    /**
     * 转换为 OSGI 使用的参数，CharSequence 字段转为 String
     */
    public DialogParamsOSGI coverToDialogParamsOSGI(){
        DialogParamsOSGI params = new DialogParamsOSGI();
        // Each text is null-checked before toString, so a missing text stays null in the copy; a
        // styled CharSequence becomes its plain characters.
        params.title = this.title == null ? null : title.toString();
        params.content = this.content == null ? null : content.toString();
        params.singleBtnTxt = this.singleBtnTxt == null ? null : singleBtnTxt.toString();
        params.leftBtnTxt = this.leftBtnTxt == null ? null : leftBtnTxt.toString();
        params.middleBtnTxt = this.middleBtnTxt == null ? null : middleBtnTxt.toString();
        params.rightBtnTxt = this.rightBtnTxt == null ? null : rightBtnTxt.toString();
        params.leftBtnColor = this.leftBtnColor;
        params.rightBtnClolr = this.rightBtnClolr;
        // The level and the highlighted-button position are assigned by reference, so both objects
        // share them.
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
