/*
 * Shows a bottom panel with the details of one height or width restriction point and collects the
 * user's feedback on it. setLimitItem is the entry point. It reads the vehicle profile "1", fills
 * the labels, flags whether the vehicle reaches the limit, sets the feedback highlight, builds a
 * prompt dialog and requests a remote setting that controls an ask button. The error and agree
 * taps send the stored limitItem through PgcSelectUpdater. Its callback may show the prompt and
 * then refreshes the highlight. The top area and close icon hide the panel and notify a
 * DismissListener. Clicks read limitItem, so setLimitItem must run first.
 */
package com.mb.lib.nav.lib.common.widget.comm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse;
import com.mb.lib.nav.lib.common.bean.Point;
import com.mb.lib.nav.lib.common.bean.ResultModel;
import com.mb.lib.nav.lib.common.bean.TruckInfoAsk;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.NavgationAlertConfig;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.dialog.nav.NavBackQuitDialog;
import com.mb.lib.nav.lib.common.map.marker.LimitPoiOverlay;
import com.mb.lib.nav.lib.common.refactor.PgcSelectUpdater;
import com.mb.lib.nav.lib.common.refactor.PgcHelper;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.json.JsonHelper;
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.utils.AppContext;

import java.net.URLEncoder;

public class WidthHeightDetailWidget extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private View topArea;
    private ImageView closeIcon;
    private ImageView typeIcon;
    private TextView typeText;
    private TextView carNumText;
    private TextView heightText;
    private LinearLayout overHeightLayout;
    private TextView overHeightTag;
    private TextView widthText;
    private LinearLayout overWidthLayout;
    private TextView overWidthTag;

    private TextView timeText;
    private TextView roadText;

    private ImageView agreeIcon;
    private TextView agreeText;
    private ImageView errorIcon;
    private TextView errorText;
    private LinearLayout errorLayout;
    private LinearLayout agreeLayout;

    private TextView shareText;

    /**
     * Called only when the panel is closed from the top area or close icon. It may be null.
     */
    private DismissListener dismissListener;
    /**
     * Supplied from outside. setVisibleControl asks it to restore its selection and skips it when
     * null.
     */
    private LimitPoiOverlay poiOverlay;
    /**
     * Rebuilt by each showAlert call. submitFeedback shows it later, only when the updated item's
     * opType is "2".
     */
    private NavBackQuitDialog alertDialog;
    private NavgationAlertConfig alertConfig;
    protected LinearLayout askButtonLayout;

    /**
     * Refreshed at the start of setLimitItem, before bindTypeView compares its dimensions against
     * the limit.
     */
    VehicleInfo vehicleInfo;
    /**
     * Used as the page name when the ask button click is tracked.
     */
    private String fromPage;
    public void setmFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setmLimitPoiOverlay(LimitPoiOverlay overlay) {
        this.poiOverlay = overlay;
    }

    public WidthHeightDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(516267);
        // Because this widget is passed as the root, the layout is attached to it and the returned
        // rootView is this widget itself.
        rootView = View.inflate(context, R.layout.nav_comm_view_wh_bottom_detail, this);
        initViews();
        AppMethodBeat.o(516267);
    }

    private void initViews() {
        AppMethodBeat.i(516268);
        topArea = findViewById(R.id.wh_bottom_top);
        closeIcon = (ImageView) findViewById(R.id.wh_bottom_close);
        typeIcon = (ImageView) findViewById(R.id.wh_root_type_icon);
        typeText = (TextView) findViewById(R.id.wh_root_type_tv);
        carNumText = (TextView) findViewById(R.id.wh_root_detail_carnum);
        heightText = (TextView) findViewById(R.id.wh_root_detail_height);
        overHeightLayout = (LinearLayout) findViewById(R.id.wh_root_detail_overh);
        // Both tag rows use the same child id, so each lookup is scoped to its own layout to get
        // the right TextView.
        overHeightTag = overHeightLayout.findViewById(R.id.wh_bottom_tag_tv);
        widthText = (TextView) findViewById(R.id.wh_root_detail_width);
        overWidthLayout = (LinearLayout) findViewById(R.id.wh_root_detail_overw);
        overWidthTag = overWidthLayout.findViewById(R.id.wh_bottom_tag_tv);

        timeText = (TextView) findViewById(R.id.wh_time_tv);
        roadText = (TextView) findViewById(R.id.wh_road_tv);

        agreeIcon = (ImageView) findViewById(R.id.map_limit_icon_agree);
        agreeText = (TextView) findViewById(R.id.map_limit_agree);
        errorIcon = (ImageView) findViewById(R.id.map_limit_icon_error);
        errorText = (TextView) findViewById(R.id.map_limit_error);
        errorLayout = (LinearLayout) findViewById(R.id.wh_bottom_error);
        agreeLayout = (LinearLayout) findViewById(R.id.wh_bottom_agree);

        shareText = (TextView) findViewById(R.id.wh_bottom_share);
        askButtonLayout = (LinearLayout) findViewById(R.id.ll_left_button_ask);

        // These four targets go to onClick. The ask button gets its own listener in setAskUrl.
        topArea.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        AppMethodBeat.o(516268);
    }

    /**
     * Configures a two-button prompt with the given title. The left button only dismisses. The
     * right button routes to url and then dismisses. loadAskConfig runs whether or not a dialog
     * was built.
     */
    private void showAlert(String text, final String url) {
        AppMethodBeat.i(516269);
        alertConfig = new NavgationAlertConfig();
        alertConfig.leftButtonText = "不清楚";
        alertConfig.rightButtonText = "知道";
        alertConfig.title = text;
        // Without a context no dialog is built, and alertDialog keeps whatever it held before.
        if (getContext()!=null) {
            alertDialog = new NavBackQuitDialog(getContext(), alertConfig, false);
            alertDialog.setListener(new NavBackQuitDialog.BackQuitListener() {
                @Override
                public void onContinue() {
                    AppMethodBeat.i(517172);
                    alertDialog.dismiss();
                    AppMethodBeat.o(517172);
                }

                @Override
                public void onGo() {
                    AppMethodBeat.i(517173);
                    RouterUtil.navigateTo(url);
                    alertDialog.dismiss();
                    AppMethodBeat.o(517173);
                }
            });
        }
        loadAskConfig();
        AppMethodBeat.o(516269);
    }

    private void loadAskConfig() {
        AppMethodBeat.i(516270);
        // Requests the "whlimit" setting. The answer arrives in the callback.
        PgcHelper.fetchSetting("whlimit", "", new PgcHelper.SettingCallback() {
            @Override
            public void onResult(PgcSettingResponse.SettingResult result) {
                AppMethodBeat.i(515135);
                // A null result or a missing askWayConfig leaves the ask button as it was.
                if (result==null||result.askWayConfig==null) {
                    AppMethodBeat.o(515135);
                    return;
                }
                askButtonLayout.setVisibility(result.askWayConfig.isShow ? VISIBLE : GONE);
                // Only a non-empty askUrl replaces the button's click handler.
                if (!TextUtils.isEmpty(result.askWayConfig.askUrl)) {
                    setAskUrl(result.askWayConfig.askUrl);
                }
                AppMethodBeat.o(515135);
            }
        });
        AppMethodBeat.o(516270);
    }

    /**
     * Sets the ask button to open url + "?routetype=detail&extra=" followed by the URL-encoded
     * JSON of a ResultModel. Its start point comes from limitItem and its truck data from vehicle
     * profile "1". limitItem is read at click time, so the latest item set is used. lat and lon
     * must parse as doubles.
     */
    public void setAskUrl(final String url) {
        AppMethodBeat.i(516271);
        askButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(516899);
                EventTracker.trackEvent(fromPage,"click-ask-directions");
                String configUrl = url + "?routetype=detail";
                VehicleInfo vehicleInfo = VehicleConfig.getVehicleInfo("1");
                JsonHelper serializer = JsonHelper.getInstance();
                ResultModel resultModel = new ResultModel();
                Point point = new Point();
                point.name = limitItem.detailAddress;
                point.latlng = new MBLatLng(Double.parseDouble(limitItem.lat),Double.parseDouble(limitItem.lon));
                point.lat = Double.parseDouble(limitItem.lat);
                point.lon = Double.parseDouble(limitItem.lon);
                resultModel.startPoint = point;
                resultModel.truckInfo = TruckInfoAsk.convertToAsk(vehicleInfo);
                // vehicleId is encoded here and encoded again when the whole model is encoded
                // below, so it reaches the target URL encoded twice.
                resultModel.truckInfo.vehicleId = URLEncoder.encode(resultModel.truckInfo == null ? "" : resultModel.truckInfo.vehicleId);
                configUrl += "&extra=" + URLEncoder.encode(serializer.serialize(resultModel));
                RouterUtil.navigateTo(configUrl);
                AppMethodBeat.o(516899);
            }
        });
        AppMethodBeat.o(516271);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(516272);
        int id = view.getId();
        // Both the top area and the close icon hide the panel and notify the listener. Only the
        // close icon also logs a dialog-close event.
        if (R.id.wh_bottom_top == id || R.id.wh_bottom_close == id) {
            if (R.id.wh_bottom_close == id) {
                DialogTracker.trackDialogClose(200919, 1);
            }
            setVisibleControl(GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } else if (R.id.wh_bottom_error == id) {
            // An error tap sends position 1 and an agree tap sends position 2. The updater
            // receives the item that setLimitItem stored.
            limitItem.position = 1;
            submitFeedback();
        } else if (R.id.wh_bottom_agree == id) {
            limitItem.position = 2;
            submitFeedback();
        }
        AppMethodBeat.o(516272);
    }

    /**
     * Whatever visibility is passed, the overlay is told to restore its selection with true.
     */
    public void setVisibleControl(int i) {
        AppMethodBeat.i(516273);
        rootView.setVisibility(i);
        if (poiOverlay != null) {
            poiOverlay.restoreSelection(true);
        }
        AppMethodBeat.o(516273);
    }

    private void submitFeedback() {
        AppMethodBeat.i(516274);
        PgcSelectUpdater.updateSelection(limitItem, new PgcSelectUpdater.UpdateCallback() {
            @Override
            public void onUpdated(LimitInfoModel.LimitItem item) {
                AppMethodBeat.i(515195);
                // The prompt appears only when the updated item comes back with opType "2" and a
                // dialog exists. Its page view is tracked at the same time.
                if (item!=null && TextUtils.equals("2",item.opType)) {
                    if (alertDialog!=null) {
                        alertDialog.show();
                        DialogTracker.trackDialogPv(200908);
                    }
                }
                // Applies the returned item's opType to the highlight, whether or not the prompt
                // was shown.
                updateSelection(item);
                AppMethodBeat.o(515195);
            }
        });
        AppMethodBeat.o(516274);
    }

    public void setListener(DismissListener listener) {
        dismissListener = listener;
    }

    LimitInfoModel.LimitItem limitItem;

    /**
     * vehicleInfo is loaded before bindTypeView because that method reads it. The item is stored
     * before any label is filled, so later clicks and callbacks see this item.
     */
    public void setLimitItem(LimitInfoModel.LimitItem limitItem) {
        AppMethodBeat.i(516275);
        vehicleInfo = VehicleConfig.getVehicleInfo("1");
        this.limitItem = limitItem;
        setVisibility(VISIBLE);
        bindTypeView(limitItem);

        // With no vehicle profile, the plate is blank and empty strings go through the formatter
        // for height and width.
        carNumText.setText(vehicleInfo != null ? vehicleInfo.plateNumber : "");
        heightText.setText(AppContext.getContext().getResources().getString(
                R.string.nav_comm_limit_car_height,
                NumberParser.formatDecimalTrimmed(vehicleInfo != null ? vehicleInfo.vehicleHeight : "")));
        widthText.setText(AppContext.getContext().getResources().getString(
                R.string.nav_comm_limit_car_width,
                NumberParser.formatDecimalTrimmed(vehicleInfo != null ? vehicleInfo.vehicleWidth : "")));
        timeText.setText(AppContext.getContext().getResources().getString(R.string.nav_comm_limit_detail_time, limitItem.time));
        roadText.setText(AppContext.getContext().getResources().getString(R.string.nav_comm_limit_detail_road, limitItem.detailAddress));
        // The share line is cleared when the item has no upload tips.
        shareText.setText(!TextUtils.isEmpty(limitItem.uploadUserTips) ? limitItem.uploadUserTips : "");
        updateSelection(limitItem);
        // Type "1" selects the height question and any other type the width question. repairUrl
        // becomes the target of the prompt's right button.
        showAlert(TextUtils.equals("1", limitItem.type) ? "师傅您知道此地限高多少吗？" : "师傅您知道此地限宽多少吗？", limitItem.repairUrl);
        AppMethodBeat.o(516275);
    }

    /**
     * Maps opType to the highlight state. An empty opType is written back into the item as "1".
     * "1" clears both highlights, "2" highlights the error pair and "3" highlights the agree pair.
     * Any other value leaves the current state untouched.
     */
    private void updateSelection(LimitInfoModel.LimitItem limitItem) {
        AppMethodBeat.i(516276);
        if (TextUtils.isEmpty(limitItem.opType)) {
            limitItem.opType = "1";
        }
        switch (limitItem.opType) {
            case "1":
                errorText.setSelected(false);
                errorIcon.setSelected(false);
                agreeText.setSelected(false);
                agreeIcon.setSelected(false);
                break;
            case "2":
                errorText.setSelected(true);
                errorIcon.setSelected(true);
                agreeText.setSelected(false);
                agreeIcon.setSelected(false);
                break;
            case "3":
                errorText.setSelected(false);
                errorIcon.setSelected(false);
                agreeText.setSelected(true);
                agreeIcon.setSelected(true);
                break;
        }
        AppMethodBeat.o(516276);
    }

    /**
     * Type "1" is treated as a height limit and every other type as a width limit. The over-limit
     * tag appears when the vehicle dimension is at least the limit. A height of "4.2" against a
     * value of "4.0", or an equal value, shows it. Both strings must parse as doubles.
     */
    private void bindTypeView(LimitInfoModel.LimitItem showMvL) {
        AppMethodBeat.i(516277);
        if (TextUtils.equals("1", showMvL.type)) {
            //限高
            typeIcon.setImageResource(R.drawable.nav_comm_map_limit_hight);
            typeText.setText(R.string.nav_comm_limit_height_tip);

            if (vehicleInfo != null &&
                    Double.parseDouble(vehicleInfo.vehicleHeight) >= Double.parseDouble(showMvL.value)) {
                overHeightLayout.setVisibility(VISIBLE);
            } else {
                overHeightLayout.setVisibility(GONE);
            }

            // Only the tag row matching the limit type can be visible, so the other row is always
            // hidden.
            overWidthLayout.setVisibility(GONE);
            overHeightTag.setText("超高");
        } else {
            //限宽
            typeText.setText(R.string.nav_comm_limit_width_tip);
            typeIcon.setImageResource(R.drawable.nav_comm_map_limit_width);

            if (vehicleInfo != null &&
                    Double.parseDouble(vehicleInfo.vehicleWidth) >= Double.parseDouble(showMvL.value)) {
                overWidthLayout.setVisibility(VISIBLE);
            } else {
                overWidthLayout.setVisibility(GONE);
            }

            overHeightLayout.setVisibility(GONE);
            overWidthTag.setText("超宽");
        }
        AppMethodBeat.o(516277);
    }

    /**
     * Implemented by the host to learn that the user closed the panel.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
