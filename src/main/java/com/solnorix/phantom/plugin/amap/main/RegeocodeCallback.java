/*
 * Forwards a reverse-geocoded MBRegeocodeAddress, together with the list, report, route points,
 * text and home request captured at creation, to MapFloatListener.addCityAndSave, and returns
 * whatever that call returns.
 */
package com.solnorix.phantom.plugin.amap.main;

import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportBean;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb;
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.RoutePoints;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument callback to one call on MapFloatListener. The captured order differs from
 * ReportCallback: list comes ahead of reportBean.
 */
public final class RegeocodeCallback implements Function1 {
    public final MapFloatListener owner;
    public final List list;
    public final ReportBean reportBean;
    public final RoutePoints routePoints;
    public final String text;
    public final ReqReportHomeWeb reqReportHomeWeb;

    public RegeocodeCallback(MapFloatListener owner, List list, ReportBean reportBean, RoutePoints routePoints, String str, ReqReportHomeWeb reqReportHomeWeb) {
        this.owner = owner;
        this.list = list;
        this.reportBean = reportBean;
        this.routePoints = routePoints;
        this.text = str;
        this.reqReportHomeWeb = reqReportHomeWeb;
    }

    @Override
    public final Object invoke(Object obj) {
        // The single argument is cast to MBRegeocodeAddress, so an argument of another type throws
        // ClassCastException, while null passes the cast unchanged.
        return this.owner.addCityAndSave(this.list, this.reportBean, this.routePoints, this.text, this.reqReportHomeWeb, (MBRegeocodeAddress) obj);
    }
}
