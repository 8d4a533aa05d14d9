package com.mb.lib.nav.biz;

/**
 * Holder for fixed int ids grouped by resource kind in nested classes. The numbers are literal;
 * nothing here derives them from the names. A style renamed or renumbered elsewhere leaves these
 * values unchanged until they are edited by hand.
 */
public final class NavResourceIds {

    /**
     * Style ids, declared in name order rather than value order. Each initialised field is a
     * compile-time constant, so Java copies the number into every class that reads it. A changed
     * value only reaches those callers once they are recompiled, and stale copies keep the old id.
     */
    public static final class Style {
        /**
         * Ids in a run often rise by one, as from this entry to the next, but that is not
         * guaranteed. Look each id up by its field, never by adding an offset to a neighbour.
         */
        public static final int Base_Widget_AppCompat_RatingBar = 1796276430;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1796276431;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 1796276432;
        public static final int Base_Widget_AppCompat_SearchView = 1796276433;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1796276434;
        public static final int Base_Widget_AppCompat_SeekBar = 1796276435;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1796276436;
        public static final int Base_Widget_AppCompat_Spinner = 1796276437;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 1796276438;
        public static final int Base_Widget_AppCompat_TextView = 1796276439;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1796276440;
        public static final int Base_Widget_AppCompat_Toolbar = 1796276441;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1796276442;
        public static final int Base_Widget_Design_TabLayout = 1796276443;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 1796276444;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 1796276445;
        public static final int Base_Widget_MaterialComponents_Chip = 1796276446;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 1796276447;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 1796276448;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 1796276449;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 1796276450;
        public static final int Base_Widget_MaterialComponents_Slider = 1796276451;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 1796276452;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 1796276453;
        public static final int Base_Widget_MaterialComponents_TextView = 1796276454;
        /**
         * The numbering jumps here from 1796276454 to 1796276468, skipping thirteen values. A new
         * field cannot be assumed to fit the next integer after the previous line.
         */
        public static final int BottomDialog = 1796276468;
        public static final int CardView = 1796276469;
        public static final int CardView_Dark = 1796276470;
        public static final int CardView_Light = 1796276471;
        public static final int ConditionSeparatedTitle = 1796276472;
        public static final int CustomDialog = 1796276473;
        public static final int CustomProgressBarStyleLarge = 1796276474;
        public static final int DialogActivity = 1796276475;
        public static final int DialogTheme = 1796276476;
        /**
         * This is 1796276478 while DialogTheme just above is 1796276476, so 1796276477 is not used
         * by any field in this class. Adjacent names do not mean adjacent ids.
         */
        public static final int Dialog_Style = 1796276478;
        public static final int DriverTitleBarStyle = 1796276479;
        public static final int EmptyTheme = 1796276480;
        public static final int HorizontalDividerView = 1796276481;
        public static final int IOSStyle_Animation_Dialog = 1796276482;
        public static final int LineHorizontal = 1796276485;
        public static final int ListView = 1796276486;
        public static final int ListView_defListItem = 1796276487;
        public static final int MaterialAlertDialog_MaterialComponents = 1796276488;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 1796276489;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 1796276490;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 1796276491;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 1796276492;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 1796276493;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 1796276494;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 1796276495;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 1796276496;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 1796276497;
        public static final int NavAppTheme = 1796276498;
        public static final int NavBarAppTheme = 1796276499;
        public static final int NavBarAppTheme_NoActionBar = 1796276500;
        public static final int NavBarAppTheme_NoActionBar_Transparent = 1796276501;
        public static final int NavNewsInfoDialogInfo;
        public static final int NoAnimDialog = 1796276503;
        public static final int NobackDialog = 1796276504;
        public static final int OrangeSwitch = 1796276505;
        public static final int Platform_AppCompat = 1796276507;
        public static final int Platform_AppCompat_Light = 1796276508;
        public static final int Platform_MaterialComponents = 1796276509;
        public static final int Platform_MaterialComponents_Dialog = 1796276510;
        public static final int Platform_MaterialComponents_Light = 1796276511;
        public static final int Platform_MaterialComponents_Light_Dialog = 1796276512;
        public static final int Platform_ThemeOverlay_AppCompat = 1796276513;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 1796276514;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 1796276515;
        public static final int Platform_V21_AppCompat = 1796276516;
        public static final int Platform_V21_AppCompat_Light = 1796276517;
        public static final int Platform_V25_AppCompat = 1796276518;
        public static final int Platform_V25_AppCompat_Light = 1796276519;
        public static final int Platform_Widget_AppCompat_Spinner = 1796276520;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1796276522;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1796276523;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1796276524;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1796276525;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1796276526;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1796276527;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1796276528;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1796276529;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1796276530;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1796276531;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1796276532;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1796276533;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1796276534;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1796276535;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1796276536;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1796276537;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1796276538;
        /**
         * Segment is 1796276539, and the next value declared is 1796276546 for
         * ShapeAppearanceOverlay. The 1796276540 to 1796276545 block belongs to the
         * ShapeAppearance_MaterialComponents entries listed after the overlays.
         */
        public static final int Segment = 1796276539;
        public static final int ShapeAppearanceOverlay = 1796276546;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 1796276547;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 1796276548;
        public static final int ShapeAppearanceOverlay_Cut = 1796276549;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 1796276550;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 1796276551;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 1796276552;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 1796276553;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 1796276554;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 1796276555;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 1796276556;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 1796276557;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 1796276558;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 1796276559;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 1796276560;
        /**
         * These six run from 1796276540 to 1796276545, lower than the overlay ids declared above
         * them (1796276546 to 1796276560). Moving lines to sort by value or by name changes
         * nothing at runtime, as long as each name keeps its number.
         */
        public static final int ShapeAppearance_MaterialComponents = 1796276540;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 1796276541;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 1796276542;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 1796276543;
        public static final int ShapeAppearance_MaterialComponents_Test = 1796276544;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 1796276545;
        public static final int StyleTextBarSubTitle = 1796276562;
        public static final int StyleTextBarTitle = 1796276563;
        public static final int StyleTextBarTitle_TextBtn = 1796276564;
        public static final int TabLayoutTextStyle = 1796276565;
        /**
         * The TestStyle and TestTheme ids (1796276571 to 1796276576) are higher than the Test_
         * entries below them (1796276566 to 1796276570). As elsewhere, value order and line order
         * differ.
         */
        public static final int TestStyleWithLineHeight = 1796276571;
        public static final int TestStyleWithLineHeightAppearance = 1796276572;
        public static final int TestStyleWithThemeLineHeightAttribute = 1796276573;
        public static final int TestStyleWithoutLineHeight = 1796276574;
        public static final int TestThemeWithLineHeight = 1796276575;
        public static final int TestThemeWithLineHeightDisabled = 1796276576;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 1796276566;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 1796276567;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 1796276568;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 1796276569;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 1796276570;
        /**
         * TextAppearance ids start at 1796276582, after the Text_ entries further down (1796276578
         * to 1796276581). They then rise by one per line through 1796276664.
         */
        public static final int TextAppearance_AppCompat = 1796276582;
        public static final int TextAppearance_AppCompat_Body1 = 1796276583;
        public static final int TextAppearance_AppCompat_Body2 = 1796276584;
        public static final int TextAppearance_AppCompat_Button = 1796276585;
        public static final int TextAppearance_AppCompat_Caption = 1796276586;
        public static final int TextAppearance_AppCompat_Display1 = 1796276587;
        public static final int TextAppearance_AppCompat_Display2 = 1796276588;
        public static final int TextAppearance_AppCompat_Display3 = 1796276589;
        public static final int TextAppearance_AppCompat_Display4 = 1796276590;
        public static final int TextAppearance_AppCompat_Headline = 1796276591;
        public static final int TextAppearance_AppCompat_Inverse = 1796276592;
        public static final int TextAppearance_AppCompat_Large = 1796276593;
        public static final int TextAppearance_AppCompat_Large_Inverse = 1796276594;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1796276595;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1796276596;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1796276597;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1796276598;
        public static final int TextAppearance_AppCompat_Medium = 1796276599;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 1796276600;
        public static final int TextAppearance_AppCompat_Menu = 1796276601;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1796276602;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 1796276603;
        public static final int TextAppearance_AppCompat_Small = 1796276604;
        public static final int TextAppearance_AppCompat_Small_Inverse = 1796276605;
        public static final int TextAppearance_AppCompat_Subhead = 1796276606;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 1796276607;
        public static final int TextAppearance_AppCompat_Title = 1796276608;
        public static final int TextAppearance_AppCompat_Title_Inverse = 1796276609;
        public static final int TextAppearance_AppCompat_Tooltip = 1796276610;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1796276611;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1796276612;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1796276613;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1796276614;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1796276615;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1796276616;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1796276617;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1796276618;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1796276619;
        public static final int TextAppearance_AppCompat_Widget_Button = 1796276620;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1796276621;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1796276622;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1796276623;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1796276624;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1796276625;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1796276626;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1796276627;
        public static final int TextAppearance_AppCompat_Widget_Switch = 1796276628;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1796276629;
        public static final int TextAppearance_Compat_Notification = 1796276630;
        public static final int TextAppearance_Compat_Notification_Info = 1796276631;
        public static final int TextAppearance_Compat_Notification_Line2 = 1796276632;
        public static final int TextAppearance_Compat_Notification_Time = 1796276633;
        public static final int TextAppearance_Compat_Notification_Title = 1796276634;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 1796276635;
        public static final int TextAppearance_Design_Counter = 1796276636;
        public static final int TextAppearance_Design_Counter_Overflow = 1796276637;
        public static final int TextAppearance_Design_Error = 1796276638;
        public static final int TextAppearance_Design_HelperText = 1796276639;
        public static final int TextAppearance_Design_Hint = 1796276640;
        public static final int TextAppearance_Design_Placeholder = 1796276641;
        public static final int TextAppearance_Design_Prefix = 1796276642;
        public static final int TextAppearance_Design_Snackbar_Message = 1796276643;
        public static final int TextAppearance_Design_Suffix = 1796276644;
        public static final int TextAppearance_Design_Tab = 1796276645;
        public static final int TextAppearance_MaterialComponents_Badge = 1796276646;
        public static final int TextAppearance_MaterialComponents_Body1 = 1796276647;
        public static final int TextAppearance_MaterialComponents_Body2 = 1796276648;
        public static final int TextAppearance_MaterialComponents_Button = 1796276649;
        public static final int TextAppearance_MaterialComponents_Caption = 1796276650;
        public static final int TextAppearance_MaterialComponents_Chip = 1796276651;
        public static final int TextAppearance_MaterialComponents_Headline1 = 1796276652;
        public static final int TextAppearance_MaterialComponents_Headline2 = 1796276653;
        public static final int TextAppearance_MaterialComponents_Headline3 = 1796276654;
        public static final int TextAppearance_MaterialComponents_Headline4 = 1796276655;
        public static final int TextAppearance_MaterialComponents_Headline5 = 1796276656;
        public static final int TextAppearance_MaterialComponents_Headline6 = 1796276657;
        public static final int TextAppearance_MaterialComponents_Overline = 1796276658;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 1796276659;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 1796276660;
        public static final int TextAppearance_MaterialComponents_Tooltip = 1796276661;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1796276662;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1796276663;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1796276664;
        /**
         * These four sit between 1796276578 and 1796276581, below the TextAppearance block
         * declared before them.
         */
        public static final int Text_primaryListTitle = 1796276578;
        public static final int Text_primaryTitle = 1796276579;
        public static final int Text_secondaryListTitle = 1796276580;
        public static final int Text_thirdListTitle = 1796276581;
        public static final int Theme_AppCompat = 1796276665;
        public static final int Theme_AppCompat_CompactMenu = 1796276666;
        public static final int Theme_AppCompat_DayNight = 1796276667;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1796276668;
        public static final int Theme_AppCompat_DayNight_Dialog = 1796276669;
        /**
         * DialogWhenLarge is 1796276672 but is declared before Dialog_Alert (1796276670) and
         * Dialog_MinWidth (1796276671). The three Dialog variants share the 670 to 672 range, just
         * not in line order.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1796276672;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1796276670;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1796276671;
        /**
         * This single field is 1796276789, one past
         * ThemeOverlay_MaterialComponents_Toolbar_Surface at the end of the class. It is still
         * declared ahead of every other ThemeOverlay entry.
         */
        public static final int ThemeOverlayColorAccentRed = 1796276789;
        /**
         * The ThemeOverlay ids begin at 1796276742, leaving 1796276673 to 1796276741 unused by any
         * field in this class after the Theme_AppCompat entries above. From here to the end they
         * rise by one per line, up to 1796276788.
         */
        public static final int ThemeOverlay_AppCompat = 1796276742;
        public static final int ThemeOverlay_AppCompat_ActionBar = 1796276743;
        public static final int ThemeOverlay_AppCompat_Dark = 1796276744;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1796276745;
        public static final int ThemeOverlay_AppCompat_DayNight = 1796276746;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1796276747;
        public static final int ThemeOverlay_AppCompat_Dialog = 1796276748;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1796276749;
        public static final int ThemeOverlay_AppCompat_Light = 1796276750;
        public static final int ThemeOverlay_Design_TextInputEditText = 1796276751;
        public static final int ThemeOverlay_MaterialComponents = 1796276752;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 1796276753;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 1796276754;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 1796276755;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 1796276756;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 1796276757;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 1796276758;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 1796276759;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 1796276760;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 1796276761;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 1796276762;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 1796276763;
        public static final int ThemeOverlay_MaterialComponents_Dark = 1796276764;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 1796276765;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 1796276766;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 1796276767;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 1796276768;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 1796276769;
        public static final int ThemeOverlay_MaterialComponents_Light = 1796276770;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 1796276771;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 1796276772;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 1796276773;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 1796276774;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 1796276775;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 1796276776;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 1796276777;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 1796276778;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 1796276779;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 1796276780;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 1796276781;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 1796276782;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 1796276783;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 1796276784;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 1796276785;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 1796276786;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 1796276787;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 1796276788;
    }
}
