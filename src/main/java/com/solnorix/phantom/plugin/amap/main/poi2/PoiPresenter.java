/*
 * Displays POI lists as map markers through a PoiMarkerOverlay that is created on first use. The
 * overlay is built from the main view's activity, container and map view, and later calls reuse
 * it. Marker actions of type 4 go to the selection listener and are recorded as an analytics event
 * carrying the POI name. showLoading clears the overlay's markers and hideLoading destroys it, and
 * both do nothing before the first showPois.
 */
package com.solnorix.phantom.plugin.amap.main.poi2;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.model.LocPosition;
import com.solnorix.phantom.plugin.amap.main.poi.overlay.PoiActionListener;
import com.solnorix.phantom.plugin.amap.main.overlay.PoiMarkerOverlay;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiPresenter implements PoiContract.PoiView {

  /**
   * Created by the first showPois; null until then.
   */
  private PoiMarkerOverlay poiSearchHelper;
  MBLatLng lastLatLng;
  private PoiContract.PoiSelectListener selectListener;
  private MainMapContract.MainView mainView;


  public PoiPresenter(MainMapContract.MainView mainView,
    PoiContract.PoiSelectListener selectListener) {
    this.selectListener = selectListener;
    this.mainView = mainView;
  }

  @Override
  public void showPois(LocPosition locPosition, List<AbsPoi<?>> poiList) {
    // locPosition must be non-null, because its latlng is read before anything else.
    lastLatLng = locPosition.latlng;
    if (poiSearchHelper == null) {
      poiSearchHelper = new PoiMarkerOverlay(mainView.getActivity(), mainView.getContainer(),
        mainView.getMapView(), new PoiActionListener<AbsPoi>() {
        @Override
        public void onAction(int actionType, AbsPoi actionItem) {
          // Only action type 4 is handled; every other action type, and onClose, is ignored.
          if (4 == actionType) {
            selectListener.onPoiSelected(actionItem);
            Map<String, Object> extra_value = new HashMap<>();
            extra_value.put("name",actionItem.name);
            EventTracker.trackEvent("navigation_shouye", "map_dituPOI", extra_value);
          }
        }

        @Override
        public void onClose() {

        }
      });
    }
    poiSearchHelper.setPois(poiList);
  }

  @Override
  public void hideLoading() {
    if (poiSearchHelper != null) {
      poiSearchHelper.destroy();
    }
  }

  @Override
  public void showLoading() {
    if (poiSearchHelper != null) {
      poiSearchHelper.clear();
    }
  }

}
