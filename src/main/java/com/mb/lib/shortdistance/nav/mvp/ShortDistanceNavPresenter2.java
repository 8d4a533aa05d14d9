/*
 * Runs the data side of a short-distance navigation screen: it calls ShotDistanceService
 * endpoints, caches the responses in public fields and hands them to iView. Loading is a callback
 * chain in which confirmArrival fetches truck info, then loadNavPageSetting, then reportCall,
 * which stores the navigation configuration and ends in loadCarInfo, so each step starts from the
 * previous callback. Order buttons run a second chain: a permission check, one location fix, a
 * server location check, then waybillOperation, whose error 513 opens an auth dialog that
 * resubmits with OCR data. addCalculateRoute does nothing until truckResponse and navConfigureInfo
 * have been filled.
 */
package com.mb.lib.shortdistance.nav.mvp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.mb.lib.bridge.service.INativeInvokeBridgeService;
import com.mb.lib.bridge.service.OnInvokeListener;
import com.mb.lib.network.response.BaseResponse;
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2;
import com.mb.lib.shortdistance.nav.api.req.ReqNavConfigureInfo;
import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfo;
import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfoConverter;
import com.mb.lib.shortdistance.nav.api.rsp.NavConfigureInfoResponse;
import com.mb.lib.shortdistance.nav.bean.DestinationDTO;
import com.mb.lib.shortdistance.nav.bean.NavConfigureInfoModel;
import com.mb.lib.shortdistance.nav.config.NavConfig;
import com.mb.lib.shortdistance.nav.callback.ArrivedCallback;
import com.mb.lib.shortdistance.nav.model.request.MakeCallRequest;
import com.mb.lib.shortdistance.nav.model.request.NavSettingRequest;
import com.mb.lib.shortdistance.nav.model.request.OcrFileBean;
import com.mb.lib.shortdistance.nav.model.request.QueryShortDistanceNav;
import com.mb.lib.shortdistance.nav.model.request.ShotDistanceCheckLocationRequest;
import com.mb.lib.shortdistance.nav.model.request.ShotDistanceWaybillOperationRequest;
import com.mb.lib.shortdistance.nav.model.response.PickAvatarResp;
import com.mb.lib.shortdistance.nav.model.response.QueryShortDistanceNavTruckResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavCallResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavPageSettingResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse;
import com.mb.lib.shortdistance.nav.model.response.ShotDistanceCheckLocationResponse;
import com.mb.lib.shortdistance.nav.model.response.ShotDistanceWaybillOperationResponse;
import com.mb.lib.shortdistance.nav.net.ShotDistanceService;
import com.mb.lib.shortdistance.nav.ui.NavController;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath;
import com.solnorix.utils.AppContext;
import com.lorvonix.lib.commonbusiness.merge.bean.data.ButtonData;
import com.lorvonix.lib.commonbusiness.merge.bean.data.DlgData;
import com.lorvonix.lib.commonbusiness.merge.response.EmptyRequest;
import com.lorvonix.lib.commonbusiness.merge.ui.html.HtmlHelper;
import com.lorvonix.lib.commonbusiness.merge.utils.FastClickUtil;
import com.lorvonix.lib.commonbusiness.network.IResponse;
import com.lorvonix.lib.commonbusiness.ymmbase.network.callback.ErrorInfo;
import com.lorvonix.lib.commonbusiness.ymmbase.network.callback.YmmBizCallback;
import com.lorvonix.lib.commonbusiness.ymmbase.ui.YmmProgressDialog;
import com.lorvonix.lib.commonbusiness.ymmbase.ui.widget.XWAlertDialog;
import com.lorvonix.lib.util.client.AppClientUtil;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.lorvonix.lib.commonbusiness.ymmbase.util.LifecycleUtils;
import com.solnorix.utils.io.PreferenceStore;
import com.solnorix.widget.toast.ToastUtil;
import com.lorvonix.lib.componentcore.ApiManager;
import com.lorvonix.lib.location.service.LocationInfo;
import com.lorvonix.lib.location.service.LocationService;
import com.lorvonix.lib.location.service.OnLocationResultListener;
import com.lorvonix.lib.network.core.Call;
import com.lorvonix.lib.network.core.ServiceManager;
import com.lorvonix.lib.plugin.service.IPluginController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the request logic on top of ShortDistanceNavPresenter and keeps each result in the public
 * fields below, so later calls such as addCalculateRoute and the getters can read what earlier
 * callbacks stored.
 */
public class ShortDistanceNavPresenter2 extends ShortDistanceNavPresenter implements ShortNavContract.ShortNavPresenter {

    /**
     * Passes the view and host activity straight to the superclass; no request starts until a
     * presenter method is called.
     */
    public ShortDistanceNavPresenter2(ShortNavContract.ShortNavView view, Activity activity) {
        super(view, activity);

    }

