/*
 * Route-planning screen that reads start, end and business options from its launching intent,
 * packs them into a NavParams, and hands itself as the view to an EntrancePresenter that does the
 * work. When initViews runs, it calls parseIntent before attaching and starting the presenter, so
 * params are filled by the time the presenter can call getNavigationParams. On Android 8.0 (API
 * 26) with a translucent or floating theme, the screen clears the stored orientation by reflection
 * before super.onCreate and ignores later orientation requests, because that release rejects a
 * fixed orientation for such windows.
 */
package com.solnorix.phantom.plugin.amap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.frame.base.BaseNavActivity;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.impl.entrance.EntrancePresenter;
import com.solnorix.phantom.plugin.amap.navi.NavParams;
import com.solnorix.phantom.plugin.amap.navi.NaviContract;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.util.CoordinateUtil;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.text.StringUtil;
import com.solnorix.utils.value.convert.ValueConverter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 高德司机端算路界面
 */
public class TruckNavigationActivity extends BaseNavActivity implements NaviContract.NaviView {
    private static final String TAG = "myamap-Entrance";
    /** 导航参数 */
    private final NavParams params;


    /**
     * params exists from construction, so getNavigationParams never returns null, but its fields
     * stay null until parseIntent runs.
     */
    public TruckNavigationActivity() {
        params = new NavParams();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation in mActivityInfo is already unspecified
        // when Activity.onCreate applies it.
        buildGpsMessage();
        super.onCreate(savedInstanceState);
        setGpsCheckEnabled(false);
    }

    /**
     * Android 8.0 透明或浮动主题下释放固定的屏幕方向
     */
    private void buildGpsMessage() {
        // Only API 26 exactly; older and newer releases skip the reflection.
        if (Build.VERSION.SDK_INT == 26 && isTranslucent(TruckNavigationActivity.this)) {
            releaseOrientation(TruckNavigationActivity.this);
        }
    }

