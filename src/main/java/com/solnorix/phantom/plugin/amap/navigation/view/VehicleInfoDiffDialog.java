/*
 * Shows a full-screen dialog where the user confirms or corrects vehicle data, either as a truck
 * (plate, plate type, height, width, total weight, axles) or as a small car (plate only). The
 * constructor only stores the activity, vehicle and listener; onCreate binds the rows, requests
 * the three picker models, then fills the rows from the Vehicle converted by TruckUtils. Each row
 * opens a picker or option dialog whose accepted result is written straight into that row's
 * TextView, and those texts are what submit reads back. Submitting validates the texts, writes
 * them into the shared VehicleInfo, builds comma-joined change codes against the values captured
 * at fill time and passes everything to the Listener.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils.ActivationChecker;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.common.widget.option.ConfigOptionDialog;
import com.solnorix.phantom.plugin.amap.nav_net.model.ConfigPickModel;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.phantom.plugin.amap.util.truckutil.ConfigOptionBean;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckConfigUtil;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckUtils;
import com.solnorix.phantom.plugin.amap.widget.picker.builder.OptionPickerBuilder;
import com.solnorix.phantom.plugin.amap.widget.picker.listener.OnOptionChangeListener;
import com.solnorix.phantom.plugin.amap.widget.picker.listener.OnOptionSelectListener;
import com.solnorix.phantom.plugin.amap.widget.picker.view.OptionPickerDialog;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.data.parse.ParseUtils;
import com.fentadex.ymm.widget_vehicle_plate.OnPlateInputListener;
import com.fentadex.ymm.widget_vehicle_plate.VehiclePlateDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 车辆信息不一致时，供用户确认并修改车辆信息的弹窗
 */
public class VehicleInfoDiffDialog extends Dialog implements View.OnClickListener {

    // Config types requested from MapUtils.createPickObservable
    private static final int P_WEIGHT = 1;
    /**
     * The same constants pick which model field and which index pair onModelLoaded and
     * restorePickerSelection touch.
     */
    private static final int P_WIDTH = 4;
    private static final int P_HEIGHT = 5;

    /**
     * Row containers; each routes clicks to onClick, and updateCarTypeUi hides all but the plate
     * row for a small car.
     */
    private LinearLayout vehicleNumberLayout, vehicleColorLayout, vehicleHeightLayout,
            vehicleWidthLayout, vehicleWeightLayout, vehicleAxisLayout;

    /**
     * The value TextViews double as the store of entered data: the submit methods read their text
     * back, so whatever a picker writes here is what gets saved.
     */
    private TextView descText, vehicleNumberText, vehicleColorText, vehicleHeightText, vehicleWidthText,
            vehicleWeightText, vehicleAxisText, switchSmallCarText;
    /**
     * Chosen plate-type option; stays null until matched from the vehicle or picked, in which case
     * submit keeps vehicleInfo's existing plateNumberType.
     */
    private ConfigOptionBean plateNumberTypeOption;
    /**
     * Chosen axle option; while null, submit leaves vehicleInfo.vehicleAxis as it was.
     */
    private ConfigOptionBean axisOption;
    /**
     * Each model holds firstLine (whole-number strings) and secondLine (fraction strings starting
     * with "."); set only by loadPickerConfig and null until its result arrives.
     */
    private ConfigPickModel weightPickModel;
    private ConfigPickModel widthPickModel;
    private ConfigPickModel heightPickModel;
    private FrameLayout rootView;

    private FragmentActivity activity;
    private Vehicle vehicle;

    /**
     * Built once per delivered model and reused; a picker whose model never arrives stays null, so
     * tapping its row does nothing.
     */
    private OptionPickerDialog weightPicker;
    private OptionPickerDialog widthPicker;
    private OptionPickerDialog heightPicker;

    /**
     * Selected wheel positions per picker; set by restorePickerSelection and by accepted
     * selections, and re-applied by the refresh methods before every show. A rejected selection
     * leaves them unchanged.
     */
    private int weightFirstIndex = 0,weightSecondIndex = 0,widthFirstIndex = 0,widthSecondIndex = 0;
    private int heightFirstIndex = 0,heightSecondIndex = 0;

    /**
     * Last plate seen, from the vehicle (truck branch only) or from the plate dialog;
     * showPlateDialog compares against it to detect a new plate.
     */
    private String plateNumber;
    /**
     * Baseline values captured on every fillFromVehicle, including after a car-type switch; the
     * submit methods compare against them to build the change codes.
     */
    private String originalPlateNumber;
    private String originalPlateNumberType;
    private String originalHeight;
    private String originalWidth;
    private String originalWeight;
    /**
     * -1 only until fillFromVehicle copies the vehicle's axle count in.
     */
    private int originalAxis = -1;