    /**
     * Fetches the order's navigation data; showFlag goes to showContent and updateFlag to
     * updateContent, and on success the response and its destination and config parts are cached
     * for getNavResponse, getDestination and getConfig.
     */
    @Override
    public void queryNavInfo(QueryShortDistanceNav queryShortDistanceNav, final boolean updateFlag, final boolean showFlag) {

        // AppMethodBeat.i and AppMethodBeat.o mark method entry and exit for Matrix tracing; the
        // early returns below call o with the same id before leaving, so each i stays matched.
        AppMethodBeat.i(502216);
        // The service proxy is looked up on each call rather than kept in a field; every request
        // method in this class does the same.
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        Call<QueryShotDistanceNavResponse> call = service.queryShortNavInf(queryShortDistanceNav);
        call.enqueue(activity, new YmmBizCallback<QueryShotDistanceNavResponse>(activity) {
            @Override
            public void onBizSuccess(QueryShotDistanceNavResponse response) {
                AppMethodBeat.i(502660);
                // A null iView means the view is gone; the result is dropped without touching any
                // cached field.
                if (iView == null) {
                    AppMethodBeat.o(502660);
                    return;
                }

                QueryShotDistanceNavResponse.Content data;
                // A null response and a response with null content both reach the view as
                // showContent(null, showFlag), the same signal onError sends.
                if (response == null) {
                    iView.showContent(null, showFlag);
                    AppMethodBeat.o(502660);
                    return;
                }
                // navResponse is replaced before the content check, so a response whose content is
                // null still overwrites it while destinationDTO and confDTO keep their previous
                // values.
                navResponse = response;
                data = response.content;

                if (data == null) {
                    iView.showContent(null, showFlag);
                    AppMethodBeat.o(502660);
                    return;
                }
                if (iView != null) {
                    // The destination and config parts are cached before the view is updated, so
                    // view code reacting to showContent can already read them through
                    // getDestination and getConfig.
                    destinationDTO = data.destinationDTO;
                    confDTO = data.confDTO;
                    iView.showContent(data, showFlag);
                    // showContent runs before updateContent with the same data; updateFlag only
                    // reaches this second call.
                    iView.updateContent(data, updateFlag);
                }
                AppMethodBeat.o(502660);
            }


            @Override
            public void onComplete(Call<QueryShotDistanceNavResponse> call) {
                AppMethodBeat.i(502659);
                super.onComplete(call);
                AppMethodBeat.o(502659);
            }

            @Override
            public void onError(Call<QueryShotDistanceNavResponse> call, ErrorInfo errorInfo) {
                AppMethodBeat.i(502661);
                if (iView == null) {
                    AppMethodBeat.o(502661);
                    return;
                }
                // An error reaches the view exactly like an empty response, as null content.
                iView.showContent(null, showFlag);
                AppMethodBeat.o(502661);

            }
        });
        AppMethodBeat.o(502216);
    }

    /**
     * Requests call handling for an order through makeCall with a progress dialog on screen until
     * the call completes; the reply's tapCallButton decides what happens, and replies without one
     * are ignored.
     */
    @Override
    public void openUrl(String orderId) {
        AppMethodBeat.i(502217);
        // The dialog is local and captured by the callback, so each call gets its own dialog.
        YmmProgressDialog progressDialog = new YmmProgressDialog(activity);
        progressDialog.show();
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        Call<QueryShotDistanceNavCallResponse> call = service.makeCall(new MakeCallRequest(orderId));
        call.enqueue(activity, new YmmBizCallback<QueryShotDistanceNavCallResponse>(activity) {

            @Override
            public void onBizSuccess(QueryShotDistanceNavCallResponse response) {
                AppMethodBeat.i(502795);
                if (iView == null) {
                    AppMethodBeat.o(502795);
                    return;
                }

                if (response != null && response.info != null && response.info.tapCallButton != null) {
                    QueryShotDistanceNavCallResponse.TapCallButton tapCallButton = response.info.tapCallButton;
                    // Type "toast" shows action as toast text; "native" and "scheme" forward
                    // action to showMessage with "&opType=navigation" appended, so an action "abc"
                    // arrives as "abc&opType=navigation"; any other type does nothing.
                    if ("toast".equals(tapCallButton.type)) {
                        ToastUtil.showToast(activity, tapCallButton.action);
                    } else if ("native".equals(tapCallButton.type)
                            || "scheme".equals(tapCallButton.type)) {
                        iView.showMessage(tapCallButton.action + "&opType=navigation");
                    }
                } else {
                    AppMethodBeat.o(502795);
                    return;
                }
                AppMethodBeat.o(502795);
            }

            @Override
            public void onComplete(Call<QueryShotDistanceNavCallResponse> call) {
                AppMethodBeat.i(502794);
                super.onComplete(call);
                // Closing the dialog here rather than in onBizSuccess keeps the early returns
                // there from leaving it on screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AppMethodBeat.o(502794);
            }

            // Failures show no message of their own here, since super.onError is not called.
            @Override
            public void onError(Call<QueryShotDistanceNavCallResponse> call, ErrorInfo errorInfo) {

            }
        });
        AppMethodBeat.o(502217);
    }

