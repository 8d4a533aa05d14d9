/*
 * Static helpers for the navigation module. A location-permission gate either reports granted at
 * once or shows a consent dialog whose two buttons route to the given callback. Converters build
 * Point objects from map coordinate types, and a formatter renders numbers with two decimals.
 */
package com.mb.lib.nav.lib.common.util;

import android.Manifest;
import android.graphics.Color;

import com.mb.lib.dialog.common.core.MBDialog;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.dialog.BaseNegativeButton;
import com.mb.lib.nav.lib.common.bean.dialog.BasePositiveButton;
import com.mb.lib.nav.lib.common.bean.dialog.InfoDialogBean;
import com.mb.lib.nav.lib.common.bridge.BridgeApp;
import com.mb.lib.nav.lib.common.dialog.InfoDialogHelper;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviLatLng;
import com.lorvonix.lib.permission.MbPermission;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 包含工具函数
 */
public class NavHelper {

    /**
     * 检查定位权限<br>
     * 当已经授权时，直接回调已授权<br>
     * 当未授权时，展示收集个人敏感信息的提示弹窗，按用户选择回调
     */
    public static void showLocationPermissionDialog(LocationPermissionCallback callback, Boolean openSettings) {
        // When the check over both fine and coarse location passes, no dialog is shown and only
        // onGranted fires.
        if (MbPermission.checkWithOutRequest(AppContext.getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})) {
            callback.onGranted();
            return;
        }

        InfoDialogBean bean = new InfoDialogBean();
        bean.setMaxLines(8);
        bean.setTitle("收集使用个人敏感信息提示");
        bean.setContent("我们将收集您的轨迹和定位信息，用于地址搜索、路径规划和实时导航功能，如果您拒绝该授权，前述功能将无法正常使用");
        // The negative-slot button dismisses first. Then, only when openSettings is true, it hands
        // the "location" permission check to the bridge, and finally it calls onGranted.
        // openSettings is unboxed here, so it must not be null.
        bean.setNegativeButton(new BaseNegativeButton() {
            @Override
            public void onClick(MBDialog dialog) {
                dialog.dismiss();
                if (openSettings) {
                    BridgeApp.Permission.checkPermission(AppContext.getContext(), "location");
                }
                callback.onGranted();
            }

            @Override
            public int textColor() {
                return Color.parseColor("#FFFA6400");
            }

            @Override
            public String buttonText() {
                return "同意";
            }
        });
        // The positive-slot button reports onDenied before dismissing the dialog.
        bean.setPositiveButton(new BasePositiveButton() {
            @Override
            public void onClick(MBDialog dialog) {
                callback.onDenied();
                dialog.dismiss();
            }

            @Override
            public int textColor() {
                return Color.parseColor("#FF333333");
            }

            @Override
            public String buttonText() {
                return "不同意";
            }
        });

        NavLog.logError("showInfoDialog");
        try {
            int a = 0 / 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        InfoDialogHelper.INSTANCE.showInfoDialog(AppContext.getContext(), bean);
    }

    public static Point createPoint(MBLatLng latLng, String name) {
        Point point = new Point();
        point.name = name;
        point.latlng = latLng;
        return point;
    }

    /**
     * Always gives two decimals with DecimalFormat's default half-even rounding: 3.14159 gives
     * "3.14" and 2 gives "2.00".
     */
    public static String formatDecimal(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    /**
     * A null input still yields a Point, with lat and lon left at their defaults.
     */
    public static Point fromNaviLatLng(MBNaviLatLng latLng) {
        Point point = new Point();
        if (latLng != null) {
            point.lat = latLng.getLatitude();
            point.lon = latLng.getLongitude();
        }
        return point;
    }

    /**
     * A null list yields an empty list; each element must be non-null, because its coordinates are
     * read directly.
     */
    public static ArrayList<Point> fromNaviLatLngList(List<MBNaviLatLng> latLngList) {
        ArrayList<Point> lbsList = new ArrayList<>();
        if (latLngList != null) {
            for (MBNaviLatLng item : latLngList) {
                Point point = new Point();
                point.lon = item.getLongitude();
                point.lat = item.getLatitude();
                lbsList.add(point);
            }
        }
        return lbsList;
    }

    public interface LocationPermissionCallback {

        void onGranted();

        void onDenied();
    }
}
