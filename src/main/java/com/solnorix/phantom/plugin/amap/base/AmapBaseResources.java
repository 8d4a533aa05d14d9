/*
 * Groups named int constants into four nested holder classes, IdRes, StyleRes, StringRes and
 * LayoutRes, and holds nothing else: there are no methods, no instance state and no order in which
 * anything must be called. Each holder's values sit in their own numeric band, so no value in one
 * holder equals a value in another, even where the same field name appears in two holders. Nearly
 * every field is a compile-time constant that javac copies into any class that reads it. The
 * exception is one field per holder, a blank final set in that holder's static initializer and
 * read at run time. Many numbers inside each band are skipped, so no value can be found by
 * counting from a neighbour.
 */
package com.solnorix.phantom.plugin.amap.base;

/**
 * The outer class declares no fields of its own, only the four nested holders. Code reaches a
 * value through the holder name, as in AmapBaseResources.IdRes.tv_title. Each nested class is
 * initialized on its own, so reading IdRes.tv_msg runs only IdRes's static block and does not
 * touch the other three.
 */
public final class AmapBaseResources {

    /**
     * Values run from 1795751936 (ALT) up to 1795753371 (zero_corner_chip). That whole band lies
     * below LayoutRes, which starts at 1795948544, so an IdRes value never collides with a value
     * from another holder.
     */
    public static final class IdRes {