    /**
     * Fetches the page settings stored under the key "shortDistanceNav" and then continues the
     * loading chain with reportCall; orderId is only passed along.
     */
    public void loadNavPageSetting(String orderId) {
        AppMethodBeat.i(502218);
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        NavSettingRequest request = new NavSettingRequest("shortDistanceNav");
        Call<QueryShotDistanceNavPageSettingResponse> call = service.getNavPageSetting(request);

        call.enqueue(activity, new YmmBizCallback<QueryShotDistanceNavPageSettingResponse>(activity) {

            @Override
            public void onBizSuccess(QueryShotDistanceNavPageSettingResponse response) {
                AppMethodBeat.i(501530);
                if (iView == null) {
                    AppMethodBeat.o(501530);
                    return;
                }
                // The response is handed over unchecked, so showNavPageSetting may receive null.
                iView.showNavPageSetting(response);
                // reportCall runs after the view has the settings; when iView is null the early
                // return above skips it, which ends the chain there.
                reportCall(orderId);
                AppMethodBeat.o(501530);
            }

            @Override
            public void onComplete(Call<QueryShotDistanceNavPageSettingResponse> call) {
                AppMethodBeat.i(501529);
                super.onComplete(call);
                AppMethodBeat.o(501529);
            }

            @Override
            public void onError(Call<QueryShotDistanceNavPageSettingResponse> call, ErrorInfo errorInfo) {
                AppMethodBeat.i(501531);
                // A failed settings request still continues to reportCall, so configuration and
                // truck info load even without page settings.
                reportCall(orderId);
                AppMethodBeat.o(501531);
            }
        });
        AppMethodBeat.o(502218);
    }

    /**
     * Loads the truck data, stores it in truckResponse, hides the loading indicator and copies the
     * converted car info into the shared navigation data of NavController.
     */
    public void loadCarInfo(Integer carType, String orderId) {
        AppMethodBeat.i(502219);
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        EmptyRequest emptyRequest = new EmptyRequest();
        Call<QueryShortDistanceNavTruckResponse> call = service.getNavCarInf(emptyRequest);
        call.enqueue(activity, new YmmBizCallback<QueryShortDistanceNavTruckResponse>(activity) {
            @Override
            public void onBizSuccess(QueryShortDistanceNavTruckResponse response) {
                AppMethodBeat.i(502025);
                if (iView == null) {
                    AppMethodBeat.o(502025);
                    return;
                }
                // truckResponse is overwritten with whatever arrived, including null;
                // addCalculateRoute returns early while it is null.
                truckResponse = response;
                if (response == null || response.content == null) {
                    if (iView != null) {
                        iView.hideLoading();
                    }
                } else {
                    if (iView != null) {
                        iView.hideLoading();
                    }
                }
                // Only the response object is checked, so the content is converted and set on
                // NavController.instance even when it is null.
                if (response != null) {
                    NavCarInfo navCarInfo = NavCarInfoConverter.toNavCarInfo(response.content);
                    NavController.instance.getNavigationData().setCarInfo(navCarInfo);
                }
                AppMethodBeat.o(502025);
            }

            @Override
            public void onComplete(Call<QueryShortDistanceNavTruckResponse> call) {
                AppMethodBeat.i(502024);
                super.onComplete(call);
                AppMethodBeat.o(502024);
            }

            @Override
            public void onError(Call<QueryShortDistanceNavTruckResponse> call, ErrorInfo errorInfo) {
                AppMethodBeat.i(502026);
                // On failure only the loading indicator is hidden; truckResponse and the
                // NavController car info keep their earlier values.
                if (iView != null) {
                    iView.hideLoading();
                }
                AppMethodBeat.o(502026);
            }
        });

        AppMethodBeat.o(502219);
    }

    /**
     * Starts the loading chain: fetches truck info, keeps it in truckResponse on success, then
     * calls loadNavPageSetting whether the request succeeded or failed.
     */
    @Override
    public void confirmArrival(String orderId) {
        AppMethodBeat.i(502220);
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        EmptyRequest emptyRequest = new EmptyRequest();
        Call<QueryShortDistanceNavTruckResponse> call = service.getNavCarInf(emptyRequest);
        call.enqueue(activity, new YmmBizCallback<QueryShortDistanceNavTruckResponse>(activity) {

            @Override
            public void onComplete(Call<QueryShortDistanceNavTruckResponse> call) {
                AppMethodBeat.i(502161);
                super.onComplete(call);
                AppMethodBeat.o(502161);
            }

            @Override
            public void onBizSuccess(QueryShortDistanceNavTruckResponse response) {
                AppMethodBeat.i(502162);

                // Unlike loadCarInfo, this callback neither checks iView nor pushes car info to
                // NavController; it only caches the response.
                truckResponse = response;
                loadNavPageSetting(orderId);
                AppMethodBeat.o(502162);
            }

            @Override
            public void onError(Call<QueryShortDistanceNavTruckResponse> call, ErrorInfo errorInfo) {
                AppMethodBeat.i(502163);
                loadNavPageSetting(orderId);
                AppMethodBeat.o(502163);
            }
        });
        AppMethodBeat.o(502220);
    }

