/*
 * Defines the POI display view, with its loading states and a list shown for a position, and the
 * callback PoiPresenter fires for a selected POI.
 */
package com.solnorix.phantom.plugin.amap.main.poi2;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.main.model.LocPosition;

import java.util.List;

public interface PoiContract {

  interface PoiView {

    void showLoading();

    void showPois(LocPosition locPosition, List<AbsPoi<?>> poiList);

    void hideLoading();
  }

  interface PoiSelectListener {

    void onPoiSelected(AbsPoi actionItem);
  }

}
