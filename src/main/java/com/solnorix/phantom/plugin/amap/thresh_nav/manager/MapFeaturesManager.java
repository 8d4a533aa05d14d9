/*
 * Configures and drives a map view held through a WeakReference. attachView stores the view, and
 * initData sets up gestures, style, the location marker and the camera, then adds the view to a
 * parent. The other public methods adjust the camera, zoom, traffic, screen anchor, logo margin
 * and cache. Each of them first checks that a reference was stored and that the view is still
 * reachable, and returns silently otherwise. The only other state is the accuracy circle, which is
 * created on the first location fix and moved on later fixes.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.solnorix.utils.display.DensityUtils;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBCircleOptions;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBCircle;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtilV2;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataAccuracyCircle;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataMapInit;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataMoveCamera;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.EventDataScreenAnchor;
import com.solnorix.phantom.plugin.amap.thresh_nav.bean.MBLogoCenter;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.AppContext;
import com.solnorix.widget.toast.ToastUtil;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.log.statistics.Ymmlog;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class MapFeaturesManager implements MapFeaturesContract {

    /**
     * The reference is weak, so this manager does not keep the map view alive. It is null until
     * attachView and is emptied but not reset by detachView.
     */
    private WeakReference<IMapView> mapViewRef;
    /**
     * This single accuracy circle is created by updateAccuracyCircle and then reused on later
     * location fixes.
     */
    private IMBCircle circle;

    @Override
    public void attachView(IMapView mapView, IMapUtilV2 mapUtil) {
        mapViewRef = new WeakReference<>(mapView);
    }

    @Override
    public void detachView() {
        if (mapViewRef != null) {
            // clear() empties the reference but leaves mapViewRef non-null, so later calls pass
            // the first guard and stop at the null returned by get().
            mapViewRef.clear();
        }
    }

    @Override
    public void initData(ViewGroup parent, EventDataMapInit data) {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null || parent == null) {
            return;
        }

        LogUtil.log("MapFeaturesManager initData ---> " + JsonUtil2.toJson(data));

        // These settings are fixed on every init, whatever data says; only the gesture and traffic
        // flags below come from the event.
        mapView.setGestureScaleByMapCenter(true);
        mapView.setCompassEnabled(false);
        mapView.setTiltGesturesEnabled(false);
        mapView.setZoomControlsEnabled(false);
        mapView.setMyLocationButtonEnabled(false);
        mapView.setScaleControlsEnabled(false);

        mapView.setTrafficEnabled(data.trafficEnabled);
        mapView.setRotateGesturesEnabled(data.rotateGesturesEnabled);
        mapView.setScrollGesturesEnabled(data.scrollGesturesEnabled);
        mapView.setZoomGesturesEnabled(data.zoomGesturesEnabled);

        // Only the exact string "blue" selects background mode 2; any other value, including a
        // different letter case, gets mode 0.
        if (data.mapStyle.equals("blue")) {
            mapView.setMapBackground(2, null);
        } else {
            mapView.setMapBackground(0, null);
        }

        parent.addView(mapView.getMapView());

        if (data.showUserLocation) {
            // The default marker is the bundled location drawable, with a transparent radius fill
            // and a zero stroke, so this style draws no visible radius area.
            MBLocationStyle locationStyle = MBLocationStyle.build();
            locationStyle.setLocationType(5).setRadiusFillColor(parent.getContext().getResources().getColor(R.color.transparent)).setStrokeWidth(0)
                    .setBitmap(BitmapFactory.decodeResource(parent.getContext().getResources(), R.drawable.nav_map_icon_location));

            if (!TextUtils.isEmpty(data.userLocationImage)) {
                try {

                    // The image is fetched synchronously on an IO thread and delivered on the main
                    // thread. Because that delivery is posted, the default style set after this
                    // block normally applies first. onNext then swaps the downloaded bitmap into
                    // the same style object and re-applies it.
                    Observable.<Bitmap>create(emitter -> loadUserLocationBitmap(parent, data, emitter)
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Bitmap>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        locationStyle.setBitmap(bitmap);
                                        mapView.setMyLocationStyle(locationStyle);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed download only prints the trace; the default icon
                                    // stays in place.
                                    e.printStackTrace();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The style is applied at once with the default bitmap, so a marker shows even while
            // the download is pending or after it fails.
            mapView.setMyLocationStyle(locationStyle);
        }

        mapView.onCreate(null);

        // With a center, the target and zoom are set in one camera update; without one, only the
        // zoom is set.
        float zoomLevel = (float) data.zoomLevel;
        if (data.center != null) {
            MBLatLng center = new MBLatLng(data.center.latitude, data.center.longitude);
            MBCameraUpdate cameraUpdate = MBCameraUpdate.build().setTarget(center).isNewPosition(true)
                    .setZoom(zoomLevel);
            mapView.moveCamera(cameraUpdate);
        } else {
            mapView.setZoom(zoomLevel);
        }
        EventDataAccuracyCircle accuracyCircle = data.accuracyCircle;
        if (accuracyCircle != null && accuracyCircle.showAccuracyCircle) {
            // The listener is registered only when the circle is requested; each location change
            // then creates or moves the circle.
            mapView.setOnMyLocationChangeListener(location -> updateAccuracyCircle(accuracyCircle, mapView, location));
        }
    }

    /**
     * Emits one bitmap or one error and never completes. An exception from loadBitmapSync leaves
     * the create lambda, and RxJava turns it into onError.
     */
    private static void loadUserLocationBitmap(ViewGroup parent, EventDataMapInit data, ObservableEmitter emitter)
            throws Exception {
        Bitmap bitmap = ImageLoader.with(parent.getContext())
                .load(data.userLocationImage).loadBitmapSync();
        if (bitmap == null) {
            emitter.onError(new Throwable());
        } else {
            emitter.onNext(bitmap);
        }
    }

    private void updateAccuracyCircle(EventDataAccuracyCircle accuracyCircle, IMapView mapView, Location location) {
        if (null != location) {
            //定位成功回调信息
            Ymmlog.d("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() +
                    " lon: " + location.getLongitude());
            MBLatLng mapMyLocation = new MBLatLng(location.getLatitude(), location.getLongitude());
            // The first fix builds the circle from the event settings. Later fixes only move its
            // center, so the radius and colors keep their first values.
            if (circle == null) {
                MBCircleOptions options = MBCircleOptions.build();
                float strokeWidth = accuracyCircle.strokeWidth;
                options.strokeWidth = DensityUtils.dp2px(strokeWidth);

                try {
                    // The color strings use Color.parseColor formats; for example, "#80FF0000" is
                    // red at about half alpha. Any string it rejects, or null, falls back to
                    // opaque black.
                    options.fillColor = Color.parseColor(accuracyCircle.fillColor);
                } catch (Exception e) {
                    options.fillColor = Color.BLACK;
                    e.printStackTrace();
                }

                try {
                    options.strokeColor = Color.parseColor(accuracyCircle.strokeColor);
                } catch (Exception e) {
                    options.strokeColor = Color.BLACK;
                    e.printStackTrace();
                }

                // The radius is passed through unchanged, without the dp conversion used for the
                // stroke.
                options.radius = accuracyCircle.radius;
                options.centerTarget = mapMyLocation;
                options.lineType = -1;
                options.zIndex = 1000;
                circle = mapView.addCircleV2(options);
            } else {
                circle.setCenter(mapMyLocation);
            }

            Bundle bundle = location.getExtras();
            if (bundle != null) {
                bundle.getInt("errorCode");
                bundle.getString("errorInfo");
                bundle.getInt("locationType");
            } else {
                Ymmlog.e("amap", "定位信息， bundle is null ");
            }

        } else {
            Ymmlog.e("amap", "定位失败");
        }
    }

    @Override
    public void moveCamera(EventDataMoveCamera data) {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null || data == null) {
            return;
        }
        // With a center, the target is set, plus the zoom as a new position if zoomLevel is
        // present. With only a zoom, the map just zooms; with neither, nothing happens. animated
        // chooses the animated call over the instant one in both cases.
        if (data.center != null) {
            MBCameraUpdate cameraUpdate = MBCameraUpdate.build();
            cameraUpdate.setTarget(data.center);
            if (data.zoomLevel != null) {
                cameraUpdate.isNewPosition(true);
                cameraUpdate.setZoom(data.zoomLevel.floatValue());
            }

            if (data.animated) {
                mapView.animateCamera(cameraUpdate);
            } else {
                mapView.moveCamera(cameraUpdate);
            }
        } else if (data.zoomLevel != null) {
            if (data.animated) {
                mapView.setZoom(data.zoomLevel.floatValue(), true);
            } else {
                mapView.setZoom(data.zoomLevel.floatValue());
            }
        }
    }

    @Override
    public void setTrafficEnabled(boolean trafficEnabled) {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null) {
            return;
        }
        mapView.setTrafficEnabled(trafficEnabled);
    }

    @Override
    public void zoomIn(boolean animated) {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null) {
            return;
        }
        mapView.zoomIn(animated);
    }

    @Override
    public void zoomOut(boolean animated) {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null) {
            return;
        }
        mapView.zoomOut(animated);
    }

    @Override
    public void setScreenAnchor(EventDataScreenAnchor data) {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null || data == null) {
            return;
        }

        View uiMapView = mapView.getMapView();
        if (uiMapView != null) {
            // data.x and data.y are fractions of the view size. For example, 0.5 and 0.3 on a
            // 1080x1920 view give the point (540, 576), and the cast truncates toward zero. Before
            // layout the view reports 0x0, so any fraction maps to (0, 0).
            int x = (int) (uiMapView.getWidth() * data.x);
            int y = (int) (uiMapView.getHeight() * data.y);
            mapView.setPointToCenter(x, y);
        }
    }

    @Override
    public void setLogoCenter(MBLogoCenter data) {
        IMapView mapView = mapViewRef == null ? null : mapViewRef.get();
        if (mapView == null || data == null) {
            return;
        }
        // The cast drops any fraction; for example, 12.7 becomes 12.
        int margin = (int) data.bottomMargin;
        mapView.setLogoBottomMargin(margin);
    }

    @Override
    public void clearCache() {
        if (mapViewRef == null) {
            return;
        }
        IMapView mapView = mapViewRef.get();
        if (mapView == null) {
            return;
        }
        // The toast shown depends only on the boolean the map view passes to the callback.
        mapView.removeCache(result -> showCacheResult(result));
    }

    /**
     * The toasts use the application context, so they do not depend on the map view still being
     * attached.
     */
    private static void showCacheResult(boolean result) {
        if (result) {
            ToastUtil.showToast(AppContext.get(), "清理缓存成功");
        } else {
            ToastUtil.showToast(AppContext.get(), "清理缓存失败");
        }
    }
}
