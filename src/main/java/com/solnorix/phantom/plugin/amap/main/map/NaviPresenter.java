/*
 * Routes map-screen calls to per-page presenters chosen by the prime key of the top entry in a
 * shared StateManager stack. Pages are created lazily in a map keyed by prime. Only "MAIN" yields
 * a page, a MainMapPresenter, and any other key maps to null. The main page reports back through
 * pageCallback, which feeds state entries into setLayoutState, stores the interaction and state
 * listeners that the marker, click and show/hide calls delegate to, and passes state changes to
 * the layout controller. Most queries and commands return early or return a default when the stack
 * is empty or the main page was never created.
 */
package com.solnorix.phantom.plugin.amap.main.map;

import android.app.Activity;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.common.model.SearchItem;
import com.solnorix.phantom.plugin.amap.main.observer.CameraObserverHub;
import com.solnorix.phantom.plugin.amap.main.layout.LayoutController;
import com.solnorix.phantom.plugin.amap.main.layout.LayoutControllerImpl;
import com.solnorix.phantom.plugin.amap.main.listener.MapInteractionListener;
import com.solnorix.phantom.plugin.amap.main.listener.MapStateListener;
import com.solnorix.phantom.plugin.amap.main.presenter.MainMapPresenter;
import com.solnorix.phantom.plugin.amap.main.presenter.MapEventRegistrar;
import com.solnorix.phantom.plugin.amap.main.presenter.MapPagePresenter;
import com.solnorix.phantom.plugin.amap.main.state.DefaultStateManager;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;
import com.solnorix.phantom.plugin.amap.main.state.StateListener;
import com.solnorix.phantom.plugin.amap.main.state.StateManager;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleGetRequest;
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.util.BrandNames;
import com.solnorix.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same id, and
 * repeats the o call before every early return so each trace pair is closed.
 */
public class NaviPresenter extends BaseMapPresenter {

    /**
     * Cache of page presenters keyed by StateEntry.prime. A key other than "MAIN" is stored with a
     * null value, so a later lookup finds null and runs the creation branch again.
     */
    private Map<String, MapPagePresenter> pages = new HashMap<>();
    /**
     * Typed handle to the "MAIN" page, assigned when it is created. onInit clears pages but not
     * this field, so it keeps the old page until a new one is built.
     */
    private MainMapPresenter mainPage;
    private LayoutController routeController;
    /**
     * Set by the main page through pageCallback. Until then, onMarkerClick returns false and
     * moveToLatLng does nothing.
     */
    private MapInteractionListener markerListener;
    /**
     * Set through pageCallback. clearMap and refreshMap are no-ops while it is null.
     */
    private MapStateListener overlayListener;
    /**
     * Handed to each MainMapPresenter when it is created, so the page can push state entries into
     * setLayoutState and register the listeners this presenter delegates to.
     */
    private MapEventRegistrar pageCallback =
            new MapEventRegistrar() {
                @Override
                public void registerMapListener(StateEntry state) {
                    AppMethodBeat.i(519454);
                    setLayoutState(state);
                    AppMethodBeat.o(519454);
                }

                @Override
                public void registerStateListener(MapStateListener listener) {
                    AppMethodBeat.i(519455);
                    overlayListener = listener;
                    AppMethodBeat.o(519455);
                }

                @Override
                public void registerInteractionListener(MapInteractionListener listener) {
                    AppMethodBeat.i(519456);
                    markerListener = listener;
                    AppMethodBeat.o(519456);
                }

                @Override
                public void unregisterMapListener(StateEntry state) {
                    AppMethodBeat.i(519457);
                    // Locks the outer presenter, the same monitor its synchronized methods hold,
                    // so a state change cannot reach the layout controller while onInit is
                    // releasing it or setLayoutState is running.
                    synchronized (NaviPresenter.this) {
                        routeController.onStateChanged(state);
                    }
                    AppMethodBeat.o(519457);
                }
            };
    /**
     * Stack of state entries. Its peek gives the entry whose prime selects the active page, and
     * null from peek means the stack is empty.
     */
    private StateManager session;

    public NaviPresenter(MainMapContract.MainView view, MainMapContract.MapLayoutListener listener, Activity host) {
        AppMethodBeat.i(517937);
        this.view = view;
        this.mapListener = listener;
        this.session = DefaultStateManager.getInstance();
        // view and mapListener must be assigned before this line, because the layout controller is
        // built from them here.
        this.routeController = new LayoutControllerImpl(this.view, this.mapListener);
        AppMethodBeat.o(517937);
    }

