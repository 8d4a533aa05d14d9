/*
 * Holds report data captured at creation and, when invoked with an Integer and a String, passes
 * both after those values to MapFloatListener.saveReport, returning its result.
 */
package com.solnorix.phantom.plugin.amap.main;

import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportBean;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.RoutePoints;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument callback to one call on MapFloatListener, passing the six captured values
 * first and the callback's own arguments last.
 */
public final class ReportCallback implements Function2 {
    public final MapFloatListener owner;
    public final ReportBean reportBean;
    public final RoutePoints routePoints;
    public final List list;
    public final String text;
    public final ReqReportHomeWeb reqReportHomeWeb;

    public ReportCallback(MapFloatListener owner, ReportBean reportBean, RoutePoints routePoints, List list, String str, ReqReportHomeWeb reqReportHomeWeb) {
        this.owner = owner;
        this.reportBean = reportBean;
        this.routePoints = routePoints;
        this.list = list;
        this.text = str;
        this.reqReportHomeWeb = reqReportHomeWeb;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast in order, the first to Integer and the second to String; a mismatched
        // type throws ClassCastException, while nulls pass through.
        return this.owner.saveReport(this.reportBean, this.routePoints, this.list, this.text, this.reqReportHomeWeb, (Integer) obj, (String) obj2);
    }
}
