/*
 * Finds points of interest for a map screen and hands them to MapContract.MapView. queryPoi
 * searches by a tip's name. If it has no coordinate it first requests a location, then
 * reverse-geocodes the point to get a city code. It then runs a POI search and turns each result
 * into an AbsPoi with its distance from currentLatLng. startLocationUpdates subscribes to the
 * view's location stream, and each fix updates currentLatLng, is shown on the view and triggers
 * queryNearbyPois. queryNearbyPois picks between the current position and a fixed point from
 * nearlyConfig, so it does nothing until setConfig has supplied a config.
 */
package com.solnorix.phantom.plugin.amap.main.map;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.main.poi.PoiQueryContract;
import com.solnorix.phantom.plugin.amap.main.poi.PoiQueryPresenter;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBPoiResult;
import com.solnorix.phantom.plugin.amap.service.bean.MBTip;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.solnorix.utils.collections.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class MapPresenterImpl implements MapContract.MapPresenter {

  private final MapContract.MapView view;
  /**
   * Null means no nearby query runs. lat and lng both 0 mean query around the current fix, and
   * both positive mean query around that fixed point.
   */
  private NearlyConfigEntity nearlyConfig;
  /**
   * Set only by location updates and null before the first fix; it is the origin for distances in
   * queryPoi results.
   */
  private MBLatLng currentLatLng;

  private final IMapQuery queryService;
  private final IMapUtil utilService;


  /**
   * Holds the location-update subscription; cleared on each restart so the earlier subscription is
   * disposed first.
   */
  protected CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Both services are obtained once, so the view must already return its activity during
   * construction.
   */
  public MapPresenterImpl(MapContract.MapView view) {
    this.view = view;
    this.queryService = MapFacade.getMapQuery2(view.getActivity2(),
      NavRouter.createBizModel());
    this.utilService = MapFacade.getMapUtil2();
  }

  @Override
  public void setConfig(NearlyConfigEntity nearlyConfig) {
    this.nearlyConfig = nearlyConfig;
    //初始化
    view.getNavigationParams().setMyLocationButtonEnabled(false);
    view.getNavigationParams().setZoomControlsEnabled(false);
    view.getNavigationParams().setRotateGesturesEnabled(false);
    view.getNavigationParams().setTiltGesturesEnabled(false);
    view.getNavigationParams().setZoomGesturesEnabled(true);
    initLocationStyle();
  }

  /**
   * Transparent accuracy fill, no stroke and the bundled icon; unlike BaseMapPresenter it does not
   * enable my-location.
   */
  private void initLocationStyle() {
    MBLocationStyle locationStyle = MBLocationStyle.build();
    locationStyle.setLocationType(5)
        .setRadiusFillColor(view.getActivity2().getResources().getColor(R.color.transparent))
        .setStrokeWidth(0)
        .setBitmap(BitmapFactory.decodeResource(view.getActivity2().getResources(),
            R.drawable.nav_comm_icon_location));
    view.getNavigationParams().setMyLocationStyle(locationStyle);
  }

  @Override
  public void queryPoi(MBLatLng latLng, MBTip tip) {
    // Without a coordinate, a location fix is requested first; on failure the view gets a null
    // list tagged TYPE_AMAP.
    if(latLng == null){
      queryService.requestLocation(AppContext.getContext(), new IMapQuery.ILocationCallback() {
        @Override
        public void locSuccess(MBMapLocation mapLocation) {
          doQueryPoi(new MBLatLng(mapLocation.getLatitude(), mapLocation.getLongitude()), tip, true);
        }

        @Override
        public void locFail(int errorCode, String info) {
          view.showPois(null, "TYPE_AMAP");
        }
      },null);
    }else {
      // A caller-supplied coordinate is passed with isRequestLoc false, so the search is later
      // tied to that point.
      doQueryPoi(latLng, tip, false);
    }
  }

  private void doQueryPoi(MBLatLng mbLatLng, MBTip tip, boolean isRequestLoc) {
    NavLog.logError("requestMapListV2");
    // The geocode callback is a Kotlin function type, so the lambda returns null in place of Unit.
    RegeocodeHelper.reverseGeocode(NavRouter.getSource(), "",
        mbLatLng, (address) -> {
          onAddressResolved(mbLatLng, tip, isRequestLoc, address);
          return null;
        });
  }

  /**
   * Runs once the geocode result arrives, and tip must be non-null here.
   */
  private Unit onAddressResolved(MBLatLng mbLatLng, MBTip tip, boolean isRequestLoc,
                                 MBRegeocodeAddress address) {
    view.showLatLng(mbLatLng);
    IMapQuery.QueryPoiParam queryPoiParam = new IMapQuery.QueryPoiParam();
    queryPoiParam.adName = tip.getName();
    // The tip's ad code wins when present; a null or empty one falls back to the geocoded city
    // code, e.g. an adCode of "" uses address.getCityCode().
    queryPoiParam.cityCode = TextUtils.isEmpty(tip.getAdCode()) ? address.getCityCode() : tip.getAdCode();
    // A position obtained by locating is used only for geocoding and display, not as a search
    // point.
    if (!isRequestLoc) {
      queryPoiParam.mbLatLng = mbLatLng;
    }

    queryService.queryPoiResultAsyn(AppContext.getContext(), queryPoiParam, new IMapQuery.IQueryPoiResultCallBack() {
      @Override
      public void callBack(MBPoiResult mbPoiResult) {
        // An empty result gives the view the same null-list signal as a failed location.
        if (mbPoiResult == null || CollectionUtils.isEmpty(mbPoiResult.getPoiItemList())) {
          view.showPois(null, "TYPE_AMAP");
          return;
        }

        List<AbsPoi<?>> poiList = new ArrayList<>();
        for (MBPoiResult.MBPoiItem poiItem : mbPoiResult.getPoiItemList()) {
          AbsPoi<?> poi = new AbsPoi<>();
          poi.name = poiItem.title;
          poi.lat = poiItem.getLatLng().latitude;
          poi.lon = poiItem.getLatLng().longitude;
          // Distance is measured from the last location-update fix, not from the point being
          // searched.
          poi.distance = utilService.calculateLineDistance(currentLatLng,
              new MBLatLng(poiItem.getLatLng().latitude, poiItem.getLatLng().longitude));
          poi.type = "TYPE_AMAP";
          poi.address = poiItem.snippet;
          poi.amapTypeCode = poiItem.typeCode;
          poi.amapTypeDes = poiItem.typeDes;
          poiList.add(poi);
        }
        view.showPois(poiList, "TYPE_AMAP");
      }
    });
    return null;
  }

  @Override
  public void locateOnce() {
    queryService.requestLocation(view.getActivity2(), new IMapQuery.ILocationCallback() {

      @Override
      public void locSuccess(final MBMapLocation mbLocation) {
        view.onLocationUpdated(mbLocation);
      }

      @Override
      public void locFail(int i, String s) {

      }
    }, null);
  }

  @Override
  public Observable<MBMapLocation> locationObservable() {
    // Emits one fix and completes; a failed request leaves the stream open with no values.
    return Observable.create(new ObservableOnSubscribe<MBMapLocation>() {
      @Override
      public void subscribe(final ObservableEmitter<MBMapLocation> emitter) throws Exception {
        queryService.requestLocation(view.getActivity2(), new IMapQuery.ILocationCallback() {
          @Override
          public void locSuccess(final MBMapLocation mbLocation) {
            emitter.onNext(mbLocation);
            emitter.onComplete();
          }

          @Override
          public void locFail(int i, String s) {

          }
        }, null);
      }
    });
  }

  @Override
  public void startLocationUpdates() {
    NavLog.logDebug("addUpdateOverLay");
    disposables.clear();
    // Delivered on the main thread, so view calls and writes to currentLatLng happen there;
    // onError is empty, so an error ends updates silently.
    view.locationUpdates().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MBMapLocation>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onNext(MBMapLocation mbMapLocation) {
       handleLocation(mbMapLocation);
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }

      private void handleLocation(MBMapLocation mapLocation){
        NavLog.logDebug("addUpdateOverLay onNext");
        currentLatLng = new MBLatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        view.showLatLng(currentLatLng);
        queryNearbyPois();
      }
    });
  }

  /**
   * For example, a config of lat=0 and lng=0 with a fix at (31.2, 121.4) queries around that fix.
   * A config of lat=30.5 and lng=114.3 queries that point whatever the fix. Each call builds a new
   * PoiQueryPresenter, whose results go to the view with their own tag.
   */
  public void queryNearbyPois() {
    if ((nearlyConfig != null && nearlyConfig.lat == 0 && nearlyConfig.lng == 0) && currentLatLng != null) {
      new PoiQueryPresenter(new PoiQueryContract.PoiResultListener() {
        @Override
        public void onPoisLoaded(List<AbsPoi<?>> poiList, String tag) {
          view.showPois(poiList, tag);
        }

        @Override
        public FragmentActivity getActivity() {
          return view.getActivity2();
        }
      }).queryPois(currentLatLng.latitude, currentLatLng.longitude, nearlyConfig.type);
    } else if (nearlyConfig != null && nearlyConfig.lat > 0 && nearlyConfig.lng > 0) {
      new PoiQueryPresenter(new PoiQueryContract.PoiResultListener() {
        @Override
        public void onPoisLoaded(List<AbsPoi<?>> poiList, String tag) {
          view.showPois(poiList, tag);
        }

        @Override
        public FragmentActivity getActivity() {
          return view.getActivity2();
        }
      }).queryPois(nearlyConfig.lat, nearlyConfig.lng, nearlyConfig.type);
    }
  }
}
