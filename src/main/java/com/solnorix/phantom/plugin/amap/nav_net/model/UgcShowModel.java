/*
 * The content of UgcIsShowModel; isShow is an int flag, not a boolean.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

/**
 * 路况上报入口: isShow 1 shows the report entry; message is the guide text that goes with it.
 */
public class UgcShowModel {
    public int isShow;
    public String message;
}
