package com.solnorix.phantom.plugin.amap.navi;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;

/**
 * 算路参数
 */
public class NavParams {

    /** 算路信息 */
    public NavigationModule navigationModule;
    /** 坐标类型 */
    public String coordType;
    /** 业务信息 */
    public String extra;
    /** 退出地址 */
    public String exitUrl;

}
