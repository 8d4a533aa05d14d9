/*
 * Shows a map page of search results for places around a location. Callers use start or
 * createIntent to pack the search config, coordinate and chosen tip as JSON extras, and
 * buildGpsMessage reads them back in onCreate. The config and tip decide whether the presenter
 * starts location updates or runs a place query. The presenter answers through the
 * MapContract.MapView callbacks; showPois fills the bottom list and the marker overlay. Tapping a
 * list item or marker either opens MapActivity or sends the place to CalculateRouteActivity for a
 * route.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.map.marker.MarkerObserver;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.router.bean.JumpDriverHomeListReq;
import com.mb.lib.nav.lib.common.router.bean.JumpGasListReq;
import com.mb.lib.nav.lib.common.router.bean.JumpNavMapSearchV2;
import com.mb.lib.nav.lib.common.util.StatusBarUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils.ActivationChecker;
import com.solnorix.phantom.plugin.amap.base.format.ColorFormatter;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.MapActivity;
import com.solnorix.phantom.plugin.amap.main.adapter.BusiPoiAdapter;
import com.solnorix.phantom.plugin.amap.main.adapter.GasPoiAdapter;
import com.solnorix.phantom.plugin.amap.main.adapter.LogisticParkAdapter;
import com.solnorix.phantom.plugin.amap.main.adapter.ParkAdapter;
import com.solnorix.phantom.plugin.amap.main.adapter.PoiItemListener;
import com.solnorix.phantom.plugin.amap.main.adapter.ServiceStationAdapter;
import com.solnorix.phantom.plugin.amap.main.adapter.TagPoiAdapter;
import com.solnorix.phantom.plugin.amap.main.adapter.TruckRepairAdapter;
import com.solnorix.phantom.plugin.amap.main.bottom.FloatSlideBizFragment;
import com.solnorix.phantom.plugin.amap.main.overlay.SelectMarker;
import com.solnorix.phantom.plugin.amap.main.map.MapContract;
import com.solnorix.phantom.plugin.amap.main.map.MapPresenterImpl;
import com.solnorix.phantom.plugin.amap.main.poi.overlay.PoiCallback;
import com.solnorix.phantom.plugin.amap.main.poi.overlay.PoiMarkerOverlay;
import com.solnorix.phantom.plugin.amap.navigation.bean.FloatSlideRouteBean;
import com.solnorix.phantom.plugin.amap.search.SearchInputFragment;
import com.solnorix.phantom.plugin.amap.search.model.ResultTip;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBTip;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.collections.CollectionUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 导航选点页面
 */
public class FloatSlideActivity extends BaseNavActivity implements MapContract.MapView {
    /**
     * Search config read from the "data_extra" extra; its type picks the search-bar label and the
     * list adapter, and its desc is the fallback tag text.
     */
    private NearlyConfigEntity nearlyConfig;// 地图页搜索框自定义类型
    private IMapView mapView;
    private ImageView trafficButton;
    private MapContract.MapPresenter presenter;
    private FloatSlideBizFragment bizFragment;
    /**
     * Last coordinate pushed by the presenter through showLatLng; the list callback's
     * getCurrentLocation reads it, so it must be set before the list asks.
     */
    private MBLatLng currentLatLng;
    private PoiItemListener poiActionCallback;
    private PoiMarkerOverlay poiManager;
    /**
     * Text last shown in the search bar; showPois sends it as "search_query" in exposure tracking.
     */
    private String searchKeyword;
    protected SelectMarker mapPresenter;
    private Point navPoint;
    private IMapQuery mapQuery;
    /**
     * Zero-based index of the POI last picked on the map, or -1 when none has been picked; the
     * list reads it through getSelectedColor.
     */
    private int selectedIndex = -1;

