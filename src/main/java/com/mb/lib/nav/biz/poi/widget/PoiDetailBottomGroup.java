/*
 * Bottom action bar for a place-detail screen with a left button, an ask-for-directions button and
 * a to-here button. All clicks are reported through one listener. The layout is inflated and
 * attached at construction, and the bar starts in nearby-search mode. The ask button appears only
 * after bindPoi runs with support enabled and the remote setting allows it. Its click routes to a
 * URL carrying the bound place and the current vehicle profile as encoded JSON.
 */
package com.mb.lib.nav.biz.poi.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.ResultModel;
import com.mb.lib.nav.lib.common.bean.TruckInfoAsk;
import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.net.URLEncoder;

public class PoiDetailBottomGroup extends FrameLayout {

    private View leftButton;
    private ImageView leftButtonIcon;
    private TextView leftButtonTitle;

    private LinearLayout leftButtonAsk;

    private View rightToHereButton;

    /**
     * Set by bindPoi and read by the ask click handler, so a place must be bound before that
     * button is clicked.
     */
    private AbsPoi poi;

    public interface BottomGroupClickListener {
        void onShowDetailClick();

        void onShowMapClick();

        void onToHereClick();
    }

    private BottomGroupClickListener listener;
    private String pageName;
    /**
     * Last show flag from the remote setting; false until the setting arrives, and read by
     * showNearbySearch to restore the ask button.
     */
    private boolean askEnabled;

    public PoiDetailBottomGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PoiDetailBottomGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View layout = LayoutInflater.from(getContext())
                .inflate(R.layout.nav_view_poi_detail_bottom_group, this, false);
        addView(layout);
        leftButton = layout.findViewById(R.id.ll_left_button);
        rightToHereButton = layout.findViewById(R.id.ll_right_tohere);
        leftButtonIcon = leftButton.findViewById(R.id.iv_left_button_icon);
        leftButtonTitle = leftButton.findViewById(R.id.tv_left_button_title);
        leftButtonAsk = layout.findViewById(R.id.ll_left_button_ask);

        rightToHereButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToHereClick();
                }
            }
        });
        // askEnabled is still false at this point, so the ask button starts hidden.
        showNearbySearch();
    }

    private void loadAskConfig() {
        // The callback updates visibility and the stored flag, and binds a click handler only when
        // the URL is non-empty.
        PgcHelper.fetchSetting("sy", "", new PgcHelper.SettingCallback() {
            @Override
            public void onResult(final PgcSettingResponse.SettingResult extra) {
                if (null != extra && null != extra.askWayConfig && null != leftButtonAsk) {
                    leftButtonAsk.setVisibility(extra.askWayConfig.isShow ? View.VISIBLE : View.GONE);
                    askEnabled = extra.askWayConfig.isShow;
                    if (!TextUtils.isEmpty(extra.askWayConfig.askUrl)) {
                        bindAskUrl(extra.askWayConfig.askUrl);
                    }
                }
            }
        });
    }

    public void bindAskUrl(final String askUrl) {
        leftButtonAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(pageName)) {
                    EventTracker.trackEvent(pageName, "click-ask-directions");
                }
                // The query is appended with '?' to the base URL as given, yielding
                // base?routetype=detail&extra=<encoded JSON>.
                String localUrl = askUrl + "?routetype=detail";
                Vehicle vehicle = VehicleConfig.getVehicle();
                // A small car selects the vehicle profile keyed "0"; any other vehicle, or no
                // vehicle, falls back to "1".
                VehicleInfo vehicleInfo = vehicle != null && vehicle.isSmallCar() ?
                        VehicleConfig.getVehicleInfo("0") : VehicleConfig.getVehicleInfo("1");
                JsonHelper provider = JsonHelper.getInstance();
                ResultModel model = new ResultModel();
                Point point = new Point();
                // The address is used as the point label when the place has no name.
                point.name = TextUtils.isEmpty(poi.name) ? poi.address : poi.name;
                point.lon = poi.lon;
                point.lat = poi.lat;
                point.latlng = new MBLatLng(poi.lat, poi.lon);
                model.startPoint = point;
                model.truckInfo = TruckInfoAsk.convertToAsk(vehicleInfo);
                // The single-argument URLEncoder.encode uses the platform default charset and
                // encodes spaces as '+'.
                localUrl = localUrl + "&extra=" + URLEncoder.encode(provider.toJson(model));
                RouterUtil.navigateTo(localUrl);
            }
        });
    }

    /**
     * 设置底部按钮点击监听
     */
    public void setOnBottomGroupClickListener(BottomGroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Restores every left-button view, resets the icon and label, and mirrors the last ask flag.
     * Its click sends a tracking event and calls onShowDetailClick only when a listener is set.
     */
    public void showNearbySearch() {
        leftButton.setVisibility(VISIBLE);
        leftButtonIcon.setVisibility(VISIBLE);
        leftButtonTitle.setVisibility(VISIBLE);

        leftButtonIcon.setImageResource(R.drawable.nav_icon_search);
        leftButtonTitle.setText("搜周边");
        if (askEnabled) {
            leftButtonAsk.setVisibility(View.VISIBLE);
        } else {
            leftButtonAsk.setVisibility(View.GONE);
        }

        // 搜索poi切换到poi详情
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    EventTracker.trackEvent("navigation_shouye", "address_aroundEntrance");
                    listener.onShowDetailClick();
                }
            }
        });
    }

    /**
     * Always hides the ask button and leaves the title text unchanged; detailMode decides the left
     * button's visibility and which callback its click invokes.
     */
    public void setLeftButtonMode(boolean detailMode) {
        leftButtonIcon.setVisibility(VISIBLE);
        leftButtonTitle.setVisibility(VISIBLE);

        leftButtonIcon.setImageResource(R.drawable.nav_icon_search);
        leftButton.setVisibility(detailMode ? VISIBLE : GONE);
        leftButtonAsk.setVisibility(View.GONE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (detailMode) {
                        listener.onShowDetailClick();
                    } else {
                        listener.onShowMapClick();
                    }
                }
            }
        });
    }

    /**
     * 隐藏"搜周边"图标按钮
     */
    public void hideLeftButton() {
        // Only the icon and title are hidden; the left container keeps its visibility and click
        // handler.
        leftButtonIcon.setVisibility(GONE);
        leftButtonTitle.setVisibility(GONE);
    }

    /**
     * With supportAsk set, each call issues a fresh settings request, which can replace the ask
     * click handler.
     */
    public void bindPoi(AbsPoi poi, boolean supportAsk) {
        this.poi = poi;
        if (supportAsk) {
            loadAskConfig();
        }
    }

    /**
     * Names the tracking page for ask clicks; when it is empty or null, those clicks are not
     * tracked.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
