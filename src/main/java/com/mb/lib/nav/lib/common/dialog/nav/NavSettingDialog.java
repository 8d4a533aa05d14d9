/*
 * Shows a settings dialog for navigation anchored at the bottom of the screen. It covers route
 * preferences, map orientation, voice broadcast, day/night map mode, screen orientation and two
 * checkbox switches. On each show() it loads the stored settings into working fields, and each
 * option click changes only those fields and then redraws every row by resetting all of them and
 * marking the chosen ones. Nothing is written back until the finish button compares the working
 * fields with the loaded data, copies them in and hands the data and change flags to the
 * registered listener. Closing with the close icon or back drops the edits, because the next
 * show() reloads from the store.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.manager.NaviSettingStore;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData;
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData.MapMode;
import com.solnorix.utils.display.DensityUtils;

/**
 * Acts as the click listener itself, so one onClick handles every option row and button by view
 * id.
 */
public class NavSettingDialog extends BaseDialog2 implements View.OnClickListener {

    /**
     * Gets the result only when finish is tapped. If it is null, the edits are still copied into
     * settingData, but no callback runs.
     */
    private SettingChangeListener listener;
    /**
     * True puts the window at the bottom at full screen width. False anchors it to the bottom end
     * corner, 189dp narrower. Set by the constructor and by setFullWidth.
     */
    private boolean bottomAligned;
    /**
     * Loaded in show(). It is both the baseline for change detection and the object the finish
     * button writes into, so it stays null until show() has run.
     */
    private MBNaviSettingData settingData;
    /**
     * The context given to the constructor, used for resource colors and for measuring the screen.
     * Measuring happens only when this context is an Activity.
     */
    private Context ownerContext;
    /**
     * Pixel size of the Activity's default display, refreshed by updateScreenSize before each
     * layout. It reads 0 if the display was never measured.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Called from the finish branch of onClick with the updated data followed by five change
     * flags.
     */
    public interface SettingChangeListener {
        void onSettingsChanged(MBNaviSettingData settingData, boolean modeChanged,
                               boolean checkStateChanged, boolean voiceChanged, boolean mapModeChanged, boolean screenChanged);
    }

    /**
     * Text size, in dp, used for the tail of the checkbox labels.
     */
    private static final int MARGIN_VALUE_12 = 12;
    /**
     * Start index of the styled tail in checkbox labels. Characters before it keep the checkbox's
     * own style.
     */
    private static final int INDEX_FOUR = 4;

    /**
     * Created once and applied through CharacterStyle.wrap, so both checkbox labels can reuse
     * them.
     */
    private AbsoluteSizeSpan sizeSpan;
    private ForegroundColorSpan colorSpan;
    /**
     * Working copies of the four route preferences. Each holds 0 when off, or its own selected
     * value when on: 1, 2, 4 and 8 in field order, as tested in highlightAvoidOptions and onClick.
     */
    private byte avoidCongestionState;
    private byte avoidChargeState;
    private byte noHighwayState;
    private byte highwayState;

    /**
     * Working copies of the single-choice display groups. The values are the ones matched in the
     * highlight switches and assigned in onClick.
     */
    private int naviMode;
    private int broadcastMode;
    private int screenOrientationState;
    private MapMode mapMode;

    /**
     * View references bound in initViews. They stay null until onCreate has run, so every refresh
     * and reset method needs the dialog to have been created first.
     */
    private LinearLayout avoidCongestionLayout, screenLayout;
    private ImageView avoidCongestionIcon;
    private TextView avoidCongestionText;
    private LinearLayout avoidChargesLayout;
    private ImageView avoidChargesIcon;
    private TextView avoidChargesText;
    private LinearLayout noHighwayLayout;
    private ImageView noHighwayIcon;
    private TextView noHighwayText;
    private LinearLayout highwayLayout;
    private ImageView highwayIcon;
    private TextView highwayText;
    private LinearLayout carHeadLayout;
    private TextView carHeadText;
    private LinearLayout northUpLayout;
    private TextView northUpText;
    private LinearLayout voiceDetailLayout;
    private TextView voiceDetailText;