    /**
     * Built from the vehicle in fillFromVehicle and mutated in place on submit; this same instance
     * is handed to the listener.
     */
    private VehicleInfo vehicleInfo;

    private Listener listener;

    /**
     * Change codes: 1 plate, 2 plate type, 3 height, 4 width, 5 weight, 6 axle, or 0 when that
     * field is unchanged.
     */
    private int plateChanged;
    private int plateTypeChanged;
    private int heightChanged;
    private int widthChanged;
    private int weightChanged;
    private int axisChanged;
    private String changeTags;

    /**
     * Copied from vehicleInfo.id at fill time and passed back untouched.
     */
    private String vehicleId;
    /**
     * Flipped by the switch button, then overwritten from vehicleInfo.isSmallCar() inside
     * fillFromVehicle.
     */
    private boolean smallCar = false;

    /**
     * Stores references only; no views exist until onCreate runs.
     */
    public VehicleInfoDiffDialog(FragmentActivity activity, Vehicle vehicle, Listener listener) {
        super(activity);
        this.activity = activity;
        this.vehicle = vehicle;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every method brackets its body with AppMethodBeat.i and .o using the same id, and each
        // early return calls .o first, so keep the pairs balanced when adding returns.
        AppMethodBeat.i(518551);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_info_diff);
        // Back press cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Without a window the method returns before bindViews and initDefaults, leaving every
        // view field null.
        if (window == null) {
            AppMethodBeat.o(518551);
            return;
        }
        // Transparent background plus MATCH_PARENT in both directions makes the window span the
        // screen with only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // bindViews must run before initDefaults, because fillFromVehicle writes into the
        // TextViews and the pickers take rootView as their decor view.
        bindViews();
        initDefaults();
        AppMethodBeat.o(518551);
    }

    private void bindViews() {
        AppMethodBeat.i(518552);
        // Every clickable row registers this dialog, so all taps go through the id dispatch in
        // onClick.
        vehicleNumberLayout = (LinearLayout) findViewById(R.id.ll_vehicle_number);
        vehicleNumberText = (TextView) findViewById(R.id.tv_vehicle_number);
        vehicleNumberLayout.setOnClickListener(this);

        vehicleColorLayout = (LinearLayout) findViewById(R.id.ll_vehicle_color);
        vehicleColorText = (TextView) findViewById(R.id.tv_vehicle_color);
        vehicleColorLayout.setOnClickListener(this);

        vehicleHeightLayout = (LinearLayout) findViewById(R.id.ll_vehicle_height);
        vehicleHeightText = (TextView) findViewById(R.id.tv_vehicle_height);
        vehicleHeightLayout.setOnClickListener(this);

        vehicleWidthLayout = (LinearLayout) findViewById(R.id.ll_vehicle_width);
        vehicleWidthText = (TextView) findViewById(R.id.tv_vehicle_width);
        vehicleWidthLayout.setOnClickListener(this);

        vehicleWeightLayout = (LinearLayout) findViewById(R.id.ll_vehicle_weight);
        vehicleWeightText = (TextView) findViewById(R.id.tv_vehicle_weight);
        vehicleWeightLayout.setOnClickListener(this);

        vehicleAxisLayout = (LinearLayout) findViewById(R.id.ll_vehicle_alex);
        vehicleAxisText = (TextView) findViewById(R.id.tv_vehicle_alex);
        descText = (TextView) findViewById(R.id.tv_config_dialog_desc);
        vehicleAxisLayout.setOnClickListener(this);

        (findViewById(R.id.iv_close_confirm_vehicle_info)).setOnClickListener(this);
        (findViewById(R.id.tv_confirm_vehicle_info)).setOnClickListener(this);

        // rootView is given to each picker builder as its decor view.
        this.rootView = (FrameLayout) findViewById(R.id.ll_root_view);
        this.switchSmallCarText = (TextView) findViewById(R.id.tv_switch_small_car);
        this.switchSmallCarText.setOnClickListener(this);
        AppMethodBeat.o(518552);
    }

    private void initDefaults() {
        AppMethodBeat.i(518553);
        // Models are requested before the fill so restorePickerSelection can map the vehicle's
        // values to wheel indices; for any model not yet delivered it returns early and that pair
        // of indices stays 0.
        loadPickerConfig(P_WEIGHT);
        loadPickerConfig(P_WIDTH);
        loadPickerConfig(P_HEIGHT);
        fillFromVehicle(false);
        AppMethodBeat.o(518553);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(518554);
        int id = v.getId();
        // Tracking and onClose happen only with a listener, but the dialog is dismissed either
        // way.
        if (id == R.id.iv_close_confirm_vehicle_info) {
            if (listener != null) {
                DialogTracker.trackDialogClose(200903, 1);
                listener.onClose();
            }
            dismiss();
        } else if (id == R.id.tv_confirm_vehicle_info) {
            // Confirm never dismisses the dialog itself; closing after a successful submit is left
            // to the listener.
            submit();

        } else if (id == R.id.ll_vehicle_number) {
            showPlateDialog();

        } else if (id == R.id.ll_vehicle_color) {
            showPlateTypeDialog();
        } else if (id == R.id.ll_vehicle_height) {
            // The height, width and weight rows reuse their prebuilt pickers rather than building
            // new ones.
            refreshHeightPicker();
        } else if (id == R.id.ll_vehicle_width) {
            refreshWidthPicker();
        } else if (id == R.id.ll_vehicle_weight) {
            refreshWeightPicker();
        } else if (id == R.id.ll_vehicle_alex) {
            showAxisDialog();
        }else if (id == R.id.tv_switch_small_car) {
            // The switch flips the type, refills every row from the vehicle with its carType
            // rewritten, then reports the resulting smallCar value, which the refill may have
            // reset.
            smallCar = !smallCar;
            fillFromVehicle(true);
            if (listener!=null){
                listener.onCarTypeChanged(smallCar);
            }
        }
        AppMethodBeat.o(518554);
    }

    /**
     * For a small car every row except the plate number is hidden; the description receives the
     * matching car-type word and the switch text offers the other type.
     */
    private void updateCarTypeUi(boolean isSmallCar) {
        AppMethodBeat.i(518555);
        if (isSmallCar){
            descText.setText(activity.getString(R.string.confirm_vehicle_info_diff, "小车"));
            vehicleHeightLayout.setVisibility(View.GONE);
            vehicleWidthLayout.setVisibility(View.GONE);
            vehicleWeightLayout.setVisibility(View.GONE);
            vehicleAxisLayout.setVisibility(View.GONE);
            vehicleColorLayout.setVisibility(View.GONE);
            switchSmallCarText.setText(activity.getString(R.string.i_am_truck_car));
        }else {
            descText.setText(activity.getString(R.string.confirm_vehicle_info_diff, "货车"));
            vehicleHeightLayout.setVisibility(View.VISIBLE);
            vehicleWidthLayout.setVisibility(View.VISIBLE);
            vehicleWeightLayout.setVisibility(View.VISIBLE);
            vehicleColorLayout.setVisibility(View.VISIBLE);
            vehicleAxisLayout.setVisibility(View.VISIBLE);
            switchSmallCarText.setText(activity.getString(R.string.i_am_small_car));
        }
        AppMethodBeat.o(518555);
    }

    /**
     * Subscribes without keeping the Disposable; each emitted model is stored for its type and its
     * picker rebuilt. onError and onComplete do nothing, so a failed load leaves that picker null,
     * and a later emission replaces the picker.
     */
    private void loadPickerConfig(final int type) {
        AppMethodBeat.i(518556);
        MapUtils.createPickObservable(type)
                .subscribe(new Observer<ConfigPickModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Helper on the anonymous observer, not part of the Observer interface; only
                    // onNext calls it.
                    public void onModelLoaded(ConfigPickModel model) {
                        AppMethodBeat.i(518501);
                        switch (type) {
                            case P_HEIGHT:
                                heightPickModel = model;
                                showHeightPicker();
                                break;
                            case P_WIDTH:
                                widthPickModel = model;
                                showWidthPicker();
                                break;
                            case P_WEIGHT:
                                weightPickModel = model;
                                showWeightPicker();
                                break;
                        }
                        AppMethodBeat.o(518501);
                    }

                    @Override
                    public void onNext(ConfigPickModel value) {
                        AppMethodBeat.i(518502);
                        onModelLoaded(value);
                        AppMethodBeat.o(518502);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        AppMethodBeat.o(518556);
    }

    /**
     * Requires weightPickModel to be set; the title and initial selection use the indices current
     * at build time.
     */
    private void showWeightPicker() {
        AppMethodBeat.i(518557);
        weightPicker = new OptionPickerBuilder(activity, new OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AppMethodBeat.i(518394);
                // The whole and fraction strings are joined and must not exceed 100: "49"+".5"
                // gives 49.5 and passes, while an over-limit pick shows a toast and leaves the
                // indices and row text untouched.
                if (!isWithinLimit(weightPickModel.firstLine.get(options1),weightPickModel.secondLine.get(options2), 100)){
                    ToastUtil.getInstance().showMessage(AppContext.getContext().getResources().getString(R.string
                            .truck_check_weight_error));
                    AppMethodBeat.o(518394);
                    return;
                }
                weightFirstIndex = options1;
                weightSecondIndex  = options2;
                // The row shows the joined value without a unit, e.g. "18.5"; submitTruckInfo
                // reads this text back as totalWeight, so anything added here becomes part of the
                // saved value.
                vehicleWeightText.setText(weightPickModel.firstLine.get(options1)+weightPickModel.secondLine.get(options2));
                AppMethodBeat.o(518394);
            }
        }).setOnOptionChangeListener(new OnOptionChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                AppMethodBeat.i(517723);
                // The title follows the wheels live while scrolling; only onOptionsSelect commits
                // a value.
                weightPicker.setTitleText("总重量:" + 
                        weightPickModel.firstLine.get(options1)+weightPickModel.secondLine.get(options2) + "吨");
                AppMethodBeat.o(517723);
            }

        }).setType(3)
            .setTitleText("总重量:" + 
                    weightPickModel.firstLine.get(weightFirstIndex)+weightPickModel.secondLine.get(weightSecondIndex) + "吨")
                .setDecorView(rootView)
            .build();
        // The third column is null, so the picker has two wheels: whole part and fraction.
        weightPicker.setPicker(weightPickModel.firstLine, weightPickModel.secondLine, null);
        // These indices may be stale by the time the picker opens, which is why
        // refreshWeightPicker re-applies the stored pair before each show.
        weightPicker.setSelectOptions(weightFirstIndex,weightSecondIndex);
        AppMethodBeat.o(518557);
    }

    private void showWidthPicker() {
        AppMethodBeat.i(518558);
        widthPicker = new OptionPickerBuilder(activity, new OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AppMethodBeat.i(519561);
                // Width is capped at 5: "5"+".5" gives 5.5, which is rejected with a toast.
                if (widthPickModel!=null&&!isWithinLimit(widthPickModel.firstLine.get(options1),widthPickModel.secondLine.get(options2), 5)){
                    ToastUtil.getInstance().showMessage(AppContext.getContext().getResources().getString(R.string
                            .truck_check_width_error));
                    AppMethodBeat.o(519561);
                    return;
                }
                widthFirstIndex = options1;
                widthSecondIndex  = options2;
                vehicleWidthText.setText(widthPickModel.firstLine.get(widthFirstIndex)+widthPickModel.secondLine.get(widthSecondIndex));
                AppMethodBeat.o(519561);
            }
        }).setOnOptionChangeListener(new OnOptionChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                AppMethodBeat.i(518586);
                widthPicker.setTitleText("车辆宽度:" + 
                        widthPickModel.firstLine.get(options1)+widthPickModel.secondLine.get(options2) + "米");
                AppMethodBeat.o(518586);
            }

        }).setType(3)
            .setTitleText("车辆宽度:" + 
                    widthPickModel.firstLine.get(widthFirstIndex)+widthPickModel.secondLine.get(widthSecondIndex) + "米")
            .setExampleText("示例")
            .setExampleImage(R.drawable.truck_setting_width)
                .setDecorView(rootView)
            .build();
        widthPicker.setPicker(widthPickModel.firstLine, widthPickModel.secondLine, null);
        widthPicker.setSelectOptions(widthFirstIndex,widthSecondIndex);
        AppMethodBeat.o(518558);
    }

    private void showHeightPicker() {
        AppMethodBeat.i(518559);
        heightPicker = new OptionPickerBuilder(activity, new OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                AppMethodBeat.i(518157);
                // Height is capped at 10, checked the same way as weight and width.
                if (!isWithinLimit(heightPickModel.firstLine.get(options1),heightPickModel.secondLine.get(options2), 10)){
                    ToastUtil.getInstance().showMessage(AppContext.getContext().getResources().getString(R.string
                            .truck_check_height_error));
                    AppMethodBeat.o(518157);
                    return;
                }
                heightFirstIndex = options1;
                heightSecondIndex = options2;
                vehicleHeightText.setText(heightPickModel.firstLine.get(heightFirstIndex)+heightPickModel.secondLine.get(heightSecondIndex));
                AppMethodBeat.o(518157);
            }
        }).setOnOptionChangeListener(new OnOptionChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                AppMethodBeat.i(518518);
                heightPicker.setTitleText("车辆高度:" + 
                        heightPickModel.firstLine.get(options1)+heightPickModel.secondLine.get(options2) + "米");
                AppMethodBeat.o(518518);
            }

        }).setType(3)
            .setTitleText("车辆高度:" + 
                    heightPickModel.firstLine.get(heightFirstIndex)+heightPickModel.secondLine.get(heightSecondIndex) + "米")
            .setExampleText("示例")
            .setExampleImage(R.drawable.truck_setting_height)
                .setDecorView(rootView)
            .build();
        heightPicker.setPicker(heightPickModel.firstLine, heightPickModel.secondLine, null);
        heightPicker.setSelectOptions(heightFirstIndex,heightSecondIndex);
        AppMethodBeat.o(518559);
    }

    /**
     * The plate dialog starts from the row's current text with spaces removed, and its result goes
     * back into the row.
     */
    private void showPlateDialog() {
        AppMethodBeat.i(518560);
        new VehiclePlateDialog(new OnPlateInputListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPlateInput(String plate) {
                AppMethodBeat.i(518534);
                // When a different plate replaces a non-empty previous one, the plate-type row is
                // reset to the option matching vehicleInfo.plateNumberType, discarding any type
                // picked since; a first entry or the same plate leaves the type alone.
                if (!TextUtils.isEmpty(plateNumber)&&!plateNumber.equals(plate)&&TruckConfigUtil.getPlateTypeConfig()!=null) {
                    for(ConfigOptionBean bean:TruckConfigUtil.getPlateTypeConfig().options){
                        if (bean!=null&&!TextUtils.isEmpty(bean.optionValue)&&vehicleInfo!=null){
                            if (bean.optionValue.equals(vehicleInfo.plateNumberType)){
                                plateNumberTypeOption = bean;
                                vehicleColorText.setText(plateNumberTypeOption.optionName);
                                break;
                            }
                        }
                    }
                }
                // plateNumber is updated even for an empty result, but the row text changes only
                // for a non-empty plate, so submit still sees the old text.
                plateNumber = plate;
                if (!TextUtils.isEmpty(plate)) {
                    // The formatted plate is for display; both submit paths strip spaces before
                    // saving.
                    vehicleNumberText.setText(TruckConfigUtil.formatPlateNumber(plate));
                }
                AppMethodBeat.o(518534);
            }
        }).show(activity, vehicleNumberText.getText().toString().trim().replace(" ", ""));
        AppMethodBeat.o(518560);
    }

    /**
     * Opens the option dialog preselected with the current plate type; a choice replaces the
     * option and its row text, and cancel does nothing.
     */
    private void showPlateTypeDialog() {
        AppMethodBeat.i(518561);
        final ConfigOptionDialog.OnOptionSelectedListener typeListener = new ConfigOptionDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(ConfigOptionBean option) {
                AppMethodBeat.i(518094);
                plateNumberTypeOption = option;
                vehicleColorText.setText(plateNumberTypeOption.optionName);
                AppMethodBeat.o(518094);
            }

            @Override
            public void onCancel() {
            }
        };
        ConfigOptionDialog.show(activity.getSupportFragmentManager(), typeListener, plateNumberTypeOption, 3);
        AppMethodBeat.o(518561);
    }

    /**
     * The stored indices are re-applied and the title rebuilt on every show, because
     * restorePickerSelection may have changed them after the picker was built.
     */
    private void refreshHeightPicker() {
        AppMethodBeat.i(518562);
        OptionPickerDialog picker = heightPicker;
        if (picker != null) {
            picker.setSelectOptions(heightFirstIndex,heightSecondIndex);
            picker.setTitleText("车辆高度:" + 
                    heightPickModel.firstLine.get(heightFirstIndex)+heightPickModel.secondLine.get(heightSecondIndex) + "米");
            picker.show();
        }
        AppMethodBeat.o(518562);
    }

    private void refreshWidthPicker() {
        AppMethodBeat.i(518563);
        OptionPickerDialog picker = widthPicker;
        if (picker != null) {
            picker.setSelectOptions(widthFirstIndex,widthSecondIndex);
            picker.setTitleText("车辆宽度:" + 
                    widthPickModel.firstLine.get(widthFirstIndex)+widthPickModel.secondLine.get(widthSecondIndex) + "米");
            picker.show();
        }
        AppMethodBeat.o(518563);
    }

    private void refreshWeightPicker() {
        AppMethodBeat.i(518564);
        OptionPickerDialog picker = weightPicker;
        if (picker != null) {
            picker.setSelectOptions(weightFirstIndex,weightSecondIndex);
            picker.setTitleText("总重量:" + 
                    weightPickModel.firstLine.get(weightFirstIndex)+weightPickModel.secondLine.get(weightSecondIndex) + "吨");
            picker.show();
        }
        AppMethodBeat.o(518564);
    }

    /**
     * Same flow as the plate-type dialog but for axles, keeping the choice in axisOption.
     */
    private void showAxisDialog() {
        AppMethodBeat.i(518565);
        final ConfigOptionDialog.OnOptionSelectedListener typeListener = new ConfigOptionDialog.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(ConfigOptionBean option) {
                AppMethodBeat.i(517913);
                // submitTruckInfo later parses this option's optionValue as an int for
                // vehicleAxis.
                axisOption = option;
                vehicleAxisText.setText(axisOption.optionName);
                AppMethodBeat.o(517913);
            }

            @Override
            public void onCancel() {
            }
        };
        ConfigOptionDialog.show(activity.getSupportFragmentManager(), typeListener, axisOption, 2);
        AppMethodBeat.o(518565);
    }

    /**
     * Joins the whole and fraction strings before parsing, then returns true when the value is at
     * most the limit; "9"+".8" gives 9.8, which is within a limit of 10.
     */
    private boolean isWithinLimit(String firstLine,String secondLine, double limit) {
        AppMethodBeat.i(518566);
        boolean result = !(ParseUtils.parseDouble(firstLine+secondLine) > limit);
        AppMethodBeat.o(518566);
        return result;
    }

    /**
     * isFormSwitch is true only when called from the switch button; the initial fill passes false
     * and keeps the vehicle's own carType.
     */
    private void fillFromVehicle(boolean isFormSwitch) {
        AppMethodBeat.i(518567);
        if (isFormSwitch){
            // carType is rewritten ("0" small, "1" truck) only when both vehicle and its carType
            // are non-null; otherwise the vehicle is converted unchanged and smallCar is
            // overwritten from the result below.
            if (vehicle!=null&&vehicle.carType!=null){
                vehicle.carType = smallCar?"0":"1";
            }
        }
        vehicleInfo = TruckUtils.toVehicleInfo(vehicle);
        // A failed conversion falls back to an empty VehicleInfo typed from the current smallCar
        // value.
        if (vehicleInfo == null) {
            vehicleInfo = new VehicleInfo();
            vehicleInfo.carType = smallCar?"0":"1";
        }
        smallCar = vehicleInfo.isSmallCar();

        // Baselines are captured here, so change codes always compare against the last fill, not
        // the first one.
        vehicleId = vehicleInfo.id;
        originalPlateNumber = vehicleInfo.plateNumber;
        originalPlateNumberType = vehicleInfo.plateNumberType;
        originalHeight = vehicleInfo.vehicleHeight;
        originalWidth = vehicleInfo.vehicleWidth;
        originalWeight = vehicleInfo.totalWeight;
        originalAxis = vehicleInfo.vehicleAxis;

        // The raw plate is shown first; the truck branch replaces it with the formatted form.
        vehicleNumberText.setText(TextUtils.isEmpty(vehicleInfo.plateNumber) ? "" : vehicleInfo.plateNumber);
        if (!vehicleInfo.isSmallCar()) {
            // Zero, negative or unparsable values (parseDoubleOr falls back to 0) leave the row
            // empty, which later fails the truck completeness check.
            vehicleWeightText.setText(NumberParser.parseDoubleOr(vehicleInfo.totalWeight, 0) <= 0 ? "" : vehicleInfo.totalWeight);
            vehicleWidthText.setText(NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0) <= 0 ? "" : vehicleInfo.vehicleWidth);
            vehicleHeightText.setText(NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0) <= 0 ? "" : vehicleInfo.vehicleHeight);

            if (!TextUtils.isEmpty(vehicleInfo.plateNumber)) {
                plateNumber = vehicleInfo.plateNumber;
                vehicleNumberText.setText(TruckConfigUtil.formatPlateNumber(vehicleInfo.plateNumber));
                // Plate type is matched by optionValue and the first match wins; with no match the
                // option and row text keep their previous state.
                for (ConfigOptionBean bean : TruckConfigUtil.getPlateTypeConfig().options) {
                    if (bean.optionValue.equals(vehicleInfo.plateNumberType)) {
                        plateNumberTypeOption = bean;
                        vehicleColorText.setText(plateNumberTypeOption.optionName);
                        break;
                    }
                }
            }
            // An axle count of 0 is skipped; otherwise it is matched as a string, so 6 looks for
            // optionValue "6".
            if (vehicleInfo.vehicleAxis != 0) {
                for (ConfigOptionBean bean : TruckConfigUtil.getAxisConfig().options) {
                    if (bean.optionValue.equals(vehicleInfo.vehicleAxis + "")) {
                        axisOption = bean;
                        vehicleAxisText.setText(axisOption.optionName);
                        break;
                    }
                }
            }

            // A weight of "18.5" splits on the escaped dot into ["18","5"], later matched against
            // firstLine "18" and secondLine ".5"; a non-positive weight passes null, which resets
            // the indices to 0,0.
            String[] weights = NumberParser.parseDoubleOr(vehicleInfo.totalWeight, 0) > 0 ?
                    NumberParser.formatDecimalTrimmed(vehicleInfo.totalWeight).split("\\.") :
                    null;
            restorePickerSelection(P_WEIGHT, weights);

            String[] widths = NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0) > 0 ?
                    NumberParser.formatDecimalTrimmed(vehicleInfo.vehicleWidth).split("\\.") :
                    null;
            restorePickerSelection(P_WIDTH, widths);

            String[] heights = NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0) > 0 ?
                    NumberParser.formatDecimalTrimmed(vehicleInfo.vehicleHeight).split("\\.") :
                    null;
            restorePickerSelection(P_HEIGHT, heights);
        }
        // The small-car branch skips every truck row, so those rows keep whatever text a previous
        // fill left in them.
        updateCarTypeUi(vehicleInfo.isSmallCar());
        AppMethodBeat.o(518567);
    }

    /**
     * Converts the split value back into wheel indices for the given picker type and stores them
     * in that picker's index pair.
     */
    private void restorePickerSelection(int type, String[] parts) {
        AppMethodBeat.i(518568);
        ConfigPickModel model;
        int firstIndex = 0;
        int secondIndex = 0;
        switch (type) {
            case P_WIDTH:
                model = widthPickModel;
                break;
            case P_HEIGHT:
                model = heightPickModel;
                break;
            case P_WEIGHT:
                model = weightPickModel;
                break;
            default:
                model = null;
                break;
        }
        // If the model has not been delivered yet, the indices are left untouched.
        if (model == null) {
            AppMethodBeat.o(518568);
            return;
        }
        // No value selects the first entry of each wheel.
        if (parts == null) {
            firstIndex = 0;
            secondIndex = 0;
        } else {
            // Integer part matches firstLine, ".fraction" matches secondLine; the last match wins
            for (int i = 0; i < model.firstLine.size(); ++i) {
                if (parts[0].equals(model.firstLine.get(i))) {
                    firstIndex = i;
                }
            }
            // Without a fraction part, or when no fraction entry matches, secondIndex stays 0; the
            // same goes for firstIndex when no whole part matches.
            for (int i = 0; i < model.secondLine.size(); ++i) {
                if (parts.length >= 2 && ("." + parts[1]).equals(model.secondLine.get(i))) {
                    secondIndex = i;
                }
            }
        }
        switch (type) {
            case P_WIDTH:
                widthFirstIndex = firstIndex;
                widthSecondIndex = secondIndex;
                break;
            case P_HEIGHT:
                heightFirstIndex = firstIndex;
                heightSecondIndex = secondIndex;
                break;
            case P_WEIGHT:
                weightFirstIndex = firstIndex;
                weightSecondIndex = secondIndex;
                break;
        }
        AppMethodBeat.o(518568);
    }

    /**
     * Reads every value from the row texts; all six must be non-empty to submit.
     */
    private void submitTruckInfo() {
        AppMethodBeat.i(518569);
        String plate = vehicleNumberText.getText().toString().trim().replace(" ", "");
        String colorStr = vehicleColorText.getText().toString();
        String weightStr = vehicleWeightText.getText().toString();
        String widthStr = vehicleWidthText.getText().toString();
        String heightStr = vehicleHeightText.getText().toString();
        String axisStr = vehicleAxisText.getText().toString();

        boolean complete = true;
        if (TextUtils.isEmpty(plate)) {
            complete = false;
        }
        if (TextUtils.isEmpty(colorStr)) {
            complete = false;
        }
        if (TextUtils.isEmpty(weightStr)) {
            complete = false;
        }
        if (TextUtils.isEmpty(widthStr)) {
            complete = false;
        }
        if (TextUtils.isEmpty(heightStr)) {
            complete = false;
        }
        if (TextUtils.isEmpty(axisStr)) {
            complete = false;
        }

        // The load check runs before the completeness check: with load "30" and weight "25" the
        // submit is rejected since 30 >= 25, and an equal weight is rejected too.
        String load = vehicleInfo.load;
        if (!TextUtils.isEmpty(weightStr) && !TextUtils.isEmpty(load)) {
            if (ParseUtils.parseDouble(load) >= ParseUtils.parseDouble(weightStr)) {
                ToastUtil.getInstance().showMessageRes(R.string.truck_setting_weight_error_tips);
                AppMethodBeat.o(518569);
                return;
            }
        }

        // Any empty row blocks submission with a generic toast and no listener call.
        if (!complete) {
            ToastUtil.getInstance().showMessageRes(R.string.truck_setting_error_tips);
            AppMethodBeat.o(518569);
            return;
        }

        if(vehicleInfo == null)
            vehicleInfo = new VehicleInfo();
        // Writes into the same vehicleInfo instance; weight, width and height are stored as
        // displayed strings, while axle and plate type change only when an option was chosen.
        vehicleInfo.plateNumber = plate;
        vehicleInfo.totalWeight = weightStr;
        vehicleInfo.vehicleWidth = widthStr;
        vehicleInfo.vehicleHeight = heightStr;
        if (axisOption != null) {
            vehicleInfo.vehicleAxis = ParseUtils.parseInt(axisOption.optionValue);
        }
        if (plateNumberTypeOption != null) {
            vehicleInfo.plateNumberType = plateNumberTypeOption.optionValue;
        }


        // An empty original never counts as a change for the string fields; the axle is compared
        // numerically against originalAxis.
        plateChanged = !TextUtils.isEmpty(originalPlateNumber)&&!originalPlateNumber.equals(plate)?1:0;
        plateTypeChanged = !TextUtils.isEmpty(originalPlateNumberType)&&!originalPlateNumberType.equals(vehicleInfo.plateNumberType)?2:0;
        heightChanged = !TextUtils.isEmpty(originalHeight)&&!originalHeight.equals(heightStr)?3:0;
        widthChanged = !TextUtils.isEmpty(originalWidth)&&!originalWidth.equals(widthStr)?4:0;
        weightChanged = !TextUtils.isEmpty(originalWeight)&&!originalWeight.equals(weightStr)?5:0;
        axisChanged = originalAxis!=vehicleInfo.vehicleAxis?6:0;

        // Codes are joined in a fixed order: a changed plate and height give "1,3", and no change
        // gives "".
        StringBuilder tags = new StringBuilder();
        if (plateChanged!=0){
            tags.append(plateChanged);
        }
        if (plateTypeChanged!=0){
            if (TextUtils.isEmpty(tags.toString())){
                tags.append(plateTypeChanged);
            }else {
                tags.append(",").append(plateTypeChanged);
            }
        }
        if (heightChanged!=0){
            if (TextUtils.isEmpty(tags.toString())){
                tags.append(heightChanged);
            }else {
                tags.append(",").append(heightChanged);
            }
        }
        if (widthChanged!=0){
            if (TextUtils.isEmpty(tags.toString())){
                tags.append(widthChanged);
            }else {
                tags.append(",").append(widthChanged);
            }
        }
        if (weightChanged!=0){
            if (TextUtils.isEmpty(tags.toString())){
                tags.append(weightChanged);
            }else {
                tags.append(",").append(weightChanged);
            }
        }
        if (axisChanged!=0){
            if (TextUtils.isEmpty(tags.toString())){
                tags.append(axisChanged);
            }else {
                tags.append(",").append(axisChanged);
            }
        }
        changeTags = tags.toString();
        // The edit event fires only when something changed, but the listener is called on every
        // successful submit.
        if (!TextUtils.isEmpty(changeTags)){
            EventTracker.trackEvent("navigation_guihua", "vehicleEdit");
        }
        if (listener != null) {
            listener.onVehicleInfoConfirmed(vehicleId, vehicleInfo,changeTags);
        }
        AppMethodBeat.o(518569);
    }

    /**
     * A small car needs only a plate; plate type is kept from the option if any, and carType is
     * forced to "0".
     */
    private void submitSmallCarInfo(){
        AppMethodBeat.i(518570);
        String plate = vehicleNumberText.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(plate)) {
            ToastUtil.getInstance().showMessageRes(R.string.car_setting_error_tips);
            AppMethodBeat.o(518570);
            return;
        }

        if(vehicleInfo == null)
            vehicleInfo = new VehicleInfo();
        vehicleInfo.plateNumber = plate;
        if (plateNumberTypeOption != null) {
            vehicleInfo.plateNumberType = plateNumberTypeOption.optionValue;
        }
        vehicleInfo.carType = "0";

        // Same rule as the truck path: the plate counts as changed only when a non-empty original
        // differs.
        plateChanged = TextUtils.isEmpty(originalPlateNumber)||originalPlateNumber.equals(plate)?0:1;

        StringBuilder tags = new StringBuilder();
        if (plateChanged!=0){
            tags.append(plateChanged);
        }
        changeTags = tags.toString();

        if (!TextUtils.isEmpty(changeTags)){
            EventTracker.trackEvent("navigation_guihua", "vehicleEdit");
        }
        if (listener != null) {
            listener.onVehicleInfoConfirmed(vehicleId, vehicleInfo,changeTags);
        }
        AppMethodBeat.o(518570);
    }

    private void submit() {
        AppMethodBeat.i(518571);
        // The branch follows vehicleInfo.isSmallCar(), not the smallCar field.
        if (vehicleInfo.isSmallCar()){
            submitSmallCarInfo();
        }else {
            submitTruckInfo();
        }
        AppMethodBeat.o(518571);
    }

    @Override
    public void show() {
        AppMethodBeat.i(518572);
        // The page view is tracked on every call, even when the activity check below prevents
        // showing.
        DialogTracker.trackDialogPv(200903);
        boolean isActive = ActivationChecker.isActivityAlive(activity);
        if (isActive) {
            super.show();
        }
        AppMethodBeat.o(518572);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(518573);
        // Dismissal happens only when the activity is alive and the dialog is showing; otherwise
        // the call is a no-op.
        boolean isActive = ActivationChecker.isActivityAlive(activity);
        if (isActive) {
            if (isShowing()) {
                super.dismiss();
            }
        }
        AppMethodBeat.o(518573);
    }

    /**
     * Callbacks: onClose comes only from the close button, onVehicleInfoConfirmed only after
     * validation passes, and onCarTypeChanged after each switch tap.
     */
    public interface Listener {

        void onClose();

        /**
         * vehicleInfo is the dialog's own mutated instance, and changeTags may be an empty string.
         */
        void onVehicleInfoConfirmed(String vehicleId, VehicleInfo vehicleInfo,String changeTags);

        void onCarTypeChanged(boolean isSmallCar);
    }
}
