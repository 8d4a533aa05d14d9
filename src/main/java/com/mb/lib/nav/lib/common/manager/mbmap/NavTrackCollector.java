/*
 * Process-wide holder of one navigation track's data: source and session id, route coordinates,
 * track points, start and end points, and the start and end addresses. setStartEndPoints stores
 * the two points and asks RegeocodeHelper to reverse-geocode each one. The callbacks then build
 * the address beans from the geocode result plus the point's own name and coordinates.
 * setSourceAndSessionId clears the addresses, so calling it after setStartEndPoints can wipe
 * addresses that were already filled.
 */
package com.mb.lib.nav.lib.common.manager.mbmap;

import com.mb.lib.nav.lib.common.bean.NavTrackBean;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class NavTrackCollector {
    /**
     * The getters return these live lists, not copies, so callers see later setLatLngs/setPoints
     * changes and can modify the lists themselves.
     */
    private final List<MBLatLng> latLngs;
    private final List<Point> points;
    private final NavTrackBean.Base base;
    private Point startPoint;
    private Point endPoint;
    private NavTrackBean.StartAddr startAddr;
    private NavTrackBean.EndAddr endAddr;

    private NavTrackCollector() {
        AppMethodBeat.i(515931);
        latLngs = new ArrayList<>();
        points = new ArrayList<>();
        base = new NavTrackBean.Base();
        AppMethodBeat.o(515931);
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    /**
     * Null until the reverse-geocode callback for the start point has run, and null again after
     * setSourceAndSessionId.
     */
    public NavTrackBean.StartAddr getStartAddr() {
        return startAddr;
    }

    public NavTrackBean.EndAddr getEndAddr() {
        return endAddr;
    }

    public List<MBLatLng> getLatLngs() {
        return latLngs;
    }

    public List<Point> getPoints() {
        return points;
    }

    public static NavTrackCollector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void resetAddrs() {
        startAddr = null;
        endAddr = null;
    }

    public void setSourceAndSessionId(String source, String sessionId) {
        AppMethodBeat.i(515932);

        resetAddrs();

        base.source = source;
        base.sessionId = sessionId;

        AppMethodBeat.o(515932);
    }

    public void setLatLngs(List<MBLatLng> latLngs) {
        AppMethodBeat.i(515933);

        // Clearing first makes this a replace rather than an append; a null or empty argument
        // leaves the list empty, and otherwise the elements are copied into the owned list.
        this.latLngs.clear();
        if (!CollectionUtils.isEmpty(latLngs)) {
            this.latLngs.addAll(latLngs);
        }

        AppMethodBeat.o(515933);
    }

    public void setPoints(List<Point> points) {
        AppMethodBeat.i(515934);

        this.points.clear();
        if (!CollectionUtils.isEmpty(points)) {
            this.points.addAll(points);
        }

        AppMethodBeat.o(515934);
    }

    public void setStartEndPoints(String version, Point startPoint, Point endPoint) {
        AppMethodBeat.i(515935);

        this.startPoint = startPoint;
        this.endPoint = endPoint;

        // Each lookup has its own try, so a failure for the start point, including a null
        // startPoint, still lets the end lookup be requested; the points are stored either way.
        try {
            RegeocodeHelper.reverseGeocode(NavRouter.getSource(), version, startPoint.latlng,
                    mbRegeocodeAddress -> fillStartAddr(startPoint, mbRegeocodeAddress)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            RegeocodeHelper.reverseGeocode(NavRouter.getSource(), version, endPoint.latlng,
                    mbRegeocodeAddress -> fillEndAddr(endPoint, mbRegeocodeAddress)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(515935);
    }

    private Unit fillStartAddr(Point startPoint, MBRegeocodeAddress mbRegeocodeAddress) {
        AppMethodBeat.i(515937);

        startAddr = new NavTrackBean.StartAddr();

        startAddr.start_addr = mbRegeocodeAddress.getFormatAddress();

        startAddr.start_name = startPoint.name;

        // Longitude comes first: a point at latitude 39.9, longitude 116.4 gives "116.4,39.9".
        startAddr.start_center = startPoint.latlng.longitude + "," + startPoint.latlng.latitude;

        startAddr.start_city_name = mbRegeocodeAddress.getCity();
        startAddr.start_province_name = mbRegeocodeAddress.getProvince();
        startAddr.start_district_name = mbRegeocodeAddress.getDistrict();
        startAddr.start_district_id = mbRegeocodeAddress.getAdCode();

        AppMethodBeat.o(515937);
        // Returns null to satisfy the Kotlin Unit return type of the callback.
        return null;
    }

    private Unit fillEndAddr(Point endPoint, MBRegeocodeAddress mbRegeocodeAddress) {
        AppMethodBeat.i(515936);

        endAddr = new NavTrackBean.EndAddr();

        endAddr.end_addr = mbRegeocodeAddress.getFormatAddress();

        endAddr.end_name = endPoint.name;

        // Same longitude-first order as start_center.
        endAddr.end_center = endPoint.latlng.longitude + "," + endPoint.latlng.latitude;

        endAddr.end_city_name = mbRegeocodeAddress.getCity();
        endAddr.end_province_name = mbRegeocodeAddress.getProvince();
        endAddr.end_district_name = mbRegeocodeAddress.getDistrict();
        endAddr.end_district_id = mbRegeocodeAddress.getAdCode();

        AppMethodBeat.o(515936);
        return null;
    }

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialization guarantees that creation happens only once.
     */
    private static final class InstanceHolder {
        static final NavTrackCollector INSTANCE;

        static {
            AppMethodBeat.i(517258);
            INSTANCE = new NavTrackCollector();
            AppMethodBeat.o(517258);
        }
    }
}
