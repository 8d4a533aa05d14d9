/*
 * Lets the user pick an order's load or unload address through dialogs, and sends a load-change
 * request for an order through a proxied API. selectDestination chains three steps: checkAddresses
 * validates the order, askDestination shows a selection dialog, and confirmAddress may show a
 * second confirmation before the chosen address is emitted. Each failure or cancellation ends the
 * chain with a RuntimeException carrying a message. The constructor sets context, mode and
 * orderStatus, which the instance steps read. The two static methods build the same request and
 * differ only in whether the caller gets an Observable back.
 */
package com.mb.lib.nav.lib.common.dialog.nav.ordernavi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.util.ParamBuilder;
import com.mb.lib.nav.lib.base.util.rx.SafeSingleObserver;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.ordernavi.YmmProxyRequest;
import com.mb.lib.nav.lib.common.bean.ordernavi.ModifyOrderModel;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.dialog.BaseDialog;
import com.solnorix.dialog.CommonDialog;
import com.solnorix.dialog.listener.DialogButtonAdapter;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.collections.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Objects;

/**
 * 货运订单目的地选择器
 */
public class OrderDestinationSelector {

    private Context context;
    /**
     * Only the values 0 and 1 are tested: 0 sets the selection dialog's boolean flag, and 1 skips
     * the confirmation step for an address of type "start".
     */
    private int mode;
    private YmmOrderStatus orderStatus;

    public OrderDestinationSelector(Context context, int mode, YmmOrderStatus orderStatus) {
        this.context = context;
        this.mode = mode;
        this.orderStatus = orderStatus;
    }

    /**
     * The dialogs are opened inside the flatMap functions, so nothing is shown until subscription,
     * and each new subscription opens them again. At most one address is emitted, because each
     * stage emits at most one value before completing or failing.
     */
    public Observable<YmmOrderStatus.Address> selectDestination() {
        return checkAddresses(orderStatus)
                .flatMap(new Function<YmmOrderStatus, ObservableSource<? extends YmmOrderStatus.Address>>() {
                    @Override
                    public ObservableSource<? extends YmmOrderStatus.Address> apply(YmmOrderStatus orderStatus) throws Exception {
                        return askDestination(orderStatus);
                    }
                }).flatMap(new Function<YmmOrderStatus.Address, ObservableSource<? extends YmmOrderStatus.Address>>() {
                    @Override
                    public ObservableSource<? extends YmmOrderStatus.Address> apply(YmmOrderStatus.Address address) throws Exception {
                        return confirmAddress(address);
                    }
                });
    }

    /**
     * The checks run in order and the first failure decides the message, so an empty address list
     * fails with "地址为空" before the load and unload lookups are made.
     */
    private Observable<YmmOrderStatus> checkAddresses(YmmOrderStatus orderStatus) {
        if (CollectionUtils.isEmpty(orderStatus.address)) {
            return Observable.error(new RuntimeException("地址为空"));
        }

        if (orderStatus.getLoadAddress() == null) {
            return Observable.error(new RuntimeException("装货地址为空"));
        }

        if (orderStatus.getUnloadAddress() == null) {
            return Observable.error(new RuntimeException("卸货地址为空"));
        }

        return Observable.just(orderStatus);
    }

