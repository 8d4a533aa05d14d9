/*
 * Static map helpers: a ray-casting point-in-polygon test, an observable that builds number-picker
 * columns for a type, a one-shot current-location request that reports failure as a null location,
 * and a client-code lookup. The methods share no state. The location and client-code helpers read
 * the application context through AppContext.
 */
package com.solnorix.phantom.plugin.amap.util;

import android.text.TextUtils;

import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.nav_net.model.ConfigPickModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.lorvonix.lib.util.client.AppClientUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {


    /**
     * Casts a ray from the point toward larger latitude and counts the edges it crosses; an odd
     * count means inside. Example: a square with corners (0,0),(0,2),(2,2),(2,0) as
     * latitude/longitude and the point (1,1). Both constant-longitude edges are skipped. The
     * bottom edge crosses at latitude 0, which is not above 1. The top edge crosses at 2, which is
     * above 1. The count is 1, so the result is true. An empty list gives false.
     */
    public static boolean isPointInPolygon(MBLatLng point, List<MBLatLng> pts) {
        AppMethodBeat.i(518248);
        int intersectCount = 0;//cross points count of the ray
        int i = 0;
        while (i < pts.size()) {
            MBLatLng p1 = pts.get(i);//left vertex
            i++;
            // The modulo wraps the last vertex back to the first, so the closing edge is tested.
            MBLatLng p2 = pts.get(i % pts.size());//right vertex
            // 跳过与射线平行的边以及不跨越当前点经度的边
            if (p1.longitude == p2.longitude
                    || point.longitude < Math.min(p1.longitude, p2.longitude)
                    || point.longitude >= Math.max(p1.longitude, p2.longitude)) {
                continue;
            }
            // Reached only when the point's longitude lies in [min, max) of the edge. This counts
            // a vertex shared by two edges once and keeps the denominator non-zero.
            double crossLatitude = (point.longitude - p1.longitude) * (p2.latitude - p1.latitude)
                    / (p2.longitude - p1.longitude) + p1.latitude;
            if (crossLatitude > point.latitude) {
                intersectCount++;
            }
        }
        boolean inside = intersectCount % 2 == 1;//奇数在多边形内

        AppMethodBeat.o(518248);
        return inside;
    }

    /**
     * Builds the picker data again on each subscription and emits one model. The first column runs
     * from "1" to lineCount minus 1: types 1 and 2 give 1–100, type 3 gives 1–25, type 4 gives
     * 1–5, type 5 gives 1–10. Any other type leaves lineCount 0 and the column empty. The second
     * column is always ".0" through ".9".
     */
    public static Observable<ConfigPickModel> createPickObservable(final int type) {
        AppMethodBeat.i(518249);
        Observable<ConfigPickModel> observable = Observable.create(new ObservableOnSubscribe<ConfigPickModel>() {
            @Override
            public void subscribe(ObservableEmitter<ConfigPickModel> emitter) throws Exception {
                AppMethodBeat.i(518120);
                ConfigPickModel model = new ConfigPickModel();
                int lineCount = 0;
                switch (type) {
                    case 1:
                    case 2:
                        lineCount = 101;
                        break;
                    case 3:
                        lineCount = 26;
                        break;
                    case 4:
                        lineCount = 6;
                        break;
                    case 5:
                        lineCount = 11;
                        break;
                }

                List<String> firstLine = new ArrayList<>();
                List<String> secondLine = new ArrayList<>();

                for (int i = 1; i < lineCount; i++) {
                    firstLine.add("" + i);
                }
                for (int i = 0; i < 10; i++) {
                    secondLine.add("." + i);
                }

                model.firstLine = firstLine;
                model.secondLine = secondLine;

                emitter.onNext(model);


                AppMethodBeat.o(518120);

            }
        });
        AppMethodBeat.o(518249);
        return observable;
    }

    public interface LocationListener {
        void onLocation(MBMapLocation mapLocation);
    }

    /**
     * Requests a single fresh fix with caching off. Success passes the location to the listener.
     * Failure passes null and drops the error code and message. A null listener is allowed, and
     * the result is then ignored.
     */
    public static void requestCurrentLocation(LocationListener listener) {
        AppMethodBeat.i(518250);
        IMapQuery query = MapFacade.getMapQuery2(AppContext.getContext(), NavRouter.createBizModel());

        MBLocationOption locationOption = MBLocationOption.build();
        locationOption.onceLocation(true);
        locationOption.cacheEnable(false);
        query.requestLocation(AppContext.getContext(), new IMapQuery.ILocationCallback() {
            @Override
            public void locSuccess(MBMapLocation location) {
                AppMethodBeat.i(519286);
                if(listener != null){
                    listener.onLocation(location);
                }
                AppMethodBeat.o(519286);
            }

            @Override
            public void locFail(int code, String message) {
                AppMethodBeat.i(519287);
                if(listener != null){
                    listener.onLocation(null);
                }
                AppMethodBeat.o(519287);
                }
        }, locationOption);
        AppMethodBeat.o(518250);

    }

    /**
     * Maps the current app client type and the page to a code: page "navigation_shouye" picks the
     * first value, any other page the second. Example: client type 2 gives 28028 on that page and
     * 28032 elsewhere. A client type other than 28, 2, 1 or 27 returns 0.
     */
    public static int getClientCode(String page){

        AppMethodBeat.i(518251);
        int res = 0;

        switch (AppClientUtil.getCurrentAppClientType(AppContext.getContext())) {
            case 28:
                res = TextUtils.equals(page,"navigation_shouye") ? 28031 : 28035;
                break;
            case 2:
                res = TextUtils.equals(page,"navigation_shouye") ? 28028 : 28032;
                break;
            case 1:
                res = TextUtils.equals(page,"navigation_shouye") ? 28029 : 28033;
                break;
            case 27:
                res = TextUtils.equals(page,"navigation_shouye") ? 28030 : 28034;
                break;
        }

        AppMethodBeat.o(518251);
        return res;
    }

}