    /**
     * Returns the cached page for prime and creates it on first use. Example: two calls with
     * "MAIN" build one MainMapPresenter and record it in mainPage. A call with any other key
     * stores null and returns null. This method takes no lock itself; its synchronized callers are
     * isMapReady and setLayoutState.
     */
    private MapPagePresenter getOrCreatePage(String prime) {
        AppMethodBeat.i(517938);
        MapPagePresenter page = pages.get(prime);
        if (page == null) {
            if ("MAIN".equals(prime)) {
                page = new MainMapPresenter(mapListener, view, session, pageCallback);
                mainPage = (MainMapPresenter) page;
            }
            pages.put(prime, page);
        }
        AppMethodBeat.o(517938);
        return page;
    }

    @Override
    public synchronized void onInit() {
        AppMethodBeat.i(517939);
        super.onInit();
        this.routeController.release();
        if (pages.get("MAIN") != null) {
            pages.get("MAIN").onResumeMap();
            this.session.setListener((StateListener) null);
            pages.clear();
        }
        AppMethodBeat.o(517939);
    }

    @Override
    public synchronized boolean isMapReady() {
        AppMethodBeat.i(517940);
        StateEntry top = this.session.peek();
        if (top == null) {
            view.refresh();
            AppMethodBeat.o(517940);
            return true;
        }
        MapPagePresenter page = getOrCreatePage(top.prime);
        boolean result = page != null && page.isAtInitialState();
        AppMethodBeat.o(517940);
        return result;
    }

    @Override
    public synchronized void setLayoutState(StateEntry state) {
        AppMethodBeat.i(517941);
        if (state != null) {
            MapPagePresenter delegate = getOrCreatePage(state.prime);
            if (delegate != null) {
                delegate.onMapEvent(state);
            }
        }
        this.view.setLayoutState(state);
        AppMethodBeat.o(517941);
    }

    @Override
    public boolean onMarkerClick(IMapMarker marker) {
        AppMethodBeat.i(517942);
        if (markerListener != null) {
            boolean result = this.markerListener.onMarkerClick(marker);
            AppMethodBeat.o(517942);
            return result;
        }
        AppMethodBeat.o(517942);
        return false;
    }

    @Override
    public void clearMap() {
        AppMethodBeat.i(517943);
        if (overlayListener != null) {
            overlayListener.onMapShow();
        }
        AppMethodBeat.o(517943);
    }

    @Override
    public void refreshMap() {
        AppMethodBeat.i(517944);
        if (overlayListener != null) {
            overlayListener.onMapHide();
        }
        AppMethodBeat.o(517944);
    }

    @Override
    public void moveCamera(MBCameraPosition position) {
        AppMethodBeat.i(517945);
        CameraObserverHub.getInstance().notifyCameraChanged(position);
        AppMethodBeat.o(517945);
    }

    @Override
    public void moveToLatLng(MBLatLng point) {
        AppMethodBeat.i(517946);
        if (markerListener != null) {
            this.markerListener.onMapClick(point);
        }
        AppMethodBeat.o(517946);
    }

    @Override
    public void setLocationEnabled(boolean flag) {
        AppMethodBeat.i(517947);
        if (session == null || session.peek() == null) {
            AppMethodBeat.o(517947);
            return;
        }
        if ("MAIN".equals(session.peek().prime)) {
            MainMapPresenter page = (MainMapPresenter) pages.get("MAIN");
            if (page != null) {
                page.setLimitLayerVisible(flag);
            }
        }
        AppMethodBeat.o(517947);
    }

    @Override
    public void setControlsVisible(boolean showFace, boolean showLogo) {
        AppMethodBeat.i(517948);
        if (this.session == null) {
            AppMethodBeat.o(517948);
            return;
        }
        StateEntry topState = this.session.peek();
        if (topState == null || "MAIN".equals(topState.prime)) {
            applyLayerVisible(showFace, showLogo);
        }
        AppMethodBeat.o(517948);
    }

    /**
     * Passes both flags in order to the main page's setLayerVisibility and does nothing before
     * that page exists.
     */
    private void applyLayerVisible(boolean showLogo, boolean showDataSource) {
        AppMethodBeat.i(517949);
        MainMapPresenter page = (MainMapPresenter) pages.get("MAIN");
        if (page != null) {
            page.setLayerVisibility(showLogo, showDataSource);
        }
        AppMethodBeat.o(517949);
    }

    @Override
    public boolean isLoading() {
        AppMethodBeat.i(517950);
        boolean result = this.mainPage != null && this.mainPage.isRoutePlanVisible();
        AppMethodBeat.o(517950);
        return result;
    }

