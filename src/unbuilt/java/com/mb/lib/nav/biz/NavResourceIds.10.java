package com.mb.lib.nav.biz;

/**
 * String and style resource identifier constants.
 */
public final class NavResourceIds {
    /**
     * Identifiers for style resources, held as compile-time constants. Java inlines a static final
     * int set from a literal into every class that reads it, so changing a value here only reaches
     * callers after they are recompiled. Fields are listed by name, not by value, so a field's
     * position says nothing about its number.
     */
    public static final class Style {
        public static final int ActionSheetDialogAnimation = 1796276224;
        public static final int AiWidget = 1796276225;
        public static final int AiWidget_NumberPicker = 1796276226;
        public static final int AlertDialog_AppCompat = 1796276227;
        public static final int AlertDialog_AppCompat_Light = 1796276228;
        public static final int AndroidThemeColorAccentYellow = 1796276229;
        public static final int AnimDialog = 1796276230;
        public static final int Animation_AppCompat_Dialog = 1796276231;
        public static final int Animation_AppCompat_DropDownUp = 1796276232;
        public static final int Animation_AppCompat_Tooltip = 1796276233;
        public static final int Animation_Design_BottomSheetDialog = 1796276234;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 1796276235;
        public static final int Animation_Popup = 1796276236;
        public static final int AppBaseTheme = 1796276237;
        public static final int AppTheme = 1796276238;
        /**
         * The value jumps here from 1796276238 to 1796276458, and the Base_ entries below pick up
         * again at 1796276239. Values are not sequential in declaration order, so a neighbour's
         * value plus one is not a safe way to derive an identifier.
         */
        public static final int BaseText = 1796276458;
        public static final int BaseTitleBarStyle = 1796276459;
        public static final int BaseTitleBarStyle_DefaultStyle = 1796276460;
        public static final int BaseTitleBarStyle_DefaultStyle_FullStyle = 1796276461;
        public static final int BaseTitleBarStyle_DefaultStyle_LeftAndRightBtnStyle = 1796276462;
        public static final int BaseTitleBarStyle_DefaultStyle_LeftBtnAndTitleStyle = 1796276463;
        public static final int BaseTitleBarStyle_DefaultStyle_OnlyLeftBtnStyle = 1796276464;
        public static final int BaseTitleBarStyle_DefaultStyle_OnlyRightBtnStyle = 1796276465;
        public static final int BaseTitleBarStyle_DefaultStyle_OnlyTitleStyle = 1796276466;
        public static final int BaseTitleBarStyle_DefaultStyle_RightBtnAndTitleStyle = 1796276467;
        public static final int Base_AlertDialog_AppCompat = 1796276239;
        public static final int Base_AlertDialog_AppCompat_Light = 1796276240;
        public static final int Base_Animation_AppCompat_Dialog = 1796276241;
        public static final int Base_Animation_AppCompat_DropDownUp = 1796276242;
        public static final int Base_Animation_AppCompat_Tooltip = 1796276243;
        public static final int Base_CardView = 1796276244;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1796276246;
        /**
         * This entry (1796276245) is numbered one below the field above it (1796276246), although
         * it is declared after it. Sorting or reordering these lines has no effect on the values.
         */
        public static final int Base_DialogWindowTitle_AppCompat = 1796276245;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 1796276247;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 1796276248;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 1796276249;
        public static final int Base_TextAppearance_AppCompat = 1796276250;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1796276251;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1796276252;
        public static final int Base_TextAppearance_AppCompat_Button = 1796276253;
        public static final int Base_TextAppearance_AppCompat_Caption = 1796276254;
        public static final int Base_TextAppearance_AppCompat_Display1 = 1796276255;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1796276256;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1796276257;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1796276258;
        public static final int Base_TextAppearance_AppCompat_Headline = 1796276259;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1796276260;
        public static final int Base_TextAppearance_AppCompat_Large = 1796276261;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1796276262;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1796276263;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1796276264;
        public static final int Base_TextAppearance_AppCompat_Medium = 1796276265;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1796276266;
        public static final int Base_TextAppearance_AppCompat_Menu = 1796276267;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1796276268;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1796276269;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1796276270;
        public static final int Base_TextAppearance_AppCompat_Small = 1796276271;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1796276272;
        public static final int Base_TextAppearance_AppCompat_Subhead = 1796276273;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1796276274;
        public static final int Base_TextAppearance_AppCompat_Title = 1796276275;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1796276276;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1796276277;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1796276278;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1796276279;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1796276280;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1796276281;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1796276282;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1796276283;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1796276284;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1796276285;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1796276286;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1796276287;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1796276288;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1796276289;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1796276290;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1796276291;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1796276292;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1796276293;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1796276294;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 1796276295;
        public static final int Base_TextAppearance_MaterialComponents_Button = 1796276296;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 1796276297;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 1796276298;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1796276299;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1796276300;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1796276301;
        public static final int Base_ThemeOverlay_AppCompat = 1796276335;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1796276336;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1796276337;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1796276338;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1796276339;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1796276340;
        public static final int Base_ThemeOverlay_AppCompat_Light = 1796276341;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1796276342;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1796276343;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 1796276344;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 1796276345;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 1796276346;
        public static final int Base_Theme_AppCompat = 1796276302;
        public static final int Base_Theme_AppCompat_CompactMenu = 1796276303;
        public static final int Base_Theme_AppCompat_Dialog = 1796276304;
        /**
         * The DialogWhenLarge variant is numbered 1796276308, after the three Dialog_ entries
         * below it (1796276305 to 1796276307). Each constant has to be looked up by name, not by
         * counting.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1796276308;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1796276305;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1796276306;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1796276307;
        public static final int Base_Theme_AppCompat_Light = 1796276309;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1796276310;
        public static final int Base_Theme_AppCompat_Light_Dialog = 1796276311;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1796276315;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1796276312;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1796276313;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1796276314;
        public static final int Base_Theme_MaterialComponents = 1796276316;
        public static final int Base_Theme_MaterialComponents_Bridge = 1796276317;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 1796276318;
        public static final int Base_Theme_MaterialComponents_Dialog = 1796276319;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 1796276324;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 1796276320;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 1796276321;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 1796276322;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 1796276323;
        public static final int Base_Theme_MaterialComponents_Light = 1796276325;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 1796276326;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 1796276327;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1796276328;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 1796276329;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 1796276334;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 1796276330;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 1796276331;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 1796276332;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 1796276333;
        /**
         * The V14, V21, V22, V23, V26, V28 and V7 groups each have their own value block. For
         * example, V14 overlays start at 1796276356 while V14 themes start at 1796276347, so names
         * sharing a prefix do not share a contiguous range.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 1796276356;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 1796276357;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 1796276358;
        public static final int Base_V14_Theme_MaterialComponents = 1796276347;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 1796276348;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 1796276349;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 1796276350;
        public static final int Base_V14_Theme_MaterialComponents_Light = 1796276351;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 1796276352;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1796276353;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 1796276354;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 1796276355;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1796276367;
        public static final int Base_V21_Theme_AppCompat = 1796276359;
        public static final int Base_V21_Theme_AppCompat_Dialog = 1796276360;
        public static final int Base_V21_Theme_AppCompat_Light = 1796276361;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1796276362;
        public static final int Base_V21_Theme_MaterialComponents = 1796276363;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 1796276364;
        public static final int Base_V21_Theme_MaterialComponents_Light = 1796276365;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 1796276366;
        public static final int Base_V22_Theme_AppCompat = 1796276368;
        public static final int Base_V22_Theme_AppCompat_Light = 1796276369;
        public static final int Base_V23_Theme_AppCompat = 1796276370;
        public static final int Base_V23_Theme_AppCompat_Light = 1796276371;
        public static final int Base_V26_Theme_AppCompat = 1796276372;
        public static final int Base_V26_Theme_AppCompat_Light = 1796276373;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1796276374;
        public static final int Base_V28_Theme_AppCompat = 1796276375;
        public static final int Base_V28_Theme_AppCompat_Light = 1796276376;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1796276381;
        public static final int Base_V7_Theme_AppCompat = 1796276377;
        public static final int Base_V7_Theme_AppCompat_Dialog = 1796276378;
        public static final int Base_V7_Theme_AppCompat_Light = 1796276379;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1796276380;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1796276382;
        public static final int Base_V7_Widget_AppCompat_EditText = 1796276383;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1796276384;
        public static final int Base_Widget_AppCompat_ActionBar = 1796276385;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1796276386;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1796276387;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1796276388;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1796276389;
        public static final int Base_Widget_AppCompat_ActionButton = 1796276390;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1796276391;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1796276392;
        public static final int Base_Widget_AppCompat_ActionMode = 1796276393;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1796276394;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1796276395;
        public static final int Base_Widget_AppCompat_Button = 1796276396;
        public static final int Base_Widget_AppCompat_ButtonBar = 1796276402;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1796276403;
        public static final int Base_Widget_AppCompat_Button_Borderless = 1796276397;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1796276398;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1796276399;
        public static final int Base_Widget_AppCompat_Button_Colored = 1796276400;
        public static final int Base_Widget_AppCompat_Button_Small = 1796276401;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1796276404;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1796276405;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1796276406;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1796276407;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1796276408;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1796276409;
        public static final int Base_Widget_AppCompat_EditText = 1796276410;
        public static final int Base_Widget_AppCompat_ImageButton = 1796276411;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1796276412;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1796276413;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1796276414;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1796276415;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1796276416;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1796276417;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 1796276418;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1796276419;
        public static final int Base_Widget_AppCompat_ListMenuView = 1796276420;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 1796276421;
        public static final int Base_Widget_AppCompat_ListView = 1796276422;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1796276423;
        public static final int Base_Widget_AppCompat_ListView_Menu = 1796276424;
        public static final int Base_Widget_AppCompat_PopupMenu = 1796276425;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1796276426;
        public static final int Base_Widget_AppCompat_PopupWindow = 1796276427;
        public static final int Base_Widget_AppCompat_ProgressBar = 1796276428;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1796276429;
    }

    /**
     * Identifiers for string resources. Most are literal constants and are inlined at compile
     * time. The first three are assigned in the static initializer instead, which changes how they
     * can be used.
     */
    public static final class StringIds {
        /**
         * These three fields are blank finals set in the static block below, not from a literal.
         * That means they are not constant variables: they cannot appear as case labels in a
         * switch or as annotation values, and each read goes through this class at run time.
         * Giving one of them an initializer here would be a compile error while the static block
         * still assigns it, because a final field may be assigned only once.
         */
        public static final int nav_comm_toast_map_sdk_preference;
        public static final int nav_lable_distance;
        public static final int nav_limit_value;
        /**
         * The remaining values have gaps. For example, 1796211270 is followed by 1796211272, and
         * 1796211379 comes after 1796211377. Absent numbers belong to no field in this class, so
         * none can be reconstructed by counting.
         */
        public static final int select_picture_failed = 1796211268;
        public static final int select_province = 1796211269;
        public static final int serviceContract = 1796211270;
        public static final int setting_button = 1796211272;
        public static final int settings = 1796211273;
        public static final int sex = 1796211274;
        public static final int shareQQ = 1796211275;
        public static final int share_to_friend = 1796211276;
        public static final int start_city = 1796211285;
        public static final int start_network_tip = 1796211286;
        public static final int status_bar_notification_info_overflow = 1796211287;
        public static final int submit = 1796211288;
        public static final int subscribe_close_receive = 1796211289;
        public static final int subscribe_close_sound = 1796211290;
        public static final int subscribe_hide_setting = 1796211291;
        public static final int subscribe_receive_time = 1796211292;
        public static final int subscribe_receiving = 1796211293;
        public static final int subscribe_setting = 1796211294;
        public static final int subscribe_sounding = 1796211295;
        public static final int subscribe_tip_head = 1796211296;
        public static final int subscribe_tip_tail = 1796211297;
        public static final int success = 1796211298;
        public static final int success_prompted = 1796211299;
        public static final int system_hints = 1796211301;
        public static final int takePic = 1796211302;
        public static final int tb_munion_tip_download_prefix = 1796211303;
        public static final int telTip = 1796211304;
        public static final int text_dialog_ymm_progress = 1796211309;
        public static final int timeout = 1796211310;
        public static final int tips = 1796211314;
        public static final int to = 1796211316;
        public static final int toast_wallet_invalid = 1796211317;
        /**
         * These three fields hold resource identifiers, not the strings themselves. The text must
         * be resolved through the platform's resources at run time.
         */
        public static final int tts_app_id = 1796211324;
        public static final int tts_app_key = 1796211325;
        public static final int tts_secret_key = 1796211326;
        public static final int ui_common_click_to_load_more = 1796211327;
        public static final int ui_common_list_footer_end = 1796211328;
        public static final int ui_common_list_footer_loading = 1796211329;
        public static final int ui_common_list_footer_network_error = 1796211330;
        public static final int ui_common_loaded_empty = 1796211331;
        public static final int ui_common_loadingview_loading = 1796211332;
        public static final int ui_common_loadingview_refresh_again = 1796211333;
        public static final int ui_common_pickerview_cancel = 1796211334;
        public static final int ui_common_pickerview_day = 1796211335;
        public static final int ui_common_pickerview_hours = 1796211336;
        public static final int ui_common_pickerview_minutes = 1796211337;
        public static final int ui_common_pickerview_month = 1796211338;
        public static final int ui_common_pickerview_seconds = 1796211339;
        public static final int ui_common_pickerview_submit = 1796211340;
        public static final int ui_common_pickerview_year = 1796211341;
        public static final int ui_common_ptr_pull_up = 1796211342;
        public static final int ui_common_ptr_release_to_refresh = 1796211343;
        public static final int ui_common_pulltorefresh_pull_down_to_refresh = 1796211344;
        public static final int ui_common_pulltorefresh_pull_up_to_refresh = 1796211345;
        public static final int ui_common_pulltorefresh_refresh_end = 1796211346;
        public static final int ui_common_pulltorefresh_refresh_start = 1796211347;
        public static final int ui_common_pulltorefresh_release_to_refresh = 1796211348;
        public static final int unit_value_km_cn = 1796211349;
        public static final int unknow_place = 1796211350;
        public static final int unknown = 1796211351;
        /**
         * The names unknown and unknown1 differ only by a suffix, but they have distinct values
         * (1796211351 and 1796211352) and are not interchangeable.
         */
        public static final int unknown1 = 1796211352;
        public static final int unknownError = 1796211353;
        public static final int upgrade = 1796211356;
        public static final int upgrade_log_list_item_dot = 1796211357;
        public static final int upgrade_time = 1796211358;
        public static final int uploadingPictureTip = 1796211359;
        public static final int user_password = 1796211365;
        public static final int version = 1796211370;
        public static final int versionInfo = 1796211371;
        public static final int view_detail = 1796211372;
        public static final int view_more = 1796211373;
        public static final int waiting = 1796211377;
        public static final int widget_dialog_loading = 1796211379;

        static {
            // This block runs once, when the class is initialized. Until then, a read of these
            // fields from code running during that initialization would see 0. Every blank final
            // declared above must be assigned here exactly once, or the class will not compile.
            nav_comm_toast_map_sdk_preference = 1796211142;
            nav_lable_distance = 1796211154;
            nav_limit_value = 1796211155;
        }
    }
}
