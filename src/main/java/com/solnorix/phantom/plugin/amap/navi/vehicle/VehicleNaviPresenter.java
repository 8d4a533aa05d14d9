/*
 * Loads and updates the signed-in user's vehicle through MapOkApi and reports each outcome to a
 * VehicleContract.VehicleView. Both operations check UserSession first: without a session they
 * answer the view immediately, loading with null and updating with success, and send no request.
 * Requests are queued, so results reach the view later through CallbackAdapter callbacks. On a
 * successful load the vehicle is cached through TruckUtils before the view is told.
 */
package com.solnorix.phantom.plugin.amap.navi.vehicle;

import android.text.TextUtils;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.network.response.BaseResponse;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleGetRequest;
import com.solnorix.phantom.plugin.amap.nav_net.VehicleUpdateRequest;
import com.solnorix.phantom.plugin.amap.util.BrandNames;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.value.convert.ValueConverter;

/**
 * 车辆属性获取
 */
public class VehicleNaviPresenter implements VehicleContract.VehiclePresenter {

    private static final String TAG = "myamap-TruckNaviP";

    VehicleContract.VehicleView view;

    public VehicleNaviPresenter(VehicleContract.VehicleView vehicleView) {
        this.view = vehicleView;
    }

    /**
     * 加载车辆信息
     */
    @Override
    public void loadVehicle() {
        // With no session the view gets null, the same value it gets on a network error.
        if (!UserSession.hasValidSession()) {
            view.onVehicleLoaded(null);
            return;
        }

        VehicleGetRequest vehicleGetRequest = new VehicleGetRequest();
        vehicleGetRequest.source = BrandNames.getBrandName();

        Call<VehicleInfoModel> vehicleCall = MapOkApi.getVehicle(
                vehicleGetRequest);

        vehicleCall.enqueue(new CallbackAdapter<VehicleInfoModel>(view.getActivity()) {
            @Override
            public void onSuccess(VehicleInfoModel response) {
                // Caching comes before the view callback so the cache already holds the new record
                // when the view hears; a null response still reaches the view as null.
                if (response != null) {
                    cacheVehicle(response.content);
                }
                view.onVehicleLoaded(response);
                if (response == null) {
                    return;
                }
                LogUtil.info(VehicleNaviPresenter.TAG, " get truck message succee");
            }

            @Override
            public void onError(Call call, ErrorInfo errInfo) {
                super.onError(call, errInfo);
                LogUtil.info(VehicleNaviPresenter.TAG, " get truck message error");
                // A failed load is reported as null.
                view.onVehicleLoaded(null);
            }
        });

        LogUtil.info(TAG, " get truck message ");
    }

    /**
     *  更新车辆信息
     */
    @Override
    public void updateVehicle(String id, VehicleInfo vehicle, boolean isShowDialog) {
        if (!UserSession.hasValidSession()) {
            // Without a session the update is reported as successful with no error info, and
            // nothing is sent.
            view.onVehicleUpdated(true, null);
            return;
        }

        final VehicleUpdateRequest updateRequest = new VehicleUpdateRequest();
        // An empty or null id leaves the request's id unset.
        if (!TextUtils.isEmpty(id)) {
            updateRequest.id = id;
        }

        updateRequest.plateNumber = vehicle.plateNumber;
        // Load, weight, size and axis fields are sent only for vehicles that are not small cars,
        // with numbers formatted by ValueConverter.format; plate, plate type, car type and source
        // are always sent.
        if (!vehicle.isSmallCar()) {
            updateRequest.gaodeType = vehicle.truckType;
            updateRequest.load = ValueConverter.format(vehicle.load);
            updateRequest.weight = ValueConverter.format(vehicle.totalWeight);
            updateRequest.length = ValueConverter.format(vehicle.vehicleLength);
            updateRequest.width = ValueConverter.format(vehicle.vehicleWidth);
            updateRequest.height = ValueConverter.format(vehicle.vehicleHeight);
            updateRequest.axis = vehicle.vehicleAxis;
        }

        updateRequest.plateNumberType = vehicle.plateNumberType;
        updateRequest.carType = vehicle.carType;
        updateRequest.source = BrandNames.getBrandName();
        Call<BaseResponse> call = MapOkApi.updateVehicle(updateRequest);
        // The activity goes to the adapter only when isShowDialog is true; otherwise the adapter
        // gets null.
        call.enqueue(new CallbackAdapter<BaseResponse>(isShowDialog ? view.getActivity() : null) {
            @Override
            public void onSuccess(BaseResponse response) {
                view.onVehicleUpdated(true, null);
            }

            @Override
            public void onError(Call call, ErrorInfo errInfo) {
                super.onError(call, errInfo);
                // A failure is reported with the error info from the request.
                view.onVehicleUpdated(false, errInfo);
            }
        });
    }

    /**
     * 缓存车辆信息
     */
    private void cacheVehicle(Vehicle vehicle) {
        // Receives the response content as it arrived, including null.
        TruckUtils.saveVehicle(vehicle);
    }
}
