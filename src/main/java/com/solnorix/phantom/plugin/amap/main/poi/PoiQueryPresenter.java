/*
 * Builds a POI query around one coordinate, sends it asynchronously through MapOkApi, and passes
 * the parsed list to the listener given to the constructor. queryPois fills the request with the
 * types and the coordinate in two forms. The callback converts the response to AbsPoi entries,
 * serializes them to JSON and re-parses them in parsePois, so each entry's payload takes the class
 * chosen by the requested types. On both the success and the error path, the listener gets one
 * onPoisLoaded call, with null when nothing usable came back.
 */
package com.solnorix.phantom.plugin.amap.main.poi;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.host.client.utils.GsonUtils;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.common.model.BusiPoiCommon;
import com.solnorix.phantom.plugin.amap.common.model.GasStation;
import com.solnorix.phantom.plugin.amap.common.model.JybdProperty;
import com.solnorix.phantom.plugin.amap.common.model.LogisticPark;
import com.solnorix.phantom.plugin.amap.common.model.Park;
import com.solnorix.phantom.plugin.amap.common.model.req.BizPoiQueryReq;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.model.AbsPoiModel;
import com.solnorix.phantom.plugin.amap.service.util.CoordinateUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;

import java.util.List;

/**
 * POI 查询器
 * 负责异步请求服务端查询 POI，并将结果解析、封装后通过 {@link PoiQueryContract.PoiResultListener} 回调
 */
public class PoiQueryPresenter implements PoiQueryContract {

    private PoiQueryContract.PoiResultListener listener;

    public PoiQueryPresenter(PoiQueryContract.PoiResultListener listener) {
        this.listener = listener;
    }


    /**
     * 查询 POI
     *
     * @param finalAmapLat 高德纬度
     * @param finalAmapLon 高德经度
     * @param poiTypes     查询的 POI 类型（逗号分隔），为空时查询全部类型
     */
    public void queryPois(double finalAmapLat, double finalAmapLon, String poiTypes) {
        AppMethodBeat.i(517871);
        // Without a listener there is nothing to report to, so no request is sent and no callback
        // follows.
        if (listener == null) {
            AppMethodBeat.o(517871);
            return;
        }

        BizPoiQueryReq req = new BizPoiQueryReq();
        if (TextUtils.isEmpty(poiTypes)) {
            // A null or empty type string is replaced by this list of all six types in the
            // request. The callbacks below still pass the caller's original poiTypes, so parsePois
            // takes its untyped branch in that case.
            req.types = "GAS_STATION" + "," + "PARKING" + "," + "LOGISTICS_PARK" + "," + "SERVICE_STATION" + "," + "TRUCK_SVC" + "," + "TIRE_SERVICE";
        } else {
            req.types = poiTypes;
        }
        req.amapLat = String.valueOf(finalAmapLat);
        req.amapLon = String.valueOf(finalAmapLon);

        // The coordinate is sent twice: once as given in the amap fields, and once after
        // CoordinateUtil.bd_encrypt in the baidu fields. Each value is written with
        // String.valueOf, so 30.5 becomes "30.5".
        CoordinateUtil.Gps bdGps = CoordinateUtil.bd_encrypt(finalAmapLat, finalAmapLon);
        req.baiduLat = String.valueOf(bdGps.lat);
        req.baiduLon = String.valueOf(bdGps.lng);

        // The adapter is built with the listener's activity, fetched through ActivityProvider once
        // per query when the request is sent.
        MapOkApi.getBizPoi(req).enqueue(new CallbackAdapter<AbsPoiModel>(listener.getActivity()) {
            @Override
            public void onSuccess(AbsPoiModel result) {
                AppMethodBeat.i(518347);
                handleModel(result);
                AppMethodBeat.o(518347);
            }

            private void handleModel(AbsPoiModel result) {
                if (result == null || CollectionUtils.isEmpty(result.content)) {
                    // 即使结果为空，也告知完成，传递 null
                    listener.onPoisLoaded(null, poiTypes);
                    return;
                }

                // The converted list goes through JSON so that its generic payload can be rebuilt
                // with the concrete type that parsePois picks.
                String jsonStr = GsonUtils.toJson(result.convertToAbsPoiList());
                List<AbsPoi<?>> poiList = parsePois(jsonStr, poiTypes);
                listener.onPoisLoaded(poiList, poiTypes);
            }

            @Override
            public void onError(Call<AbsPoiModel> call, ErrorInfo ei) {
                AppMethodBeat.i(518348);
                // The adapter's own error handling runs first. The listener then gets a null list,
                // the same signal as an empty result.
                super.onError(call, ei);
                listener.onPoisLoaded(null, poiTypes);
                AppMethodBeat.o(518348);
            }
        });
        AppMethodBeat.o(517871);
    }

    /**
     * 根据 POI 类型解析 JSON 字符串
     *
     * @param jsonStr  原始 JSON 字符串
     * @param poiTypes 查询的 POI 类型（逗号分隔）
     * @return 解析后的 POI 列表
     */
    private List<AbsPoi<?>> parsePois(String jsonStr, String poiTypes) {
        AppMethodBeat.i(517872);
        List<AbsPoi<?>> poiList;
        // 根据不同的 POI 类型选择正确的泛型类型进行解析
        if (TextUtils.isEmpty(poiTypes)) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi>>() {
            }.getType());
            AppMethodBeat.o(517872);
            return poiList;
        }
        // Single types must match exactly, so a comma list such as "PARKING,GAS_STATION" falls
        // through to the BusiPoiCommon default. Any string containing TIRE_SERVICE, such as
        // "GAS_STATION,TIRE_SERVICE", is parsed as JybdProperty.
        if ("PARKING".equals(poiTypes)) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<Park>>>() {
            }.getType());
        } else if ("GAS_STATION".equals(poiTypes)) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<GasStation>>>() {
            }.getType());
        } else if ("LOGISTICS_PARK".equals(poiTypes)) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<LogisticPark>>>() {
            }.getType());
        } else if ("SERVICE_STATION".equals(poiTypes)) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<BusiPoiCommon>>>() {
            }.getType());
        } else if ("TRUCK_SVC".equals(poiTypes)) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<BusiPoiCommon>>>() {
            }.getType());
        } else if (poiTypes.contains("TIRE_SERVICE")) {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<JybdProperty>>>() {
            }.getType());
        } else {
            poiList = JsonHelper.getInstance().fromJson(jsonStr, new TypeToken<List<AbsPoi<BusiPoiCommon>>>() {
            }.getType());
        }
        AppMethodBeat.o(517872);
        return poiList;
    }

}