        /**
         * Like every field in this document that has an initializer, this is a constant variable.
         * javac copies 1795751936 into each class that reads ALT, so a changed value here reaches
         * those classes only after they are recompiled. ALT through FUNCTION take the unbroken run
         * 1795751936 to 1795751949.
         */
        public static final int ALT = 1795751936;
        /**
         * Auto and auto (1795752044, further down) are separate fields because Java names are
         * case-sensitive. The same holds for BOTTOM, Bottom and bottom, for TOP, Top and top, for
         * Left and left, for Right and right, and for CENTER and center. Picking the wrong case
         * compiles cleanly but yields a different number, for example CENTER 1795751946 against
         * center 1795752126.
         */
        public static final int Auto = 1795751937;
        public static final int BOTTOM = 1795751938;
        public static final int BOTTOM_END = 1795751939;
        public static final int BOTTOM_START = 1795751940;
        public static final int BaseQuickAdapter_databinding_support = 1795751941;
        public static final int BaseQuickAdapter_dragging_support = 1795751942;
        public static final int BaseQuickAdapter_swiping_support = 1795751943;
        public static final int BaseQuickAdapter_viewholder_support = 1795751944;
        public static final int Bottom = 1795751945;
        public static final int CENTER = 1795751946;
        public static final int CTRL = 1795751947;
        public static final int Click = 1795751948;
        public static final int FUNCTION = 1795751949;
        /**
         * Left is 1795751952, three above FUNCTION's 1795751949. The values 1795751950 and
         * 1795751951 belong to no field in this class, which is why an id can't be derived by
         * adding an offset to the entry above it.
         */
        public static final int Left = 1795751952;
        public static final int META = 1795751953;
        public static final int Right = 1795751954;
        public static final int SHIFT = 1795751955;
        public static final int SYM = 1795751956;
        public static final int TOP = 1795751957;
        public static final int TOP_END = 1795751958;
        public static final int TOP_START = 1795751959;
        public static final int Top = 1795751960;
        public static final int Touch = 1795751961;
        public static final int accessibility_action_clickable_span = 1795751962;
        /**
         * The accessibility_custom_action family is numbered in the text order of the names, not
         * by the numeric suffix. _0 is 1795751963, _1 is 1795751964, then _10 through _19 take
         * 1795751965 to 1795751974, and _2 comes only after them. Code that computes _0 plus n
         * would therefore land on the wrong field for every n of 2 or more.
         */
        public static final int accessibility_custom_action_0 = 1795751963;
        public static final int accessibility_custom_action_1 = 1795751964;
        public static final int accessibility_custom_action_10 = 1795751965;
        public static final int accessibility_custom_action_11 = 1795751966;
        public static final int accessibility_custom_action_12 = 1795751967;
        public static final int accessibility_custom_action_13 = 1795751968;
        public static final int accessibility_custom_action_14 = 1795751969;
        public static final int accessibility_custom_action_15 = 1795751970;
        public static final int accessibility_custom_action_16 = 1795751971;
        public static final int accessibility_custom_action_17 = 1795751972;
        public static final int accessibility_custom_action_18 = 1795751973;
        public static final int accessibility_custom_action_19 = 1795751974;
        /**
         * Because "_2" sorts after "_19" as text, _2 gets 1795751975, one above _19's 1795751974
         * and twelve above _0's 1795751963, not two above it.
         */
        public static final int accessibility_custom_action_2 = 1795751975;
        public static final int accessibility_custom_action_20 = 1795751976;
        public static final int accessibility_custom_action_21 = 1795751977;
        public static final int accessibility_custom_action_22 = 1795751978;
        public static final int accessibility_custom_action_23 = 1795751979;
        public static final int accessibility_custom_action_24 = 1795751980;
        public static final int accessibility_custom_action_25 = 1795751981;
        public static final int accessibility_custom_action_26 = 1795751982;
        public static final int accessibility_custom_action_27 = 1795751983;
        public static final int accessibility_custom_action_28 = 1795751984;
        public static final int accessibility_custom_action_29 = 1795751985;
        public static final int accessibility_custom_action_3 = 1795751986;
        public static final int accessibility_custom_action_30 = 1795751987;
        public static final int accessibility_custom_action_31 = 1795751988;
        public static final int accessibility_custom_action_4 = 1795751989;
        public static final int accessibility_custom_action_5 = 1795751990;
        public static final int accessibility_custom_action_6 = 1795751991;
        public static final int accessibility_custom_action_7 = 1795751992;
        public static final int accessibility_custom_action_8 = 1795751993;
        public static final int accessibility_custom_action_9 = 1795751994;
        public static final int action_bar = 1795751995;
        public static final int action_bar_activity_content = 1795751996;
        public static final int action_bar_container = 1795751997;
        public static final int action_bar_root = 1795751998;
        public static final int action_bar_spinner = 1795751999;
        public static final int action_bar_subtitle = 1795752000;
        public static final int action_bar_title = 1795752001;
        public static final int action_container = 1795752002;
        public static final int action_context_bar = 1795752003;
        public static final int action_divider = 1795752004;
        public static final int action_image = 1795752005;
        public static final int action_menu_divider = 1795752006;
        public static final int action_menu_presenter = 1795752007;
        public static final int action_menu_view = 1795752008;
        public static final int action_mode_bar = 1795752009;
        public static final int action_mode_bar_stub = 1795752010;
        public static final int action_mode_close_button = 1795752011;
        public static final int action_text = 1795752012;
        public static final int actions = 1795752013;
        public static final int activity_chooser_view_content = 1795752014;
        public static final int activity_domain_set = 1795752015;
        /**
         * After add at 1795752017, the next field, alertTitle, is 1795752039. The 21 values from
         * 1795752018 to 1795752038 are not assigned anywhere in this class.
         */
        public static final int add = 1795752017;
        public static final int alertTitle = 1795752039;
        /**
         * The name all also appears in StringRes as 1796210721. Inside code that imports both
         * holders, a bare all is ambiguous and must be qualified with the holder name.
         */
        public static final int all = 1795752040;
        public static final int always = 1795752041;
        public static final int app_bar = 1795752042;
        public static final int async = 1795752043;
        public static final int auto = 1795752044;
        public static final int base_guide_imageview = 1795752046;
        public static final int base_guide_layout = 1795752047;
        /**
         * begin_time and end_time, further down at 1795752224, share their names with
         * StringRes.begin_time (1796210739) and StringRes.end_time (1796210873). The values
         * differ, so mixing up the holder changes the number passed on.
         */
        public static final int begin_time = 1795752048;
        public static final int beginning = 1795752049;
        public static final int block_filter_result = 1795752051;
        public static final int blocking = 1795752052;
        public static final int bottom = 1795752053;
        public static final int bottomLine = 1795752054;
        public static final int bottom_divider = 1795752055;
        public static final int btn = 1795752058;
        public static final int btnCancel = 1795752059;
        public static final int btnSubmit = 1795752060;
        public static final int btn_all_qa = 1795752061;
        public static final int btn_container = 1795752067;
        public static final int btn_divider = 1795752070;
        public static final int btn_done = 1795752071;
        public static final int btn_exit = 1795752073;
        public static final int btn_neg = 1795752078;
        public static final int btn_negative = 1795752079;
        public static final int btn_ok = 1795752081;
        public static final int btn_pos = 1795752083;
        public static final int btn_positive = 1795752084;
        public static final int btn_title_left_img = 1795752088;
        public static final int btn_title_left_text = 1795752089;
        public static final int btn_title_right_img = 1795752090;
        public static final int btn_title_right_text = 1795752091;
        public static final int btn_try_again = 1795752094;
        public static final int buttonPanel = 1795752097;
        public static final int buyer = 1795752098;
        public static final int cancelButton = 1795752117;
        public static final int cancel_btn = 1795752118;
        public static final int cancel_button = 1795752119;
        public static final int center = 1795752126;
        public static final int center_horizontal = 1795752127;
        public static final int center_vertical = 1795752128;
        public static final int checkbox = 1795752130;
        public static final int checked = 1795752131;
        public static final int chip = 1795752132;
        /**
         * chip1, chip2 and chip3 take 1795752133 to 1795752135, directly after chip at 1795752132
         * and before chip_group at 1795752136. Here the suffixes happen to line up with
         * consecutive values.
         */
        public static final int chip1 = 1795752133;
        public static final int chip2 = 1795752134;
        public static final int chip3 = 1795752135;
        public static final int chip_group = 1795752136;
        public static final int chronometer = 1795752137;
        public static final int clear_search_btn = 1795752139;
        public static final int clear_text = 1795752140;
        public static final int clip_horizontal = 1795752142;
        public static final int clip_vertical = 1795752143;
        /**
         * close also exists as StringRes.close (1796210784). The two are unrelated numbers, far
         * apart in separate bands.
         */
        public static final int close = 1795752144;
        public static final int close_dialog = 1795752145;
        public static final int close_search = 1795752146;
        public static final int collapseActionView = 1795752147;
        public static final int common_city_layout = 1795752148;
        public static final int common_city_list_item = 1795752149;
        public static final int confirm_button = 1795752150;
        public static final int container = 1795752152;
        public static final int container_below_toolbar = 1795752153;
        public static final int container_toolbar_collapsing = 1795752154;
        public static final int container_toolbar_left = 1795752155;
        public static final int content = 1795752156;
        public static final int contentPanel = 1795752157;
        public static final int content_container = 1795752158;
        public static final int coordinator = 1795752159;
        public static final int coordinator_layout = 1795752160;
        public static final int coupon_campaign_listview = 1795752162;
        public static final int coupon_my_listview = 1795752163;
        public static final int coupon_selected = 1795752164;
        public static final int coupon_selection_listview = 1795752165;
        public static final int coupon_selection_money_bg = 1795752166;
        public static final int current_city_text = 1795752167;
        public static final int custom = 1795752168;
        public static final int customPanel = 1795752169;
        public static final int cut = 1795752170;
        public static final int date_picker_actions = 1795752172;
        public static final int day = 1795752173;
        public static final int decor_content_parent = 1795752174;
        public static final int decrement = 1795752175;
        public static final int default_activity_button = 1795752176;
        public static final int deleteButton = 1795752177;
        public static final int description = 1795752184;
        public static final int design_bottom_sheet = 1795752185;
        /**
         * LayoutRes also declares design_menu_item_action_area, as 1795948623. Which holder is
         * named decides which of the two numbers is used.
         */
        public static final int design_menu_item_action_area = 1795752186;
        public static final int design_menu_item_action_area_stub = 1795752187;
        public static final int design_menu_item_text = 1795752188;
        public static final int design_navigation_view = 1795752189;
        public static final int detail_btn = 1795752190;
        public static final int dialog_anchor = 1795752191;
        public static final int dialog_btn = 1795752192;
        public static final int dialog_btn_left = 1795752193;
        public static final int dialog_btn_middle = 1795752194;
        public static final int dialog_btn_right = 1795752195;
        public static final int dialog_button = 1795752196;
        public static final int dialog_container = 1795752197;
        public static final int dialog_content = 1795752198;
        public static final int dialog_et_content = 1795752199;
        public static final int dialog_tv_content = 1795752204;
        public static final int dialog_tv_title = 1795752205;
        public static final int disableHome = 1795752208;
        public static final int divider = 1795752210;
        public static final int domain_list = 1795752212;
        public static final int domain_type_text = 1795752213;
        public static final int down = 1795752214;
        public static final int dropdown_menu = 1795752216;
        public static final int edit_container = 1795752217;
        public static final int edit_query = 1795752218;
        public static final int empt_data = 1795752219;
        public static final int empty_img = 1795752220;
        public static final int empty_order = 1795752221;
        public static final int empty_prompt = 1795752222;
        public static final int end = 1795752223;
        public static final int end_time = 1795752224;
        public static final int end_viewstub = 1795752225;
        public static final int enterAlways = 1795752226;
        public static final int enterAlwaysCollapsed = 1795752227;
        public static final int et_host_data = 1795752245;
        public static final int et_value = 1795752248;
        /**
         * exit has a namesake in StringRes.exit, 1796210911, which is a different value.
         */
        public static final int exit = 1795752249;
        public static final int exitUntilCollapsed = 1795752250;
        public static final int expand_activities_button = 1795752251;
        public static final int expanded_menu = 1795752252;
        public static final int expire_date = 1795752253;
        public static final int expired_time = 1795752254;
        public static final int fab_expand_menu_button = 1795752255;
        public static final int fab_label = 1795752256;
        public static final int fade = 1795752257;
        public static final int fill = 1795752258;
        public static final int fill_horizontal = 1795752259;
        /**
         * fill_vertical is 1795752261, two above fill_horizontal's 1795752259. The value
         * 1795752260 between them belongs to no field here.
         */
        public static final int fill_vertical = 1795752261;
        public static final int filled = 1795752262;
        public static final int firstInImg = 1795752263;
        public static final int fixed = 1795752265;
        public static final int flag_view = 1795752270;
        public static final int floating = 1795752271;
        public static final int foot_progress = 1795752272;
        public static final int foot_promt = 1795752273;
        public static final int footer_line = 1795752274;
        public static final int forever = 1795752281;
        public static final int full = 1795752282;
        public static final int gone = 1795752290;
        public static final int grid_hint = 1795752291;
        public static final int gridview = 1795752293;
        public static final int group = 1795752294;
        public static final int group_divider = 1795752295;
        public static final int gv_dev_select = 1795752298;
        public static final int gv_item_host_config = 1795752299;
        public static final int head_arrowImageView = 1795752300;
        public static final int head_contentLayout = 1795752301;
        public static final int head_progressBar = 1795752302;
        public static final int head_tipsTextView = 1795752303;
        /**
         * header is also a LayoutRes field, with value 1795948656. The two share only the name.
         */
        public static final int header = 1795752304;
        public static final int hint = 1795752307;
        public static final int hint_text = 1795752308;
        public static final int home = 1795752309;
        public static final int homeAsUp = 1795752310;
        public static final int horizontal = 1795752323;
        public static final int host_config_list = 1795752325;
        public static final int host_config_qa = 1795752326;
        public static final int host_config_type = 1795752327;
        public static final int hour = 1795752328;
        public static final int icon = 1795752329;
        public static final int icon_group = 1795752331;
        public static final int icon_negative = 1795752332;
        public static final int icon_positive = 1795752335;
        public static final int ifRoom = 1795752336;
        public static final int image = 1795752337;
        public static final int image_collapsing = 1795752338;
        public static final int img_righticon = 1795752345;
        public static final int increment = 1795752347;
        public static final int indicatedViewPager = 1795752348;
        public static final int info = 1795752349;
        public static final int info_icon = 1795752350;
        public static final int input_something = 1795752351;
        public static final int invisible = 1795752353;
        public static final int italic = 1795752355;
        public static final int item_touch_helper_previous_elevation = 1795752356;
        public static final int iv_auth = 1795752359;
        public static final int iv_avatar = 1795752360;
        public static final int iv_back = 1795752363;
        public static final int iv_cancel = 1795752368;
        public static final int iv_close = 1795752370;
        public static final int iv_empty = 1795752382;
        public static final int iv_icon = 1795752387;
        public static final int iv_img = 1795752389;
        public static final int iv_layer = 1795752392;
        public static final int iv_left = 1795752393;
        public static final int iv_picture = 1795752403;
        public static final int iv_right = 1795752408;
        public static final int iv_right2 = 1795752409;
        public static final int labeled = 1795752426;
        public static final int largeLabel = 1795752427;
        public static final int layout_main = 1795752430;
        public static final int layouterrorview = 1795752435;
        public static final int layoutloadingview = 1795752436;
        public static final int left = 1795752437;
        public static final int left_btn_container = 1795752438;
        public static final int left_view = 1795752439;
        /**
         * line1 is 1795752442 and line3 is 1795752446. This class has no line2, and 1795752443 to
         * 1795752445 are not assigned here.
         */
        public static final int line1 = 1795752442;
        public static final int line3 = 1795752446;
        public static final int line_bottom = 1795752453;
        public static final int listMode = 1795752455;
        public static final int listReloadBtn = 1795752456;
        /**
         * LayoutRes.list_empty_view is 1795948712. This field, with the same name, is 1795752457.
         */
        public static final int list_empty_view = 1795752457;
        public static final int list_item = 1795752458;
        public static final int list_ptr = 1795752459;
        public static final int list_view_parent_layout = 1795752460;
        /**
         * ll_holder is 1795752482, and the next field, load_error_img, is 1795752556. That leaves
         * 73 values unassigned in this class, the widest gap in IdRes before the mtrl block.
         */
        public static final int ll_holder = 1795752482;
        public static final int load_error_img = 1795752556;
        public static final int load_error_tip = 1795752557;
        public static final int load_more_load_complete_view = 1795752558;
        public static final int load_more_load_end_view = 1795752559;
        public static final int load_more_load_fail_view = 1795752560;
        public static final int load_more_loading_view = 1795752561;
        public static final int load_progress = 1795752562;
        /**
         * loading shares its name with StringRes.loading (1796211012).
         */
        public static final int loading = 1795752563;
        public static final int loading_progress = 1795752564;
        public static final int loading_text = 1795752565;
        public static final int loading_view = 1795752566;
        public static final int loading_viewstub = 1795752567;
        public static final int margin = 1795752593;
        public static final int masked = 1795752594;
        public static final int menu_root = 1795752601;
        public static final int message = 1795752602;
        public static final int message_tv = 1795752603;
        public static final int middle = 1795752604;
        public static final int middle_view = 1795752605;
        public static final int min = 1795752606;
        public static final int mini = 1795752607;
        public static final int mock_api_host = 1795752608;
        public static final int mock_api_name = 1795752609;
        public static final int mock_check_api = 1795752610;
        public static final int mock_host_list = 1795752611;
        public static final int modify_btn = 1795752612;
        public static final int money = 1795752613;
        public static final int month = 1795752614;
        public static final int month_grid = 1795752615;
        public static final int month_navigation_bar = 1795752616;
        public static final int month_navigation_fragment_toggle = 1795752617;
        public static final int month_navigation_next = 1795752618;
        public static final int month_navigation_previous = 1795752619;
        public static final int month_title = 1795752620;
        public static final int more_hint = 1795752621;
        public static final int more_loading = 1795752622;
        public static final int mtrl_calendar_day_selector_frame = 1795752623;
        /**
         * mtrl_calendar_days_of_week and mtrl_calendar_months, two lines below, reappear in
         * LayoutRes as 1795948730 and 1795948735. These IdRes entries are 1795752624 and
         * 1795752627.
         */
        public static final int mtrl_calendar_days_of_week = 1795752624;
        public static final int mtrl_calendar_frame = 1795752625;
        public static final int mtrl_calendar_main_pane = 1795752626;
        public static final int mtrl_calendar_months = 1795752627;
        public static final int mtrl_calendar_selection_frame = 1795752628;
        public static final int mtrl_calendar_text_input_frame = 1795752629;
        public static final int mtrl_calendar_year_selector_frame = 1795752630;
        public static final int mtrl_card_checked_layer_id = 1795752631;
        public static final int mtrl_child_content_container = 1795752632;
        public static final int mtrl_internal_children_alpha_tag = 1795752633;
        public static final int mtrl_motion_snapshot_view = 1795752634;
        /**
         * The mtrl_picker_fullscreen name is reused by LayoutRes with value 1795948742. The same
         * applies to mtrl_picker_header_selection_text, mtrl_picker_header_toggle and
         * mtrl_picker_text_input_date below, whose LayoutRes values are 1795948745, 1795948747 and
         * 1795948748.
         */
        public static final int mtrl_picker_fullscreen = 1795752635;
        public static final int mtrl_picker_header = 1795752636;
        public static final int mtrl_picker_header_selection_text = 1795752637;
        public static final int mtrl_picker_header_title_and_selection = 1795752638;
        public static final int mtrl_picker_header_toggle = 1795752639;
        public static final int mtrl_picker_text_input_date = 1795752640;
        public static final int mtrl_picker_text_input_range_end = 1795752641;
        public static final int mtrl_picker_text_input_range_start = 1795752642;
        public static final int mtrl_picker_title_text = 1795752643;
        public static final int multiply = 1795752644;
        /**
         * navigation_header_container is 1795752696, while multiply just above is 1795752644. The
         * 51 values between them are unassigned in this class.
         */
        public static final int navigation_header_container = 1795752696;
        public static final int network_error_viewstub = 1795752697;
        public static final int never = 1795752698;
        public static final int new_domain_edit = 1795752699;
        public static final int no_more_hint = 1795752702;
        /**
         * no_network_tip is also a StringRes field, as 1796211164.
         */
        public static final int no_network_tip = 1795752703;
        public static final int none = 1795752704;
        public static final int normal = 1795752705;
        public static final int notification_background = 1795752706;
        public static final int notification_main_column = 1795752707;
        public static final int notification_main_column_container = 1795752708;
        public static final int num_badge = 1795752709;
        public static final int numberpicker_input = 1795752710;
        public static final int off = 1795752712;
        public static final int old_domain_text = 1795752713;
        public static final int on = 1795752714;
        public static final int open = 1795752715;
        /**
         * options1 through options3 are the consecutive values 1795752716 to 1795752718, followed
         * by optionspicker at 1795752719.
         */
        public static final int options1 = 1795752716;
        public static final int options2 = 1795752717;
        public static final int options3 = 1795752718;
        public static final int optionspicker = 1795752719;
        public static final int order_no = 1795752723;
        public static final int outline = 1795752725;
        public static final int outmost_container = 1795752726;
        public static final int packed = 1795752732;
        public static final int pager = 1795752733;
        public static final int pagerindicator = 1795752734;
        public static final int parallax = 1795752735;
        public static final int parent = 1795752736;
        public static final int parentPanel = 1795752737;
        public static final int password_toggle = 1795752738;
        public static final int percent = 1795752747;
        public static final int pin = 1795752748;
        public static final int plate_number_textview = 1795752749;
        public static final int price = 1795752773;
        public static final int progress_bar = 1795752774;
        public static final int progress_circular = 1795752775;
        public static final int progress_horizontal = 1795752776;
        public static final int province_and_city_list = 1795752777;
        public static final int province_list = 1795752778;
        public static final int ptr_classic_footer_rotate_view = 1795752779;
        public static final int ptr_classic_footer_rotate_view_footer_text = 1795752780;
        public static final int ptr_classic_footer_rotate_view_footer_title = 1795752781;
        public static final int ptr_classic_header_rotate_view = 1795752782;
        public static final int ptr_classic_header_rotate_view_header_last_update = 1795752783;
        public static final int ptr_classic_header_rotate_view_header_text = 1795752784;
        public static final int ptr_classic_header_rotate_view_header_title = 1795752785;
        public static final int ptr_classic_header_rotate_view_progressbar = 1795752786;
        public static final int ptr_header_rotate_view = 1795752787;
        public static final int ptr_header_title = 1795752788;
        public static final int ptr_order = 1795752789;
        public static final int radio = 1795752790;
        /**
         * LayoutRes.region_gridview is 1795948862. This IdRes field of the same name is
         * 1795752806.
         */
        public static final int region_gridview = 1795752806;
        public static final int retrieve = 1795752815;
        public static final int right = 1795752816;
        public static final int right_btn_container = 1795752817;
        public static final int right_icon = 1795752818;
        public static final int right_side = 1795752819;
        public static final int right_view = 1795752820;
        public static final int rl_center = 1795752825;
        public static final int rl_left = 1795752830;
        public static final int rl_right = 1795752844;
        public static final int rl_right2 = 1795752845;
        public static final int rl_text_container = 1795752853;
        public static final int rlayouterror = 1795752855;
        public static final int rlayoutloading = 1795752856;
        public static final int rlayoutrefresh = 1795752857;
        public static final int round = 1795752859;
        public static final int roundRect = 1795752860;
        public static final int rounded = 1795752861;
        public static final int row_index_key = 1795752875;
        public static final int scale = 1795752883;
        public static final int screen = 1795752884;
        public static final int scroll = 1795752885;
        public static final int scrollIndicatorDown = 1795752886;
        public static final int scrollIndicatorUp = 1795752887;
        public static final int scrollView = 1795752888;
        public static final int scrollable = 1795752889;
        public static final int search_address_edit = 1795752890;
        public static final int search_badge = 1795752891;
        public static final int search_bar = 1795752892;
        public static final int search_button = 1795752893;
        public static final int search_close_btn = 1795752894;
        public static final int search_control_layout = 1795752895;
        public static final int search_edit_frame = 1795752896;
        public static final int search_go_btn = 1795752897;
        public static final int search_mag_icon = 1795752898;
        public static final int search_plate = 1795752899;
        public static final int search_region_result = 1795752900;
        public static final int search_src_text = 1795752901;
        public static final int search_view = 1795752902;
        public static final int search_view_layout = 1795752903;
        public static final int search_voice_btn = 1795752904;
        public static final int select_dialog_listview = 1795752906;
        public static final int selected = 1795752907;
        public static final int selected_container = 1795752908;
        public static final int selected_item_view = 1795752909;
        public static final int seller = 1795752910;
        public static final int shortcut = 1795752913;
        public static final int showCustom = 1795752914;
        public static final int showHome = 1795752915;
        public static final int showTitle = 1795752916;
        public static final int single_btn_bottom_space = 1795752917;
        public static final int slide = 1795752920;
        public static final int smallLabel = 1795752926;
        public static final int snackbar_action = 1795752927;
        public static final int snackbar_text = 1795752928;
        public static final int snap = 1795752929;
        public static final int spacer = 1795752932;
        public static final int split_action_bar = 1795752933;
        public static final int spread = 1795752934;
        public static final int spread_inside = 1795752935;
        public static final int src_atop = 1795752936;
        public static final int src_in = 1795752937;
        public static final int src_over = 1795752938;
        public static final int start = 1795752940;
        public static final int status = 1795752946;
        public static final int steps_indicator = 1795752947;
        public static final int stretch = 1795752948;
        public static final int submenuarrow = 1795752953;
        public static final int submit_area = 1795752954;
        public static final int sv_empty_content_tv = 1795752955;
        public static final int sv_empty_description_tv = 1795752956;
        public static final int sv_empty_iv = 1795752957;
        public static final int sv_message_tv = 1795752958;
        public static final int sw_right = 1795752960;
        public static final int tabMode = 1795752961;
        /**
         * tv_msg is a blank final: it has no initializer and gets its value in the static block
         * below. Because it is not a constant variable, it cannot appear as a switch case label or
         * annotation element, and callers read it at run time instead of having it copied in. Its
         * declaration sits between tabMode and tab_title, but its value 1795753164 falls between
         * tv_left (1795753150) and tv_name (1795753168).
         */
        public static final int tv_msg;
        public static final int tab_title = 1795752963;
        public static final int tab_title_tips = 1795752964;
        public static final int tabs_icon = 1795752965;
        public static final int tabs_notify_flag = 1795752966;
        public static final int tabs_title = 1795752967;
        public static final int tag = 1795752968;
        public static final int tag_accessibility_actions = 1795752969;
        public static final int tag_accessibility_clickable_spans = 1795752970;
        public static final int tag_accessibility_heading = 1795752971;
        public static final int tag_accessibility_pane_title = 1795752972;
        public static final int tag_auth = 1795752973;
        public static final int tag_screen_reader_focusable = 1795752974;
        public static final int tag_transition_group = 1795752975;
        public static final int tag_unhandled_key_event_manager = 1795752976;
        public static final int tag_unhandled_key_listeners = 1795752977;
        public static final int test_checkbox_android_button_tint = 1795752982;
        public static final int test_checkbox_app_button_tint = 1795752983;
        public static final int test_radiobutton_android_button_tint = 1795752984;
        public static final int test_radiobutton_app_button_tint = 1795752985;
        public static final int text = 1795752986;
        public static final int text2 = 1795752987;
        public static final int textSpacerNoButtons = 1795752989;
        public static final int textSpacerNoTitle = 1795752990;
        public static final int textView = 1795752992;
        public static final int text_input_end_icon = 1795752993;
        public static final int text_input_start_icon = 1795752994;
        public static final int text_negative = 1795752995;
        public static final int text_positive = 1795752996;
        public static final int textinput_counter = 1795752997;
        public static final int textinput_error = 1795752998;
        public static final int textinput_helper_text = 1795752999;
        public static final int textinput_placeholder = 1795753000;
        public static final int textinput_prefix_text = 1795753001;
        public static final int textinput_suffix_text = 1795753002;
        public static final int time = 1795753003;
        public static final int time_interval_cancel = 1795753004;
        public static final int time_interval_complete = 1795753005;
        public static final int time_interval_title = 1795753006;
        public static final int timepicker = 1795753007;
        /**
         * tips has a different value, 1796211314, under the same name in StringRes.
         */
        public static final int tips = 1795753011;
        public static final int title = 1795753012;
        public static final int titleDividerNoCustom = 1795753013;
        public static final int title_bar = 1795753014;
        public static final int title_bar_divider = 1795753015;
        public static final int title_container = 1795753016;
        public static final int title_divider = 1795753017;
        public static final int title_template = 1795753018;
        public static final int toast_text = 1795753023;
        public static final int toolbar = 1795753024;
        public static final int toolbar_layout = 1795753025;
        public static final int toolbar_title = 1795753026;
        public static final int top = 1795753027;
        public static final int topPanel = 1795753028;
        public static final int touch_outside = 1795753031;
        public static final int touch_viewstub = 1795753032;
        /**
         * transaction_fail_layout and transaction_success_layout exist in LayoutRes too, as
         * 1795948926 and 1795948927. Here they are 1795753033 and 1795753034.
         */
        public static final int transaction_fail_layout = 1795753033;
        public static final int transaction_success_layout = 1795753034;
        public static final int truck = 1795753035;
        public static final int truck_field_list_item_textview = 1795753036;
        public static final int tv = 1795753037;
        public static final int tvTitle = 1795753040;
        public static final int tv_confirm = 1795753086;
        public static final int tv_content = 1795753089;
        public static final int tv_dialog_message = 1795753104;
        public static final int tv_dialog_title = 1795753105;
        /**
         * tv_empty_line1, tv_empty_line2 and tv_empty_line3 are the consecutive values 1795753112
         * to 1795753114.
         */
        public static final int tv_empty_line1 = 1795753112;
        public static final int tv_empty_line2 = 1795753113;
        public static final int tv_empty_line3 = 1795753114;
        public static final int tv_filter_reset = 1795753120;
        public static final int tv_filter_result = 1795753121;
        public static final int tv_hint = 1795753134;
        public static final int tv_key = 1795753147;
        public static final int tv_left = 1795753150;
        public static final int tv_name = 1795753168;
        public static final int tv_operate = 1795753188;
        public static final int tv_prompt = 1795753207;
        public static final int tv_right = 1795753222;
        public static final int tv_right2 = 1795753223;
        public static final int tv_right_hint = 1795753224;
        public static final int tv_start_txt = 1795753242;
        public static final int tv_sub_title = 1795753246;
        public static final int tv_text = 1795753249;
        public static final int tv_title = 1795753253;
        public static final int tv_value = 1795753261;
        public static final int txterror = 1795753286;
        public static final int txtloading = 1795753287;
        public static final int unchecked = 1795753288;
        public static final int uniform = 1795753289;
        public static final int unlabeled = 1795753290;
        public static final int up = 1795753291;
        public static final int useLogo = 1795753292;
        public static final int username_edittext = 1795753293;
        public static final int v_bottom_line = 1795753295;
        public static final int v_title_bottom_line = 1795753305;
        public static final int vertical = 1795753307;
        public static final int vh_name = 1795753309;
        public static final int vh_sw = 1795753310;
        public static final int view_container = 1795753314;
        public static final int view_offset_helper = 1795753325;
        public static final int viewpager = 1795753332;
        public static final int visible = 1795753333;
        public static final int withText = 1795753356;
        public static final int withinBounds = 1795753357;
        public static final int wrap = 1795753358;
        public static final int wrap_content = 1795753359;
        public static final int xlistview_footer_content = 1795753360;
        public static final int xlistview_footer_hint_textview = 1795753361;
        public static final int xlistview_footer_progressbar = 1795753362;
        public static final int xlistview_header_arrow = 1795753363;
        public static final int xlistview_header_content = 1795753364;
        public static final int xlistview_header_hint_textview = 1795753365;
        public static final int xlistview_header_progressbar = 1795753366;
        public static final int xlistview_header_text = 1795753367;
        public static final int xlistview_header_time = 1795753368;
        public static final int xwtitle = 1795753369;
        public static final int year = 1795753370;
        /**
         * zero_corner_chip, at 1795753371, is the highest value in IdRes.
         */
        public static final int zero_corner_chip = 1795753371;

