/*
 * Keeps one polling task per order id. Each task asks a proxied endpoint for the order's
 * navigation status, then asks ReportService to run it again after 20000 ms, whether the request
 * succeeded or failed. Results go through updateStatus, which caches the latest status per order
 * and tells listeners only when it differs from the cached one. The pollTasks map, statusCache and
 * listeners are each locked on themselves. clearOrder removes an order from pollTasks and
 * statusCache, which stops its rescheduling and empties its cache entry.
 */
package com.mb.lib.nav.lib.common.widget.nav.carpool;

import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.util.ParamBuilder;
import com.mb.lib.nav.lib.base.util.rx.SafeSingleObserver;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.ordernavi.YmmProxyRequest;
import com.mb.lib.nav.lib.common.bean.ordernavi.FetchOrderStatusModel;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportService;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.solnorix.phantom.plugin.amap.base.osgi.UserProfileV2;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.utils.LogUtil;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;

public class OrderStatusPoller {
    private static final String TAG = OrderStatusPoller.class.getSimpleName();
    /**
     * Order id to task; an order's presence here is what lets scheduleNextPoll keep it polling.
     */
    private HashMap<String, PollTask> pollTasks = new HashMap<>();
    /**
     * Last status per order, read by getStatus and compared in updateStatus.
     */
    private HashMap<String, YmmOrderStatus> statusCache = new HashMap<>();

    private interface StatusCallback {

        void onStatusReceived(YmmOrderStatus status);
    }


    public void startPolling(final String orderId) {
        // The callback captures orderId, so every result is filed under this order.
        final PollTask task = new PollTask(orderId, new StatusCallback() {
            @Override
            public void onStatusReceived(YmmOrderStatus status) {
                updateStatus(orderId, status);
            }
        });
        synchronized (pollTasks) {
            pollTasks.put(orderId, task);
        }
        ReportService.enqueue(task);
    }

    // Cancels the pending poll of the order and runs its task again right away
    public void stopPolling(String orderId) {
        synchronized (pollTasks) {
            // An order without a task is ignored.
            if (pollTasks.containsKey(orderId)) {
                PollTask task = pollTasks.get(orderId);
                ReportService.cancel(task);
                ReportService.enqueue(task);
            }
        }
    }

    /**
     * After this, scheduleNextPoll finds no entry, so a request still in flight does not start
     * another round.
     */
    public void clearOrder(String orderId) {
        synchronized (statusCache) {
            statusCache.remove(orderId);
        }
        synchronized (pollTasks) {
            if (pollTasks.containsKey(orderId)) {
                PollTask task = pollTasks.remove(orderId);
                // Disposing the subscription keeps a late result from reaching updateStatus.
                task.cancel();
                ReportService.cancel(task);
            }
        }
    }


    private class PollTask implements Runnable {

        private String orderId;

        private StatusCallback callback;

        private CompositeDisposable disposables = new CompositeDisposable();

        public PollTask(String orderId, StatusCallback callback) {
            this.orderId = orderId;
            // A null callback throws NullPointerException here.
            this.callback = Objects.requireNonNull(callback, "callback is not null");
        }

