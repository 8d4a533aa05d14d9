/*
 * Collects the polylines and polygons drawn for one restriction, identified by groupId, and
 * answers geometric queries over them. Callers add overlays as they draw them, and getAllPoints,
 * containsPoint and calculatePolygonArea then iterate the copy-on-write sets, so each read walks a
 * snapshot even while overlays are being added. Only polygons count for containment and area;
 * polylines only feed getAllPoints.
 */
package com.solnorix.phantom.plugin.amap.main.restriction;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class RestrictionOverlayGroup {

  /**
   * Set semantics drop an overlay that is already present by its equals, and copy-on-write keeps
   * iteration free of ConcurrentModificationException.
   */
  public final CopyOnWriteArraySet<IMapPolyline> polylines;

  public final CopyOnWriteArraySet<IMapPolygon> polygons;

  public long groupId;

  public RestrictionOverlayGroup(long groupId) {
    AppMethodBeat.i(518193);
    polylines = new CopyOnWriteArraySet<>();
    polygons = new CopyOnWriteArraySet<>();
    this.groupId = groupId;
    AppMethodBeat.o(518193);
  }

  public void addPolyline(IMapPolyline iMapPolyline) {
    AppMethodBeat.i(518191);
    polylines.add(iMapPolyline);
    AppMethodBeat.o(518191);
  }

  public void addPolygon(IMapPolygon iMapPolygon) {
    AppMethodBeat.i(518192);
    polygons.add(iMapPolygon);
    AppMethodBeat.o(518192);
  }

  /**
   * Identity is groupId alone, so two groups holding different overlays but the same id are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RestrictionOverlayGroup) {
      RestrictionOverlayGroup resultOverlays = (RestrictionOverlayGroup) obj;
      return resultOverlays.groupId == this.groupId;
    }
    return false;
  }

  /**
   * Polyline points come first, then polygon points, each in set iteration order; vertices shared
   * between overlays are repeated, not merged.
   */
  public List<MBLatLng> getAllPoints() {
    AppMethodBeat.i(518194);
    List<MBLatLng> allPoints = new ArrayList<>();
    for (IMapPolyline iMapPolyline : polylines) {
      allPoints.addAll(iMapPolyline.getPoints());
    }
    for (IMapPolygon iMapPolygon : polygons) {
      allPoints.addAll(iMapPolygon.getPoints());
    }
    AppMethodBeat.o(518194);
    return allPoints;
  }

  public boolean containsPoint(MBLatLng point) {
    AppMethodBeat.i(518195);
    if (polygons.size() < 1) {
      AppMethodBeat.o(518195);
      return false;
    }
    for (IMapPolygon iMapPolygon : polygons) {
      List<MBLatLng> points = iMapPolygon.getPoints();
      if (MapUtils.isPointInPolygon(point, points)) {
        AppMethodBeat.o(518195);
        return true;
      }
    }
    AppMethodBeat.o(518195);
    return false;
  }

  /**
   * Sums each polygon's area as computed by iMapUtilV2; a null utility yields 0 and null polygons
   * are skipped. For example, polygon areas 10 and 5 give 15.
   */
  public float calculatePolygonArea(IMapUtilV2 iMapUtilV2) {
    AppMethodBeat.i(518196);
    if (iMapUtilV2 == null) {
      AppMethodBeat.o(518196);
      return 0f;
    }
    float area = 0;
    for (IMapPolygon iMapPolygon : polygons) {
      if (iMapPolygon == null) {
        continue;
      }
      List<MBLatLng> restrictionPoints = iMapPolygon.getPoints();
      area += iMapUtilV2.calculateArea(restrictionPoints);
    }
    AppMethodBeat.o(518196);
    return area;
  }
}