    /**
     * Fetches the saved navigation configuration, merges in the page-mode car type from
     * setPageMode, pushes the resulting car type into the NavController navi setting, persists the
     * content and ends the chain with loadCarInfo.
     */
    @Override
    public void reportCall(String orderId) {
        AppMethodBeat.i(502221);
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        EmptyRequest emptyRequest = new EmptyRequest();
        Call<NavConfigureInfoResponse> call = service.getNavConfigureInfo(emptyRequest);
        call.enqueue(activity, new YmmBizCallback<NavConfigureInfoResponse>(activity) {

            @Override
            public void onComplete(Call<NavConfigureInfoResponse> call) {
                AppMethodBeat.i(503096);
                super.onComplete(call);
                AppMethodBeat.o(503096);
            }

            @Override
            public void onBizSuccess(NavConfigureInfoResponse response) {

                AppMethodBeat.i(503097);
                if (iView == null) {
                    AppMethodBeat.o(503097);
                    return;
                }
                // Cached before anything below, because saveNavCarType and saveNavConfigureInfo
                // read and modify navConfigureInfo.
                navConfigureInfo = response;

                // carType is the field set by setPageMode, not a parameter; when present it
                // overrides the server value, so server type 1 with setPageMode(3) leaves the
                // content, the navi setting and the loadCarInfo argument all at 3.
                if (carType != null) {
                    saveNavCarType(carType);
                }


                if (navConfigureInfo != null) {
                    // The navi setting is read, changed and written back through setNaviSetting;
                    // its car type comes from content, which saveNavCarType has already updated.
                    MBNaviSettingData naviSetting = NavController.instance.getNaviSetting();
                    if (navConfigureInfo.getContent() != null) {
                        naviSetting.carType = navConfigureInfo.getContent().getNavCarType();
                    }
                    NavController.instance.setNaviSetting(naviSetting);


                    if (response.getContent() != null) {
                        // Persists the content so the preference copy matches the cached
                        // configuration.
                        saveNavConfigureInfo(response.getContent());
                    }
                }
                // The car type falls back from the page-mode value to the server value and then to
                // 0 when neither exists.
                int navCarType = 0;
                if (carType != null) {
                    navCarType = carType;

                } else if (response != null) {
                    if (response.getContent() != null) {
                        navCarType =response.getContent().getNavCarType();
                    }

                }
                loadCarInfo(navCarType, orderId);
                AppMethodBeat.o(503097);
            }

            @Override
            public void onError(Call<NavConfigureInfoResponse> call, ErrorInfo errorInfo) {
                AppMethodBeat.i(503098);
                // On failure loadCarInfo still runs, with the page-mode carType, which may be
                // null.
                loadCarInfo(carType, orderId);
                AppMethodBeat.o(503098);
            }
        });
        AppMethodBeat.o(502221);
    }

    /**
     * Writes the car type into the cached configuration model, creating a new model when none is
     * cached, persists it through saveNavConfigureInfo, then sends a request carrying only
     * navCarType to saveOrUpdateNavConfigureInfo.
     */
    public void saveNavCarType(int carType) {
        AppMethodBeat.i(502222);
        ReqNavConfigureInfo reqInfo = new ReqNavConfigureInfo();
        if (navConfigureInfo == null || navConfigureInfo.getContent() == null) {
            NavConfigureInfoModel infoModel2 = new NavConfigureInfoModel();
            infoModel2.setNavCarType(carType);
            reqInfo.setNavCarType(carType);
            saveNavConfigureInfo(infoModel2);
        } else {
            NavConfigureInfoModel infoModel = navConfigureInfo.getContent();
            if (infoModel != null) {
                infoModel.setNavCarType(carType);
                reqInfo.setNavCarType(carType);
                saveNavConfigureInfo(infoModel);
            }
        }

        // The local copy is already updated before this request and its result is ignored in both
        // callbacks, so a failed server save leaves the local value changed.
        ShotDistanceService service = ServiceManager.getService(ShotDistanceService.class);
        Call<BaseResponse> call = service.saveOrUpdateNavConfigureInfo (reqInfo);
        call.enqueue(activity, new YmmBizCallback<BaseResponse>(activity) {
            @Override
            public void onBizSuccess(BaseResponse response) {

            }

            @Override
            public void onComplete(Call<BaseResponse> call) {
                AppMethodBeat.i(502082);
                super.onComplete(call);
                AppMethodBeat.o(502082);
            }

            @Override
            public void onError(Call<BaseResponse> call, ErrorInfo errorInfo) {

            }
        });
        AppMethodBeat.o(502222);
    }

    /**
     * Forwards a route to calculateRoute with the cached truck content; it has no effect unless
     * truckResponse has been stored by confirmArrival or loadCarInfo, navConfigureInfo by
     * reportCall, and path is given.
     */
    @Override
    public void addCalculateRoute(String routeStr, ReqAddCalculateRouteV2 reqAddCalculateRoute, String title, MBAMapNaviPath path) {
        AppMethodBeat.i(502223);
        if (truckResponse == null || navConfigureInfo == null || path == null) {
            AppMethodBeat.o(502223);
            return;
        }

        // truckResponse.content is passed as is and may be null even though truckResponse is not.
        calculateRoute(routeStr, reqAddCalculateRoute, title, path, truckResponse.content);
        AppMethodBeat.o(502223);
    }

    /**
     * Car type chosen by page mode; null means reportCall and loadCarInfo use the server
     * configuration instead.
     */
    private Integer carType;

    /**
     * Only stores the value; reportCall reads it when its response arrives, so a value set before
     * then takes effect.
     */
    @Override
    public void setPageMode(Integer carType) {
        this.carType = carType;
    }

    /**
     * Returns null until reportCall has succeeded.
     */
    @Override
    public NavConfigureInfoResponse getNavConfigure() {
        return navConfigureInfo;
    }

    /**
     * Sets the model as the cached configuration content and writes it as JSON to the
     * "navConfigureInfo" key of the "shortDistance" preference store; navConfigureInfo must
     * already hold a response, because setContent is called on it directly.
     */
    public void saveNavConfigureInfo(NavConfigureInfoModel model) {
        AppMethodBeat.i(502224);
        navConfigureInfo.setContent(model);
        PreferenceStore.put(AppContext.getContext(), "shortDistance", "navConfigureInfo", JsonUtil2.toJson(model));
        AppMethodBeat.o(502224);
    }