    private LinearLayout voiceConciseLayout;
    private TextView voiceConciseText;

    private LinearLayout voiceOffLayout;
    private TextView voiceOffText;

    private LinearLayout autoModeLayout;
    private TextView autoModeText;

    private LinearLayout dayModeLayout;
    private TextView dayModeText;

    private LinearLayout nightModeLayout;
    private TextView nightModeText;

    private LinearLayout autoOrientationLayout;
    private TextView autoOrientationText;

    private LinearLayout portraitLayout;
    private TextView portraitText;

    private LinearLayout landscapeLayout;
    private TextView landscapeText;

    /**
     * Their checked state is the working value for the two switches and is read directly on
     * finish.
     */
    private CheckBox avoidWeightCheckBox;
    private CheckBox avoidRestrictionCheckBox;

    /**
     * Builds the two label spans up front. Window sizing waits for onCreate, when the layout and
     * window are in place.
     */
    public NavSettingDialog(Context context, boolean bottomAligned) {
        super(context, R.style.DialogTheme);
        sizeSpan = new AbsoluteSizeSpan(MARGIN_VALUE_12, true);
        colorSpan = new ForegroundColorSpan(getContext().getResources()
            .getColor(R.color.nav_comm_navi_99));
        ownerContext = context;
        this.bottomAligned = bottomAligned;
    }

