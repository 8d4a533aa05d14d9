/*
 * Base presenter for the map pages. The constructor takes the host's activity and map view and
 * builds from them the fragment manager, a SelectPoiOverlay on that map view, and the map service,
 * query and util objects. Subclasses draw the page in setupMap, and clearMap runs it again after
 * wiping the map. The listener callbacks are empty defaults that subclasses override as needed.
 * Fragment swaps only happen while isHostAlive holds, and disposables is where subscriptions are
 * collected.
 */
package com.solnorix.phantom.plugin.amap.main.presenter;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.solnorix.phantom.plugin.amap.main.listener.MapInteractionListener;
import com.solnorix.phantom.plugin.amap.main.listener.MapStateListener;
import com.solnorix.phantom.plugin.amap.main.overlay.SelectPoiOverlay;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.main.state.StateEntry;
import com.solnorix.phantom.plugin.amap.main.state.StateListener;
import com.solnorix.phantom.plugin.amap.main.state.StateManager;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil;
import com.lorvonix.lib.componentcore.ApiManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 所有地图页面的基类
 */
public abstract class MapPagePresenter implements
        MapEventCallback,
        MapStateListener,
        MapInteractionListener,
        StateListener {
    /**
     * Static, so it holds the simple name of the most recently constructed subclass.
     */
    protected static String TAG;  //实现类的类名

    protected MapEventRegistrar eventRegistrar;
    protected StateManager mapController;
    protected MainMapContract.MapLayoutListener mapDelegate;

    protected MainMapContract.MainView host;
    /**
     * Taken from the host activity in the constructor, so it belongs to that activity; the
     * fragment helpers still check it for null before use.
     */
    protected FragmentManager fragmentManager;
    /**
     * Overlay drawn on the host's map view, created once per presenter.
     */
    protected SelectPoiOverlay markerManager;
    // 订阅集合
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Resolved through ApiManager at construction; the query and util below come from MapFacade
     * instead.
     */
    protected IMapService mapService;
    protected IMapQuery mapQuery;
    protected IMapUtil mapUtil;

    /**
     * Subclasses override this to report that the page shows its initial state, from which back
     * leaves the page; the base never does.
     */
    public boolean isAtInitialState() {
        return false;
    }

    /**
     * host must be non-null with an activity already attached, because the constructor
     * dereferences both.
     */
    public MapPagePresenter(MainMapContract.MainView host) {
        // Uses the runtime class, so a subclass named Foo sets "myamap-Foo".
        TAG = "myamap-" + getClass().getSimpleName();
        this.host = host;
        fragmentManager = host.getActivity().getSupportFragmentManager();
        markerManager = new SelectPoiOverlay(host.getActivity(), host.getMapView());
        mapService = ApiManager.getImpl(IMapService.class);

        // The query is bound to the host activity and to a biz model freshly made by NavRouter for
        // this presenter.
        mapQuery = MapFacade.getMapQuery2(host.getActivity(), NavRouter.createBizModel());
        mapUtil = MapFacade.getMapUtil2();
    }

    /**
     * Draws the page's base content on the map; clearMap calls it right after clearing the map
     * view, so it must redraw from nothing everything the page needs.
     */
    protected abstract void setupMap();


    /**
     * Commits synchronously and skips the commit once the host activity is finishing or destroyed.
     * Allowing state loss avoids the exception a commit after state saving would throw.
     */
    protected void replaceFragment(Fragment fragment, @IdRes int containerId) {
        if (fragmentManager != null && isHostAlive()) {
            fragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commitNowAllowingStateLoss();
        }
    }


    /**
     * Synchronized on the presenter, unlike replaceFragment; a null fragment is skipped, and the
     * same alive check guards the commit, which also runs synchronously and allows state loss.
     */
    protected synchronized void removeFragment(Fragment fragment) {
        if (fragment != null && fragmentManager != null && isHostAlive()) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * 清空地图并重新初始化
     */
    public void clearMap() {
        // Order matters: setupMap runs after clear so what it draws is not wiped.
        host.getMapView().clear();
        setupMap();
    }

    /**
     * Empty hook for subclasses that react when the map page resumes.
     */
    public void onResumeMap() {
    }

    /**
     * Empty default; subclasses override it to react when the StateManager pushes or pops an
     * entry.
     */
    @Override
    public void onStatePushed(StateEntry stateEntry) {

    }

    @Override
    public void onStatePopped(StateEntry popState) {

    }

    /**
     * A tap on the bare map does nothing unless a subclass overrides this.
     */
    @Override
    public void onMapClick(MBLatLng latLng) {

    }

    /**
     * Returning false leaves marker clicks unconsumed unless a subclass overrides this.
     */
    @Override
    public boolean onMarkerClick(IMapMarker marker) {
        return false;
    }

    /**
     * 宿主 Activity 是否仍然存活
     */
    protected boolean isHostAlive() {
        // Fragment transactions are gated on this so none run against a finishing or destroyed
        // activity.
        return host != null && host.getActivity() != null && !host.getActivity().isFinishing() && !host.getActivity().isDestroyed();
    }

    /**
     * onMapShow and onMapHide are empty defaults for subclasses to override.
     */
    @Override
    public void onMapShow() {

    }

    @Override
    public void onMapHide() {

    }
}