    /**
     * Truck data from confirmArrival or loadCarInfo; addCalculateRoute needs it non-null.
     */
    public QueryShortDistanceNavTruckResponse truckResponse;
    /**
     * Last order navigation response from queryNavInfo, kept even when its content is null.
     */
    public QueryShotDistanceNavResponse navResponse;
    /**
     * Configuration from reportCall, later changed in place by saveNavCarType and
     * saveNavConfigureInfo.
     */
    public NavConfigureInfoResponse navConfigureInfo;
    /**
     * Destination from the last queryNavInfo response whose content was present.
     */
    public DestinationDTO destinationDTO;
    public QueryShotDistanceNavResponse.ConfDTO confDTO;

    @Override
    public QueryShotDistanceNavResponse getNavResponse() {
        return navResponse;
    }

    @Override
    public DestinationDTO getDestination() {
        return destinationDTO;
    }

    @Override
    public QueryShotDistanceNavResponse.ConfDTO getConfig() {
        return confDTO;
    }

    /**
     * Entry point for an order button; the whole check runs through requestLocationThenCheck.
     */
    @Override
    public void handleOrderButton(
        QueryShotDistanceNavResponse.OrderDetailButtonDTO button,
        QueryShotDistanceNavResponse.ActionDTO actionDTO,
        String orderId,
        ArrivedCallback callback) {
        AppMethodBeat.i(502225);
        requestLocationThenCheck(button, actionDTO, orderId, callback);
        AppMethodBeat.o(502225);
    }

    /**
     * Checks the button and the fine location permission, takes one location fix and hands it to
     * checkLocation; each early exit leaves callback uncalled.
     */
    private void requestLocationThenCheck(QueryShotDistanceNavResponse.OrderDetailButtonDTO button, QueryShotDistanceNavResponse.ActionDTO actionDTO, String orderId,
                                          ArrivedCallback callback) {
        AppMethodBeat.i(502226);
        if (button == null) {
            AppMethodBeat.o(502226);
            return;
        }

        // Without ACCESS_FINE_LOCATION the dialog shows button.remindEnableGPSText and no location
        // request is made.
        if (!hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationSettingDialog(button.remindEnableGPSText);
            AppMethodBeat.o(502226);
            return;
        }
        LocationService locationService = (LocationService) ApiManager.getImpl(LocationService.class);
        if (locationService == null) {
            AppMethodBeat.o(502226);
            return;
        }

        // locateOnce delivers one result under the tag "trade_short_nav"; the button's buttonType
        // becomes the confirmTypeStr of the check.
        locationService.getLocationManager().locateOnce(activity, "trade_short_nav", new OnLocationResultListener() {
            @Override
            public void onGetLocationResult(LocationInfo locationInfo) {
                AppMethodBeat.i(503508);
                checkLocation(locationInfo, actionDTO, orderId, button.buttonType, callback);
                AppMethodBeat.o(503508);
            }
        });
        AppMethodBeat.o(502226);
    }

