/*
 * Turns a RestrictionRule's encoded area and line strings into RestrictionItem shapes. buildItems
 * splits each string into '|' segments with splitSegments, parses each segment's points with
 * parsePoints, and tags every resulting list as "area" or "line" with the rule's referId. Area
 * items always come ahead of line items.
 */
package com.solnorix.phantom.plugin.amap.main.restriction;

import android.text.TextUtils;

import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.ArrayList;
import java.util.List;

public class RestrictionParser {

  public List<RestrictionItem> buildItems(RestrictionRule rule) {
    AppMethodBeat.i(519012);
    List<RestrictionItem> restrictionItemList = new ArrayList<>();
    List<List<MBLatLng>> areas = new ArrayList<>();
    List<List<MBLatLng>> lines = new ArrayList<>();

    // For example, area "1,2;3,4|5,6" yields two lists, one holding MBLatLng(2,1) and
    // MBLatLng(4,3) and one holding MBLatLng(6,5); an empty middle segment, as in "1,2||5,6",
    // still adds an empty list.
    if (!TextUtils.isEmpty(rule.area)) {
      String[] areasArr = splitSegments(rule.area);
      for (String str : areasArr) {
        List<MBLatLng> list = parsePoints(str);
        areas.add(list);
      }
    }
    if (!TextUtils.isEmpty(rule.line)) {
      String[] lineArr = splitSegments(rule.line);
      for (String str : lineArr) {
        List<MBLatLng> list = parsePoints(str);
        lines.add(list);
      }
    }
    // A ring rule with both area and line data is drawn entirely as lines
    if (1 == rule.ring && !TextUtils.isEmpty(rule.area) && !TextUtils.isEmpty(rule.line)) {
      for (List<MBLatLng> list : areas) {
        restrictionItemList.add(new RestrictionItem(list, "line", rule.referId));
      }
      for (List<MBLatLng> list : lines) {
        restrictionItemList.add(new RestrictionItem(list, "line", rule.referId));
      }
    } else {
      if (!TextUtils.isEmpty(rule.area)) {
        for (List<MBLatLng> list : areas) {
          RestrictionItem restrictionItem = new RestrictionItem(list, "area", rule.referId);
          restrictionItemList.add(restrictionItem);
        }
      }
      if (!TextUtils.isEmpty(rule.line)) {
        for (List<MBLatLng> list : lines) {
          RestrictionItem restrictionItem = new RestrictionItem(list, "line", rule.referId);
          restrictionItemList.add(restrictionItem);
        }
      }
    }
    AppMethodBeat.o(519012);
    return restrictionItemList;
  }

  // Parses "lng,lat;lng,lat;..." into points
  private List<MBLatLng> parsePoints(String pointString) {
    AppMethodBeat.i(519013);
    List<MBLatLng> resultList = new ArrayList<>();
    String[] pointsArr = pointString.split(";");
    for (String point : pointsArr) {
      // Blank entries, such as the one left by a trailing ';', and entries without a comma are
      // skipped instead of failing.
      if (!TextUtils.isEmpty(point) && point.contains(",")) {
        String[] pointArr = point.split(",");
        // Each pair is passed reversed, second part first, so "1,2" becomes MBLatLng(2.0, 1.0); a
        // non-numeric part throws NumberFormatException out of buildItems.
        resultList.add(new MBLatLng(Double.valueOf(pointArr[1]), Double.valueOf(pointArr[0])));
      }
    }
    AppMethodBeat.o(519013);
    return resultList;
  }

  // Segments are separated by '|'
  private String[] splitSegments(String pointString) {
    AppMethodBeat.i(519014);
    if (TextUtils.isEmpty(pointString)) {
      String[] pointSegement = new String[0];
      AppMethodBeat.o(519014);
      return pointSegement;
    }
    // The bracketed pattern matches a literal '|', whereas an unescaped "|" regex matches the
    // empty string and would split between every character. String.split also drops trailing empty
    // segments.
    String[] pointSegement = pointString.split("[|]");
    AppMethodBeat.o(519014);
    return pointSegement;
  }

}
