/*
 * Shows a full-screen truck dialog that lets the user review and edit a vehicle's plate number,
 * plate type, height, width, total weight and axle count, then hands the result to a
 * VehicleConfirmListener. onCreate binds the views, then initData requests one option model each
 * for weight, width and height; each arriving model builds its two-wheel picker.
 * fillFromVehicleInfo then copies the incoming VehicleInfo into the text views, snapshots the
 * original values and maps each measurement onto picker wheel indices. Picker and option callbacks
 * write only to the text views, selected indices and chosen options. On confirm,
 * collectVehicleInfo reads the text views back into the VehicleInfo and builds a comma-separated
 * list of changed-field codes.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.graphics.Color;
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

import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.util.NumberParser;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.widget.toast.ToastUtil;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils.ActivationChecker;
import com.solnorix.phantom.plugin.amap.common.widget.option.ConfigOptionDialog;
import com.solnorix.phantom.plugin.amap.nav_net.model.ConfigPickModel;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.phantom.plugin.amap.util.truckutil.ConfigOptionBean;
import com.solnorix.phantom.plugin.amap.util.truckutil.TruckConfigUtil;
import com.solnorix.phantom.plugin.amap.widget.picker.builder.OptionPickerBuilder;
import com.solnorix.phantom.plugin.amap.widget.picker.listener.OnOptionChangeListener;
import com.solnorix.phantom.plugin.amap.widget.picker.listener.OnOptionSelectListener;
import com.solnorix.phantom.plugin.amap.widget.picker.view.OptionPickerDialog;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.data.parse.ParseUtils;
import com.fentadex.ymm.widget_vehicle_plate.OnPlateInputListener;
import com.fentadex.ymm.widget_vehicle_plate.PlateKeyboardHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VehicleInfoDialog extends Dialog implements View.OnClickListener {

    /**
     * Callbacks to the owner. onConfirm receives the id captured from the incoming VehicleInfo,
     * the same VehicleInfo object updated in place (or a new one if none was passed), and the
     * change codes from collectVehicleInfo.
     */
    public interface VehicleConfirmListener {
        void onConfirm(String vehicleId, VehicleInfo vehicleInfo, String changedFields);
        void onCancel();
        void onSwitchSmallCar();
    }

    private FragmentActivity activity;
    private VehicleInfo vehicleInfo;
    private VehicleConfirmListener callback;
    /**
     * Copied from vehicleInfo.id in fillFromVehicleInfo; stays null when no VehicleInfo was passed
     * in.
     */
    private String vehicleId;
    /**
     * Last plate number the user entered or the one loaded from vehicleInfo; the plate keyboard
     * callback compares against it to decide whether the plate-type row should appear.
     */
    private String plateNumber;

    private LinearLayout numberLayout;
    private TextView numberText;
    private LinearLayout colorLayout;
    private TextView colorText;

    private LinearLayout heightLayout;
    private TextView heightText;
    private LinearLayout widthLayout;
    private TextView widthText;
    private LinearLayout weightLayout;
    private TextView weightText;
    private LinearLayout axleLayout;
    private TextView axleText;
    private FrameLayout rootView;

    /**
     * Each picker is null until its model has been delivered by loadPickModel, and the refresh
     * methods use that null to ignore taps.
     */
    private OptionPickerDialog weightPicker;
    private OptionPickerDialog widthPicker;
    private OptionPickerDialog heightPicker;

    /**
     * Option lists for the two wheels: firstLine holds whole-number parts, secondLine holds
     * fractional parts that start with a dot, as setPickerSelection's matching shows.
     */
    private ConfigPickModel weightModel;
    private ConfigPickModel widthModel;
    private ConfigPickModel heightModel;
    /**
     * Wheel positions of the last confirmed choice per measurement. setPickerSelection seeds them
     * from vehicleInfo, the select listeners update them, and the refresh methods restore them
     * before showing a picker again.
     */
    private int weightFirstIndex = 0;
    private int weightSecondIndex = 0;
    private int widthFirstIndex = 0;
    private int widthSecondIndex = 0;
    private int heightFirstIndex = 0;
    private int heightSecondIndex = 0;

    /**
     * Stays null until the user picks an axle count, in which case collectVehicleInfo keeps
     * whatever vehicleAxis vehicleInfo already has.
     */
    private ConfigOptionBean axleOption;
    /**
     * Set by the plate-type dialog or preselected when the plate number changes; null means
     * plateNumberType is left as is.
     */
    private ConfigOptionBean plateTypeOption;
    private View weightLine;

    /**
     * Snapshot of the incoming values taken in fillFromVehicleInfo, compared against the edited
     * values to build changedFields.
     */
    private String originalPlateNumber;
    private String originalPlateType;
    private String originalHeight;
    private String originalWidth;
    private String originalWeight;
    /**
     * Starts at -1 and is overwritten with vehicleInfo.vehicleAxis only when a VehicleInfo was
     * supplied.
     */
    private int originalAxle = -1;
    /**
     * Each holds 0 when unchanged or its fixed field code (plate number 1, plate type 2, height 3,
     * width 4, weight 5, axle 6) when changed.
     */
    private int plateNumberChanged;
    private int plateTypeChanged;
    private int heightChanged;
    private int widthChanged;
    private int weightChanged;
    private int axleChanged;
    /**
     * Comma-joined codes of the changed fields in code order, for example "1,3" when only plate
     * number and height differ; empty when nothing changed.
     */
    private String changedFields;

    /**
     * Keeps the activity for pickers, the fragment manager and liveness checks; vehicleInfo may be
     * null and is then created on confirm.
     */
    public VehicleInfoDialog(FragmentActivity activity, VehicleInfo vehicleInfo, VehicleConfirmListener callback) {
        super(activity);
        this.activity = activity;
        this.vehicleInfo = vehicleInfo;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(518048);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_vehicle_info);
        setCancelable(true);
        // Back press cancels the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);

        // Without a window the method returns before initViews, so no click listeners are ever
        // registered.
        Window window = getWindow();
        if (window == null) {
            AppMethodBeat.o(518048);
            return;
        }
        // A transparent background with MATCH_PARENT size lets the layout draw its own frame over
        // the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // initViews must run first because initData writes into the views it finds.
        initViews();
        initData();
        AppMethodBeat.o(518048);
    }

    /**
     * Finds each row and its value text and routes every clickable row and button to onClick;
     * rootView later serves as the decor view the pickers attach to.
     */
    private void initViews() {
        AppMethodBeat.i(518049);
        numberLayout = findViewById(R.id.ll_vehicle_number);
        numberText = findViewById(R.id.tv_vehicle_number);
        numberLayout.setOnClickListener(this);

        colorLayout = findViewById(R.id.ll_vehicle_color);
        colorText = findViewById(R.id.tv_vehicle_color);
        colorLayout.setOnClickListener(this);

        heightLayout = findViewById(R.id.ll_vehicle_height);
        heightText = findViewById(R.id.tv_vehicle_height);
        heightLayout.setOnClickListener(this);

        widthLayout = findViewById(R.id.ll_vehicle_width);
        widthText = findViewById(R.id.tv_vehicle_width);
        widthLayout.setOnClickListener(this);

        weightLayout = findViewById(R.id.ll_vehicle_weight);
        weightText = findViewById(R.id.tv_vehicle_weight);
        weightLayout.setOnClickListener(this);
        weightLine = findViewById(R.id.v_line_weight);

        axleLayout = findViewById(R.id.ll_vehicle_alex);
        axleText = findViewById(R.id.tv_vehicle_alex);
        axleLayout.setOnClickListener(this);

        findViewById(R.id.iv_close_confirm_vehicle_info).setOnClickListener(this);
        findViewById(R.id.tv_confirm_vehicle_info).setOnClickListener(this);
        rootView = findViewById(R.id.ll_root_view);
        findViewById(R.id.tv_switch_small_car).setOnClickListener(this);
        AppMethodBeat.o(518049);
    }

    /**
     * The models are requested before fillFromVehicleInfo so setPickerSelection can map values to
     * wheel indices; any model not yet delivered at that point makes setPickerSelection return
     * early and leaves that field's indices at 0.
     */
    private void initData() {
        AppMethodBeat.i(518050);
        // 1: total weight, 4: width, 5: height
        loadPickModel(1);
        loadPickModel(4);
        loadPickModel(5);
        fillFromVehicleInfo();
        AppMethodBeat.o(518050);
    }

    /**
     * Dispatches by view id: close and switch only notify the callback, confirm collects and
     * validates, and the row clicks open the matching editor.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(518051);
        int id = v.getId();
        if (id == R.id.iv_close_confirm_vehicle_info) {
            if (callback != null) {
                // The close event is tracked only when a callback exists, since the tracking call
                // sits inside the null check.
                DialogTracker.trackDialogClose(200904, 1);
                callback.onCancel();
            }
        } else if (id == R.id.tv_confirm_vehicle_info) {
            // vehicleInfo is updated in place before validation, so it already holds the edited
            // values even when the check below rejects them.
            collectVehicleInfo();
            // Rejects confirmation when the cargo load is at least the total weight, for example
            // load 20 with total weight 18; the toast quotes the load and the listener is not
            // called.
            if (vehicleInfo != null && ParseUtils.toDouble(vehicleInfo.load) >= ParseUtils.toDouble(vehicleInfo.totalWeight)) {
                ToastUtil.getInstance().show(activity.getString(R.string.tip_check_truck_weight, vehicleInfo.load));
                AppMethodBeat.o(518051);
                return;
            }
            if (callback != null) {
                callback.onConfirm(vehicleId, vehicleInfo, changedFields);
            }
        } else if (id == R.id.ll_vehicle_number) {
            showPlateNumberPicker();
        } else if (id == R.id.ll_vehicle_color) {
            showPlateTypePicker();
        } else if (id == R.id.ll_vehicle_height) {
            refreshHeightPicker();
        } else if (id == R.id.ll_vehicle_width) {
            refreshWidthPicker();
        } else if (id == R.id.ll_vehicle_weight) {
            refreshWeightPicker();
        } else if (id == R.id.ll_vehicle_alex) {
            showAxlePicker();
        } else if (id == R.id.tv_switch_small_car) {
            if (callback != null) {
                callback.onSwitchSmallCar();
            }
        }
        AppMethodBeat.o(518051);
    }

    /**
     * Subscribes to the option model for one pick type and builds the matching picker as each
     * model arrives.
     */
    private void loadPickModel(final int pickType) {
        AppMethodBeat.i(518052);
        MapUtils.createPickObservable(pickType)
                .subscribe(new Observer<ConfigPickModel>() {
                    // No Disposable is kept, so the subscription is never cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ConfigPickModel configPickModel) {
                        AppMethodBeat.i(519559);
                        applyModel(configPickModel);
                        AppMethodBeat.o(519559);
                    }

                    // Errors are dropped, which leaves the picker unbuilt so taps on that row do
                    // nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Stores the model in the field for pickType before building the picker,
                    // because the picker builder reads that field.
                    private void applyModel(ConfigPickModel model) {
                        AppMethodBeat.i(519558);
                        switch (pickType) {
                            case 1:
                                weightModel = model;
                                showWeightPicker();
                                break;
                            case 4:
                                widthModel = model;
                                showWidthPicker();
                                break;
                            case 5:
                                heightModel = model;
                                showHeightPicker();
                                break;
                            default:
                                break;
                        }
                        AppMethodBeat.o(519558);
                    }
                });
        AppMethodBeat.o(518052);
    }

    /**
     * Builds the weight picker from weightModel and positions its wheels at the stored indices; it
     * is only shown later by refreshWeightPicker.
     */
    private void showWeightPicker() {
        AppMethodBeat.i(518053);
        weightPicker = new OptionPickerBuilder(activity, new OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int firstOption, int secondOption, int thirdOption, View v) {
                AppMethodBeat.i(518528);
                // The two wheel texts are concatenated and parsed, for example "12" and ".5" give
                // 12.5; anything above 100 is rejected and the indices and text stay unchanged.
                boolean isWeightValid = isWeightValid(weightModel.firstLine.get(firstOption), weightModel.secondLine.get(secondOption),
                        100.00d);
                if (!isWeightValid) {
                    ToastUtil.getInstance().show(AppContext.getContext().getResources().getString(R.string.truck_check_weight_error));
                    AppMethodBeat.o(518528);
                    return;
                }

                // Indices are saved only after a valid choice so a reopened picker returns to the
                // last accepted value.
                weightFirstIndex = firstOption;
                weightSecondIndex = secondOption;
                weightText.setText(weightModel.firstLine.get(firstOption) + weightModel.secondLine.get(secondOption));
                AppMethodBeat.o(518528);
            }
        })
                .setOnOptionChangeListener(new OnOptionChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        AppMethodBeat.i(518439);
                        // Updates the title live while the wheels scroll, before the user
                        // confirms.
                        weightPicker.setTitleText("总重量:" + weightModel.firstLine.get(options1) + weightModel.secondLine.get(options2) + "吨");
                        AppMethodBeat.o(518439);
                    }
                })
                .setType(3).setTitleText("总重量:" + weightModel.firstLine.get(weightFirstIndex) + weightModel.secondLine.get(weightSecondIndex) + "吨")
                .setDecorView(rootView)
                .build();
        // The third wheel is unused, so null is passed for it.
        weightPicker.setPicker(weightModel.firstLine, weightModel.secondLine, null);
        // Must follow setPicker, as the wheels need their lists before positions can be applied.
        weightPicker.setSelectOptions(weightFirstIndex, weightSecondIndex);
        AppMethodBeat.o(518053);
    }

    /**
     * Same flow as the weight picker but with a 5 limit and an example image; the picker reference
     * is assigned inside the expression so the change listener can reach it.
     */
    private void showWidthPicker() {
        AppMethodBeat.i(518054);
        (widthPicker = new OptionPickerBuilder(activity, new OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int firstOption, int secondOption, int thirdOption, View v) {
                AppMethodBeat.i(518806);
                // Only the range check is guarded by this null test; the text update below still
                // reads widthModel.
                if (widthModel != null) {
                    boolean isWeightValid = isWeightValid(widthModel.firstLine.get(firstOption), widthModel.secondLine.get(secondOption),
                            5d);
                    if (!isWeightValid) {
                        ToastUtil.getInstance().show(AppContext.getContext().getResources().getString(R.string.truck_check_width_error));
                        AppMethodBeat.o(518806);
                        return;
                    }
                }
                widthFirstIndex = firstOption;
                widthSecondIndex = secondOption;
                widthText.setText(widthModel.firstLine.get(widthFirstIndex) + widthModel.secondLine.get(widthSecondIndex));
                AppMethodBeat.o(518806);
            }
        })
                .setOnOptionChangeListener(new OnOptionChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        AppMethodBeat.i(517702);
                        widthPicker.setTitleText("车辆宽度:" + widthModel.firstLine.get(options1) + widthModel.secondLine.get(options2) + "米");
                        AppMethodBeat.o(517702);
                    }
                })
                .setType(3).setTitleText("车辆宽度:" + widthModel.firstLine.get(widthFirstIndex) + widthModel.secondLine.get(widthSecondIndex) + "米")
                .setExampleText("示例").setExampleImage(R.drawable.truck_setting_width)
                .setDecorView(rootView)
                .build())
                .setPicker(widthModel.firstLine, widthModel.secondLine, null);
        widthPicker.setSelectOptions(widthFirstIndex, widthSecondIndex);
        AppMethodBeat.o(518054);
    }

    /**
     * Same flow as the width picker, with a limit of 10 and the height example image.
     */
    private void showHeightPicker() {
        AppMethodBeat.i(518055);
        (heightPicker = new OptionPickerBuilder(activity, new OnOptionSelectListener() {
            @Override
            public void onOptionsSelect(int firstOption, int secondOption, int thirdOption, View v) {
                AppMethodBeat.i(517734);
                // Example: "3" and ".8" give 3.8, accepted; "10" and ".5" give 10.5, rejected with
                // the height error toast.
                boolean isWeightValid = isWeightValid(heightModel.firstLine.get(firstOption), heightModel.secondLine.get(secondOption),
                        10d);
                if (!isWeightValid) {
                    ToastUtil.getInstance().show(AppContext.getContext().getResources().getString(R.string.truck_check_height_error));
                    AppMethodBeat.o(517734);
                    return;
                }
                heightFirstIndex = firstOption;
                heightSecondIndex = secondOption;
                heightText.setText(heightModel.firstLine.get(heightFirstIndex) + heightModel.secondLine.get(heightSecondIndex));
                AppMethodBeat.o(517734);
            }
        })
                .setOnOptionChangeListener(new OnOptionChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        AppMethodBeat.i(518864);
                        heightPicker.setTitleText("车辆高度:" + heightModel.firstLine.get(options1) + heightModel.secondLine.get(options2) + "米");
                        AppMethodBeat.o(518864);
                    }
                })
                .setType(3).setTitleText("车辆高度:" + heightModel.firstLine.get(heightFirstIndex) + heightModel.secondLine.get(heightSecondIndex) + "米")
                .setExampleText("示例").setExampleImage(R.drawable.truck_setting_height)
                .setDecorView(rootView)
                .build())
                .setPicker(heightModel.firstLine, heightModel.secondLine, null);
        heightPicker.setSelectOptions(heightFirstIndex, heightSecondIndex);
        AppMethodBeat.o(518055);
    }

    /**
     * Opens the plate keyboard; the callback decides whether the plate-type row is shown and
     * updates the displayed plate.
     */
    private void showPlateNumberPicker() {
        AppMethodBeat.i(518056);
        PlateKeyboardHelper digitKeyboardHelper = new PlateKeyboardHelper(new OnPlateInputListener() {
            @Override
            public void onPlateInput(String truck) {
                AppMethodBeat.i(517766);
                // The plate-type row appears only when an earlier plate existed and the new entry
                // differs; entering a first plate or the same one hides it.
                if (!TextUtils.isEmpty(plateNumber) && !plateNumber.equals(truck)) {
                    //车牌号变更
                    colorLayout.setVisibility(View.VISIBLE);

                    // Preselects the option whose value equals vehicleInfo's current plate type,
                    // stopping at the first match; if none matches, plateTypeOption keeps its
                    // previous value.
                    if (TruckConfigUtil.getPlateTypeConfig() != null) {
                        for (ConfigOptionBean bean : TruckConfigUtil.getPlateTypeConfig().options) {
                            if (bean != null && !TextUtils.isEmpty(bean.optionValue)
                                    && vehicleInfo != null && bean.optionValue.equals(vehicleInfo.plateNumberType)) {
                                plateTypeOption = bean;
                                colorText.setText(plateTypeOption.optionName);
                                break;
                            }
                        }
                    }
                } else {
                    colorLayout.setVisibility(View.GONE);
                }

                // plateNumber is updated even for empty input, but the displayed text keeps its
                // old value in that case.
                plateNumber = truck;
                if (!TextUtils.isEmpty(truck)) {
                    numberText.setText(TruckConfigUtil.formatPlateNumber(truck));
                }
                AppMethodBeat.o(517766);
            }

            @Override
            public void onCancel() {}
        });
        // The keyboard starts with the current plate, stripped of the spaces the formatter adds
        // for display.
        digitKeyboardHelper.show(activity, numberText.getText().toString().trim().replace(" ", ""));
        AppMethodBeat.o(518056);
    }

    /**
     * Opens the option dialog with the current selection so it can be highlighted; the chosen bean
     * replaces plateTypeOption and its name is shown.
     */
    private void showPlateTypePicker() {
        AppMethodBeat.i(518057);
        ConfigOptionDialog.show(
                activity.getSupportFragmentManager(),
                new ConfigOptionDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(ConfigOptionBean bean) {
                        AppMethodBeat.i(518880);
                        plateTypeOption = bean;
                        colorText.setText(bean.optionName);
                        AppMethodBeat.o(518880);
                    }

                    @Override
                    public void onCancel() {
                    }
                },
                plateTypeOption,
                3
        );
        AppMethodBeat.o(518057);
    }

    /**
     * Before its model loads the picker is null and the tap is ignored. Indices and title are
     * reset first because scrolling without confirming leaves the wheels and title off the last
     * accepted value.
     */
    private void refreshHeightPicker() {
        AppMethodBeat.i(518058);
        if (heightPicker != null) {
            heightPicker.setSelectOptions(heightFirstIndex, heightSecondIndex);
            heightPicker.setTitleText("车辆高度:" + heightModel.firstLine.get(heightFirstIndex) + heightModel.secondLine.get(heightSecondIndex) + "米");
            heightPicker.show();
        }
        AppMethodBeat.o(518058);
    }

    /**
     * Same restore-then-show sequence as refreshHeightPicker, for width.
     */
    private void refreshWidthPicker() {
        AppMethodBeat.i(518059);
        if (widthPicker != null) {
            widthPicker.setSelectOptions(widthFirstIndex, widthSecondIndex);
            widthPicker.setTitleText("车辆宽度:" + widthModel.firstLine.get(widthFirstIndex) + widthModel.secondLine.get(widthSecondIndex) + "米");
            widthPicker.show();
        }
        AppMethodBeat.o(518059);
    }

    /**
     * Same restore-then-show sequence as refreshHeightPicker, for total weight.
     */
    private void refreshWeightPicker() {
        AppMethodBeat.i(518060);
        if (weightPicker != null) {
            weightPicker.setSelectOptions(weightFirstIndex, weightSecondIndex);
            weightPicker.setTitleText("总重量:" + weightModel.firstLine.get(weightFirstIndex) + weightModel.secondLine.get(weightSecondIndex) + "吨");
            weightPicker.show();
        }
        AppMethodBeat.o(518060);
    }

    /**
     * Opens the option dialog for axle counts with the current choice; the bean's value is parsed
     * to an int only on confirm.
     */
    private void showAxlePicker() {
        AppMethodBeat.i(518061);
        ConfigOptionDialog.show(
                activity.getSupportFragmentManager(),
                new ConfigOptionDialog.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(ConfigOptionBean bean) {
                        AppMethodBeat.i(519366);
                        axleOption = bean;
                        axleText.setText(bean.optionName);
                        AppMethodBeat.o(519366);
                    }

                    @Override
                    public void onCancel() {
                    }
                },
                axleOption,
                2
        );
        AppMethodBeat.o(518061);
    }

    /**
     * Joins the whole and fractional parts into one decimal string and accepts it when the parsed
     * value does not exceed max, so a value equal to max is valid.
     */
    private boolean isWeightValid(String num1, String num2, double max) {
        AppMethodBeat.i(518062);
        boolean valid = !(ParseUtils.toDouble(num1 + num2) > max);
        AppMethodBeat.o(518062);
        return valid;
    }

    /**
     * Returns early for a null vehicleInfo, leaving the views empty, the originals null and
     * originalAxle at -1.
     */
    private void fillFromVehicleInfo() {
        AppMethodBeat.i(518063);
        if (vehicleInfo == null) {
            AppMethodBeat.o(518063);
            return;
        }
        // Originals are captured before any editing so collectVehicleInfo can detect changes.
        vehicleId = vehicleInfo.id;

        originalPlateNumber = vehicleInfo.plateNumber;
        originalPlateType = vehicleInfo.plateNumberType;
        originalHeight = vehicleInfo.vehicleHeight;
        originalWidth = vehicleInfo.vehicleWidth;
        originalWeight = vehicleInfo.totalWeight;
        originalAxle = vehicleInfo.vehicleAxis;

        if (!TextUtils.isEmpty(vehicleInfo.plateNumber)) {
            plateNumber = vehicleInfo.plateNumber;
            numberText.setText(TruckConfigUtil.formatPlateNumber(vehicleInfo.plateNumber));
        }
        // The axle row and its divider are shown only when no positive axle count is known.
        if (vehicleInfo.vehicleAxis > 0) {
            axleLayout.setVisibility(View.GONE);
            weightLine.setVisibility(View.GONE);
        } else {
            axleLayout.setVisibility(View.VISIBLE);
            weightLine.setVisibility(View.VISIBLE);
        }
        // The plate-type row starts hidden and appears only after the plate number is edited.
        colorLayout.setVisibility(View.GONE);

        // Values that are missing, unparseable or not positive (parseDoubleOr falls back to 0) are
        // shown as empty text rather than "0".
        weightText.setText(NumberParser.parseDoubleOr(vehicleInfo.totalWeight, 0) <= 0 ? "" : vehicleInfo.totalWeight);
        widthText.setText(NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0) <= 0 ? "" : vehicleInfo.vehicleWidth);
        heightText.setText(NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0) <= 0 ? "" : vehicleInfo.vehicleHeight);

        // Only positive values are split at the dot into whole and fractional parts; otherwise
        // null is passed and the wheels start at index 0.
        setPickerSelection(1, NumberParser.parseDoubleOr(vehicleInfo.totalWeight, 0) > 0
                ? NumberParser.formatDecimalTrimmed(vehicleInfo.totalWeight).split("\\.") : null);
        setPickerSelection(4, NumberParser.parseDoubleOr(vehicleInfo.vehicleWidth, 0) > 0
                ? NumberParser.formatDecimalTrimmed(vehicleInfo.vehicleWidth).split("\\.") : null);
        setPickerSelection(5, NumberParser.parseDoubleOr(vehicleInfo.vehicleHeight, 0) > 0
                ? NumberParser.formatDecimalTrimmed(vehicleInfo.vehicleHeight).split("\\.") : null);
        AppMethodBeat.o(518063);
    }

    /**
     * Maps the split parts of a value onto wheel positions and stores them in the index pair for
     * pickType.
     */
    private void setPickerSelection(int pickType, String[] decimalParts) {
        AppMethodBeat.i(518064);
        ConfigPickModel model;
        switch (pickType) {
            case 1:
                model = weightModel;
                break;
            case 4:
                model = widthModel;
                break;
            case 5:
                model = heightModel;
                break;
            default:
                model = null;
                break;
        }

        // With no model yet delivered or an unknown pickType, the stored indices are left
        // untouched.
        if (model == null) {
            AppMethodBeat.o(518064);
            return;
        }

        int firstIdx = 0;
        int secondIdx = 0;
        // Example: parts ["12","5"] select the firstLine entry "12" and the secondLine entry ".5";
        // any part without a match leaves that index at 0.
        if (decimalParts != null) {
            // The loop does not break, so with duplicate entries the last match wins.
            for (int i = 0; i < model.firstLine.size(); i++) {
                if (decimalParts[0].equals(model.firstLine.get(i))) {
                    firstIdx = i;
                }
            }
            for (int i = 0; i < model.secondLine.size(); i++) {
                // A whole value such as ["12"] has no fractional part, so the second wheel stays
                // at index 0.
                if (decimalParts.length >= 2 && ("." + decimalParts[1]).equals(model.secondLine.get(i))) {
                    secondIdx = i;
                }
            }
        }

        switch (pickType) {
            case 1:
                weightFirstIndex = firstIdx;
                weightSecondIndex = secondIdx;
                break;
            case 4:
                widthFirstIndex = firstIdx;
                widthSecondIndex = secondIdx;
                break;
            case 5:
                heightFirstIndex = firstIdx;
                heightSecondIndex = secondIdx;
                break;
            default:
                break;
        }
        AppMethodBeat.o(518064);
    }

    /**
     * Builds the result from the displayed texts, not the picker indices, so it reflects exactly
     * what the user sees.
     */
    private void collectVehicleInfo() {
        AppMethodBeat.i(518065);
        // Removes the display spaces so the stored plate matches the unformatted form used by the
        // keyboard.
        String newPlateNumber = numberText.getText().toString().trim().replace(" ", "");
        // Trailing zeros are trimmed before storing and before comparing with the originals.
        String newWeight = NumberParser.trimTrailingZeros(weightText.getText().toString().trim());
        String newWidth = NumberParser.trimTrailingZeros(widthText.getText().toString());
        String newHeight = NumberParser.trimTrailingZeros(heightText.getText().toString());

        // Guards the null case so confirm can still produce a result when the dialog was opened
        // without data.
        if (vehicleInfo == null) {
            vehicleInfo = new VehicleInfo();
        }
        vehicleInfo.plateNumber = newPlateNumber;
        vehicleInfo.totalWeight = newWeight;
        vehicleInfo.vehicleWidth = newWidth;
        vehicleInfo.vehicleHeight = newHeight;

        // Axle and plate type are overwritten only when an option was chosen, otherwise the
        // incoming values stay.
        if (axleOption != null) {
            vehicleInfo.vehicleAxis = ParseUtils.toInt(axleOption.optionValue);
        }
        // carType is always forced to "1" on confirm.
        vehicleInfo.carType = "1";

        // plateTypeOption can also be set by the plate keyboard callback, so a changed plate may
        // carry a preselected type here.
        if (plateTypeOption != null) {
            vehicleInfo.plateNumberType = plateTypeOption.optionValue;
        }

        // A field counts as changed only if its original was non-empty and differs; for example an
        // original height of empty and a new "3.8" yields 0.
        plateNumberChanged = TextUtils.isEmpty(originalPlateNumber) || originalPlateNumber.equals(newPlateNumber) ? 0 : 1;
        plateTypeChanged = TextUtils.isEmpty(originalPlateType) || originalPlateType.equals(vehicleInfo.plateNumberType) ? 0 : 2;
        heightChanged = TextUtils.isEmpty(originalHeight) || originalHeight.equals(newHeight) ? 0 : 3;
        widthChanged = TextUtils.isEmpty(originalWidth) || originalWidth.equals(newWidth) ? 0 : 4;
        weightChanged = TextUtils.isEmpty(originalWeight) || originalWeight.equals(newWeight) ? 0 : 5;
        // Axle has no empty check, so it counts as changed whenever the final count differs from
        // the original, including the -1 default.
        axleChanged = originalAxle != vehicleInfo.vehicleAxis ? 6 : 0;

        // Appends each non-zero code in order, adding a comma before every code after the first;
        // plate and weight changes give "1,5".
        StringBuilder sb = new StringBuilder();
        if (plateNumberChanged != 0) {
            sb.append(plateNumberChanged);
        }
        if (plateTypeChanged != 0) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(plateTypeChanged);
            } else {
                sb.append(",").append(plateTypeChanged);
            }
        }
        if (heightChanged != 0) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(heightChanged);
            } else {
                sb.append(",").append(heightChanged);
            }
        }
        if (widthChanged != 0) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(widthChanged);
            } else {
                sb.append(",").append(widthChanged);
            }
        }
        if (weightChanged != 0) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(weightChanged);
            } else {
                sb.append(",").append(weightChanged);
            }
        }
        if (axleChanged != 0) {
            if (TextUtils.isEmpty(sb.toString())) {
                sb.append(axleChanged);
            } else {
                sb.append(",").append(axleChanged);
            }
        }
        // Stored for the confirm callback, which reads it right after this method returns.
        changedFields = sb.toString();
        AppMethodBeat.o(518065);
    }

    /**
     * The page view is tracked before the liveness check, so it is recorded even when the dialog
     * is not shown.
     */
    @Override
    public void show() {
        AppMethodBeat.i(518066);
        DialogTracker.trackDialogPv(200904);
        if (ActivationChecker.isActivityAlive(activity)) {
            super.show();
        }
        AppMethodBeat.o(518066);
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing; otherwise the call
     * does nothing.
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(518067);
        if (ActivationChecker.isActivityAlive(activity) && isShowing()) {
            super.dismiss();
        }
        AppMethodBeat.o(518067);
    }
}
