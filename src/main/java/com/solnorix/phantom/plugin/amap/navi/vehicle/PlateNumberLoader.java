/*
 * Fetches the signed-in user's vehicle and writes its plate number into a map layout listener's
 * main title. Without a valid session the title is cleared at once and no request is made.
 * Otherwise the request is queued and the title is set later from its callback, so the final log
 * line runs before any result. A non-null vehicle from a successful response is also cached
 * through TruckUtils.
 */
package com.solnorix.phantom.plugin.amap.navi.vehicle;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleGetRequest;
import com.solnorix.phantom.plugin.amap.util.BrandNames;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.utils.LogUtil;

/**
 * 车牌获取，仅用于获取车牌号
 *
 */
public class PlateNumberLoader implements PlateLoadContract.PlateLoadCallback {

    private static final String TAG = "myamap-TruckNaviP";

    MainMapContract.MapLayoutListener view;

    public PlateNumberLoader(MainMapContract.MapLayoutListener view) {
        this.view = view;
    }

    /**
     * 通知加载车牌
     */
    @Override
    public void loadPlateNumber() {
        // Clears the title and makes no network call when there is no session.
        if (!UserSession.hasValidSession()) {
            // 未登陆
            view.setMainTitle(null);
            return;
        }

        VehicleGetRequest vehicleGetRequest = new VehicleGetRequest();
        vehicleGetRequest.source = BrandNames.getBrandName();
        // 获取车辆信息请求
        Call<VehicleInfoModel> vehicleCall = MapOkApi.getVehicle(
                vehicleGetRequest);

        // The adapter is built with the listener's context; enqueue returns at once and the result
        // arrives through the callbacks below.
        vehicleCall.enqueue(new CallbackAdapter<VehicleInfoModel>(view.getContext()) {
            @Override
            public void onSuccess(VehicleInfoModel response) {
                // A null response leaves the title unchanged and caches nothing.
                if (response == null) {
                    return;
                }
                LogUtil.info(PlateNumberLoader.TAG, " get truck message succee");
                // 获取车牌
                String plateNumber = null;
                Vehicle vehicle = response.content;
                // 缓存车辆信息
                cacheVehicle(vehicle);
                // carType "0" takes the car's plate and "1" the truck's; any other value, or a
                // missing sub-object, leaves plateNumber null, so the title is cleared. For
                // example, carType "1" with truck null gives setMainTitle(null).
                if (vehicle != null && vehicle.carType != null) {
                    // 按车辆类型取车牌
                    switch (vehicle.carType) {
                        case "0":
                            if (vehicle.car != null) {
                                plateNumber = vehicle.car.plateNumber;
                            }
                            break;
                        case "1":
                            if (vehicle.truck != null) {
                                plateNumber = vehicle.truck.plateNumber;
                            }
                            break;
                    }
                }
                // 补充车牌号
                view.setMainTitle(plateNumber);
            }

            @Override
            public void onError(Call call, ErrorInfo errInfo) {
                // Keeps the adapter's default error handling before clearing the title.
                super.onError(call, errInfo);
                LogUtil.info(PlateNumberLoader.TAG, " get truck message error");
                // 清除车牌号
                view.setMainTitle(null);
            }
        });

        // Runs right after queuing, before either callback.
        LogUtil.info(TAG, " get truck message ");
    }

    /**
     * 缓存车辆信息
     */
    private void cacheVehicle(Vehicle vehicle) {
        // The cache is only written when the response carried a vehicle.
        if (vehicle == null) {
            return;
        }
        TruckUtils.saveVehicle(vehicle);
    }
}
