/*
 * Bottom dialog for editing the route preferences held in an MBNaviSettingData. show copies the
 * four route options into local byte states and sets the two checkboxes from the data. Each option
 * click in onClick updates those states, clears the options that exclude each other, and then
 * redraws every option row through applySelectionStyles. The finish button compares the local
 * states with the data, writes them back into the same object and passes it to PreferenceListener
 * with a changed flag. Close and the restriction-policy link dismiss instead, and option and
 * checkbox clicks are sent to EventTracker.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;

/**
 * @Desc: 自定义Dialog，用于选择导航偏好
 */
public class PreferenceDialog extends Dialog implements View.OnClickListener {

    private static final int NAV_PREFERENCE_DIALOG_POP_ID = 200923;
    private static final String EVENT_NAVIGATION_GUIHUA = "navigation_guihua";
    private static final String EVENT_AVOID_WEIGHT = "avoidWeight";
    private static final String EVENT_AVOID_RESTRICTION = "avoidRestrictions";
    private static final String EVENT_AVOID_CONGESTION = "guihua_duobiyongdu";
    private static final String EVENT_AVOID_CHARGES = "guihua_bimianshoufei";
    private static final String EVENT_NO_HIGHWAY = "guihua_buzougaosu";
    private static final String EVENT_HIGHWAY = "guihua_gaosuyouxian";
    private static final int SMALL_TEXT_SIZE = 12;
    // 复选框文字从第4个字符起显示为小号灰色
    private static final int SMALL_TEXT_START_INDEX = 4;

    /* 高德导航设置*/
    private byte highwayState;
    private byte noHighwayState;
    private byte chargesState;
    private byte congestionState;


    private CheckBox weightCheckBox;
    private CheckBox restrictionCheckBox;

    private TextView highwayText;
    private TextView noHighwayText;
    private TextView chargesText;
    private TextView congestionText;
    private TextView recommendText;
    private RelativeLayout highwayLayout;
    private RelativeLayout noHighwayLayout;
    private RelativeLayout chargesLayout;
    private RelativeLayout congestionLayout;
    private RelativeLayout recommendLayout;

    /**
     * Edited in place on finish, and that same object is what the listener receives.
     */
    private MBNaviSettingData settingData;

    private PreferenceListener listener;

    public void setListener(PreferenceListener listener) {
        this.listener = listener;
    }

    private Context context;
    public interface PreferenceListener {
        /**
         * 确定选项时的回调
         * @param state 当前各个选项的状态
         * @param isChanged 当前选项是否发生了改变
         */
        void onSettingConfirmed(MBNaviSettingData state, boolean isChanged);

        /**
         * 限行政策点击后的回调
         */
        void onRestrictionPolicyClick();
    }