        static {
            // This assignment runs once, when IdRes is initialized, and no read of tv_msg can see
            // the field before it. A blank final must be assigned exactly once here, so deleting
            // or duplicating this line is a compile error. Giving the declaration an initializer
            // instead would turn tv_msg into a constant variable copied into callers at compile
            // time.
            tv_msg = 1795753164;
        }
    }

    /**
     * Values run from 1796276224 (ActionSheetDialogAnimation) to 1796277001 (v_line), above every
     * StringRes value. In several places the order of declaration and the order of values differ,
     * so the next line is not always the next number.
     */
    public static final class StyleRes {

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
         * BaseText is 1796276458, yet it is declared right after AppTheme (1796276238). The value
         * directly after AppTheme belongs to Base_AlertDialog_AppCompat, 1796276239, declared ten
         * lines further down. The BaseTitleBarStyle entries that follow take 1796276459 to
         * 1796276467.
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
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1796276246) is declared before
         * Base_DialogWindowTitle_AppCompat (1796276245). Here a higher value precedes a lower one.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1796276246;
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
        /**
         * The Base_ThemeOverlay_ entries take 1796276335 to 1796276346, but they are declared
         * before the Base_Theme_ entries, which hold the lower range 1796276302 to 1796276334.
         */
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
         * Base_Theme_AppCompat_DialogWhenLarge is 1796276308, yet it is declared between _Dialog
         * (1796276304) and _Dialog_Alert (1796276305). The three _Dialog variants fill 1796276305
         * to 1796276307 first, and the Light and MaterialComponents groups below repeat this
         * pattern.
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
         * The Base_V14_ThemeOverlay_ entries (1796276356 to 1796276358) are declared ahead of the
         * Base_V14_Theme_ entries (1796276347 to 1796276355), although they hold higher values.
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
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 1796276367, numerically after all the
         * Base_V21_Theme_ entries below (1796276359 to 1796276366).
         * Base_V7_ThemeOverlay_AppCompat_Dialog follows the same pattern at 1796276381.
         */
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
         * CardView is 1796276469. The value 1796276468, between it and the last BaseTitleBarStyle
         * entry (1796276467), is not assigned in this class.
         */
        public static final int CardView = 1796276469;
        public static final int CardView_Dark = 1796276470;
        public static final int CardView_Light = 1796276471;
        public static final int ConditionSeparatedTitle = 1796276472;
        public static final int CustomDialog = 1796276473;
        public static final int CustomProgressBarStyleLarge = 1796276474;
        public static final int DialogActivity = 1796276475;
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
        public static final int NavBarAppTheme = 1796276499;
        public static final int NavBarAppTheme_NoActionBar = 1796276500;
        public static final int NavBarAppTheme_NoActionBar_Transparent = 1796276501;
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
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1796276536;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1796276531;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1796276532;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1796276533;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1796276534;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1796276535;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1796276537;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1796276538;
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
        public static final int ShapeAppearance_MaterialComponents = 1796276540;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 1796276541;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 1796276542;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 1796276543;
        public static final int ShapeAppearance_MaterialComponents_Test = 1796276544;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 1796276545;
        public static final int StyleTextBarSubTitle = 1796276562;
        public static final int StyleTextBarTitle = 1796276563;
        public static final int StyleTextBarTitle_TextBtn = 1796276564;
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
         * Text_primaryListTitle through Text_thirdListTitle hold 1796276578 to 1796276581. They
         * are declared after the TextAppearance_ entries, whose values 1796276582 to 1796276664
         * are higher.
         */
        public static final int Text_primaryListTitle = 1796276578;
        public static final int Text_primaryTitle = 1796276579;
        public static final int Text_secondaryListTitle = 1796276580;
        public static final int Text_thirdListTitle = 1796276581;
        /**
         * ThemeOverlayColorAccentRed is 1796276789, one above
         * ThemeOverlay_MaterialComponents_Toolbar_Surface (1796276788), yet it is declared before
         * ThemeOverlay_AppCompat (1796276742).
         */
        public static final int ThemeOverlayColorAccentRed = 1796276789;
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
        /**
         * Theme_AppCompat is 1796276665, which directly follows
         * TextAppearance_Widget_AppCompat_Toolbar_Title's 1796276664. It is declared after the
         * ThemeOverlay_ block, whose values are higher.
         */
        public static final int Theme_AppCompat = 1796276665;
        public static final int Theme_AppCompat_CompactMenu = 1796276666;
        public static final int Theme_AppCompat_DayNight = 1796276667;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1796276668;
        public static final int Theme_AppCompat_DayNight_Dialog = 1796276669;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1796276672;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1796276670;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1796276671;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1796276673;
        public static final int Theme_AppCompat_Dialog = 1796276674;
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
        public static final int ToastContent = 1796276790;
        public static final int ToastLayout = 1796276791;
        public static final int ToastTips = 1796276792;
        public static final int ToastTitle = 1796276793;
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
        /**
         * YmmLoadingDialog is this holder's blank final, assigned in the static block below and
         * read at run time, so it cannot serve as a switch case label. Its value 1796276984 sits
         * between Wlqq_Third_Text_Style (1796276983) and YmmProgressBar (1796276985).
         */
        public static final int YmmLoadingDialog;
        public static final int YmmProgressBar = 1796276985;
        public static final int YmmProgressDialog = 1796276986;
        public static final int listview_style = 1796276991;
        public static final int menu_labels_style = 1796276992;
        public static final int progress_dialog = 1796276997;
        public static final int ui_common_horizontal_divider = 1796276999;
        public static final int ui_common_vertical_divider = 1796277000;
        public static final int v_line = 1796277001;