    /**
     * The dialog is shown at once, and the ReplaySubject keeps its outcome, so a subscriber that
     * arrives after the user has chosen still gets the value or error.
     */
    private Observable<YmmOrderStatus.Address> askDestination(final YmmOrderStatus orderStatus) {
        final ReplaySubject<YmmOrderStatus.Address> subject = ReplaySubject.create();
        // Reading .name directly relies on checkAddresses having already rejected a missing load
        // or unload address. The last argument is true only when mode is 0.
        new SelectDestinationDialog(context, orderStatus.getLoadAddress().name, orderStatus.getUnloadAddress().name, mode == 0)
                .setOnSelectListener(new SelectDestinationDialog.OnSelectListener() {
                    @Override
                    public void onSelect(SelectDestinationDialog.Type type) {
                        switch (type) {
                            case LOAD:
                                subject.onNext(orderStatus.getLoadAddress());
                                subject.onComplete();
                                break;
                            case UNLOAD:
                                subject.onNext(orderStatus.getUnloadAddress());
                                subject.onComplete();
                                break;
                            // Dismissing the dialog fails the whole selectDestination chain, so
                            // later steps never run. Any type not listed here leaves the subject
                            // open.
                            case DISMISS:
                                subject.onError(new RuntimeException("取消地址选择"));
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
        return subject;
    }

    private Observable<YmmOrderStatus.Address> confirmAddress(final YmmOrderStatus.Address address) {
        final ReplaySubject<YmmOrderStatus.Address> subject = ReplaySubject.create();
        // In mode 1 a load address (type "start") is passed on without a confirmation dialog.
        // Every other case goes on to the confirmation below.
        if (mode == 1 && ObjectHelper.equals(address.type, "start")) {
            subject.onNext(address);
            subject.onComplete();
            return subject;
        }
        CommonDialog confirmDialog = new CommonDialog(context, R.style.Dialog_Style);
        confirmDialog.setTitleVisibility(8);
        confirmDialog.setContentTextSize(18.0F);
        // The text is chosen by type: "start" shows the load confirmation, and any other type,
        // including null, shows the unload one. ObjectHelper.equals handles null on either side.
        confirmDialog.setContent(ObjectHelper.equals(address.type, "start")
                ? R.string.nav_comm_label_confirm_load_content : R.string.nav_comm_label_confirm_unload_content);
        confirmDialog.setContentColor(AppContext.getContext().getResources().getColor(R.color.color_333333));
        confirmDialog.setLeftText(R.string.cancel);
        confirmDialog.setRightTextColor(AppContext.getContext().getResources().getColor(R.color.color_358ff3));
        confirmDialog.setRightText(R.string.ok);
        // These callbacks are the only code that ends the subject, so the chain waits until one of
        // these buttons is pressed.
        confirmDialog.setButtonListener(new DialogButtonAdapter() {
            @Override
            public void onPositiveClick(BaseDialog dialog, View view) {
                subject.onError(new RuntimeException("取消二次确认"));
            }

            @Override
            public void onNegativeClick(BaseDialog dialog, View view) {
                subject.onNext(address);
                subject.onComplete();
            }
        });
        confirmDialog.show();
        return subject;
    }

    /**
     * On success this emits the address passed in, not the response content, so callers can
     * continue a selectDestination chain with it. The network call starts at once, not on
     * subscription, and the ReplaySubject keeps the result for late subscribers.
     */
    public static Observable<YmmOrderStatus.Address> requestLoadChange(final Activity activity, final String ymmOrderId, final YmmOrderStatus.Address address) {
        final ReplaySubject<YmmOrderStatus.Address> subject = ReplaySubject.create();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                YmmProxyRequest request = new YmmProxyRequest();
                // Every request goes to this fixed proxy path. The action is always "load",
                // whichever address the caller passes.
                request.ymmPath = "/trade-notify-app/app/fence/waybillChange";
                Map<String, String> jsonParam = new ParamBuilder()
                        .put("userId", UserSession.getUserProfile().getUserId())
                        .put("orderId", ymmOrderId)
                        .put("action", "load")
                        .build();
                // The parameter map is serialised to JSON and then URL-encoded, and the proxy
                // request carries it as a single string.
                request.ymmParameterStr = URLEncoder.encode(JsonUtil2.toJson(jsonParam));
                ApiComm apiComm = NavServiceHolder.getInstance().getService(ApiComm.class);
                apiComm.modifyOrder(request).enqueue(new CallbackAdapter(activity) {
                    @Override
                    public void onSuccess(Object o) {
                        // The callback receives an untyped Object, which is cast to
                        // ModifyOrderModel before it is checked.
                        handleResult((ModifyOrderModel) o);
                    }

                    public void handleResult(ModifyOrderModel modifyOrderModel) {
                        // The Single succeeds only when the response has non-empty content. A null
                        // model or empty content emits nothing.
                        if (modifyOrderModel != null && !TextUtils.isEmpty(modifyOrderModel.content)) {
                            emitter.onSuccess(modifyOrderModel.content);
                        }
                    }

                    @Override
                    public void onError(Call call, ErrorInfo errorInfo) {
                        // The adapter's own error handling runs first. A bare Throwable is then
                        // emitted, so subscribers lose the ErrorInfo details.
                        super.onError(call, errorInfo);
                        emitter.onError(new Throwable());
                    }
                });

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SafeSingleObserver<String>() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                subject.onNext(address);
                subject.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                subject.onError(e);
            }
        });
        return subject;
    }

    /**
     * Sends the same load request as requestLoadChange but returns nothing. The outcome goes only
     * to a default SafeSingleObserver, so callers cannot react to it.
     */
    public static void requestLoadNotify(final Activity activity, final String ymmOrderId) {
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                YmmProxyRequest request = new YmmProxyRequest();
                request.ymmPath = "/trade-notify-app/app/fence/waybillChange";
                Map<String, String> jsonParam = new ParamBuilder()
                        .put("userId", Objects.requireNonNull(UserSession.getUserProfile()).getUserId())
                        .put("orderId", ymmOrderId)
                        .put("action", "load")
                        .build();
                request.ymmParameterStr = URLEncoder.encode(JsonUtil2.toJson(jsonParam));
                ApiComm apiComm = NavServiceHolder.getInstance().getService(ApiComm.class);
                apiComm.modifyOrder(request).enqueue(new CallbackAdapter(activity) {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((ModifyOrderModel) o);
                    }

                    public void handleResult(ModifyOrderModel modifyOrderModel) {
                        if (modifyOrderModel != null && !TextUtils.isEmpty(modifyOrderModel.content)) {
                            emitter.onSuccess(modifyOrderModel.content);
                        }
                    }

                    @Override
                    public void onError(Call call, ErrorInfo errorInfo) {
                        super.onError(call, errorInfo);
                        emitter.onError(new Throwable());
                    }
                });

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SafeSingleObserver<String>());
    }
}
