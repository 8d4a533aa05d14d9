/*
 * A route point prepared for the map: id, name and coordinates, plus its marker label, its loading
 * and end flags, and whether a tip shows and what it says.
 */
package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.nav.lib.common.bean.BaseMarkerBean;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

/**
 * A start, way or end point of a route as the map marks it: id "passpoint", "passpoint0".. for
 * numbered way points; markerName a label such as 装/卸 (empty for the plain icon); tipsName the
 * place named in a tip over the marker.
 */
public class PassWayPoint extends BaseMarkerBean {
    public String id;
    public String name;
    public int type;
    public MBLatLng latLng;
    public String markerName;
    public boolean isLoadCargo;
    public boolean isEnd;
    public boolean showTips;
    public String tipsName;
}
