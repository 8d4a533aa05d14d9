/*
 * Declares the vehicle view and presenter pair: the presenter loads or updates the user's vehicle
 * and reports back through onVehicleLoaded and onVehicleUpdated, while the view supplies the
 * activity used for request callbacks.
 */
package com.solnorix.phantom.plugin.amap.navi.vehicle;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.network.error.ErrorInfo;

/**
 * 车辆接口
 */
public interface VehicleContract {


    /**
     * 车辆View
     */
    interface VehicleView {
        /**
         * VehicleNaviPresenter passes this activity to each CallbackAdapter, and for updates only
         * when the caller asks for a dialog.
         */
        FragmentActivity getActivity();

        /** 车辆获取完成 */
        void onVehicleLoaded(VehicleInfoModel vehicleInfo);

        /** 车辆更新完成 */
        void onVehicleUpdated(boolean result, ErrorInfo updateInfo);

    }

    /**
     * 车辆presenter
     */
    interface VehiclePresenter {


        /** 加载车辆信息 */
        void loadVehicle();

        /** 更新车辆信息 */
        void updateVehicle(String id, VehicleInfo vehicle, boolean isShowDialog);
    }

}
