package com.mb.lib.nav.biz;

/**
 * Holder for integer identifiers grouped by nested class. Every field is static and final, so no
 * value can change once Style has finished initializing.
 */
public final class NavResourceIds {

    // Style resource identifiers.
    public static final class Style {
        /**
         * This field and nav_Dialog_Style have no initializer and get their values in the static
         * block at the bottom of Style. That means neither is a constant variable in the Java
         * sense. Callers read them from Style at run time instead of having the number copied into
         * their own class files, and using either one triggers initialization of Style. Neither
         * can appear as a switch case label or an annotation element value, since both need
         * compile-time constants. Moving the assignment into the declaration would change all
         * three of these behaviors. Its value, 1796276502, sits well below the rest of the block,
         * which starts at 1796276673.
         */
        public static final int NavNewsInfoDialogInfo;
        /**
         * Every field below that has an initializer is a compile-time constant. Java copies its
         * number into each class that references it when that class is compiled. A changed value
         * has no effect on callers that are already compiled until they are rebuilt, and a caller
         * built against an older number keeps using it.
         */
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1796276673;
        public static final int Theme_AppCompat_Dialog = 1796276674;
        /**
         * Fields are declared in character order of their names, where '_' sorts after capital
         * letters, but the numbers follow a different order. Here Dialog is 1796276674,
         * Dialog_Alert is 1796276675, Dialog_MinWidth is 1796276676 and DialogWhenLarge is
         * 1796276677, even though DialogWhenLarge is declared before the other two. Do not infer a
         * value from where a line sits; read its own initializer.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 1796276677;
        public static final int Theme_AppCompat_Dialog_Alert = 1796276675;
        public static final int Theme_AppCompat_Dialog_MinWidth = 1796276676;
        public static final int Theme_AppCompat_Empty = 1796276678;
        public static final int Theme_AppCompat_Light = 1796276679;
        public static final int Theme_AppCompat_Light_DarkActionBar = 1796276680;
        public static final int Theme_AppCompat_Light_Dialog = 1796276681;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1796276684;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1796276682;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1796276683;
        public static final int Theme_AppCompat_Light_NoActionBar = 1796276685;
        public static final int Theme_AppCompat_NoActionBar = 1796276686;
        public static final int Theme_Design = 1796276687;
        public static final int Theme_Design_BottomSheetDialog = 1796276688;
        public static final int Theme_Design_Light = 1796276689;
        public static final int Theme_Design_Light_BottomSheetDialog = 1796276690;
        public static final int Theme_Design_Light_NoActionBar = 1796276691;
        public static final int Theme_Design_NoActionBar = 1796276692;
        public static final int Theme_MaterialComponents = 1796276693;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 1796276694;
        public static final int Theme_MaterialComponents_Bridge = 1796276695;
        public static final int Theme_MaterialComponents_CompactMenu = 1796276696;
        public static final int Theme_MaterialComponents_DayNight = 1796276697;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 1796276698;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 1796276699;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 1796276700;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 1796276701;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 1796276702;
        /**
         * The same pattern repeats here. DialogWhenLarge is 1796276710, one past
         * Dialog_MinWidth_Bridge at 1796276709, though it is declared first.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 1796276710;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 1796276703;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 1796276704;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 1796276705;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 1796276706;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 1796276707;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 1796276708;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 1796276709;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 1796276711;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 1796276712;
        public static final int Theme_MaterialComponents_Dialog = 1796276713;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 1796276721;
        public static final int Theme_MaterialComponents_Dialog_Alert = 1796276714;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 1796276715;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 1796276716;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 1796276717;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 1796276718;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 1796276719;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 1796276720;
        public static final int Theme_MaterialComponents_Light = 1796276722;
        public static final int Theme_MaterialComponents_Light_BarSize = 1796276723;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 1796276724;
        public static final int Theme_MaterialComponents_Light_Bridge = 1796276725;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 1796276726;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1796276727;
        public static final int Theme_MaterialComponents_Light_Dialog = 1796276728;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 1796276736;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 1796276729;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 1796276730;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 1796276731;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 1796276732;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 1796276733;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 1796276734;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 1796276735;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 1796276737;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 1796276738;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 1796276739;
        public static final int Theme_MaterialComponents_NoActionBar = 1796276740;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 1796276741;
        /**
         * The values are not contiguous. The previous field is 1796276741 and this one is
         * 1796276790, which leaves 48 numbers with no name in Style. Arithmetic that steps from
         * one identifier to the next would land on unnamed values.
         */
        public static final int ToastContent = 1796276790;
        public static final int ToastLayout = 1796276791;
        public static final int ToastTips = 1796276792;
        public static final int ToastTitle = 1796276793;
        /**
         * 1796276794 is skipped between ToastTitle and this field.
         */
        public static final int Widget_AppCompat_ActionBar = 1796276795;
        public static final int Widget_AppCompat_ActionBar_Solid = 1796276796;
        public static final int Widget_AppCompat_ActionBar_TabBar = 1796276797;
        public static final int Widget_AppCompat_ActionBar_TabText = 1796276798;
        public static final int Widget_AppCompat_ActionBar_TabView = 1796276799;
        public static final int Widget_AppCompat_ActionButton = 1796276800;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1796276801;
        public static final int Widget_AppCompat_ActionButton_Overflow = 1796276802;
        public static final int Widget_AppCompat_ActionMode = 1796276803;
        public static final int Widget_AppCompat_ActivityChooserView = 1796276804;
        public static final int Widget_AppCompat_AutoCompleteTextView = 1796276805;
        public static final int Widget_AppCompat_Button = 1796276806;
        /**
         * ButtonBar is 1796276812, although it is declared before the Button_ variants, which take
         * 1796276807 to 1796276811.
         */
        public static final int Widget_AppCompat_ButtonBar = 1796276812;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1796276813;
        public static final int Widget_AppCompat_Button_Borderless = 1796276807;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 1796276808;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1796276809;
        public static final int Widget_AppCompat_Button_Colored = 1796276810;
        public static final int Widget_AppCompat_Button_Small = 1796276811;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1796276814;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1796276815;
        public static final int Widget_AppCompat_CompoundButton_Switch = 1796276816;
        public static final int Widget_AppCompat_DrawerArrowToggle = 1796276817;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1796276818;
        public static final int Widget_AppCompat_EditText = 1796276819;
        public static final int Widget_AppCompat_ImageButton = 1796276820;
        public static final int Widget_AppCompat_Light_ActionBar = 1796276821;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1796276822;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1796276823;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1796276824;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1796276825;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1796276826;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1796276827;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1796276828;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1796276829;
        public static final int Widget_AppCompat_Light_ActionButton = 1796276830;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1796276831;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1796276832;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1796276833;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1796276834;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1796276835;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1796276836;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1796276837;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1796276838;
        public static final int Widget_AppCompat_Light_PopupMenu = 1796276839;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1796276840;
        public static final int Widget_AppCompat_Light_SearchView = 1796276841;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1796276842;
        public static final int Widget_AppCompat_ListMenuView = 1796276843;
        public static final int Widget_AppCompat_ListPopupWindow = 1796276844;
        public static final int Widget_AppCompat_ListView = 1796276845;
        public static final int Widget_AppCompat_ListView_DropDown = 1796276846;
        public static final int Widget_AppCompat_ListView_Menu = 1796276847;
        public static final int Widget_AppCompat_PopupMenu = 1796276848;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1796276849;
        public static final int Widget_AppCompat_PopupWindow = 1796276850;
        public static final int Widget_AppCompat_ProgressBar = 1796276851;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1796276852;
        public static final int Widget_AppCompat_RatingBar = 1796276853;
        public static final int Widget_AppCompat_RatingBar_Indicator = 1796276854;
        public static final int Widget_AppCompat_RatingBar_Small = 1796276855;
        public static final int Widget_AppCompat_SearchView = 1796276856;
        public static final int Widget_AppCompat_SearchView_ActionBar = 1796276857;
        public static final int Widget_AppCompat_SeekBar = 1796276858;
        public static final int Widget_AppCompat_SeekBar_Discrete = 1796276859;
        public static final int Widget_AppCompat_Spinner = 1796276860;
        public static final int Widget_AppCompat_Spinner_DropDown = 1796276861;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1796276862;
        public static final int Widget_AppCompat_Spinner_Underlined = 1796276863;
        public static final int Widget_AppCompat_TextView = 1796276864;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1796276865;
        public static final int Widget_AppCompat_Toolbar = 1796276866;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1796276867;
        public static final int Widget_Compat_NotificationActionContainer = 1796276868;
        public static final int Widget_Compat_NotificationActionText = 1796276869;
        public static final int Widget_Design_AppBarLayout = 1796276870;
        public static final int Widget_Design_BottomNavigationView = 1796276871;
        public static final int Widget_Design_BottomSheet_Modal = 1796276872;
        public static final int Widget_Design_CollapsingToolbar = 1796276873;
        public static final int Widget_Design_FloatingActionButton = 1796276874;
        public static final int Widget_Design_NavigationView = 1796276875;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 1796276876;
        public static final int Widget_Design_Snackbar = 1796276877;
        public static final int Widget_Design_TabLayout = 1796276878;
        public static final int Widget_Design_TextInputEditText = 1796276879;
        public static final int Widget_Design_TextInputLayout = 1796276880;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 1796276881;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 1796276882;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 1796276883;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 1796276884;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 1796276885;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 1796276886;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 1796276887;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 1796276888;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 1796276889;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 1796276890;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 1796276891;
        public static final int Widget_MaterialComponents_Badge = 1796276892;
        public static final int Widget_MaterialComponents_BottomAppBar = 1796276893;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 1796276894;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 1796276895;
        public static final int Widget_MaterialComponents_BottomNavigationView = 1796276896;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 1796276897;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 1796276898;
        public static final int Widget_MaterialComponents_BottomSheet = 1796276899;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 1796276900;
        public static final int Widget_MaterialComponents_Button = 1796276901;
        public static final int Widget_MaterialComponents_Button_Icon = 1796276902;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 1796276903;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 1796276904;
        public static final int Widget_MaterialComponents_Button_TextButton = 1796276905;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 1796276906;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 1796276907;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 1796276908;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 1796276909;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 1796276910;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 1796276911;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 1796276912;
        public static final int Widget_MaterialComponents_CardView = 1796276913;
        public static final int Widget_MaterialComponents_CheckedTextView = 1796276914;
        /**
         * ChipGroup is 1796276919, after the four Chip_ values 1796276915 to 1796276918, although
         * it is declared before them.
         */
        public static final int Widget_MaterialComponents_ChipGroup = 1796276919;
        public static final int Widget_MaterialComponents_Chip_Action = 1796276915;
        public static final int Widget_MaterialComponents_Chip_Choice = 1796276916;
        public static final int Widget_MaterialComponents_Chip_Entry = 1796276917;
        public static final int Widget_MaterialComponents_Chip_Filter = 1796276918;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 1796276920;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 1796276921;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 1796276922;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 1796276923;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 1796276924;
        public static final int Widget_MaterialComponents_FloatingActionButton = 1796276925;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 1796276926;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 1796276927;
        public static final int Widget_MaterialComponents_MaterialCalendar = 1796276928;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 1796276929;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 1796276933;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 1796276930;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 1796276931;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 1796276932;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 1796276934;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 1796276935;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 1796276936;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 1796276937;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 1796276938;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 1796276939;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 1796276940;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 1796276941;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 1796276942;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 1796276943;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 1796276944;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 1796276945;
        public static final int Widget_MaterialComponents_NavigationView = 1796276946;
        public static final int Widget_MaterialComponents_PopupMenu = 1796276947;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 1796276948;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 1796276949;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 1796276950;
        public static final int Widget_MaterialComponents_ShapeableImageView = 1796276951;
        public static final int Widget_MaterialComponents_Slider = 1796276952;
        public static final int Widget_MaterialComponents_Snackbar = 1796276953;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 1796276954;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 1796276955;
        public static final int Widget_MaterialComponents_TabLayout = 1796276956;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 1796276957;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 1796276958;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 1796276959;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 1796276960;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 1796276961;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 1796276962;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 1796276963;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 1796276964;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 1796276965;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 1796276966;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 1796276967;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 1796276968;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 1796276969;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 1796276970;
        public static final int Widget_MaterialComponents_TextView = 1796276971;
        public static final int Widget_MaterialComponents_Toolbar = 1796276972;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 1796276973;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 1796276974;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 1796276975;
        public static final int Widget_MaterialComponents_Tooltip = 1796276976;
        public static final int Widget_Support_CoordinatorLayout = 1796276977;
        public static final int Widget_ymmLoading_style = 1796276978;
        public static final int WindowNoAnim = 1796276979;
        public static final int Wlqq_First_Text_Style = 1796276980;
        public static final int Wlqq_Fourth_Text_Style = 1796276981;
        public static final int Wlqq_Second_Text_Style = 1796276982;
        public static final int Wlqq_Third_Text_Style = 1796276983;
        public static final int YmmLoadingDialog = 1796276984;
        public static final int YmmProgressBar = 1796276985;
        public static final int YmmProgressDialog = 1796276986;
        public static final int bottom_to_top_anim = 1796276987;
        /**
         * This is another gap. bottom_to_top_anim is 1796276987 and this field is 1796276991, so
         * 1796276988 to 1796276990 have no name here. Lowercase names come after every capitalized
         * one because lowercase letters sort after uppercase ones.
         */
        public static final int listview_style = 1796276991;
        public static final int menu_labels_style = 1796276992;
        /**
         * This field is assigned in the static block rather than here; see NavNewsInfoDialogInfo
         * for what that changes. Its value, 1796276993, falls between menu_labels_style at
         * 1796276992 and nav_comm_map_sdk_v_line at 1796276994, so it fits the run of its
         * neighbors.
         */
        public static final int nav_Dialog_Style;
        public static final int nav_comm_map_sdk_v_line = 1796276994;
        /**
         * 1796276995 and 1796276996 have no name, and 1796276998 is skipped after this field.
         */
        public static final int progress_dialog = 1796276997;
        public static final int ui_common_horizontal_divider = 1796276999;
        public static final int ui_common_vertical_divider = 1796277000;
        public static final int v_line = 1796277001;

        static {
            // Java requires each blank final static field to be assigned exactly once before Style
            // finishes initializing. Removing either line, or adding a second assignment, is a
            // compile error. Static initializers run in source order, and this block comes after
            // every field declaration. Code in Style's own initialization that read these two
            // fields before this point would see 0, but nothing in Style reads them.
            NavNewsInfoDialogInfo = 1796276502;
            nav_Dialog_Style = 1796276993;
        }
    }
}
