/*
 * Holds one shape parsed from a restriction rule: its point list, a type that RestrictionParser
 * sets to "area" or "line", and the rule's referId as parentId.
 */
package com.solnorix.phantom.plugin.amap.main.restriction;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.io.Serializable;
import java.util.List;

public class RestrictionItem implements Serializable {

  public List<MBLatLng> points;

  public String areaType;

  public long parentId;

  public RestrictionItem(List<MBLatLng> pointList, String areaType, long parentId) {
    this.points = pointList;
    this.areaType = areaType;
    this.parentId = parentId;
  }
}
