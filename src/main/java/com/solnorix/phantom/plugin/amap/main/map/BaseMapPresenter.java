/*
 * Shared base for map controllers. onResume switches off the location button, zoom controls and
 * the rotate and tilt gestures, keeps pinch zoom, and then installs and enables the my-location
 * marker style. locationStream wraps a single location request as an Observable. Subclasses must
 * assign view before onResume or locationStream runs, because both dereference it without a check.
 * onInit does nothing here.
 */
package com.solnorix.phantom.plugin.amap.main.map;

import android.graphics.BitmapFactory;

import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

public abstract class BaseMapPresenter implements MainMapContract.MapController {

  /**
   * Assigned by subclasses; every method in this class reads it unchecked.
   */
  protected MainMapContract.MainView view;
  protected MainMapContract.MapLayoutListener mapListener;

  @Override
  public void onResume() {
    view.getMapView().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
    view.getMapView().setZoomControlsEnabled(false);
    view.getMapView().setRotateGesturesEnabled(false);//旋转手势是否可用(方位角手势，左右滑动)
    view.getMapView().setTiltGesturesEnabled(false);//倾斜手势是否可用(倾斜角手势，上下滑动)
    view.getMapView().setZoomGesturesEnabled(true);//设置地图的缩放手势是否可用（放大缩小）
    // Runs on every resume, so the location style is rebuilt and re-applied each time the screen
    // comes back.
    initLocationStyle();
  }


  @Override
  public void onInit() {
    //Empty
  }

  /**
   * Sets the style before enabling my-location, so the marker first appears with the bundled icon
   * and no stroke.
   */
  private void initLocationStyle() {
    MBLocationStyle locationStyle = MBLocationStyle.build();
    locationStyle.setLocationType(5)
      .setStrokeWidth(0)
      .setBitmap(BitmapFactory.decodeResource(view.getActivity().getResources(),
        R.drawable.nav_comm_icon_location));
    view.getMapView().setMyLocationStyle(locationStyle);
    view.getMapView().setMyLocationEnabled(true);
  }

  @Override
  public Observable<MBMapLocation> locationStream() {
    // Each subscription issues one request. On success it emits that one fix and completes. On
    // failure it only records an analytics event, and the stream neither emits nor terminates.
    return Observable.create(new ObservableOnSubscribe<MBMapLocation>() {
      @Override
      public void subscribe(final ObservableEmitter<MBMapLocation> emitter) throws Exception {
        MapFacade.getMapQuery2(BaseMapPresenter.this.view.getActivity(),
          NavRouter.createBizModel())
          .requestLocation(AppContext.getContext(), new IMapQuery.ILocationCallback() {
            @Override
            public void locSuccess(final MBMapLocation mbLocation) {
              emitter.onNext(mbLocation);
              emitter.onComplete();
            }

            @Override
            public void locFail(int i, String s) {
              // The failure code and message go into the event under the keys errorCode and
              // errorInfo.
              HashMap<String, Object> param = new HashMap<>();
              param.put("errorCode", i);
              param.put("errorInfo", s);
              EventTracker.trackEvent("navigation_shouye", "location_failed", param);
            }
          }, null);
      }
    });
  }

}
