/*
 * Shows a bottom sheet that lists carpool orders fetched from a proxied network path and lets the
 * driver pick one to navigate to. The constructor builds the sheet once: a content layout is
 * wrapped through BottomSheetDialog's non-public wrapInBottomSheet and nested in an outer layout,
 * and a row factory is registered on the adapter. fetchOrders issues the request on an io thread
 * and refills the adapter on the main thread. Rows read the current order id and location from the
 * CurrentOrderProvider on every bind. Picking a row dismisses the sheet, then forwards the order
 * id and coordinates to the OrderListener.
 */
package com.mb.lib.nav.lib.common.dialog.nav.ordernavi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mb.lib.nav.lib.base.locator.NavServiceHolder;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.util.ParamBuilder;
import com.mb.lib.nav.lib.base.util.rx.SafeSingleObserver;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.ordernavi.YmmProxyRequest;
import com.mb.lib.nav.lib.common.bean.ordernavi.FetchMoreOrderModel;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.util.TimeFormatUtils;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.phantom.plugin.amap.main.recycler.RecyclerBaseAdapter;
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2;
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession;
import com.solnorix.phantom.plugin.amap.base.view.EmptyRecyclerView;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.base.util.Preconditions;
import com.solnorix.utils.base.util.ReflectUtils;
import com.solnorix.utils.collections.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 拼车接单Sheet
 */
public class CarpoolOrderDialog extends BottomSheetDialog {

    /**
     * Constructor context, handed to CallbackAdapter in fetchOrders; view inflation and lookups
     * use getContext() instead.
     */
    private Context context;
    /**
     * Serves as the list's empty view and as a retry button, since it is enabled only after a
     * failed fetch.
     */
    private TextView emptyView;

    /**
     * Required and checked non-null in the constructor; supplies the id used for retry and row
     * highlighting and the location used for distances.
     */
    private CurrentOrderProvider provider;
    /**
     * Optional; while it is null, picks and load states are silently dropped.
     */
    private OrderListener listener;

    /**
     * Holds every fetch subscription; clearing it disposes them so late responses no longer reach
     * the views or the listener.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once in initViews; each fetch replaces its whole item list.
     */
    private RecyclerBaseAdapter<OrderEntity> adapter;

    public interface OrderListener {
        /**
         * 点击开始导航回调
         */
        void onPick(String orderId, MBLatLng defaultLatLng);

        /**
         * 订单加载状态改变
         *
         * @param success 是否成功
         * @param empty   是否为空
         */
        void onLoadState(boolean success, boolean empty);
    }

    /**
     * Queried live on each bind and each retry, so the answers may change between calls.
     */
    public interface CurrentOrderProvider {
        String getCurrentOrderId();

        MBLatLng getCurrentLocation();
    }


    /**
     * Internal bridge from row clicks to the dialog, so the dialog can dismiss itself before the
     * public listener sees the pick.
     */
    private interface OrderPickCallback {
        void onPick(String orderId, MBLatLng defaultLatLng);
    }

