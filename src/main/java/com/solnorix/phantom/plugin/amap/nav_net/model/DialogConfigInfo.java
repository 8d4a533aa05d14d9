/*
 * The popup carried in DialogConfigContent.msg. The texts and links are strings, and popupCode is
 * an int.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

/**
 * 引导弹窗内容: title, text, picture, the button's text and link, and the popup's tracking code.
 */
public class DialogConfigInfo {
    public String title;
    public String info;
    public String picture;
    public String buttonInfo;
    public String buttonUrl;
    public int popupCode;
}