    @Override
    public boolean isNavigating() {
        AppMethodBeat.i(517951);
        if (session == null || session.peek() == null) {
            AppMethodBeat.o(517951);
            return false;
        }
        boolean result = "MAIN".equals(session.peek().prime);
        AppMethodBeat.o(517951);
        return result;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(517952);
        if (session == null || session.peek() == null) {
            AppMethodBeat.o(517952);
            return;
        }
        if ("MAIN".equals(session.peek().prime)) {
            MainMapPresenter page = (MainMapPresenter) pages.get("MAIN");
            if (page != null) {
                page.showBottomFunction();
            }
        }
        AppMethodBeat.o(517952);
    }

    @Override
    public void hideDialogs() {
        AppMethodBeat.i(517953);
        if (session == null || session.peek() == null) {
            AppMethodBeat.o(517953);
            return;
        }
        session.pop();
        AppMethodBeat.o(517953);
    }

    @Override
    public SearchItem getSearchItem() {
        AppMethodBeat.i(517954);
        if (session == null || session.peek() == null) {
            AppMethodBeat.o(517954);
            return null;
        }
        if ("MAIN".equals(session.peek().prime)) {
            MainMapPresenter page = (MainMapPresenter) pages.get("MAIN");
            if (page != null) {
                SearchItem item = page.getSearchItem();
                AppMethodBeat.o(517954);
                return item;
            }
        }
        AppMethodBeat.o(517954);
        return null;
    }

    @Override
    public boolean isOnline() {
        AppMethodBeat.i(517955);
        if (mainPage == null) {
            AppMethodBeat.o(517955);
            return false;
        }
        boolean result = mainPage.closeRoutePlan();
        AppMethodBeat.o(517955);
        return result;
    }

    @Override
    public void addMarkerAt(MBLatLng point) {
        AppMethodBeat.i(517956);
        // A tap before the main page exists does nothing.
        if (mainPage != null) {
            mainPage.updateRestrictionAt(point);
        }
        AppMethodBeat.o(517956);
    }

    @Override
    public void startNavigation() {
        AppMethodBeat.i(517957);
        if (!UserSession.hasValidSession()) {
            view.showVehicle(null);
            AppMethodBeat.o(517957);
            return;
        }
        VehicleGetRequest request = new VehicleGetRequest();
        request.source = BrandNames.getBrandName();
        MapOkApi.getVehicle(request)
                .enqueue(
                        new CallbackAdapter(view.getActivity()) {
                            @Override
                            public void onSuccess(Object result) {
                                AppMethodBeat.i(519011);
                                handleVehicle((VehicleInfoModel) result);
                                AppMethodBeat.o(519011);
                            }

                            // A null model is reported the same way as a failed request, as
                            // showVehicle(null).
                            public void handleVehicle(VehicleInfoModel model) {
                                AppMethodBeat.i(519009);
                                if (model == null) {
                                    view.showVehicle(null);
                                    AppMethodBeat.o(519009);
                                    return;
                                }
                                view.showVehicle(model);
                                AppMethodBeat.o(519009);
                            }

                            @Override
                            public void onError(Call call, ErrorInfo errorInfo) {
                                AppMethodBeat.i(519010);
                                // Runs the adapter's default error handling first, then logs and
                                // clears the vehicle in the view.
                                super.onError(call, errorInfo);
                                LogUtil.log("myamap-TruckNaviP", " get truck message error");
                                view.showVehicle(null);
                                AppMethodBeat.o(519010);
                            }
                        });
        // Logged right after the request is enqueued, before any response can arrive.
        LogUtil.log("myamap-TruckNaviP", " get truck message ");
        AppMethodBeat.o(517957);
    }

    @Override
    public void resetCamera() {
        AppMethodBeat.i(517958);
        if (this.session == null || session.peek() == null) {
            AppMethodBeat.o(517958);
            return;
        }
        if ("MAIN".equals(session.peek().prime)) {
            MainMapPresenter page = (MainMapPresenter) pages.get("MAIN");
            if (page != null) {
                page.refreshBottomState();
            }
        }
        AppMethodBeat.o(517958);
    }

    @Override
    public MBMapLocation getLocation() {
        AppMethodBeat.i(517959);
        if (mainPage == null) {
            AppMethodBeat.o(517959);
            return null;
        }
        MBMapLocation location = this.mainPage.getCurrentLocation();
        AppMethodBeat.o(517959);
        return location;
    }
}