    /**
     * Replaces any earlier listener. Only the most recent one is called on finish.
     */
    public void setListener(SettingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates the layout, sizes the window, then binds views. Back cancels the dialog, but
     * touches outside do not dismiss it. With no window it returns before initViews, leaving all
     * view fields null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_comm_nav_setting);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null == window) {
            return;
        }

        // Must run before the size math below, because the fields read as 0 until an Activity
        // display has been measured.
        updateScreenSize(ownerContext);

        // Both branches make the height 80% of the screen. For example, a display 2340 px tall
        // gives (int)(2340*0.8) = 1872.
        if (bottomAligned) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = screenWidth;
            p.height = (int) (screenHeight * 0.8);
            window.setAttributes(p);
        } else {
            // Anchored to the bottom end corner and 189dp narrower. At density 3.0 that is 567 px,
            // so a landscape display 2340 px wide yields 1773 px.
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = screenWidth - DensityUtils.dpToPx(ownerContext, 189);
            p.height = (int) (screenHeight * 0.8);
            window.setAttributes(p);
        }
        // Must follow setContentView, since findViewById searches the inflated layout.
        initViews();
    }

    /**
     * 设置dialog是否置底并占满屏幕宽度
     */
    @Override
    public void setFullWidth(boolean fullWidth) {
        // Repeats the placement from onCreate so the layout mode can change on a live window. It
        // does nothing when there is no window.
        Window window = getWindow();
        if (null == window) {
            return;
        }

        // Stored so that onCreate, if it runs after this call, lays out in the same mode.
        bottomAligned = fullWidth;

        updateScreenSize(ownerContext);

        if (bottomAligned) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = screenWidth;
            p.height = (int) (screenHeight * 0.8);
            window.setAttributes(p);
        } else {
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = screenWidth - DensityUtils.dpToPx(ownerContext, 189);
            p.height = (int) (screenHeight * 0.8);
            window.setAttributes(p);
        }
    }

    /**
     * Overwrites the size fields only for an Activity context. For any other context the last
     * measured values remain, and those are 0 at first.
     */
    private void updateScreenSize(Context ownerContext) {
        if (ownerContext instanceof Activity) {
            Display display = ((Activity) ownerContext).getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
    }

    /**
     * Binds views and attaches handlers. Every option row goes to onClick. The two checkboxes get
     * their own listeners, which only track the event and relabel, leaving their state to be read
     * on finish.
     */
    private void initViews() {
        avoidCongestionLayout = (LinearLayout) findViewById(R.id.ll_avoid_congestion);
        avoidCongestionIcon = (ImageView) findViewById(R.id.iv_avoid_congestion);
        avoidCongestionText = (TextView) findViewById(R.id.tv_avoid_congestion);

        avoidChargesLayout = (LinearLayout) findViewById(R.id.ll_avoid_charges);
        avoidChargesIcon = (ImageView) findViewById(R.id.iv_avoid_charges);
        avoidChargesText = (TextView) findViewById(R.id.tv_avoid_charges);

        noHighwayLayout = (LinearLayout) findViewById(R.id.ll_no_highway);
        noHighwayIcon = (ImageView) findViewById(R.id.iv_no_highway);
        noHighwayText = (TextView) findViewById(R.id.tv_no_highway);

        highwayLayout = (LinearLayout) findViewById(R.id.ll_highway);
        highwayIcon = (ImageView) findViewById(R.id.iv_highway);
        highwayText = (TextView) findViewById(R.id.tv_highway);

        carHeadLayout = (LinearLayout) findViewById(R.id.ll_car_head);
        carHeadText = (TextView) findViewById(R.id.tv_car_head);

        northUpLayout = (LinearLayout) findViewById(R.id.ll_north_up);
        northUpText = (TextView) findViewById(R.id.tv_north_up);

        voiceDetailLayout = (LinearLayout) findViewById(R.id.ll_voice_broadcast_detail);
        voiceDetailText = (TextView) findViewById(R.id.tv_voice_broadcast_detail);

        voiceConciseLayout = (LinearLayout) findViewById(R.id.ll_voice_broadcast_concise);
        voiceConciseText = (TextView) findViewById(R.id.tv_voice_broadcast_concise);

        voiceOffLayout = (LinearLayout) findViewById(R.id.ll_voice_broadcast_off);
        voiceOffText = (TextView) findViewById(R.id.tv_voice_broadcast_off);

        autoModeLayout = (LinearLayout) findViewById(R.id.ll_auto_mode);
        autoModeText = (TextView) findViewById(R.id.tv_auto_mode);

        dayModeLayout = (LinearLayout) findViewById(R.id.ll_day_mode);
        dayModeText = (TextView) findViewById(R.id.tv_day_mode);

        nightModeLayout = (LinearLayout) findViewById(R.id.ll_night_mode);
        nightModeText = (TextView) findViewById(R.id.tv_night_mode);

        screenLayout = (LinearLayout) findViewById(R.id.llScreen);

        autoOrientationLayout = (LinearLayout) findViewById(R.id.ll_screen_orientation_auto);
        autoOrientationText = (TextView) findViewById(R.id.tv_screen_orientation_auto);

        portraitLayout = (LinearLayout) findViewById(R.id.ll_screen_orientation_portrait);
        portraitText = (TextView) findViewById(R.id.tv_screen_orientation_portrait);

        landscapeLayout = (LinearLayout) findViewById(R.id.ll_screen_orientation_landscape);
        landscapeText = (TextView) findViewById(R.id.tv_screen_orientation_landscape);

        // 屏幕方向设置在 API 26 上隐藏
        if (Build.VERSION.SDK_INT == 26) {
            // Hiding the whole row keeps screenOrientationState at its loaded value, so finish
            // writes it back unchanged.
            screenLayout.setVisibility(View.GONE);
        } else {
            screenLayout.setVisibility(View.VISIBLE);
        }

        avoidWeightCheckBox = (CheckBox) findViewById(R.id.cb_avoid_weight);
        avoidRestrictionCheckBox = (CheckBox) findViewById(R.id.cb_avoid_restriction);

        // Opens another page rather than changing a setting, and is handled in onClick.
        TextView roadRescueInfo = (TextView) findViewById(R.id.tv_road_rescue_info);
        roadRescueInfo.setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_close_setting_dialog)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_finish)).setOnClickListener(this);

        avoidCongestionLayout.setOnClickListener(this);
        avoidChargesLayout.setOnClickListener(this);
        noHighwayLayout.setOnClickListener(this);
        highwayLayout.setOnClickListener(this);
        carHeadLayout.setOnClickListener(this);
        northUpLayout.setOnClickListener(this);
        voiceDetailLayout.setOnClickListener(this);
        voiceConciseLayout.setOnClickListener(this);
        voiceOffLayout.setOnClickListener(this);
        autoModeLayout.setOnClickListener(this);
        dayModeLayout.setOnClickListener(this);
        nightModeLayout.setOnClickListener(this);
        autoOrientationLayout.setOnClickListener(this);
        portraitLayout.setOnClickListener(this);
        landscapeLayout.setOnClickListener(this);

        // Runs on user toggles, and also when show() calls setChecked with a different state, so
        // this event can be recorded on opening too.
        avoidWeightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventTracker.trackEvent("navigation_shishidaohang","daohang_bikaixianzhongkaiguan");
                // The label is rebuilt on every toggle so its styled tail matches the new state.
                String text = isChecked ? getContext().getString(R.string.nav_comm_cb_avoid_weight_on)
                        : getContext().getString(R.string.nav_comm_cb_avoid_weight_off);
                setCheckBoxText(text, avoidWeightCheckBox);
            }
        });

        avoidRestrictionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventTracker.trackEvent("navigation_shishidaohang","avoidRestrictions");
                String text = isChecked ? getContext().getString(R.string.nav_comm_cb_avoid_restriction_on)
                        : getContext().getString(R.string.nav_comm_cb_avoid_restriction_off);
                setCheckBoxText(text, avoidRestrictionCheckBox);
            }
        });
    }

    /**
     * set checkbox text, the part from index 4 on is colorful and small size
     */
    private void setCheckBoxText(String text, CheckBox checkBox) {
        // A null checkbox or empty text leaves the label as it is. The text must be at least
        // INDEX_FOUR characters long, or the span range given to setSpan is not valid.
        if (checkBox == null || TextUtils.isEmpty(text)) {
            return;
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(text);

        // For example, a 10-character label keeps characters 0 to 3 as they are and draws 4 to 9
        // at 12dp in colorSpan's color. Wrapping gives each call a new span object around the
        // shared one, so the same instance is never attached directly to both labels.
        stringBuilder.setSpan(CharacterStyle.wrap(sizeSpan), INDEX_FOUR, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(CharacterStyle.wrap(colorSpan), INDEX_FOUR, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        checkBox.setText(stringBuilder);
    }

    /**
     * The order matters: the resets first restore every option to its default look, then the
     * highlight methods mark only the selected ones. Without the reset, a previously chosen option
     * would stay highlighted after the choice moved.
     */
    private void refreshAllOptions() {
        resetAllOptions();
        highlightAvoidOptions();
        highlightNaviMode();
        highlightBroadcastMode();
        highlightMapMode();
        highlightScreenOrientation();
    }

    /**
     * Each option is checked on its own because any number of route options can be on together,
     * unlike the single-choice groups. Any other value, such as 0, leaves the default look from
     * the reset.
     */
    private void highlightAvoidOptions() {
        if (avoidCongestionState == 1) {
            avoidCongestionLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            avoidCongestionIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_avoid_congestion_selected);
            avoidCongestionText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
        }
        if (avoidChargeState == 2) {
            avoidChargesLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            avoidChargesIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_avoid_charge_selected);
            avoidChargesText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
        }
        if (noHighwayState == 4) {
            noHighwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            noHighwayIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_no_highway_selected);
            noHighwayText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
        }
        if (highwayState == 8) {
            highwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
            highwayIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_highway_priority_selected);
            highwayText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
        }
    }

    /**
     * Single choice: 0 marks the car-head row and 1 the north-up row. Any other value leaves both
     * at default.
     */
    private void highlightNaviMode() {
        switch (naviMode) {
            case 0:
                carHeadLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                carHeadText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case 1:
                northUpLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                northUpText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            default:
                break;
        }
    }

    /**
     * 0 marks the off row, 1 the concise row and 2 the detail row, matching what onClick assigns.
     * Other values highlight nothing.
     */
    private void highlightBroadcastMode() {
        switch (broadcastMode) {
            case 1:
                voiceConciseLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                voiceConciseText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case 0:
                voiceOffLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                voiceOffText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case 2:
                voiceDetailLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                voiceDetailText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            default:
                break;
        }
    }

    /**
     * Only AUTO, DAY and NIGHT get a highlight. Any other constant leaves all three rows at
     * default.
     */
    private void highlightMapMode() {
        switch (mapMode) {
            case AUTO:
                autoModeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                autoModeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case DAY:
                dayModeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                dayModeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case NIGHT:
                nightModeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                nightModeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            default:
                break;
        }
    }

    /**
     * 0 marks auto, 1 portrait and 2 landscape, as set by onClick.
     */
    private void highlightScreenOrientation() {
        switch (screenOrientationState) {
            case 0:
                autoOrientationLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                autoOrientationText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case 2:
                landscapeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                landscapeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            case 1:
                portraitLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_selected);
                portraitText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_ff5B00));
                break;
            default:
                break;
        }
    }

    /**
     * Resets each group, which the highlight step relies on to clear stale selections.
     */
    private void resetAllOptions() {
        resetAvoidOptionColors();
        resetNaviModeColors();
        resetBroadcastColors();
        resetMapModeColors();
        resetOrientationColors();
    }

    /**
     * Restores background, icon and text color for each route row. Route rows use the nav_comm_333
     * text color, while the other groups reset to nav_comm_navi_4e.
     */
    private void resetAvoidOptionColors() {
        avoidCongestionLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        avoidCongestionIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_avoid_congestion_default);
        avoidCongestionText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_333));

        avoidChargesLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        avoidChargesIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_avoid_charge_default);
        avoidChargesText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_333));

        noHighwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        noHighwayIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_no_highway_default);
        noHighwayText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_333));

        highwayLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        highwayIcon.setImageResource(R.drawable.nav_comm_map_sdk_icon_highway_priority_default);
        highwayText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_333));
    }

    /**
     * Display rows have no icon, so only the background and text color are reset.
     */
    private void resetNaviModeColors() {
        carHeadLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        carHeadText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        northUpLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        northUpText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));
    }

    /**
     * Clears all three voice rows so that exactly one can be highlighted afterwards.
     */
    private void resetBroadcastColors() {
        voiceDetailLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        voiceDetailText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        voiceConciseLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        voiceConciseText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        voiceOffLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        voiceOffText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));
    }

    /**
     * Resets all three rows even when the orientation section is hidden.
     */
    private void resetOrientationColors() {
        autoOrientationLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        autoOrientationText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        portraitLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        portraitText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        landscapeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        landscapeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));
    }

    /**
     * Clears the three day/night rows before highlightMapMode marks one.
     */
    private void resetMapModeColors() {
        autoModeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        autoModeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        dayModeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        dayModeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));

        nightModeLayout.setBackgroundResource(R.drawable.nav_comm_map_sdk_bg_preference_default);
        nightModeText.setTextColor(ownerContext.getResources().getColor(R.color.nav_comm_navi_4e));


    }

    @Override
    public void show() {
        // super.show() comes first because a dialog's onCreate runs on its first show, and the
        // view fields used below are bound there.
        super.show();
        // Records a page view under the same dialog id that the close button reports.
        DialogTracker.trackDialogPv(200924);
        // Reloaded on every show, so edits dropped by closing never carry over.
        settingData = NaviSettingStore.INSTANCE.getNaviSetting();
        avoidCongestionState = settingData.mAvoidCongestionPre;
        avoidChargeState = settingData.mAvoidChargePre;
        noHighwayState = settingData.mNoHighWayPre;
        highwayState = settingData.mHighWayPre;
        naviMode = settingData.mNaviMode;
        broadcastMode = settingData.mBroadcastMode;
        mapMode = settingData.mDayNightMode;
        screenOrientationState = settingData.mScreenOrientation;
        // The label is set explicitly after setChecked because the change listener fires only when
        // the checked state actually changes.
        avoidWeightCheckBox.setChecked(settingData.mSetVehicleLoadSwitch);
        String weightText = settingData.mSetVehicleLoadSwitch ?
                getContext().getString(R.string.nav_comm_cb_avoid_weight_on) : getContext().getString(R.string.nav_comm_cb_avoid_weight_off);
        setCheckBoxText(weightText, avoidWeightCheckBox);

        avoidRestrictionCheckBox.setChecked(settingData.mAvoidRestriction);
        String restrictionText = settingData.mAvoidRestriction ?
                getContext().getString(R.string.nav_comm_cb_avoid_restriction_on) : getContext().getString(R.string.nav_comm_cb_avoid_restriction_off);
        setCheckBoxText(restrictionText, avoidRestrictionCheckBox);
        // Redraws every highlight from the freshly loaded values.
        refreshAllOptions();
    }

    @Override
    public void onClick(View v) {
        // Each branch only edits working fields or navigates. The shared refresh at the end
        // redraws all options, including after the close and finish branches dismiss.
        if (v.getId() == R.id.ll_avoid_congestion) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_duobiyongdu");
            // Toggles between 1 and 0 and is independent of the other route options.
            if (avoidCongestionState == 1) {
                avoidCongestionState = 0;
            } else {
                avoidCongestionState = 1;
            }
        } else if (v.getId() == R.id.ll_avoid_charges) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_bimianshoufei");
            // Turning avoid-charges on clears highway priority, so the two are never on together.
            // Turning it off changes nothing else.
            if (avoidChargeState == 2) {
                avoidChargeState = 0;
            } else {
                avoidChargeState = 2;
                highwayState = 0;
            }
        } else if (v.getId() == R.id.ll_no_highway) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_buzougaosu");
            // Turning no-highway on clears highway priority, the same rule as for avoid-charges.
            if (noHighwayState == 4) {
                noHighwayState = 0;
            } else {
                noHighwayState = 4;
                highwayState = 0;
            }
        } else if (v.getId() == R.id.ll_highway) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_gaosuyouxian");
            // Turning highway priority on clears both no-highway and avoid-charges. Example: with
            // noHighway 4 and avoidCharge 2, a tap gives highway 8, noHighway 0 and avoidCharge 0,
            // while avoidCongestion keeps its value.
            if (highwayState == 8) {
                highwayState = 0;
            } else {
                highwayState = 8;
                noHighwayState = 0;
                avoidChargeState = 0;
            }
        } else if (v.getId() == R.id.ll_car_head) {
            // The display groups are single choice: a tap just sets the value, and tapping the
            // selected row again keeps it.
            EventTracker.trackEvent("navigation_shishidaohang","daohang_gensuichetou");
            naviMode = 0;
        } else if (v.getId() == R.id.ll_north_up) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_zhengbeichaoxiang");
            naviMode = 1;
        } else if (v.getId() == R.id.ll_voice_broadcast_detail) {
            EventTracker.trackEvent("navigation_shishidaohang","speech_detail");
            broadcastMode = 2;
        } else if (v.getId() == R.id.ll_voice_broadcast_concise) {
            EventTracker.trackEvent("navigation_shishidaohang","speech_concise");
            broadcastMode = 1;
        } else if (v.getId() == R.id.ll_voice_broadcast_off) {
            EventTracker.trackEvent("navigation_shishidaohang","speech_mute");
            broadcastMode = 0;
        } else if (v.getId() == R.id.ll_auto_mode) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_riyezidong");
            mapMode = MapMode.AUTO;
        } else if (v.getId() == R.id.ll_day_mode) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_riyebaitian");
            mapMode = MapMode.DAY;
        } else if (v.getId() == R.id.ll_night_mode) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_riyeheiye");
            mapMode = MapMode.NIGHT;
        } else if (v.getId() == R.id.ll_screen_orientation_auto) {
            EventTracker.trackEvent("navigation_shishidaohang","screen_automatic");
            screenOrientationState = 0;
        } else if (v.getId() == R.id.ll_screen_orientation_portrait) {
            EventTracker.trackEvent("navigation_shishidaohang","screenVertical");
            screenOrientationState = 1;
        } else if (v.getId() == R.id.ll_screen_orientation_landscape) {
            EventTracker.trackEvent("navigation_shishidaohang","screenLandscape");
            screenOrientationState = 2;
        } else if (v.getId() == R.id.iv_close_setting_dialog) {
            // Dismisses without copying the working fields, so the edits are dropped.
            DialogTracker.trackDialogClose(200924,1);
            dismiss();
        } else if (v.getId() == R.id.tv_road_rescue_info) {
            EventTracker.trackEvent("navigation_shishidaohang","roadInformation");
            // Opens another page through the router while the dialog stays open.
            NavRouter.NavPageRouter.openRoadRescueList(getContext());
        } else if (v.getId() == R.id.tv_finish) {
            EventTracker.trackEvent("navigation_shishidaohang","daohang_shezhiqueren");
            // All flags are computed before the assignments below, since those overwrite the
            // baseline they compare against. This first flag also covers both checkboxes. Example:
            // loaded with highway 8, a tap on avoid-charges gives 2 and highway 0, so it is true.
            boolean naviSettingChanged = settingData.mAvoidCongestionPre != avoidCongestionState
                    || settingData.mAvoidChargePre != avoidChargeState
                    || settingData.mHighWayPre != highwayState
                    || settingData.mNoHighWayPre != noHighwayState
                    || settingData.mSetVehicleLoadSwitch != avoidWeightCheckBox.isChecked()
                    || settingData.mAvoidRestriction != avoidRestrictionCheckBox.isChecked();
            boolean naviModeChanged = settingData.mNaviMode != naviMode;
            boolean broadcastModeChanged = settingData.mBroadcastMode != broadcastMode;
            // Enum constants are singletons, so comparing by reference is enough here.
            boolean mapModeChanged = settingData.mDayNightMode != mapMode;
            boolean screenModeChanged = settingData.mScreenOrientation != screenOrientationState;
            // Copies every working value into settingData. The listener receives this same object.
            settingData.mSetVehicleLoadSwitch = avoidWeightCheckBox.isChecked();
            settingData.mAvoidRestriction = avoidRestrictionCheckBox.isChecked();
            settingData.mAvoidChargePre = avoidChargeState;
            settingData.mAvoidCongestionPre = avoidCongestionState;
            settingData.mHighWayPre = highwayState;
            settingData.mNoHighWayPre = noHighwayState;
            settingData.mNaviMode = naviMode;
            settingData.mBroadcastMode = broadcastMode;
            settingData.mDayNightMode = mapMode;
            settingData.mScreenOrientation = screenOrientationState;

            // The flags are passed by position: route or checkbox changes, then navi mode,
            // broadcast mode, map mode and screen orientation.
            if (listener != null) {
                listener.onSettingsChanged(settingData, naviSettingChanged, naviModeChanged,
                        broadcastModeChanged, mapModeChanged, screenModeChanged);
            }
            // Dismisses whether or not any flag is true.
            dismiss();
        }

        // Runs for every click, including close and finish, and redraws from the working fields.
        refreshAllOptions();
    }
}
