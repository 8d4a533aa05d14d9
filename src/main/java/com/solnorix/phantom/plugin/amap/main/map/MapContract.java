/*
 * Pairs a nearby-POI map screen (MapView) with its presenter (MapPresenter). MapPresenterImpl
 * implements the presenter and calls back into the view for the activity, map settings, location
 * updates and POI display.
 */
package com.solnorix.phantom.plugin.amap.main.map;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBTip;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;

import io.reactivex.Observable;

import java.util.List;

public interface MapContract {

    interface MapView {

        FragmentActivity getActivity2();

        /**
         * A null list signals no results or a failed location, and the tag identifies the POI
         * source.
         */
        void showPois(List<AbsPoi<?>> poiList, String tag);

        void showLatLng(MBLatLng latLng);

        void onLocationUpdated(MBMapLocation location);

        /**
         * The map view that MapPresenterImpl.setConfig configures, despite the name.
         */
        IMapView getNavigationParams();

        /**
         * Subscribed by startLocationUpdates; every emitted fix triggers a nearby POI query.
         */
        Observable<MBMapLocation> locationUpdates();

    }

    interface MapPresenter {

        void setConfig(NearlyConfigEntity nearlyConfig);


        void queryPoi(MBLatLng latLng,MBTip tip);

        void startLocationUpdates();

        void locateOnce();

        Observable<MBMapLocation> locationObservable();
    }

}