    /**
     * 判断是否为透明或浮动主题
     */
    private static boolean isTranslucent(Context context) {
        boolean isTranslucent = false;
        try {
            // Reads the platform's internal Window attribute array by reflection and resolves it
            // against this context's theme.
            Class styleableRClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableRClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            TypedArray ta = context.obtainStyledAttributes(windowStyleable);

            // isTranslucentOrFloating is hidden, so it is looked up and invoked reflectively as a
            // static method, with a null receiver.
            Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloatingMethod.setAccessible(true);
            isTranslucent = (boolean) isTranslucentOrFloatingMethod.invoke(null, ta);
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucent;
    }

    /**
     * 重置屏幕方向为未指定
     */
    private static boolean releaseOrientation(Context context) {
        boolean releaseSuccess = false;
        try {
            // Edits the activity's private ActivityInfo in place; returns true only if the field
            // was found and written.
            Field contextField = Activity.class.getDeclaredField("mActivityInfo");
            contextField.setAccessible(true);
            ActivityInfo info = (ActivityInfo) contextField.get(context);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            contextField.setAccessible(false);
            releaseSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return releaseSuccess;
    }

    /**
     * Android 8.0 透明或浮动主题下忽略方向设置
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent theme the request is dropped instead of reaching the
        // platform; each call repeats the reflective check.
        if (Build.VERSION.SDK_INT == 26 && isTranslucent(TruckNavigationActivity.this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initPresenter();
    }

    @Override
    protected void initData() {
        // 没有需要额外处理的数据
    }

    /**
     * 获取界面布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_truck_navigation;
    }

    /**
     * 初始化 Presenter
     */
    private void initPresenter() {
        // Must precede start(), because the presenter reads the parsed values through
        // getNavigationParams.
        parseIntent();
        NaviContract.NaviPresenter presenter = new EntrancePresenter();
        // The view is attached before start so the presenter has it when it starts.
        presenter.attachView(TruckNavigationActivity.this);
        presenter.start();
    }

    @Override
    public NavParams getNavigationParams() {
        return params;
    }

    /**
     * 解析参数设置
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // The source comes from NavRouter, not from the intent.
        String source = NavRouter.getSource();
        //--------------算路配置信息----------------------------
        String mapType = getIntentString(intent, "map_type");

        // 点对点信息
        String sName = getIntentString(intent, "sName");
        // getIntentString returns "" for absent keys, so the isNotEmpty checks below treat missing
        // and empty values alike.
        String sLat = getIntentString(intent, "sLat");
        String sLon = getIntentString(intent, "sLon");
        String sType = getIntentString(intent, "sType");
        String sAddressType = getIntentString(intent, "sAddressType");
        String eName = getIntentString(intent, "eName");
        String eLat = getIntentString(intent, "eLat");
        String eLon = getIntentString(intent, "eLon");
        String eType = getIntentString(intent, "eType");
        String eAddressType = getIntentString(intent, "eAddressType");
        String coordType = getIntentString(intent, "coordType");
        String autoShowForbiddenZonePop = getIntentString(intent, "autoShowForbiddenZonePop");
        String strategyType = getIntentString(intent, "strategyType");
        String bottomConfigBtnName = getIntentString(intent, "bottomConfigBtnName");
        String bottomConfigBtnJumpUrl = getIntentString(intent, "bottomConfigBtnJumpUrl");
        String showEstimateCost = getIntentString(intent, "showEstimateCost");
        String cargo_id = getIntentString(intent, "cargoId");
        String orderId = getIntentString(intent, "orderId");

        NavigationModule module = new NavigationModule();
        module.sType = NumberParser.parseIntOrZero(sType);
        module.sAddressType = sAddressType;
        module.eType = NumberParser.parseIntOrZero(eType);
        module.eAddressType = eAddressType;
        module.bottomConfigBtnName = bottomConfigBtnName;
        module.bottomConfigBtnJumpUrl = bottomConfigBtnJumpUrl;
        module.showEstimateCost = NumberParser.parseIntOr(showEstimateCost, 0);
        module.cargoId = cargo_id;
        module.orderId = orderId;

        // Read from the raw extras and stringified, so both boolean and string extras reach
        // ValueConverter.convert; applied whether or not an end point was given.
        if (intent.getExtras() != null && intent.getExtras().containsKey("eNameIsFull")) {
            module.eNameIsFull = ValueConverter.convert(intent.getExtras().get("eNameIsFull").toString());
        }

        // 起点信息完整时读取 sNameIsFull
        if (StringUtil.isNotEmpty(sName) && StringUtil.isNotEmpty(sLat) && StringUtil.isNotEmpty(
                sLon) && intent.getExtras() != null
                && intent.getExtras().containsKey("sNameIsFull")) {
            // Unlike eNameIsFull, this is read only when start name, latitude and longitude are
            // all present.
            module.sNameIsFull = ValueConverter.convert(
                    intent.getExtras().get("sNameIsFull").toString());
        }


        // 绑定mapType
        module.mMapType = mapType;
        // truckType uses the same raw-extra path as eNameIsFull.
        if (intent.getExtras() != null && intent.getExtras().containsKey("truckType")) {
            module.truckType = ValueConverter.convert(intent.getExtras().get("truckType").toString());
        }

        module.autoShowForbiddenZonePop = NumberParser.parseIntOrZero(autoShowForbiddenZonePop);
        module.strategyType = NumberParser.parseIntOrZero(strategyType);

        // 设置起始位置
        if (StringUtil.isNotEmpty(sName) && StringUtil.isNotEmpty(sLat) && StringUtil.isNotEmpty(sLon)) {
            // A start point is built only when name, latitude and longitude are all non-empty;
            // otherwise module.start stays unset.
            try {
                Point mStartPoint;
                // coordType "baidu" sends the pair through wrapWithColor; any other value,
                // including "", parses the numbers as given.
                if (coordType.equals("baidu")) {
                    mStartPoint = new Point(sName, wrapWithColor(sLat, sLon));
                } else {
                    mStartPoint = new Point(sName, new MBLatLng(Double.parseDouble(sLat), Double.parseDouble(sLon)));
                }

                String markerName = TextUtils.isEmpty(sAddressType) ? "" : sAddressType;
                mStartPoint.markerName = markerName;
                // For example, sType "1" gives isLoadCargo true, while "2" gives false.
                mStartPoint.isLoadCargo = module.sType == 1;

                module.start = mStartPoint;
            } catch (Exception e) {
                // A bad number such as sLat "abc" throws NumberFormatException; it is logged,
                // module.start stays unset, and parsing continues with the end point.
                e.printStackTrace();
            }
        }
        // Mirrors the start-point block with the e-prefixed keys and eType.
        if (StringUtil.isNotEmpty(eName) && StringUtil.isNotEmpty(eLat) && StringUtil.isNotEmpty(eLon)) {
            try {
                Point mEndPoint;
                if (coordType.equals("baidu")) {
                    mEndPoint = new Point(eName, wrapWithColor(eLat, eLon));
                } else {
                    mEndPoint = new Point(eName, new MBLatLng(Double.parseDouble(eLat), Double.parseDouble(eLon)));
                }
                String markerName = TextUtils.isEmpty(eAddressType) ? "" : eAddressType;
                mEndPoint.markerName = markerName;
                mEndPoint.isLoadCargo = module.eType == 1;

                module.end = mEndPoint;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String exitUrl = getIntentString(intent, "exitUrl");

        module.source = source;
        // 解析业务相关信息
        String extra = intent.getStringExtra("extra");

        // extra is read with getStringExtra, so an absent key gives null; only a non-empty value
        // is parsed by Gson into ExtraInfo, and the raw string is also kept on params.extra.
        if (!TextUtils.isEmpty(extra)) {
            module.extra = new Gson().fromJson(extra,new TypeToken<NavigationModule.ExtraInfo>(){}.getType());
        }
        String enableEditAddress = getIntentString(intent, "enableEditAddress");
        module.enableEditAddress = enableEditAddress;
        // params fields are set only here, after the module is complete.
        params.navigationModule = module;
        params.exitUrl = exitUrl;
        params.coordType = coordType;
        params.extra = extra;
        // Logs the six point strings through the navi_params format resource.
        LogUtil.info(TAG, getString(R.string.navi_params, sName, sLat, sLon, eName, eLat, eLon)
                + " extra= " + params.extra);
        // The same exit URL also goes to VehicleConfig, as "" when absent.
        VehicleConfig.setExitUrl(exitUrl);
    }

    /**
     * 百度坐标转换
     *
     * @param sLat 纬度信息
     * @param sLon 经度信息
     */
    private MBLatLng wrapWithColor(String sLat, String sLon) {
        // Both strings are parsed here, so a NumberFormatException reaches parseIntent's catch;
        // the lat and lng from CoordinateUtil.bd_decrypt are copied into an MBLatLng.
        CoordinateUtil.Gps point = CoordinateUtil.bd_decrypt(
                Double.parseDouble(sLat), Double.parseDouble(sLon));
        return new MBLatLng(point.lat, point.lng);
    }

    /**
     * 获取参数数据，不存在时返回空字符串
     */
    private String getIntentString(Intent intent, String key) {
        // Absent keys give "" instead of null; a key present with a non-String value still yields
        // null from getStringExtra.
        if (intent.hasExtra(key)) {
            return intent.getStringExtra(key);
        }
        return "";
    }

    @Override
    public FragmentActivity getActivity2() {
        // Exposes this activity as the FragmentActivity the contract asks for.
        return this;
    }

    @Override
    public String getPageAlias() {
        // 接入基础库需要的配置
        return "android_zhongjianye";
    }
}