    /**
     * Gas-station and driver-home searches go to their own list pages and return early; any other
     * search opens this activity. A null activity does nothing, and every exit calls
     * AppMethodBeat.o with the same id as the opening i.
     */
    public static void start(Activity activity, NearlyConfigEntity search, MBLatLng latLng, ResultTip resultTip) {
        AppMethodBeat.i(519477);
        NavLog.logDebug("data = " + JsonUtil2.toJson(search) + "; latLng = "
                + JsonUtil2.toJson(latLng) + "; tip = "
                + JsonUtil2.toJson(resultTip));
        if (null != activity) {
            if (search != null && "GAS_STATION".equals(search.type)) {
                JumpGasListReq req = new JumpGasListReq();
                if (latLng != null) {
                    req.setLatitude(latLng.getLatitude());
                    req.setLongitude(latLng.getLongitude());
                }
                NavRouter.NavPageRouter.openGasList(activity, req);
                AppMethodBeat.o(519477);
                return;
            } else if (search != null && "DRIVER_HOME".equals(search.type)) {
                JumpDriverHomeListReq req = new JumpDriverHomeListReq();
                if (latLng != null) {
                    req.setLatitude(latLng.getLatitude());
                    req.setLongitude(latLng.getLongitude());
                }
                NavRouter.NavPageRouter.openDriverHomeList(activity, req);
                AppMethodBeat.o(519477);
                return;
            }
            // The three extra keys written here must match the ones buildGpsMessage reads back.
            Intent intent = new Intent(activity, FloatSlideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data_extra", JsonUtil2.toJson(search));
            bundle.putString("latlng_data", JsonUtil2.toJson(latLng));
            bundle.putString("result_tip", JsonUtil2.toJson(resultTip));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
        AppMethodBeat.o(519477);
    }

    /**
     * Writes "data_extra" only when the bean has a search key or type, and "latlng_data" only when
     * it has a coordinate; it never writes "result_tip". The extras bundle is always attached,
     * even when empty, so buildGpsMessage always finds one.
     */
    public static Intent createIntent(Context context, FloatSlideRouteBean bean) {
        AppMethodBeat.i(519478);
        Intent intent = new Intent(context, FloatSlideActivity.class);
        Bundle bundle = new Bundle();
        // The config is built if either field is non-empty, so a bean with only a type still gets
        // a config, with a null desc.
        if (!ColorFormatter.isEmpty(bean.getSearchKey()) || !ColorFormatter.isEmpty(bean.getSearchType())) {
            NearlyConfigEntity entity = new NearlyConfigEntity();
            entity.desc = bean.getSearchKey();
            entity.type = bean.getSearchType();
            entity.gdAdcode = bean.getGdAdcode();
            bundle.putString("data_extra", JsonUtil2.toJson(entity));
        }
        if (bean.getLatLng() != null) {
            bundle.putString("latlng_data", JsonUtil2.toJson(bean.getLatLng()));
        }
        intent.putExtras(bundle);
        AppMethodBeat.o(519478);
        return intent;
    }

    @Override
    protected void setupStatusBar() {
        AppMethodBeat.i(519479);
        StatusBarUtil.makeStatusBarTranslucent(this);
        StatusBarUtil.setStatusBarTextBlack(this, true);
        AppMethodBeat.o(519479);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_float_slide;
    }

    @Override
    protected void initViews(Bundle bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(519480);
        // The map view and presenter are made before buildGpsMessage, because that method adds the
        // map view to the layout and calls presenter.setConfig.
        super.onCreate(savedInstanceState);
        mapView = MapFacade.getMapView(this, getPageAlias());
        mapQuery = MapFacade.getMapQuery2(this, NavRouter.createBizModel());
        mapView.onCreate(savedInstanceState);
        presenter = new MapPresenterImpl(this);
        buildGpsMessage();
        // Set after buildGpsMessage has created mapPresenter, which handleMarkerClick uses
        // straight away.
        mapView.setOnMarkerClickListener(marker -> {
            return FloatSlideActivity.this.handleMarkerClick(marker);
        }, null);
        AppMethodBeat.o(519480);
    }


    /**
     * Moves the selection marker to the tapped marker first, then lets MarkerObserver dispatch the
     * tap and hands its result back to the map listener.
     */
    private boolean handleMarkerClick(IMapMarker marker) {
        AppMethodBeat.i(519500);
        mapPresenter.showAt(marker.getPosition());
        boolean handled = MarkerObserver.getInstance().dispatchMarker(marker);
        AppMethodBeat.o(519500);
        return handled;
    }


    /**
     * 进page 解析入参，初始化地图相关控件，传参，定位等
     */
    private void buildGpsMessage() {
        AppMethodBeat.i(519481);
        // Assumes the launching intent carries extras, as both start and createIntent provide.
        Bundle bundle = getIntent().getExtras();
        nearlyConfig = JsonUtil2.fromJson(bundle.getString("data_extra"), NearlyConfigEntity.class);
        MBLatLng latLng = JsonUtil2.fromJson(bundle.getString("latlng_data"), MBLatLng.class);
        ResultTip resultTip = JsonUtil2.fromJson(bundle.getString("result_tip"), ResultTip.class);
        FrameLayout mapContainer = findViewById(R.id.mapContainer);
        LinearLayout trafficButtonLayout = (LinearLayout) findViewById(R.id.ll_map_main_traffic);
        trafficButton = (ImageView) findViewById(R.id.img_map_main_traffic);
        mapContainer.addView(mapView.getMapView());
        trafficButtonLayout.setOnClickListener((View v) -> onTrafficClick(v));
        // A typed search sets the config and starts location updates. An empty desc falls back to
        // the type's label; for example, type "PARKING" with no desc shows the parking label.
        if (null != nearlyConfig && nearlyConfig.type != null) {
            presenter.setConfig(nearlyConfig);
            if (TextUtils.isEmpty(nearlyConfig.desc)) {
                showAddress(getLabelForType(nearlyConfig.type));
            } else {
                showAddress(nearlyConfig.desc);
            }
            presenter.startLocationUpdates();
        }
        // A coordinate plus a tip queries that tip and calls showAddress again, so the tip name
        // replaces any label shown above. Otherwise a config without a type is queried as a
        // free-text tip named by its desc. That tip gets the config's area code only when one is
        // given, and the coordinate may be null.
        if (latLng != null && resultTip != null) {
            showAddress(resultTip.getName());
            presenter.queryPoi(latLng, resultTip.getMbTip());
        } else if (nearlyConfig != null && nearlyConfig.type == null) {
            showAddress(nearlyConfig.desc);
            MBTip tip = new MBTip();
            if (!ColorFormatter.isEmpty(nearlyConfig.gdAdcode)) {
                tip.setAdCode(nearlyConfig.gdAdcode);
            }
            tip.setName(nearlyConfig.desc);
            presenter.queryPoi(latLng, tip);
        }
        mapPresenter = new SelectMarker(this, mapView);
        if (poiActionCallback == null) {
            // Only onPoiClick sends the POI to route planning; onPoiNavigate goes to selectPoi,
            // which tracks the click and opens MapActivity on that place.
            poiActionCallback = new PoiItemListener() {
                @Override
                public void onPoiClick(Object item) {
                    AppMethodBeat.i(519448);
                    navigatePoi((AbsPoi) item);
                    AppMethodBeat.o(519448);
                }

                @Override
                public void onPoiNavigate(Object item) {
                    AppMethodBeat.i(519447);
                    selectPoi((AbsPoi) item);
                    AppMethodBeat.o(519447);
                }

                @Override
                public MBLatLng getCurrentLocation() {
                    AppMethodBeat.i(519443);
                    // Builds a new MBLatLng from currentLatLng, which showLatLng must have set
                    // before.
                    MBLatLng mbLatLng = new MBLatLng(currentLatLng.latitude, currentLatLng.longitude);
                    AppMethodBeat.o(519443);
                    return mbLatLng;
                }

                @Override
                public int getSelectedColor() {
                    AppMethodBeat.i(519444);
                    int i = selectedIndex;
                    AppMethodBeat.o(519444);
                    return i;
                }

                public void selectPoi(AbsPoi<?> item) {
                    AppMethodBeat.i(519445);
                    if (null == item) {
                        AppMethodBeat.o(519445);
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    // The tracked rank is one-based: the item at position 0 is reported as
                    // rank_num 1.
                    params.put("rank_num", item.position + 1);
                    EventTracker.trackClick("navigation_sousuo_jieguo", "search_result_click", params);
                    MapActivity.startWithPoi(FloatSlideActivity.this, new MBLatLng(item.lat, item.lon), item.name, item.address, item.id, item.type, true);
                    AppMethodBeat.o(519445);
                }

                public void navigatePoi(AbsPoi item) {
                    AppMethodBeat.i(519446);
                    navigateToPoi(item.lat, item.lon, item.name);
                    AppMethodBeat.o(519446);
                }
            };
        }
        // 初始化多点poi管理
        if (poiManager == null) {
            // Marker taps on the overlay map the POI's sortNumber to a list index. For example,
            // sortNumber 3 stores selectedIndex 2 and scrolls the list to it. bizFragment already
            // exists by then, because showPois creates it before drawing the markers.
            poiManager = new PoiMarkerOverlay(this, new PoiCallback() {
                @Override
                public void onAction(int action, Object data) {
                    AppMethodBeat.i(518550);
                    // 选中该poi
                    selectPoi(action, (AbsPoi) data);
                    AppMethodBeat.o(518550);
                }

                public void selectPoi(int action, AbsPoi data) {
                    AppMethodBeat.i(518549);
                    bizFragment.choicePosition(selectedIndex = data.sortNumber - 1);
                    AppMethodBeat.o(518549);
                }
            });
        }
        AppMethodBeat.o(519481);
    }

    /**
     * Toast text and icon are chosen from the traffic state before it is flipped. If traffic is
     * off, the "enable" tip and the normal icon are shown, and then the layer is switched on.
     */
    private void onTrafficClick(View v) {
        AppMethodBeat.i(519499);
        EventTracker.trackEvent("navigation_shouye", "map_lukuangkaiguan");
        ToastUtil.getInstance()
                .showTip(!mapView.isTrafficEnabled() ? R.string.tip_traffic_enable : R.string.tip_traffic_disable);
        trafficButton.setBackgroundResource(!mapView.isTrafficEnabled() ? R.drawable.nav_comm_ic_traffic : R.drawable.nav_comm_ic_traffic_disable);
        mapView.setTrafficEnabled(!mapView.isTrafficEnabled());
        AppMethodBeat.o(519499);
    }

    /**
     * 显示底部数据结果fragment
     */
    private void showBottomFragment() {
        // A new fragment replaces the bottom container on each call, so a second showPois builds a
        // fresh list. The location listener is set once before the commit, to onAuxClick, and once
        // after, to onLocationClick.
        AppMethodBeat.i(519482);
        bizFragment = new FloatSlideBizFragment();
        bizFragment.setLocationClickListener(v -> onAuxClick(v));
        replaceFragment(bizFragment, R.id.ll_map_slide_bottom_float);
        bizFragment.setLocationClickListener(v -> onLocationClick(v));
        AppMethodBeat.o(519482);
    }

    private void onAuxClick(View v) {
        AppMethodBeat.i(519498);
        // Asks the presenter for a single location fix, instead of the camera move that
        // onLocationClick does.
        presenter.locateOnce();
        AppMethodBeat.o(519498);
    }

    private void onLocationClick(View v) {
        AppMethodBeat.i(519497);
        moveToCurrentLocation();
        AppMethodBeat.o(519497);
    }

    private void moveToCurrentLocation() {
        AppMethodBeat.i(519483);
        // Camera moves only on a non-null fix; on failure the camera stays where it is.
        mapQuery.requestLocation(getActivity2(), new IMapQuery.ILocationCallback() {
            @Override
            public void locSuccess(MBMapLocation location) {
                AppMethodBeat.i(518083);
                if (location != null) {
                    mapView.moveCamera(MBCameraUpdate.build()
                            .setTarget(new MBLatLng(location.getLatitude(), location.getLongitude())));
                }
                AppMethodBeat.o(518083);
            }

            @Override
            public void locFail(int errorCode, String errInfo) {

            }
        }, null);
        AppMethodBeat.o(519483);
    }

    /**
     * 顶部条使用搜索类型样式
     */
    private void showAddress(String address) {
        AppMethodBeat.i(519484);
        // Each call replaces the search-bar fragment, so when buildGpsMessage calls this twice the
        // last text shown wins.
        this.searchKeyword = address;
        SearchInputFragment fragment = SearchInputFragment.create(address);
        fragment.setCallback(new SearchInputFragment.Callback2() {
            @Override
            public void onBackClick() {
                AppMethodBeat.i(518115);
                FloatSlideActivity.this.finish();
                AppMethodBeat.o(518115);
            }

            @Override
            public void onInputClick() {
                AppMethodBeat.i(518116);
                // 进入地图页搜索 埋点
                EventTracker.trackEvent("navigation_sousuo_jieguo", "search_button");
                JumpNavMapSearchV2 reqVo = new JumpNavMapSearchV2();
                reqVo.setInnerSource("nav_poi_search_result_list");
                reqVo.setFromScene("home");
                // The "我的位置" text is not used as a search key; the search page opens with an empty
                // key instead.
                reqVo.setSearchKey(address != null && address.equals("我的位置") ? "" : address);
                NavRouter.NavPageRouter.openMapSearch(FloatSlideActivity.this, reqVo);
                AppMethodBeat.o(518116);
            }
        });
        replaceFragment(fragment, R.id.ll_map_slide_full_container);
        AppMethodBeat.o(519484);
    }

    private void replaceFragment(Fragment fragment, int id) {
        AppMethodBeat.i(519485);
        // Skips the swap once the activity is no longer alive. commitNowAllowingStateLoss runs the
        // swap at once, even after state was saved, so callers can use the fragment right away.
        if (ActivationChecker.isActivityAlive(this)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(id, fragment).commitNowAllowingStateLoss();
        }
        AppMethodBeat.o(519485);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(519486);
        super.onResume();
        // The map view is given each lifecycle event after the activity's own handling.
        mapView.onResume();
        AppMethodBeat.o(519486);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(519487);
        super.onPause();
        mapView.onPause();
        AppMethodBeat.o(519487);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(519488);
        super.onDestroy();
        mapView.onDestroy();
        AppMethodBeat.o(519488);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppMethodBeat.i(519489);
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        AppMethodBeat.o(519489);
    }


    @Override
    public IMapView getNavigationParams() {
        return mapView;
    }

    @Override
    public Observable<MBMapLocation> locationUpdates() {
        AppMethodBeat.i(519490);
        Observable<MBMapLocation> observable = presenter.locationObservable();
        AppMethodBeat.o(519490);
        return observable;
    }

    /**
     * Maps a type to its display label and returns "" for null or unknown types. Exact names are
     * checked first; any type containing "TRUCK_SVC" gets the truck-repair label.
     */
    private String getLabelForType(String type) {
        AppMethodBeat.i(519491);
        if (type == null) {
            String str = "";
            AppMethodBeat.o(519491);
            return str;
        } else if ("PARKING".equals(type)) {
            String string = getActivity2().getString(R.string.label_park);
            AppMethodBeat.o(519491);
            return string;
        } else if ("GAS_STATION".equals(type)) {
            String string = getActivity2().getString(R.string.label_gas_station);
            AppMethodBeat.o(519491);
            return string;
        } else if ("LOGISTICS_PARK".equals(type)) {
            String string = getActivity2().getString(R.string.label_logistics_park);
            AppMethodBeat.o(519491);
            return string;
        } else if ("SERVICE_STATION".equals(type)) {
            String string = getActivity2().getString(R.string.label_service_station);
            AppMethodBeat.o(519491);
            return string;
        } else if (type.contains("TRUCK_SVC")) {
            String string = getActivity2().getString(R.string.label_truck_repair);
            AppMethodBeat.o(519491);
            return string;
        }
        AppMethodBeat.o(519491);
        return "";
    }

    @Override
    public void showPois(List<AbsPoi<?>> poi, String type) {
        AppMethodBeat.i(519492);
        // An empty result only shows a toast and leaves the list and markers alone. "TYPE_AMAP"
        // shows the generic no-result text. Other types get the none-nearby text plus the type
        // label; "PARKING", for example, appends the parking label.
        if (CollectionUtils.isEmpty(poi)) {
            if ("TYPE_AMAP".equals(type)) {
                ToastUtil.getInstance().toast(AppContext.getContext().getString(R.string.label_search_no_result_new)).show();
            } else {
                ToastUtil.getInstance().toast(AppContext.getContext().getString(R.string.label_biz_poi_none_of_neaby) + getLabelForType(type)).show();
            }
            AppMethodBeat.o(519492);
            return;
        }
        // 区域曝光
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("search_query", searchKeyword);
        eventMap.put("search_type", 1);
        List<Map<String, Object>> poiList = new ArrayList<>();
        // Null items are left out of the exposure record; each other POI becomes one map, and the
        // list is sent as a single JSON string.
        for (AbsPoi<?> item : poi) {
            if (item != null) {
                Map<String, Object> poiMap = new HashMap<>();
                poiMap.put("poiid", item.id);
                poiMap.put("poi_lng", item.lon);
                poiMap.put("poi_lat", item.lat);
                poiMap.put("poi_displayname", item.name);
                poiMap.put("poi_address", item.address);
                poiMap.put("poi_typecode", item.amapTypeCode);
                poiMap.put("poi_type", item.amapTypeDes);
                poiList.add(poiMap);
            }
        }
        eventMap.put("poi_info", JsonUtil2.toJson(poiList));
        NavLog.logDebug("trackExposure, poi_info = " + JsonUtil2.toJson(poiList));
        EventTracker.trackExposure("navigation_sousuo_jieguo", "search_results", eventMap);
        // Order matters here: the bottom fragment must exist before the markers, because marker
        // taps call bizFragment.choicePosition.
        showBottomFragment();
        poiManager.showPois(poi);
        // The list adapter is set 200 ms later on a Handler tied to the looper of the thread
        // running showPois.
        new Handler().postDelayed(() -> initResultAdapter(type, poi), 200);
        AppMethodBeat.o(519492);
    }

    /**
     * Chooses the list adapter by type. A null type, or one matching no known name, falls back to
     * the tag adapter labelled with the config desc; with no config, no adapter is set.
     */
    private void initResultAdapter(String type, List poi) {
        AppMethodBeat.i(519496);
        if (type == null) {
            if (nearlyConfig != null) {
                bizFragment.initAdapter(new TagPoiAdapter(nearlyConfig.desc, poi, poiActionCallback));
            }
            AppMethodBeat.o(519496);
            return;
        }
        if ("PARKING".equals(type)) {
            bizFragment.initAdapter(new ParkAdapter(poi, poiActionCallback));
        } else if ("GAS_STATION".equals(type)) {
            bizFragment.initAdapter(new GasPoiAdapter(poi, poiActionCallback));
        } else if ("LOGISTICS_PARK".equals(type)) {
            bizFragment.initAdapter(new LogisticParkAdapter(poi, poiActionCallback));
        } else if ("SERVICE_STATION".equals(type)) {
            bizFragment.initAdapter(new ServiceStationAdapter(poi, poiActionCallback));
        } else if (type.contains("TRUCK_SVC")) {
            bizFragment.initAdapter(new TruckRepairAdapter(poi, poiActionCallback));
        } else if ("TYPE_AMAP".equals(type)) {
            bizFragment.initAdapter(new BusiPoiAdapter(poi, poiActionCallback));
        } else if (nearlyConfig != null) {
            bizFragment.initAdapter(new TagPoiAdapter(nearlyConfig.desc, poi, poiActionCallback));
        }
        AppMethodBeat.o(519496);
    }

    @Override
    public void showLatLng(MBLatLng latLng) {
        currentLatLng = latLng;
    }

    @Override
    public void onLocationUpdated(MBMapLocation location) {
        AppMethodBeat.i(519493);
        if (location != null) {
            mapView.moveCamera(MBCameraUpdate.build()
                    .setTarget(new MBLatLng(location.getLatitude(), location.getLongitude())));
        }
        AppMethodBeat.o(519493);
    }

    /**
     * navigate to node
     */
    public void navigateToPoi(double lat, double lon, String poiName) {
        AppMethodBeat.i(519494);
        navPoint = new Point(poiName, new MBLatLng(lat, lon));
        startRouteCalculation();
        AppMethodBeat.o(519494);
    }

    private void startRouteCalculation() {
        AppMethodBeat.i(519495);
        NavigationModule module = new NavigationModule();
        // A null start is left for CalculateRouteActivity to handle; only the destination is set
        // here.
        module.start = null;
        module.end = navPoint;
        CalculateRouteActivity.launchForResult(this, module);
        AppMethodBeat.o(519495);
    }

    @Override
    public FragmentActivity getActivity2() {
        return this;
    }
}