        static {
            // This assignment runs once, during StyleRes initialization. It is the only place
            // YmmLoadingDialog is set, and the compiler requires exactly one such assignment for a
            // blank final.
            YmmLoadingDialog = 1796276984;
        }
    }

    /**
     * Values run from 1796210688 (ABC_ACCOUNT_NUM) to 1796211379 (widget_dialog_loading). The band
     * sits above LayoutRes's highest value, 1795948954, and below StyleRes's lowest, 1796276224.
     */
    public static final class StringRes {

        /**
         * ABC_ACCOUNT_NUM and CBC_ACCOUNT_NUM are the two lowest values, 1796210688 and
         * 1796210689, ahead of every lower-case name in this class.
         */
        public static final int ABC_ACCOUNT_NUM = 1796210688;
        public static final int CBC_ACCOUNT_NUM = 1796210689;
        public static final int abc_action_bar_home_description = 1796210690;
        public static final int abc_action_bar_up_description = 1796210691;
        public static final int abc_action_menu_overflow_description = 1796210692;
        public static final int abc_action_mode_done = 1796210693;
        public static final int abc_activity_chooser_view_see_all = 1796210694;
        public static final int abc_activitychooserview_choose_application = 1796210695;
        public static final int abc_capital_off = 1796210696;
        public static final int abc_capital_on = 1796210697;
        public static final int abc_menu_alt_shortcut_label = 1796210698;
        public static final int abc_menu_ctrl_shortcut_label = 1796210699;
        public static final int abc_menu_delete_shortcut_label = 1796210700;
        public static final int abc_menu_enter_shortcut_label = 1796210701;
        public static final int abc_menu_function_shortcut_label = 1796210702;
        public static final int abc_menu_meta_shortcut_label = 1796210703;
        public static final int abc_menu_shift_shortcut_label = 1796210704;
        public static final int abc_menu_space_shortcut_label = 1796210705;
        public static final int abc_menu_sym_shortcut_label = 1796210706;
        public static final int abc_prepend_shortcut_label = 1796210707;
        public static final int abc_search_hint = 1796210708;
        public static final int abc_searchview_description_clear = 1796210709;
        public static final int abc_searchview_description_query = 1796210710;
        public static final int abc_searchview_description_search = 1796210711;
        public static final int abc_searchview_description_submit = 1796210712;
        public static final int abc_searchview_description_voice = 1796210713;
        public static final int abc_shareactionprovider_share_with = 1796210714;
        public static final int abc_shareactionprovider_share_with_application = 1796210715;
        public static final int abc_toolbar_collapse_description = 1796210716;
        public static final int about_us = 1796210717;
        public static final int action_settings = 1796210718;
        public static final int activate = 1796210719;
        public static final int activating = 1796210720;
        /**
         * all also exists in IdRes, as 1795752040. Code that names both holders must qualify which
         * one it means.
         */
        public static final int all = 1796210721;
        public static final int all_domain = 1796210722;
        public static final int all_domain_hint = 1796210723;
        public static final int all_nationwide = 1796210724;
        public static final int app_name = 1796210725;
        public static final int appbar_scrolling_view_behavior = 1796210726;
        public static final int ask_for_more = 1796210727;
        /**
         * auth_fail_from_server is 1796210729, two above ask_for_more's 1796210727. The value
         * 1796210728 is not assigned in this class.
         */
        public static final int auth_fail_from_server = 1796210729;
        public static final int authenticate_user = 1796210730;
        public static final int authenticate_waiting = 1796210731;
        public static final int authentication_failed = 1796210732;
        public static final int authentication_ing = 1796210733;
        public static final int authentication_success = 1796210734;
        public static final int auto_center = 1796210735;
        public static final int back = 1796210736;
        public static final int backAlter = 1796210737;
        public static final int backAlter1 = 1796210738;
        public static final int begin_time = 1796210739;
        public static final int bg_status_bar = 1796210740;
        public static final int birthday = 1796210741;
        public static final int bottom_sheet_behavior = 1796210742;
        public static final int broker_intro_prefix = 1796210743;
        public static final int broker_lp_prefix = 1796210744;
        public static final int browse = 1796210745;
        public static final int browse_continue = 1796210746;
        public static final int brvah_load_complete = 1796210747;
        public static final int brvah_load_end = 1796210748;
        public static final int brvah_load_failed = 1796210749;
        public static final int brvah_loading = 1796210750;
        public static final int btn_cancel = 1796210753;
        public static final int btn_confirm = 1796210754;
        public static final int cancel = 1796210762;
        public static final int character_counter_content_description = 1796210768;
        public static final int character_counter_overflowed_content_description = 1796210769;
        public static final int character_counter_pattern = 1796210770;
        public static final int checkIdTip = 1796210771;
        public static final int checkIdcard = 1796210772;
        public static final int check_for_updates = 1796210773;
        public static final int check_phone_connect_network_or_working = 1796210774;
        public static final int check_update_failed = 1796210775;
        public static final int check_update_ing = 1796210776;
        public static final int check_wifi_device = 1796210777;
        public static final int chinamobile_network_tip = 1796210778;
        public static final int chip_text = 1796210779;
        public static final int choice_any = 1796210780;
        public static final int clear_text_end_icon_content_description = 1796210782;
        public static final int click_to_search_message = 1796210783;
        /**
         * close here is 1796210784. IdRes.close, with the same name, is 1795752144.
         */
        public static final int close = 1796210784;
        public static final int common_city = 1796210785;
        public static final int company_address = 1796210786;
        public static final int company_name = 1796210787;
        public static final int config_host_title = 1796210788;
        public static final int confirm_password = 1796210794;
        public static final int connect_internet_tip = 1796210798;
        public static final int consignor_index = 1796210799;
        public static final int continueBuy = 1796210800;
        public static final int continue_authenticate = 1796210801;
        public static final int copyright1 = 1796210802;
        public static final int copyright2 = 1796210803;
        public static final int count_down_default_format = 1796210804;
        public static final int count_down_format = 1796210805;
        public static final int coupon = 1796210806;
        public static final int coupon_empty = 1796210807;
        public static final int coupon_expired_date = 1796210808;
        public static final int coupon_expired_time = 1796210809;
        public static final int coupon_fail_to_get_campaign_list = 1796210810;
        public static final int coupon_fail_to_get_coupon_campaign_list = 1796210811;
        public static final int coupon_get_pay_info_failed = 1796210812;
        public static final int coupon_go_to_retrieve = 1796210813;
        public static final int coupon_my = 1796210814;
        public static final int coupon_no_coupon_campaign = 1796210815;
        public static final int coupon_no_pay_qrcode = 1796210816;
        public static final int coupon_no_retrieve_right = 1796210817;
        public static final int coupon_pay_fail = 1796210818;
        public static final int coupon_pay_success = 1796210819;
        public static final int coupon_paying = 1796210820;
        public static final int coupon_refreshing_coupon_campaign = 1796210821;
        public static final int coupon_remark = 1796210822;
        public static final int coupon_retrieve_fail = 1796210823;
        public static final int coupon_retrieve_now = 1796210824;
        public static final int coupon_retrieve_progress_message = 1796210825;
        public static final int coupon_retrieve_success = 1796210826;
        public static final int coupon_retrieve_success_dialog_message = 1796210827;
        public static final int coupon_retrieve_success_dialog_title = 1796210828;
        public static final int coupon_retrieved = 1796210829;
        public static final int coupon_selection_title = 1796210830;
        public static final int coupon_status_campaign_end = 1796210831;
        public static final int coupon_status_expired = 1796210832;
        public static final int coupon_status_usable = 1796210833;
        public static final int coupon_status_used = 1796210834;
        public static final int cpic_cx_title = 1796210835;
        public static final int cube_ptr_hours_ago = 1796210836;
        public static final int cube_ptr_last_update = 1796210837;
        public static final int cube_ptr_minutes_ago = 1796210838;
        public static final int cube_ptr_pull_down = 1796210839;
        public static final int cube_ptr_pull_down_to_refresh = 1796210840;
        public static final int cube_ptr_refresh_complete = 1796210841;
        public static final int cube_ptr_refreshing = 1796210842;
        public static final int cube_ptr_release_to_refresh = 1796210843;
        public static final int cube_ptr_seconds_ago = 1796210844;
        public static final int current_city_s = 1796210845;
        public static final int current_province = 1796210846;
        public static final int current_version_is_latest = 1796210847;
        public static final int custom_time = 1796210848;
        public static final int customer_service_tel = 1796210849;
        public static final int default_channel = 1796210851;
        public static final int default_id_check_times = 1796210852;
        public static final int delete = 1796210853;
        public static final int delete_waybill = 1796210854;
        public static final int dial_qipei_call_center = 1796210856;
        public static final int dial_vmarket_call_center = 1796210857;
        public static final int dialog_default_content = 1796210858;
        public static final int dialog_default_left_btn = 1796210859;
        public static final int dialog_default_middle_btn = 1796210860;
        public static final int dialog_default_right_btn = 1796210861;
        public static final int dialog_default_title = 1796210862;
        public static final int dialog_tip = 1796210863;
        public static final int dialog_title = 1796210864;
        public static final int district_county = 1796210865;
        public static final int dlg_ok = 1796210866;
        public static final int domain_input_hint = 1796210867;
        public static final int download = 1796210868;
        public static final int driver = 1796210869;
        public static final int empty_data_tip = 1796210870;
        public static final int empty_list = 1796210871;
        public static final int end_city = 1796210872;
        public static final int end_time = 1796210873;
        public static final int err_address_not_found = 1796210874;
        public static final int err_cannot_connect_server = 1796210875;
        public static final int err_cannot_connect_server_dns_error = 1796210876;
        public static final int err_city_required = 1796210877;
        public static final int err_connect_server_timeout_error = 1796210878;
        public static final int err_dep_required = 1796210879;
        public static final int err_dest_required = 1796210880;
        public static final int err_download_failed = 1796210881;
        public static final int err_field_companyNameIsNotChinese = 1796210883;
        public static final int err_field_contactor_is_null = 1796210884;
        public static final int err_field_invalid = 1796210885;
        public static final int err_field_qq_is_null = 1796210886;
        public static final int err_field_required = 1796210887;
        public static final int err_gps_locate_failed = 1796210888;
        public static final int err_internal_error = 1796210889;
        public static final int err_invalid_password = 1796210890;
        public static final int err_invalid_username = 1796210891;
        public static final int err_no_available_networks = 1796210892;
        public static final int err_password_required = 1796210893;
        public static final int err_price_should_be_numeric = 1796210894;
        public static final int err_server_internal_error = 1796210895;
        public static final int err_service_expired = 1796210896;
        public static final int err_session_expired = 1796210897;
        public static final int err_time_must_be_bigger_than = 1796210899;
        public static final int err_time_must_be_in_range = 1796210900;
        public static final int err_time_must_be_smaller_than = 1796210901;
        public static final int err_unknown_error = 1796210902;
        public static final int err_username_required = 1796210903;
        public static final int error_icon_content_description = 1796210905;
        public static final int every_day = 1796210909;
        public static final int every_day_24hour = 1796210910;
        /**
         * exit is 1796210911. IdRes.exit, a different field, is 1795752249.
         */
        public static final int exit = 1796210911;
        public static final int exit_app = 1796210912;
        public static final int exposed_dropdown_menu_content_description = 1796210913;
        public static final int fab_transformation_scrim_behavior = 1796210914;
        public static final int fab_transformation_sheet_behavior = 1796210915;
        public static final int failed_to_connect_internet = 1796210916;
        public static final int failure_prompted = 1796210917;
        public static final int featured = 1796210918;
        public static final int filter_reset = 1796210919;
        public static final int final_update_time = 1796210920;
        public static final int fixed_time = 1796210921;
        public static final int footer_hint_load_normal_ymm = 1796210922;
        public static final int footer_hint_load_ready_ymm = 1796210923;
        public static final int force_offline_prompt = 1796210926;
        public static final int freight_alliance_not_found = 1796210927;
        public static final int freight_note = 1796210928;
        public static final int freight_route = 1796210929;
        public static final int from = 1796210930;
        public static final int get_latlng_msg = 1796210931;
        public static final int go_authenticate = 1796210932;
        public static final int goods_owner_confirm_count_down_format = 1796210933;
        public static final int gps_get_address_failed = 1796210935;
        public static final int gps_located = 1796210936;
        public static final int having_selected = 1796210939;
        public static final int having_selected_city = 1796210940;
        public static final int header_hint_refresh_loading = 1796210941;
        public static final int header_hint_refresh_normal = 1796210942;
        public static final int header_hint_refresh_ready = 1796210943;
        public static final int header_hint_refresh_time = 1796210944;
        public static final int hide_bottom_view_on_scroll_behavior = 1796210945;
        public static final int host = 1796210948;
        public static final int hostIp = 1796210949;
        public static final int host_file_name = 1796210950;
        public static final int host_file_url = 1796210951;
        public static final int huozhu = 1796210952;
        public static final int i_know = 1796210955;
        public static final int icon_content_description = 1796210956;
        public static final int if_need_call_customer_number = 1796210957;
        public static final int immediately_upgrade = 1796210958;
        public static final int institution = 1796210960;
        public static final int is_open_financing = 1796210961;
        public static final int is_saving = 1796210962;
        public static final int item_view_role_description = 1796210963;
        /**
         * last_update is 1796210997, while item_view_role_description just above is 1796210963.
         * The 33 values between them are unassigned in this class.
         */
        public static final int last_update = 1796210997;
        public static final int later = 1796210998;
        public static final int layout_weight_2 = 1796210999;
        public static final int layout_weight_3 = 1796211000;
        public static final int layout_weight_5 = 1796211001;
        public static final int length_5 = 1796211002;
        public static final int list_load_error = 1796211005;
        public static final int list_reload_refresh = 1796211006;
        public static final int listview_foot_loading = 1796211007;
        public static final int listview_loading = 1796211008;
        /**
         * loading, 1796211012, shares its name with IdRes.loading, 1795752563.
         */
        public static final int loading = 1796211012;
        public static final int loading_data = 1796211013;
        public static final int loading_image = 1796211014;
        public static final int locating = 1796211015;
        public static final int location_failed = 1796211016;
        public static final int location_warning = 1796211017;
        public static final int logging_carNo_hint = 1796211018;
        public static final int management = 1796211019;
        public static final int material_slider_range_end = 1796211021;
        public static final int material_slider_range_start = 1796211022;
        public static final int message_tip = 1796211023;
        public static final int modify = 1796211024;
        public static final int modify_psw = 1796211025;
        public static final int msg_delete_subscription_confirmation = 1796211026;
        public static final int msg_discard_changes_alert = 1796211027;
        public static final int msg_downloading = 1796211028;
        public static final int msg_exit_confirmation = 1796211029;
        public static final int msg_hidden_for_local_alert = 1796211030;
        public static final int msg_loading = 1796211031;
        public static final int msg_located = 1796211032;
        public static final int msg_locating = 1796211033;
        public static final int msg_logining = 1796211034;
        public static final int msg_logout_succeed = 1796211035;
        public static final int msg_membership_expiration = 1796211036;
        public static final int msg_membership_expiration_alert = 1796211037;
        public static final int msg_membership_expired = 1796211038;
        public static final int msg_msgboard_no_updates = 1796211039;
        public static final int msg_msgboard_non_msgs = 1796211040;
        public static final int msg_new_version_found = 1796211041;
        public static final int msg_publish_succeed = 1796211042;
        public static final int msg_publishing = 1796211043;
        public static final int msg_wait_tips = 1796211044;
        public static final int mtrl_badge_numberless_content_description = 1796211045;
        public static final int mtrl_chip_close_icon_content_description = 1796211046;
        public static final int mtrl_exceed_max_badge_number_content_description = 1796211047;
        public static final int mtrl_exceed_max_badge_number_suffix = 1796211048;
        public static final int mtrl_picker_a11y_next_month = 1796211049;
        public static final int mtrl_picker_a11y_prev_month = 1796211050;
        public static final int mtrl_picker_announce_current_selection = 1796211051;
        public static final int mtrl_picker_cancel = 1796211052;
        public static final int mtrl_picker_confirm = 1796211053;
        public static final int mtrl_picker_date_header_selected = 1796211054;
        public static final int mtrl_picker_date_header_title = 1796211055;
        public static final int mtrl_picker_date_header_unselected = 1796211056;
        public static final int mtrl_picker_day_of_week_column_header = 1796211057;
        public static final int mtrl_picker_invalid_format = 1796211058;
        public static final int mtrl_picker_invalid_format_example = 1796211059;
        public static final int mtrl_picker_invalid_format_use = 1796211060;
        public static final int mtrl_picker_invalid_range = 1796211061;
        public static final int mtrl_picker_navigate_to_year_description = 1796211062;
        public static final int mtrl_picker_out_of_range = 1796211063;
        public static final int mtrl_picker_range_header_only_end_selected = 1796211064;
        public static final int mtrl_picker_range_header_only_start_selected = 1796211065;
        public static final int mtrl_picker_range_header_selected = 1796211066;
        public static final int mtrl_picker_range_header_title = 1796211067;
        public static final int mtrl_picker_range_header_unselected = 1796211068;
        public static final int mtrl_picker_save = 1796211069;
        public static final int mtrl_picker_text_input_date_hint = 1796211070;
        public static final int mtrl_picker_text_input_date_range_end_hint = 1796211071;
        public static final int mtrl_picker_text_input_date_range_start_hint = 1796211072;
        public static final int mtrl_picker_text_input_day_abbr = 1796211073;
        public static final int mtrl_picker_text_input_month_abbr = 1796211074;
        public static final int mtrl_picker_text_input_year_abbr = 1796211075;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 1796211076;
        public static final int mtrl_picker_toggle_to_day_selection = 1796211077;
        public static final int mtrl_picker_toggle_to_text_input_mode = 1796211078;
        public static final int mtrl_picker_toggle_to_year_selection = 1796211079;
        /**
         * need_authenticate_fail is 1796211158, and the field above,
         * mtrl_picker_toggle_to_year_selection, is 1796211079. That leaves 78 unassigned values,
         * the widest gap in StringRes.
         */
        public static final int need_authenticate_fail = 1796211158;
        public static final int need_authenticate_tips = 1796211159;
        public static final int next = 1796211160;
        public static final int next_day = 1796211161;
        public static final int no_id_checked = 1796211162;
        public static final int no_more_data = 1796211163;
        /**
         * no_network_tip is 1796211164 here and 1795752703 in IdRes.
         */
        public static final int no_network_tip = 1796211164;
        public static final int no_update = 1796211166;
        public static final int no_wifi = 1796211167;
        public static final int not_authentication = 1796211168;
        public static final int not_found = 1796211169;
        public static final int not_logged = 1796211170;
        public static final int not_logged_prompt = 1796211171;
        public static final int not_more_than_count = 1796211172;
        public static final int not_new_msg = 1796211173;
        public static final int not_see = 1796211174;
        public static final int note_hint = 1796211175;
        public static final int notify_time = 1796211176;
        public static final int ok = 1796211177;
        public static final int oomError = 1796211178;
        public static final int options_menu_about = 1796211179;
        public static final int options_menu_checkupdate = 1796211180;
        public static final int options_menu_exit = 1796211181;
        public static final int options_menu_feedback = 1796211182;
        public static final int options_menu_login = 1796211183;
        public static final int options_menu_logout = 1796211184;
        public static final int options_menu_settings = 1796211185;
        public static final int password = 1796211188;
        public static final int passwordHintTip = 1796211189;
        public static final int passwordTip = 1796211190;
        public static final int password_toggle_content_description = 1796211191;
        public static final int path_password_eye = 1796211193;
        public static final int path_password_eye_mask_strike_through = 1796211194;
        public static final int path_password_eye_mask_visible = 1796211195;
        public static final int path_password_strike_through = 1796211196;
        public static final int payText = 1796211197;
        public static final int payText1 = 1796211198;
        public static final int personalInformation = 1796211199;
        public static final int phone_list = 1796211200;
        public static final int please_choice_des = 1796211209;
        public static final int previous = 1796211212;
        public static final int profile_not_complete = 1796211214;
        public static final int prompt = 1796211215;
        public static final int province = 1796211216;
        public static final int province_title = 1796211217;
        public static final int ptr_pull_down_to_refresh = 1796211218;
        public static final int ptr_refresh_complete = 1796211219;
        public static final int ptr_refreshing = 1796211220;
        public static final int ptr_release_to_refresh = 1796211221;
        public static final int publishing = 1796211222;
        public static final int pull_to_refresh = 1796211223;
        public static final int pull_to_refresh_pull_label = 1796211224;
        public static final int pull_to_refresh_refreshing_label = 1796211225;
        public static final int pull_to_refresh_release_label = 1796211226;
        public static final int pull_to_refresh_tap_label = 1796211227;
        public static final int push_dialog_confirm = 1796211228;
        public static final int pv_common_module = 1796211229;
        public static final int pv_common_region_choose = 1796211230;
        public static final int query_freight = 1796211232;
        public static final int query_vehicle = 1796211233;
        public static final int real_name_authentication = 1796211234;
        public static final int recommended_download = 1796211235;
        public static final int refresh = 1796211236;
        public static final int refreshing = 1796211237;
        public static final int release_to_refresh = 1796211239;
        public static final int relogin = 1796211240;
        public static final int relogin_prompt = 1796211241;
        public static final int resubmit = 1796211246;
        public static final int return_parent = 1796211248;
        public static final int rmb_unit = 1796211249;
        public static final int saveWayBillsuccess = 1796211256;
        public static final int save_waybill = 1796211257;
        public static final int saved = 1796211258;
        public static final int saving = 1796211259;
        public static final int search = 1796211260;
        public static final int search1 = 1796211261;
        /**
         * search_dialog_loading is this holder's blank final and is assigned in the static block
         * below. Its value 1796211262 falls between search1 (1796211261) and search_menu_title
         * (1796211263), and because it is read at run time it cannot be a case label.
         */
        public static final int search_dialog_loading;
        public static final int search_menu_title = 1796211263;
        public static final int see = 1796211265;
        public static final int select_city_tips = 1796211267;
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
        /**
         * tips is 1796211314 here. IdRes.tips is 1795753011.
         */
        public static final int tips = 1796211314;
        public static final int to = 1796211316;
        public static final int toast_wallet_invalid = 1796211317;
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
        public static final int unknow_place = 1796211350;
        public static final int unknown = 1796211351;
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
        /**
         * widget_dialog_loading, at 1796211379, is the highest value in StringRes.
         */
        public static final int widget_dialog_loading = 1796211379;

        static {
            // This runs once, when StringRes is initialized. It is the single required assignment
            // for the blank final search_dialog_loading.
            search_dialog_loading = 1796211262;
        }
    }

    /**
     * Values run from 1795948544 (abc_action_bar_title_item) to 1795948954 (xlistview_header),
     * which places LayoutRes between IdRes and StringRes. Several names here repeat IdRes names
     * but carry their own values.
     */
    public static final class LayoutRes {

        public static final int abc_action_bar_title_item = 1795948544;
        public static final int abc_action_bar_up_container = 1795948545;
        public static final int abc_action_menu_item_layout = 1795948546;
        public static final int abc_action_menu_layout = 1795948547;
        public static final int abc_action_mode_bar = 1795948548;
        public static final int abc_action_mode_close_item_material = 1795948549;
        public static final int abc_activity_chooser_view = 1795948550;
        public static final int abc_activity_chooser_view_list_item = 1795948551;
        public static final int abc_alert_dialog_button_bar_material = 1795948552;
        public static final int abc_alert_dialog_material = 1795948553;
        public static final int abc_alert_dialog_title_material = 1795948554;
        public static final int abc_cascading_menu_item_layout = 1795948555;
        public static final int abc_dialog_title_material = 1795948556;
        public static final int abc_expanded_menu_layout = 1795948557;
        public static final int abc_list_menu_item_checkbox = 1795948558;
        public static final int abc_list_menu_item_icon = 1795948559;
        public static final int abc_list_menu_item_layout = 1795948560;
        public static final int abc_list_menu_item_radio = 1795948561;
        public static final int abc_popup_menu_header_item_layout = 1795948562;
        public static final int abc_popup_menu_item_layout = 1795948563;
        public static final int abc_screen_content_include = 1795948564;
        public static final int abc_screen_simple = 1795948565;
        public static final int abc_screen_simple_overlay_action_mode = 1795948566;
        public static final int abc_screen_toolbar = 1795948567;
        public static final int abc_search_dropdown_item_icons_2line = 1795948568;
        public static final int abc_search_view = 1795948569;
        public static final int abc_select_dialog_material = 1795948570;
        public static final int abc_tooltip = 1795948571;
        public static final int activity_address_select = 1795948572;
        public static final int activity_choose_plate_number = 1795948573;
        public static final int activity_common_guide = 1795948574;
        public static final int activity_config_host = 1795948575;
        public static final int activity_coupon_campaign = 1795948576;
        public static final int activity_coupon_my = 1795948577;
        public static final int activity_coupon_selection = 1795948578;
        /**
         * activity_domain_set is 1795948579 here and 1795752015 in IdRes. The next field,
         * block_filter_list_result, jumps to 1795948604, leaving 24 values unassigned.
         */
        public static final int activity_domain_set = 1795948579;
        public static final int block_filter_list_result = 1795948604;
        public static final int brvah_quick_view_load_more = 1795948605;
        public static final int coupon_campaign_item = 1795948608;
        public static final int coupon_my_item = 1795948609;
        public static final int coupon_selection_item = 1795948610;
        public static final int cube_ptr_classic_default_header = 1795948611;
        public static final int cube_ptr_simple_loading = 1795948612;
        public static final int custom_dialog = 1795948613;
        public static final int custom_progress_dialog = 1795948614;
        public static final int custom_toast = 1795948615;
        public static final int dashboard = 1795948616;
        public static final int design_bottom_navigation_item = 1795948617;
        public static final int design_bottom_sheet_dialog = 1795948618;
        public static final int design_layout_snackbar = 1795948619;
        public static final int design_layout_snackbar_include = 1795948620;
        public static final int design_layout_tab_icon = 1795948621;
        public static final int design_layout_tab_text = 1795948622;
        /**
         * design_menu_item_action_area, 1795948623, has an IdRes namesake at 1795752186.
         */
        public static final int design_menu_item_action_area = 1795948623;
        public static final int design_navigation_item = 1795948624;
        public static final int design_navigation_item_header = 1795948625;
        public static final int design_navigation_item_separator = 1795948626;
        public static final int design_navigation_item_subheader = 1795948627;
        public static final int design_navigation_menu = 1795948628;
        public static final int design_navigation_menu_item = 1795948629;
        public static final int design_text_input_end_icon = 1795948630;
        public static final int design_text_input_start_icon = 1795948631;
        public static final int dialog_input_with_tag = 1795948634;
        public static final int dialog_ymm_progress = 1795948640;
        public static final int dlg_vip_promotion = 1795948641;
        public static final int domain_item = 1795948642;
        public static final int footer_auto_more = 1795948643;
        public static final int fragment_common_list = 1795948647;
        public static final int fragment_ptrlist_page = 1795948650;
        public static final int full_toast_layout = 1795948655;
        /**
         * header is 1795948656. The IdRes field of the same name is 1795752304.
         */
        public static final int header = 1795948656;
        public static final int header_select_address = 1795948657;
        public static final int include_pickerview_topbar = 1795948658;
        public static final int include_xwtitlebar = 1795948664;
        public static final int item_host_config = 1795948665;
        public static final int item_picture = 1795948671;
        public static final int layer_simple_component = 1795948679;
        public static final int layout_anywhere_dialog = 1795948681;
        public static final int layout_auth_avatar = 1795948682;
        public static final int layout_basepickerview = 1795948683;
        public static final int layout_empty_text_view = 1795948684;
        public static final int layout_empty_view = 1795948685;
        public static final int layout_input_item = 1795948686;
        public static final int layout_keyvalue = 1795948687;
        public static final int layout_loading_view = 1795948688;
        public static final int layout_main_tab_title_bar = 1795948689;
        public static final int layout_my_menu = 1795948690;
        public static final int layout_ptr = 1795948691;
        public static final int layout_segment = 1795948692;
        public static final int layout_simple_loading_view = 1795948693;
        public static final int layout_switch_pref = 1795948694;
        public static final int layout_text_item = 1795948695;
        public static final int layout_title_bar = 1795948696;
        public static final int layout_ui_common_indicated_view_pager = 1795948697;
        public static final int layout_ui_common_loading_layout = 1795948698;
        public static final int layout_ui_common_nav_bar = 1795948699;
        public static final int layout_ui_common_pulltomore_default_footer = 1795948700;
        public static final int layout_ui_common_pulltorefresh_default_header = 1795948701;
        public static final int layout_ui_common_tab_item = 1795948702;
        public static final int layout_ui_common_tabs = 1795948703;
        public static final int layout_ui_common_view_footer = 1795948704;
        public static final int layout_ui_common_view_pager = 1795948705;
        public static final int layout_ui_common_view_pager_indicator = 1795948706;
        public static final int layout_xwempty = 1795948708;
        public static final int layout_xwtitlebar = 1795948709;
        public static final int layout_ymm_item_layout = 1795948710;
        public static final int list_empty_layout = 1795948711;
        /**
         * list_empty_view is 1795948712, while IdRes.list_empty_view is 1795752457.
         */
        public static final int list_empty_view = 1795948712;
        public static final int list_error_view_layout = 1795948713;
        public static final int list_first_in_view_layout = 1795948714;
        public static final int listview_foot = 1795948715;
        public static final int listview_head = 1795948716;
        public static final int menu_animation_button = 1795948719;
        public static final int mock_host_item = 1795948720;
        public static final int mockactivity = 1795948721;
        public static final int mtrl_alert_dialog = 1795948722;
        public static final int mtrl_alert_dialog_actions = 1795948723;
        public static final int mtrl_alert_dialog_title = 1795948724;
        public static final int mtrl_alert_select_dialog_item = 1795948725;
        public static final int mtrl_alert_select_dialog_multichoice = 1795948726;
        public static final int mtrl_alert_select_dialog_singlechoice = 1795948727;
        public static final int mtrl_calendar_day = 1795948728;
        public static final int mtrl_calendar_day_of_week = 1795948729;
        public static final int mtrl_calendar_days_of_week = 1795948730;
        public static final int mtrl_calendar_horizontal = 1795948731;
        public static final int mtrl_calendar_month = 1795948732;
        public static final int mtrl_calendar_month_labeled = 1795948733;
        public static final int mtrl_calendar_month_navigation = 1795948734;
        public static final int mtrl_calendar_months = 1795948735;
        public static final int mtrl_calendar_vertical = 1795948736;
        public static final int mtrl_calendar_year = 1795948737;
        public static final int mtrl_layout_snackbar = 1795948738;
        public static final int mtrl_layout_snackbar_include = 1795948739;
        public static final int mtrl_picker_actions = 1795948740;
        public static final int mtrl_picker_dialog = 1795948741;
        public static final int mtrl_picker_fullscreen = 1795948742;
        public static final int mtrl_picker_header_dialog = 1795948743;
        public static final int mtrl_picker_header_fullscreen = 1795948744;
        public static final int mtrl_picker_header_selection_text = 1795948745;
        public static final int mtrl_picker_header_title_text = 1795948746;
        public static final int mtrl_picker_header_toggle = 1795948747;
        public static final int mtrl_picker_text_input_date = 1795948748;
        public static final int mtrl_picker_text_input_date_range = 1795948749;
        /**
         * notification_action is 1795948844, while mtrl_picker_text_input_date_range just above is
         * 1795948749. The 94 values between them are not used in this class.
         */
        public static final int notification_action = 1795948844;
        public static final int notification_action_tombstone = 1795948845;
        public static final int notification_template_custom_big = 1795948846;
        public static final int notification_template_icon_group = 1795948847;
        public static final int notification_template_part_chronometer = 1795948848;
        public static final int notification_template_part_time = 1795948849;
        public static final int number_picker = 1795948850;
        public static final int pickerview_options = 1795948851;
        public static final int pickerview_time = 1795948852;
        public static final int ptr_footer_layout = 1795948858;
        public static final int ptr_header_layout = 1795948859;
        public static final int region_content_view = 1795948861;
        /**
         * region_gridview is 1795948862 here and 1795752806 in IdRes.
         */
        public static final int region_gridview = 1795948862;
        public static final int region_list_item = 1795948863;
        public static final int region_selected_text = 1795948864;
        public static final int region_text = 1795948865;
        public static final int sample_common_list_footer = 1795948866;
        public static final int sample_common_list_footer_end = 1795948867;
        public static final int sample_common_list_footer_loading = 1795948868;
        public static final int sample_common_list_footer_network_error = 1795948869;
        public static final int search_address_view = 1795948870;
        /**
         * search_loading_dialog_layout is this holder's blank final. It is assigned 1795948871 in
         * the static block below, between search_address_view (1795948870) and segment
         * (1795948872), and is read at run time.
         */
        public static final int search_loading_dialog_layout;
        public static final int segment = 1795948872;
        public static final int select_dialog_item_material = 1795948873;
        public static final int select_dialog_multichoice_material = 1795948874;
        public static final int select_dialog_singlechoice_material = 1795948875;
        public static final int separator1_view = 1795948876;
        /**
         * support_simple_spinner_dropdown_item is 1795948905, while separator1_view above is
         * 1795948876. The 28 values between them are unassigned in this class.
         */
        public static final int support_simple_spinner_dropdown_item = 1795948905;
        public static final int swipe_xlistview_footer = 1795948906;
        public static final int swipe_xlistview_header = 1795948907;
        public static final int test_action_chip = 1795948908;
        public static final int test_chip_zero_corner_radius = 1795948909;
        public static final int test_design_checkbox = 1795948910;
        public static final int test_design_radiobutton = 1795948911;
        public static final int test_reflow_chipgroup = 1795948912;
        public static final int test_toolbar = 1795948913;
        public static final int test_toolbar_custom_background = 1795948914;
        public static final int test_toolbar_elevation = 1795948915;
        public static final int test_toolbar_surface = 1795948916;
        /**
         * text, 1795948917, shares its name with IdRes.text, 1795752986.
         */
        public static final int text = 1795948917;
        public static final int text_view_with_line_height_from_appearance = 1795948918;
        public static final int text_view_with_line_height_from_layout = 1795948919;
        public static final int text_view_with_line_height_from_style = 1795948920;
        public static final int text_view_with_theme_line_height = 1795948921;
        public static final int text_view_without_line_height = 1795948922;
        public static final int time_interval_picker = 1795948923;
        public static final int transaction_activity = 1795948925;
        /**
         * transaction_fail_layout and transaction_success_layout, 1795948926 and 1795948927, have
         * IdRes namesakes at 1795753033 and 1795753034.
         */
        public static final int transaction_fail_layout = 1795948926;
        public static final int transaction_success_layout = 1795948927;
        public static final int view_close_tag = 1795948930;
        public static final int widget_dialog_base_style = 1795948940;
        public static final int widget_dialog_ios_style = 1795948941;
        public static final int widget_loading_dialog_layout = 1795948945;
        public static final int widget_stepsview = 1795948946;
        public static final int wlqq_dialog_base_layout = 1795948947;
        public static final int wlqq_dialog_single_btn = 1795948948;
        public static final int wlqq_dialog_three_btn = 1795948949;
        public static final int wlqq_dialog_two_btn = 1795948950;
        public static final int wlqq_widget_base_title_bar = 1795948951;
        public static final int wlqq_widget_network_hint = 1795948952;
        public static final int xlistview_footer = 1795948953;
        /**
         * xlistview_header, at 1795948954, is the highest value in LayoutRes.
         */
        public static final int xlistview_header = 1795948954;

        static {
            // This runs once, during LayoutRes initialization. It is the only assignment of
            // search_loading_dialog_layout, and a blank final requires exactly one.
            search_loading_dialog_layout = 1795948871;
        }
    }
}