        @Override
        public void run() {
            LogUtil.log(TAG, "PollStatusTask, task running ");
            final UserProfileV2 profile = UserSession.getUserProfile();
            // Returning without scheduling ends this order's polling until startPolling or
            // stopPolling enqueues it again.
            if (profile == null) {
                LogUtil.log(TAG, "PollStatusTask, userProfileV2 is null ");
                return;
            }
            Disposable disposable = Single.create(new SingleOnSubscribe<YmmOrderStatus>() {
                @Override
                public void subscribe(final SingleEmitter<YmmOrderStatus> emitter) throws Exception {
                    // The parameters become JSON and are URL-encoded into ymmParameterStr for the
                    // proxied path.
                    final ParamBuilder parameter = new ParamBuilder().put("userId", profile.getUserId())
                            .put("orderId", String.valueOf(orderId));

                    YmmProxyRequest ymmProxyRequest = new YmmProxyRequest();
                    ymmProxyRequest.ymmPath = "/trade-notify-app/app/fence/queryNavigationStatus/v2";
                    ymmProxyRequest.ymmParameterStr = URLEncoder.encode(JsonUtil2.toJson(parameter.build()));
                    ApiComm api = NavServiceHolder.getInstance().getService(ApiComm.class);
                    api.fetchOrderStatus(ymmProxyRequest)
                            .enqueue(new CallbackAdapter<FetchOrderStatusModel>(null) {
                                @Override
                                public void onSuccess(FetchOrderStatusModel model) {
                                    // With RxJava 2, a null content is turned into an error, so it
                                    // takes the retry path below.
                                    emitter.onSuccess(model.getContent());
                                }

                                @Override
                                public void onError(Call<FetchOrderStatusModel> call, ErrorInfo errorInfo) {
                                    super.onError(call, errorInfo);
                                    // The error details are dropped; downstream only reschedules.
                                    emitter.onError(new Throwable());
                                }
                            });
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeSingleObserver<YmmOrderStatus>() {
                        @Override
                        public void onSuccess(YmmOrderStatus status) {
                            handleStatus(status);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // A failure retries after the same 20000 ms as a success.
                            scheduleNextPoll(orderId, 20000);
                        }

                        public void handleStatus(YmmOrderStatus status) {
                            // Listeners are told before the next poll is scheduled.
                            callback.onStatusReceived(status);
                            scheduleNextPoll(orderId, 20000);
                        }
                    });
            // Each run adds its subscription; cancel disposes all that are still held.
            disposables.add(disposable);
        }

        public void cancel() {
            // clear disposes them but leaves the composite usable, so the task can run again
            // later.
            disposables.clear();
        }
    }

    /**
     * Runs while updateStatus holds statusCache, so listeners are called under both locks.
     */
    private void notifyStatusChanged(String orderId, YmmOrderStatus oldStatus, YmmOrderStatus newStatus) {
        synchronized (listeners) {
            for (OrderStatusListener listener : listeners) {
                listener.onStatusChanged(orderId, oldStatus, newStatus);
            }
        }
    }

    private void updateStatus(String orderId, YmmOrderStatus status) {
        synchronized (statusCache) {
            YmmOrderStatus lastStatus = statusCache.get(orderId);
            statusCache.put(orderId, status);
            // The comparison is null-safe and uses YmmOrderStatus.equals. An order's first status
            // has no cached value, so listeners get a null oldStatus, and a repeated equal status
            // notifies no one.
            if (!ObjectHelper.equals(lastStatus, status)) {
                notifyStatusChanged(orderId, lastStatus, status);
            }
        }
    }

    public void addListener(OrderStatusListener callback) {
        synchronized (listeners) {
            // Null throws; adding the same listener twice keeps one entry.
            callback = Objects.requireNonNull(callback, "callback is not null");
            if (!listeners.contains(callback)) {
                listeners.add(callback);
            }
        }
    }

    public void removeListener(OrderStatusListener callback) {
        synchronized (listeners) {
            callback = Objects.requireNonNull(callback, "callback is not null");
            if (listeners.contains(callback)) {
                listeners.remove(callback);
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so the set exists before any method can
     * use it.
     */
    private HashSet<OrderStatusListener> listeners = new HashSet<>();

    public interface OrderStatusListener {

        void onStatusChanged(String orderId, YmmOrderStatus oldStatus, YmmOrderStatus newStatus);
    }

    public YmmOrderStatus getStatus(String orderId) {
        synchronized (statusCache) {
            // Null if no status has arrived yet or the order was cleared.
            return statusCache.get(orderId);
        }
    }

    private void scheduleNextPoll(String orderId, long delay) {
        synchronized (pollTasks) {
            if (pollTasks.containsKey(orderId)) {
                ReportService.enqueueDelayed(pollTasks.get(orderId), delay);
            }
        }
    }
}