    /**
     * Private; instances come from create, and a null provider throws before any view is built.
     */
    private CarpoolOrderDialog(Context context, CurrentOrderProvider provider) {
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);
        this.context = context;
        this.provider = Preconditions.checkNotNull(provider, "provider is not null");
        initViews();
    }

    public static CarpoolOrderDialog create(Context context, CurrentOrderProvider provider) {
        return new CarpoolOrderDialog(context, provider);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the super call so in-flight fetches are disposed and their observers stop
        // running.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the sheet and its adapter, once, when the dialog is made; each fetch refills the
     * adapter.
     */
    private void initViews() {
        // wrapInBottomSheet is not public in BottomSheetDialog, so it is looked up and made
        // accessible by reflection; the view it returns is then placed into the outer layout's
        // order_sheet_content frame.
        Method wrapInBottomSheet = ReflectUtils.getMethod(BottomSheetDialog.class,
                "wrapInBottomSheet",
                int.class, View.class, ViewGroup.LayoutParams.class);

        ReflectUtils.setAccessible(wrapInBottomSheet);
        View content = (View) ReflectUtils.invoke(wrapInBottomSheet, this,
                R.layout.nav_comm_dialog_carpool_order_content,
                null, null);
        View rootView = View.inflate(getContext(),
                R.layout.nav_comm_dialog_carpool_order, null);

        FrameLayout parent = rootView.findViewById(R.id.order_sheet_content);
        parent.addView(content);
        // Goes through the delegate instead of this dialog's setContentView, which in
        // BottomSheetDialog would wrap the layout in a sheet a second time.
        getDelegate().setContentView(rootView);

        findViewById(R.id.order_close).setOnClickListener(v -> dismiss());

        emptyView = findViewById(R.id.order_empty);
        // A click has effect only while emptyView is enabled, which only the error path sets; the
        // retry uses whatever id the provider reports at tap time, not the id of the earlier
        // fetch.
        emptyView.setOnClickListener(v -> fetchOrders(provider.getCurrentOrderId()));
        EmptyRecyclerView recyclerView = findViewById(R.id.order_list);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        // One row type is registered, so every OrderEntity is drawn by an OrderViewHolder made by
        // this factory.
        adapter = new RecyclerBaseAdapter.AdapterBuilder<OrderEntity>()
                .register(OrderEntity.class, new OrderViewHolder.OrderViewHolderFactory(provider, new OrderPickCallback() {
                    @Override
                    public void onPick(String orderId, MBLatLng defaultLatLng) {
                        // Dismisses first so the sheet is closed before the host reacts to the
                        // pick.
                        dismiss();
                        dispatchPick(orderId, defaultLatLng);
                    }
                }))
                .build();

        recyclerView.setAdapter(adapter);
    }



    /**
     * Both dispatch helpers do nothing while no listener is set.
     */
    private void dispatchPick(String orderId, MBLatLng defaultLatLng) {
        if (listener != null) {
            listener.onPick(orderId, defaultLatLng);
        }
    }

    private void dispatchLoadState(boolean success, boolean empty) {
        if (listener != null) {
            listener.onLoadState(success, empty);
        }
    }

    /**
     * Must be called for the sheet to show any order.
     */
    public void fetchOrders(String orderId) {
        // The request runs on the io scheduler and its callback feeds the emitter; the observer
        // runs on the main thread, where views are touched. The request sends a fixed path plus
        // userId and orderId.
        Disposable disposable = Single.create(new SingleOnSubscribe<List<OrderEntity>>() {
                    @Override
                    public void subscribe(final SingleEmitter<List<OrderEntity>> emitter) throws Exception {

                        YmmProxyRequest request = new YmmProxyRequest();

                        request.ymmPath = "/trade-notify-app/app/carpool/moreAddress";
                        Map<String, String> ymmParamMap = new ParamBuilder()
                                .put("userId", UserSession.getUserProfile().getUserId())
                                .put("orderId", orderId)
                                .build();
                        // The parameter map is serialized to JSON and URL-encoded into one string;
                        // the one-argument encode uses the platform default charset.
                        request.ymmParameterStr = URLEncoder.encode(JsonUtil2.toJson(ymmParamMap));
                        ApiComm apiComm = (ApiComm) NavServiceHolder.getInstance().getService(ApiComm.class);
                        apiComm.fetchMoreOrder(request).enqueue(new CallbackAdapter<FetchMoreOrderModel>(context) {
                            @Override
                            public void onSuccess(FetchMoreOrderModel fetchMoreOrderModel) {
                                // Emits the content list as received; in RxJava 2 a null value
                                // becomes a NullPointerException and takes the error path instead.
                                emitter.onSuccess(fetchMoreOrderModel.getContent());
                            }

                            @Override
                            public void onError(Call<FetchMoreOrderModel> call, ErrorInfo errorInfo) {
                                // The super call keeps CallbackAdapter's own error handling; the
                                // emitter then gets a bare Throwable, so the observer cannot tell
                                // failure causes apart.
                                super.onError(call, errorInfo);
                                emitter.onError(new Throwable());
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeSingleObserver<List<OrderEntity>>() {
                    @Override
                    public void onSuccess(List<OrderEntity> orders) {
                        handleOrders(orders);
                    }

                    private void handleOrders(List<OrderEntity> orders) {
                        LogUtil.debug("fetchOrderList onSucceed");

                        // After a success the empty view is disabled, so an empty result shows a
                        // notice and cannot trigger a retry.
                        CarpoolOrderDialog.this.emptyView.setEnabled(false);
                        CarpoolOrderDialog.this.emptyView.setText("加载成功，一片空白~");

                        // Replaces all items and redraws every row, which re-reads the provider
                        // for highlighting and distances.
                        CarpoolOrderDialog.this.adapter.setItems(orders);
                        CarpoolOrderDialog.this.adapter.notifyDataSetChanged();

                        // Reports success; empty is true when the list is null or has no items.
                        dispatchLoadState(true, CollectionUtils.isEmpty(orders));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("fetchOrderList onError");

                        // Enabling turns the empty view into the retry button wired in initViews.
                        CarpoolOrderDialog.this.emptyView.setEnabled(true);
                        CarpoolOrderDialog.this.emptyView.setText("加载失败，点击刷新~");
                        Toast.makeText(AppContext.getContext(), "路线查询失败，稍后再试", Toast.LENGTH_SHORT).show();

                        // Drops orders left from an earlier successful fetch so stale rows don't
                        // remain after a failure.
                        CarpoolOrderDialog.this.adapter.setItems(new ArrayList<OrderEntity>());
                        CarpoolOrderDialog.this.adapter.notifyDataSetChanged();

                        // A failure is always reported as empty as well.
                        dispatchLoadState(false, true);
                    }
                });

        // Earlier subscriptions are not cancelled, so overlapping fetches can finish in any order
        // and the last one to finish sets the list.
        disposables.add(disposable);
    }

    /**
     * Row holder whose display comes from the bound OrderEntity plus the provider's current id and
     * location.
     */
    private static class OrderViewHolder extends RecyclerBaseAdapter.ViewHolder2 {
        private CurrentOrderProvider provider;
        private OrderPickCallback callback;
        private View strokeView;
        private ImageView iconView;
        private TextView nameView;
        private TextView timeView;
        private TextView poiView;
        private TextView distanceView;
        private TextView addressView;
        private TextView routeView;
        private TextView goHereView;
        private TextView runningView;

        public OrderViewHolder(View itemView, CurrentOrderProvider provider, OrderPickCallback callback) {
            super(itemView);

            this.provider = provider;
            this.callback = callback;

            this.strokeView = itemView.findViewById(R.id.carpool_order_stroke);
            this.iconView = itemView.findViewById(R.id.iv_type);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.poiView = itemView.findViewById(R.id.tv_poi);
            this.distanceView = itemView.findViewById(R.id.tv_distance);
            this.addressView = itemView.findViewById(R.id.tv_address);
            this.routeView = itemView.findViewById(R.id.tv_cur_route);
            this.goHereView = itemView.findViewById(R.id.tv_go_here);
            this.runningView = itemView.findViewById(R.id.tv_navi_running);

            // Reads the holder's data at click time, so after the row is rebound the click picks
            // the newly bound order.
            goHereView.setOnClickListener(v -> callback.onPick(getOrderId((OrderEntity) data), toLatLng((OrderEntity) data)));
        }

        @Override
        public void setData(Object data) {
            // The cast throws ClassCastException for any item that is not an OrderEntity.
            bind((OrderEntity) data);
        }

        public void bind(OrderEntity data) {
            // Stores the item in the base holder's data field, which the go-here click reads.
            super.setData(data);

            iconView.setImageResource(getIconResId((OrderEntity) data));
            nameView.setText(getOrderId((OrderEntity) data));
            timeView.setText(getTimeText((OrderEntity) data));
            poiView.setText(getCityText((OrderEntity) data));
            distanceView.setText(getDistanceText((OrderEntity) data));
            addressView.setText(getAddressText((OrderEntity) data));

            // The row for the provider's current order shows the stroke, running and route labels
            // and hides go-here, so it cannot be picked again. String.valueOf turns a null orderId
            // into "null" before the null-safe comparison.
            if (ObjectHelper.equals(String.valueOf(data.orderId), provider.getCurrentOrderId())) {
                strokeView.setVisibility(View.VISIBLE);
                goHereView.setVisibility(View.GONE);
                runningView.setVisibility(View.VISIBLE);
                routeView.setVisibility(View.VISIBLE);
            } else {
                strokeView.setVisibility(View.GONE);
                goHereView.setVisibility(View.VISIBLE);
                runningView.setVisibility(View.GONE);
                routeView.setVisibility(View.GONE);
            }
        }

        private String getOrderId(OrderEntity item) {
            return item.orderId;
        }

        private int getIconResId(OrderEntity item) {
            // Type 1 gets the load icon and load city; every other value uses the unload ones.
            return item.type == 1 ? R.drawable.nav_comm_carpool_order_load : R.drawable.nav_comm_carpool_order_unload;
        }

        public String getTimeText(OrderEntity item) {
            return item.timeStr;
        }

        public String getCityText(OrderEntity item) {
            return item.type == 1 ? item.loadCity : item.unloadCity;
        }

        /**
         * Straight-line meters from the provider's current location to the order's coordinates,
         * formatted as kilometers into the unit_value_km_cn string.
         */
        public String getDistanceText(OrderEntity item) {
            MBLatLng latLng = toLatLng(item);
            float meters = MapFacade.getMapUtil2().calculateLineDistance(provider.getCurrentLocation(), latLng);
            return AppContext.getContext().getString(R.string.unit_value_km_cn, TimeFormatUtils.formatKilometers(meters));
        }

        public String getAddressText(OrderEntity item) {
            return item.address;
        }

        private MBLatLng toLatLng(OrderEntity item) {
            return new MBLatLng(item.latitude, item.longitude);
        }


        /**
         * Every holder it creates shares the same provider and callback.
         */
        public static class OrderViewHolderFactory implements RecyclerBaseAdapter.ViewHolderFactory {

            private CurrentOrderProvider provider;
            private OrderPickCallback callback;

            public OrderViewHolderFactory(CurrentOrderProvider provider, OrderPickCallback callback) {
                this.provider = provider;
                this.callback = callback;
            }

            @Override
            public RecyclerBaseAdapter.ViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                View view = inflater.inflate(R.layout.nav_comm_item_list_carpool_order, parent, false);
                return new OrderViewHolder(view, provider, callback);
            }
        }
    }

    /**
     * Row model taken from the response's content list; type selects load or unload city, and
     * timeStr, not time, is what the row shows.
     */
    public static class OrderEntity implements Serializable {
        public int type;
        public String orderId;
        public String timeStr;
        public long time;
        public String loadCity;
        public String unloadCity;
        public String address;
        public double latitude;
        public double longitude;
    }
}