    /**
     * Both spans are shared by the two checkbox labels. setCheckBoxText wraps them with
     * CharacterStyle.wrap, so each label gets its own wrapper instead of the same span object
     * being attached twice. Field initialisers run after the Dialog super constructor, so
     * getContext() is usable here.
     */
    private AbsoluteSizeSpan smallTextSpan = new AbsoluteSizeSpan(SMALL_TEXT_SIZE, true);
    private ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_99));

    public PreferenceDialog(Context context, MBNaviSettingData settingData) {
        super(context, R.style.BottomDialog);
        this.settingData = settingData;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preference);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        setupViews();
    }

    private void setupViews() {
        // Every view is looked up once here in onCreate. show and applySelectionStyles use the
        // stored rows and checkboxes, so they depend on this having run.
        TextView tvPolicyButton = findViewById(R.id.tv_setting_restriction_policy);
        tvPolicyButton.setOnClickListener(this);

        recommendLayout = findViewById(R.id.rl_mb_recommend);
        recommendText = findViewById(R.id.tv_mb_recommend);
        congestionLayout = findViewById(R.id.rl_avoid_congestion);
        congestionText = findViewById(R.id.tv_avoid_congestion);
        chargesLayout = findViewById(R.id.rl_avoid_charges);
        chargesText = findViewById(R.id.tv_avoid_charges);
        noHighwayLayout = findViewById(R.id.rl_no_highway);
        noHighwayText = findViewById(R.id.tv_no_highway);
        highwayLayout = findViewById(R.id.rl_highway);
        highwayText = findViewById(R.id.tv_highway);
        weightCheckBox = findViewById(R.id.cb_avoid_weight);
        restrictionCheckBox = findViewById(R.id.cb_avoid_restriction);

        // Toggling a checkbox only tracks the click and swaps its label; the checked state reaches
        // settingData only when finish is pressed.
        weightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventTracker.trackClick(EVENT_NAVIGATION_GUIHUA, EVENT_AVOID_WEIGHT);
                String text;
                if (isChecked) {
                    text = getContext().getString(R.string.nav_comm_cb_avoid_weight_on);
                } else {
                    text = getContext().getString(R.string.nav_comm_cb_avoid_weight_off);
                }
                setCheckBoxText(text, weightCheckBox);
            }
        });

        restrictionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventTracker.trackClick(EVENT_NAVIGATION_GUIHUA, EVENT_AVOID_RESTRICTION);
                String text;
                if (isChecked) {
                    text = getContext().getString(R.string.nav_comm_cb_avoid_restriction_on);
                } else {
                    text = getContext().getString(R.string.nav_comm_cb_avoid_restriction_off);
                }
                setCheckBoxText(text, restrictionCheckBox);
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(this);
        findViewById(R.id.iv_close_setting_dialog).setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        congestionLayout.setOnClickListener(this);
        chargesLayout.setOnClickListener(this);
        noHighwayLayout.setOnClickListener(this);
        highwayLayout.setOnClickListener(this);
    }

    /**
     * Rebuilds the label so that characters from index 4 to the end are 12sp and gray. Example: an
     * 8-character label keeps characters 0–3 in the normal style and shows 4–7 small and gray. The
     * text must be at least 4 characters long, or setSpan throws for a start past the end. A null
     * checkbox or empty text leaves the label unchanged.
     */
    private void setCheckBoxText(String text, CheckBox checkBox) {
        if (checkBox != null && !TextUtils.isEmpty(text)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(text);
            ssb.setSpan(CharacterStyle.wrap(smallTextSpan), SMALL_TEXT_START_INDEX,
                    text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(CharacterStyle.wrap(grayColorSpan), SMALL_TEXT_START_INDEX,
                    text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            checkBox.setText(ssb);
        }
    }

    /**
     * Starts from the reset look, where only the recommend row is highlighted. It then highlights
     * each option whose state holds its selected value, and turns recommend back to default if any
     * option was highlighted. Example: congestionState 1 with the rest 0 gives a highlighted
     * congestion row and a default recommend row; all four at 0 leave recommend highlighted.
     */
    private void applySelectionStyles() {
        resetStyles();

        boolean noOptionSelected = true;
        if(congestionState == 1){
            congestionLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            congestionText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_navi_ff5B00));
            noOptionSelected = false;
        }
        if(chargesState==2){
            chargesLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            chargesText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_navi_ff5B00));
            noOptionSelected = false;
        }
        if(noHighwayState == 4){
            noHighwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            noHighwayText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_navi_ff5B00));
            noOptionSelected = false;
        }
        if(highwayState==8){
            highwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            highwayText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_navi_ff5B00));
            noOptionSelected = false;
        }
        if(!noOptionSelected){
            recommendLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
            recommendText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_333));
        }
    }

    /**
     * Every option row returns to the default background and text colour, while recommend is drawn
     * as selected, so applySelectionStyles only has to add highlights.
     */
    private void resetStyles() {
        recommendLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
        recommendText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_navi_ff5B00));

        congestionLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        congestionText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_333));

        chargesLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        chargesText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_333));

        noHighwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        noHighwayText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_333));

        highwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        highwayText.setTextColor(getContext().getResources().getColor(R.color.nav_comm_333));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing records a close event and dismisses without writing anything back to
        // settingData.
        if (id == R.id.iv_close_setting_dialog) {
            DialogTracker.trackDialogClose(NAV_PREFERENCE_DIALOG_POP_ID, 1);
            if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
                dismiss();
            }
        } else if (id == R.id.tv_finish && settingData == null) {
            if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
                dismiss();
            }
        } else if (id == R.id.tv_finish) {
            // isChanged is computed before the writes below; after them every comparison would be
            // equal and the flag would always be false.
            boolean isChanged;
            isChanged = settingData.mAvoidCongestionPre != congestionState ||
                    settingData.mAvoidChargePre != chargesState ||
                    settingData.mHighWayPre != highwayState ||
                    settingData.mNoHighWayPre != noHighwayState ||
                    settingData.mSetVehicleLoadSwitch != weightCheckBox.isChecked() ||
                    settingData.mAvoidRestriction != restrictionCheckBox.isChecked();
            settingData.mSetVehicleLoadSwitch = weightCheckBox.isChecked();
            settingData.mAvoidRestriction = restrictionCheckBox.isChecked();
            settingData.mAvoidChargePre = chargesState;
            settingData.mAvoidCongestionPre = congestionState;
            settingData.mHighWayPre = highwayState;
            settingData.mNoHighWayPre = noHighwayState;
            if (listener != null) {
                listener.onSettingConfirmed(settingData, isChanged);
            }
            if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
                dismiss();
            }

        } else if (id == R.id.tv_setting_restriction_policy) {
            // The policy link dismisses the dialog only when a listener is set.
            if (listener != null) {
                listener.onRestrictionPolicyClick();
                dismiss();
            }
        } else if (id == R.id.rl_mb_recommend) {

            //点击推荐
            congestionState = 0;
            highwayState = 0;
            chargesState = 0;
            noHighwayState = 0;

        } else if (id == R.id.rl_avoid_congestion) {
            EventTracker.trackClick(EVENT_NAVIGATION_GUIHUA, EVENT_AVOID_CONGESTION);
            // Congestion toggles between 1 and 0 on its own and can be combined with any other
            // option.
            if (congestionState == 1) {
                congestionState = 0;
            } else {
                //如果点击了避开拥堵
                congestionState = 1;
            }

        } else if (id == R.id.rl_avoid_charges) {
            EventTracker.trackClick(EVENT_NAVIGATION_GUIHUA, EVENT_AVOID_CHARGES);
            // Turning avoid-charges on also clears highway priority; turning it off touches
            // nothing else.
            if (chargesState == 2) {
                chargesState = 0;
            } else {
                chargesState = 2;
                //如果点击了避免收费
                highwayState = 0;
            }

        } else if (id == R.id.rl_no_highway) {
            EventTracker.trackClick(EVENT_NAVIGATION_GUIHUA, EVENT_NO_HIGHWAY);
            // Turning no-highway on also clears highway priority; turning it off touches nothing
            // else.
            if (noHighwayState == 4) {
                noHighwayState = 0;
            } else {
                noHighwayState = 4;
                //如果点击了不走高速
                highwayState = 0;
            }

        } else if (id == R.id.rl_highway) {
            EventTracker.trackClick(EVENT_NAVIGATION_GUIHUA, EVENT_HIGHWAY);
            // Turning highway priority on clears no-highway and avoid-charges, the two options
            // that clear it.
            if (highwayState == 8) {
                highwayState = 0;
            } else {
                highwayState = 8;
                //如果点击了高速优先
                noHighwayState = 0;
                chargesState = 0;

            }

        }
        // Runs after every branch, including close and finish after dismiss, so the rows always
        // match the current states.
        applySelectionStyles();
    }

    public void setSettingData(MBNaviSettingData settingData) {
        this.settingData = settingData;
    }

    @Override
    public void show() {
        // super.show() comes first so that onCreate has created the views before the checkbox and
        // styling calls below use them.
        super.show();
        DialogTracker.trackDialogPv(NAV_PREFERENCE_DIALOG_POP_ID);
        // When settingData is null, the states keep whatever values they already hold, and no
        // styling is applied here.
        if (settingData == null) {
            return;
        }
        congestionState = settingData.mAvoidCongestionPre;
        chargesState = settingData.mAvoidChargePre;
        noHighwayState = settingData.mNoHighWayPre;
        highwayState = settingData.mHighWayPre;
        // When the checked state changes, setChecked also fires the listener set in setupViews,
        // which records a click event; setCheckBoxText then sets the label in either case.
        weightCheckBox.setChecked(settingData.mSetVehicleLoadSwitch);
        setCheckBoxText(settingData.mSetVehicleLoadSwitch ?
                getContext().getString(R.string.nav_comm_cb_avoid_weight_on) :
                getContext().getString(R.string.nav_comm_cb_avoid_weight_off), weightCheckBox);
        restrictionCheckBox.setChecked(settingData.mAvoidRestriction);
        setCheckBoxText(settingData.mAvoidRestriction ?
                getContext().getString(R.string.nav_comm_cb_avoid_restriction_on) :
                getContext().getString(R.string.nav_comm_cb_avoid_restriction_off), restrictionCheckBox);

        applySelectionStyles();
    }
}