    /**
     * Shows a dialog with the given text whose positive button opens the system location source
     * settings; nothing is shown once the activity is no longer active.
     */
    private void showLocationSettingDialog(String confirmText) {
        AppMethodBeat.i(502227);
        if (!LifecycleUtils.isActive(activity)) {
            AppMethodBeat.o(502227);
            return;
        }

        String content = confirmText;
        XWAlertDialog.Builder builder = new XWAlertDialog.Builder(activity);
        builder.setMessage(content);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppMethodBeat.i(503538);
                dialog.dismiss();
                AppMethodBeat.o(503538);
            }
        });
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppMethodBeat.i(502994);
                // The settings screen is started through IPluginController.startActivityForResult
                // from the host activity with request code 10086.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                IPluginController impl = ApiManager.getImpl(IPluginController.class);
                impl.startActivityForResult(activity, intent, 10086, null);
                AppMethodBeat.o(502994);
            }
        });
        // Not cancelable, so the user must pick one of the two buttons to close it.
        builder.setCancelable(false);
        builder.show();
        AppMethodBeat.o(502227);
    }

    /**
     * Sends the location and button type to the server and acts on preProcessType: 1 goes on to
     * waybillOperation, 2 shows the returned schemeUrl, and other values do nothing.
     */
    private void checkLocation(LocationInfo locationInfo, QueryShotDistanceNavResponse.ActionDTO actionDTO, String orderId, String confirmTypeStr, ArrivedCallback callback
    ) {
        AppMethodBeat.i(502228);
        // The progress dialog stays up until onComplete of the request closes it.
        YmmProgressDialog progressDialog = new YmmProgressDialog(activity);
        progressDialog.show();
        ShotDistanceCheckLocationRequest locationRequest = new ShotDistanceCheckLocationRequest();
        // A missing fix is sent as "0" for both coordinates; otherwise the doubles become text, so
        // latitude 30.5 is sent as "30.5".
        locationRequest.locationLat = locationInfo == null ? "0" : String.valueOf(locationInfo.getLatitude());
        locationRequest.locationLon = locationInfo == null ? "0" : String.valueOf(locationInfo.getLongitude());
        locationRequest.confirmTypeStr = confirmTypeStr;
        locationRequest.orderId = orderId;
        // actionDTO is dereferenced here and again in the callbacks, so callers must pass a
        // non-null action.
        locationRequest.currentUnloadNum = actionDTO.currentUnloadNum;

        // getUseNewValue() equal to 1 selects the V2 endpoint; any other value uses the original
        // one, and both branches handle the reply the same way.
        if (NavConfig.RouteConfig.getUseNewValue() == 1) {
            ShotDistanceService shotDistanceService = ServiceManager.getService(ShotDistanceService.class);
            Call<ShotDistanceCheckLocationResponse> locationResponseCall = shotDistanceService.getShortDistanceCheckLocationV2(locationRequest);
            locationResponseCall.enqueue(activity, new YmmBizCallback<ShotDistanceCheckLocationResponse>(activity) {
                @Override
                public void onBizSuccess(ShotDistanceCheckLocationResponse response) {
                    AppMethodBeat.i(501886);
                    if (response == null) {
                        AppMethodBeat.o(501886);
                        return;
                    }

                    if (response.preProcessType == 1) {
                        // The waybill call gets a null fileBean; OCR data is only added later by
                        // the auth dialog.
                        waybillOperation(activity, orderId, locationInfo, confirmTypeStr, actionDTO.currentUnloadNum, null, callback);

                    } else if (response.preProcessType == 2) {
                        if (iView != null) {
                            // Type 2 hands the server's schemeUrl to the view with code 1001, the
                            // same code every showStatus call in this class uses.
                            iView.showStatus(response.schemeUrl, 1001);
                        }
                    }
                    AppMethodBeat.o(501886);
                }

                @Override
                public void onComplete(Call<ShotDistanceCheckLocationResponse> call) {
                    AppMethodBeat.i(501885);
                    super.onComplete(call);
                    progressDialog.dismiss();
                    // onArrived runs here after every check regardless of its outcome; when
                    // preProcessType was 1, waybillOperation also calls it from its own
                    // onComplete.
                    if (callback != null) {
                        callback.onArrived();
                    }
                    AppMethodBeat.o(501885);
                }

                @Override
                public void onError(Call<ShotDistanceCheckLocationResponse> call, ErrorInfo errorInfo) {
                    AppMethodBeat.i(501887);
                    super.onError(call, errorInfo);
                    AppMethodBeat.o(501887);
                }

            });
        } else {
            // Same flow as the V2 branch, against the original check endpoint.
            ShotDistanceService shotDistanceService = ServiceManager.getService(ShotDistanceService.class);
            Call<ShotDistanceCheckLocationResponse> locationResponseCall = shotDistanceService.getShortDistanceCheckLocation(locationRequest);
            locationResponseCall.enqueue(activity, new YmmBizCallback<ShotDistanceCheckLocationResponse>(activity) {
                @Override
                public void onBizSuccess(ShotDistanceCheckLocationResponse response) {
                    AppMethodBeat.i(503309);
                    if (response == null) {
                        AppMethodBeat.o(503309);
                        return;
                    }

                    if (response.preProcessType == 1) {
                        waybillOperation(activity, orderId, locationInfo, confirmTypeStr, actionDTO.currentUnloadNum, null, callback);

                    } else if (response.preProcessType == 2) {
                        if (iView != null) {
                            iView.showStatus(response.schemeUrl, 1001);
                        }
                    }
                    AppMethodBeat.o(503309);
                }

                @Override
                public void onComplete(Call<ShotDistanceCheckLocationResponse> call) {
                    AppMethodBeat.i(503308);
                    super.onComplete(call);
                    progressDialog.dismiss();
                    if (callback != null) {
                        callback.onArrived();
                    }
                    AppMethodBeat.o(503308);
                }

                @Override
                public void onError(Call<ShotDistanceCheckLocationResponse> call, ErrorInfo errorInfo) {
                    AppMethodBeat.i(503310);
                    super.onError(call, errorInfo);
                    AppMethodBeat.o(503310);
                }
            });
        }

        AppMethodBeat.o(502228);
    }


    /**
     * 校验权限
     *
     * @param permissions 需要的权限，支持校验多个权限
     * @return true表示有权限
     */
    protected boolean hasPermissions(String... permissions) {
        AppMethodBeat.i(502229);
        // Returns false at the first permission not granted; with no arguments the loop is skipped
        // and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                AppMethodBeat.o(502229);
                return false;
            }
        }

        AppMethodBeat.o(502229);
        return true;
    }

    /**
     * Submits the waybill operation for an order with its location, button type, unload count and
     * optional OCR token, then shows a toast and follows the reply: a jump scheme, a server
     * dialog, or the loading indicator.
     */
    public void waybillOperation(Context context, String orderId, LocationInfo locationInfo, String confirmTypeStr, int currentUnloadNum, OcrFileBean fileBean, ArrivedCallback callback
    ) {
        AppMethodBeat.i(502230);
        ShotDistanceWaybillOperationRequest request = new ShotDistanceWaybillOperationRequest();
        request.orderId = orderId;
        request.confirmTypeStr = confirmTypeStr;
        request.currentUnloadNum = currentUnloadNum;
        // A missing location is sent as "0", as in checkLocation.
        request.locationLat = locationInfo == null ? "0" : String.valueOf(locationInfo.getLatitude());
        request.locationLon = locationInfo == null ? "0" : String.valueOf(locationInfo.getLongitude());
        // Only the resubmit from showAuthDialog passes a fileBean, adding its bizToken and
        // deltaUrl.
        if (fileBean != null) {
            request.bizToken = fileBean.bizToken;
            request.deltaUrl = fileBean.deltaUrl;
        }

        if (NavConfig.RouteConfig.getUseNewValue() == 1) {
            ShotDistanceService shotDistanceService = ServiceManager.getService(ShotDistanceService.class);
            Call<ShotDistanceWaybillOperationResponse> responseCall = shotDistanceService.getShortDistanceWaybillOperationV2(request);
            // context, not activity, is used for the request and the toast, while dialogs opened
            // from here use activity.
            responseCall.enqueue(context, new YmmBizCallback<ShotDistanceWaybillOperationResponse>(context) {

                @Override
                public void onBizSuccess(ShotDistanceWaybillOperationResponse response) {
                    AppMethodBeat.i(503091);
                    // The toast appears before the response is inspected, including when it is
                    // null.
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();

                    // The reply is checked in order: a non-empty jumpData.scheme wins, then
                    // dialogData, and otherwise showLoading is called.
                    if (response != null && response.jumpData != null && !TextUtils.isEmpty(response.jumpData.scheme)) {
                        if (iView != null) {
                            iView.showStatus(response.jumpData.scheme, 1001);
                        }
                    } else if (response != null && response.dialogData != null) {
                        showDialog(response.dialogData);

                    } else {
                        if (iView != null) {
                            iView.showLoading();
                        }
                    }
                    AppMethodBeat.o(503091);
                }

                @Override
                public void onComplete(Call<ShotDistanceWaybillOperationResponse> call) {
                    AppMethodBeat.i(503090);
                    super.onComplete(call);
                    // onArrived is called from onComplete rather than onBizSuccess, so it does not
                    // depend on which reply branch was taken.
                    if (callback != null) {
                        callback.onArrived();
                    }
                    AppMethodBeat.o(503090);
                }

                @Override
                public void onError(Call<ShotDistanceWaybillOperationResponse> call, ErrorInfo errorInfo) {
                    AppMethodBeat.i(503092);
                    // Error 513 opens the auth dialog with the same request values, -553 shows
                    // loading like an empty success, and other errors go to the default handling
                    // in super.onError.
                    if (errorInfo != null && errorInfo.getErrorCode() == 513) {
                        showAuthDialog(errorInfo, orderId, locationInfo, confirmTypeStr, currentUnloadNum, null, callback);
                    } else if (errorInfo != null && errorInfo.getErrorCode() == -553) {
                        if (iView != null) {
                            iView.showLoading();
                        }
                    } else {
                        super.onError(call, errorInfo);
                    }

                    AppMethodBeat.o(503092);
                }
            });
        } else {
            ShotDistanceService shotDistanceService = ServiceManager.getService(ShotDistanceService.class);
            Call<ShotDistanceWaybillOperationResponse> responseCall = shotDistanceService.getShortDistanceWaybillOperation(request);
            responseCall.enqueue(context, new YmmBizCallback<ShotDistanceWaybillOperationResponse>(context) {

                @Override
                public void onBizSuccess(ShotDistanceWaybillOperationResponse response) {
                    AppMethodBeat.i(502373);
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();

                    if (response != null && response.jumpData != null && !TextUtils.isEmpty(response.jumpData.scheme)) {
                        if (iView != null) {
                            iView.showStatus(response.jumpData.scheme, 1001);
                        }
                    } else if (response != null && response.dialogData != null) {
                        showDialog(response.dialogData);
                    } else {
                        if (iView != null) {
                            iView.showLoading();
                        }
                    }
                    AppMethodBeat.o(502373);
                }

                @Override
                public void onComplete(Call<ShotDistanceWaybillOperationResponse> call) {
                    AppMethodBeat.i(502372);
                    super.onComplete(call);
                    if (callback != null) {
                        callback.onArrived();
                    }
                    AppMethodBeat.o(502372);
                }

                @Override
                public void onError(Call<ShotDistanceWaybillOperationResponse> call, ErrorInfo errorInfo) {
                    AppMethodBeat.i(502374);
                    // Same error routing as the V2 branch: 513 to the auth dialog, -553 to
                    // showLoading, the rest to super.onError.
                    if (errorInfo != null && errorInfo.getErrorCode() == 513) {

                        showAuthDialog(errorInfo, orderId, locationInfo, confirmTypeStr, currentUnloadNum, null, callback);
                    } else if (errorInfo != null && errorInfo.getErrorCode() == -553) {
                        if (iView != null) {
                            iView.showLoading();
                        }
                    } else {
                        super.onError(call, errorInfo);
                    }
                    AppMethodBeat.o(502374);
                }

            });
        }

        AppMethodBeat.o(502230);
    }

    /**
     * Shows server-provided dialog data: one button gives a dialog with a default title, two
     * buttons use the data's title when it is not empty; null data, no buttons, or more than two
     * buttons show nothing.
     */
    protected void showDialog(DlgData data) {
        AppMethodBeat.i(502231);
        if (data == null) {
            AppMethodBeat.o(502231);
            return;
        }

        List<ButtonData> buttons = data.getButtons();
        if (buttons == null || buttons.isEmpty()) {
            AppMethodBeat.o(502231);
            return;
        }

        if (buttons.size() == 1) {
            XWAlertDialog.Builder alertDialogBuilder = new XWAlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(data.getMessage())
                    .setPositiveButton(HtmlHelper.toHtmlText(data.getButtons().get(0).getText()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(502914);
                            dialog.dismiss();
                            // Button type 1 hands its action to showStatus after closing; other
                            // types only close the dialog.
                            if (data.getButtons().get(0).getType() == 1) {
                                iView.showStatus(data.getButtons().get(0).getAction(), 1001);
                            }
                            AppMethodBeat.o(502914);
                        }
                    }).setCancelable(false);
            alertDialogBuilder.show();
        } else if (buttons.size() == 2) {
            // The default title is kept when the data's title is null or empty.
            String title = "提示";
            if (!TextUtils.isEmpty(data.getTitle())) {
                title = data.getTitle();
            }
            // The first button becomes the negative one and the second the positive one, each with
            // text passed through HtmlHelper.toHtmlText.
            XWAlertDialog.Builder alertDialogBuilder = new XWAlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(data.getMessage())
                    .setNegativeButton(HtmlHelper.toHtmlText(data.getButtons().get(0).getText()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(501647);
                            dialog.dismiss();
                            if (data.getButtons().get(0).getType() == 1) {
                                iView.showStatus(data.getButtons().get(0).getAction(), 1001);
                            }
                            AppMethodBeat.o(501647);
                        }
                    })
                    .setPositiveButton(HtmlHelper.toHtmlText(data.getButtons().get(1).getText()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMethodBeat.i(502256);
                            dialog.dismiss();
                            if (data.getButtons().get(1).getType() == 1) {
                                iView.showStatus(data.getButtons().get(1).getAction(), 1001);
                            }
                            AppMethodBeat.o(502256);
                        }
                    }).setCancelable(false);
            alertDialogBuilder.show();
        }
        AppMethodBeat.o(502231);
    }

    /**
     * 未认证弹窗-再次操作，传递ocr图片
     */
    public void showAuthDialog(ErrorInfo errorInfo, String orderId, LocationInfo locationInfo,
                               String confirmTypeStr, int currentUnloadNum, OcrFileBean fileBean, ArrivedCallback callback) {
        // Takes the message from the business response, empty when there is none; the positive
        // button asks the native bridge for an OCR avatar pick and resubmits, while the negative
        // button only closes.
        AppMethodBeat.i(502232);
        IResponse bizResponse = errorInfo.bizResponse();
        String message = (bizResponse != null) ? bizResponse.getErrorMsg() : "";
        XWAlertDialog.Builder builder = (XWAlertDialog.Builder) new XWAlertDialog.Builder(activity)
                .setTitle("")
                .setMessage(message)
                .setCancelable(true)
                .setMessageGravity(Gravity.CENTER)
                .setNegativeButton("暂不认证", null)
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(501905);
                        // FastClickUtil.isCanClick drops rapid repeat taps, so one tap starts at
                        // most one bridge call.
                        if (!FastClickUtil.isCanClick()) {
                            AppMethodBeat.o(501905);
                            return;
                        }
                        // The bridge request is a nested map: module "user", method "pickAvatar",
                        // and params holding isOcr set to 1.
                        Map<String, Object> innerMap = new HashMap<>();
                        innerMap.put("module", "user");
                        innerMap.put("method", "pickAvatar");
                        Map<String, Object> params = new HashMap<>();
                        params.put("isOcr", 1);
                        innerMap.put("params", params);

                        INativeInvokeBridgeService bridgeService = (INativeInvokeBridgeService) ApiManager.getImpl(INativeInvokeBridgeService.class);
                        bridgeService.invoke(activity, innerMap, new OnInvokeListener() {
                            @Override
                            public void onResult(boolean success, Map<String, String> map) {
                                AppMethodBeat.i(502878);
                                // Exceptions while reading or parsing the result are caught and
                                // dropped, and the operation is then not resubmitted.
                                try {
                                    // The "data" entry of the result is JSON parsed into
                                    // PickAvatarResp; only when its data part exists is the
                                    // operation resubmitted, with bizToken and deltaUrl wrapped in
                                    // an OcrFileBean.
                                    String data = map.get("data");
                                    PickAvatarResp pickAvatarResp = new Gson().fromJson(data, PickAvatarResp.class);
                                    if (pickAvatarResp != null) {
                                        PickAvatarResp.Data data1 = pickAvatarResp.getData();
                                        if (data1 != null) {
                                            OcrFileBean fileBean = new OcrFileBean(data1.getBizToken(),
                                                    data1.getDeltaUrl());
                                            // The resubmit reuses this dialog's arguments, so a
                                            // repeated 513 reply opens the auth dialog again.
                                            waybillOperation(activity, orderId, locationInfo, confirmTypeStr, currentUnloadNum, fileBean, callback);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                AppMethodBeat.o(502878);
                            }
                        });
                        AppMethodBeat.o(501905);
                    }
                });

        //button 颜色修改
        int posTextColor = AppClientUtil.isHCBApp()
                ? Color.parseColor("#FF4FA0FB")
                : Color.parseColor("#FFfa871e");
        // The positive text color is one of two fixed colors, chosen by AppClientUtil.isHCBApp().
        builder.setPositiveTextColor(posTextColor).show();
        AppMethodBeat.o(502232);
    }
}
