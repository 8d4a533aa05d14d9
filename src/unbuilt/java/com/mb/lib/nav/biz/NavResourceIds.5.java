package com.mb.lib.nav.biz;

/**
 * This holder is final, so it cannot be subclassed and its nested classes cannot be hidden or
 * extended through inheritance. All members are static, so callers reach them through the class
 * name and need no instance.
 */
public final class NavResourceIds {
    /**
     * Every value in this class shares the high half 0x6b08, while every value in Id shares
     * 0x6b09. The two classes therefore never hold equal numbers. A new entry should keep its
     * class's high half so that an id stays tied to the class it was declared in.
     */
    public static final class Drawable2 {
        /**
         * The fields without an initializer are blank finals, so they are not compile-time
         * constants. Callers read them at run time, and that read triggers this class's static
         * initializer. They cannot be used as switch case labels or annotation values. Each one
         * must be assigned exactly once below, or the class does not compile.
         */
        public static final int nav_biz_default_icon;
        public static final int nav_comm_bg_map_function_shap_shadow;
        public static final int nav_icon_arrow_down2;
        public static final int nav_icon_nearly_config_stub;
        public static final int nav_icon_search;
        public static final int nav_nav_calc_failure_ic;
        public static final int nav_poi_detail_bg_tag;
        /**
         * Fields initialized in place with a literal are compile-time constants, and Java copies
         * their values into the code that reads them. After changing one of these numbers, every
         * class that reads it must be recompiled, or it keeps the old value. Reading only these
         * fields never runs the static block below.
         */
        public static final int wlqq_popup_window_arrow_down = 0x6b08041c;
        public static final int wlqq_popup_window_arrow_up = 0x6b08041d;
        public static final int wlqq_popup_window_bg = 0x6b08041e;
        public static final int ymm_loading_small = 0x6b08041f;

        static {
            // This block assigns every blank final declared above, once each, when Drawable2 is
            // first initialized. Adding a blank final field without a matching line here is a
            // compile error. A second assignment to the same field is also a compile error. Values
            // changed here reach callers without recompiling them, unlike the initialized fields.
            nav_biz_default_icon = 0x6b0801ae;
            nav_comm_bg_map_function_shap_shadow = 0x6b0801be;
            nav_icon_arrow_down2 = 0x6b0802f1;
            nav_icon_nearly_config_stub = 0x6b0802fa;
            nav_icon_search = 0x6b0802fc;
            nav_nav_calc_failure_ic = 0x6b080302;
            nav_poi_detail_bg_tag = 0x6b080305;
        }
    }

    /**
     * Id mixes both kinds of field. Those with a literal are constants copied into callers at
     * compile time. Those without one are read at run time and cannot appear in switch case
     * labels. Check which kind a field is before using it where Java demands a constant.
     */
    public static final class Id {
        /**
         * The values from ALT onward rise strictly in declaration order within this class. Keeping
         * new entries sorted by name and value makes duplicates easy to spot, since two fields
         * holding the same number would be indistinguishable to any code that compares ids.
         */
        public static final int ALT = 0x6b090000;
        /**
         * Java names are case-sensitive, so Auto (0x6b090001) and auto (0x6b09006c) are separate
         * fields with different values. They must not be merged or renamed to one spelling, or
         * callers of the removed name stop compiling.
         */
        public static final int Auto = 0x6b090001;
        public static final int BOTTOM = 0x6b090002;
        public static final int BOTTOM_END = 0x6b090003;
        public static final int BOTTOM_START = 0x6b090004;
        public static final int BaseQuickAdapter_databinding_support = 0x6b090005;
        public static final int BaseQuickAdapter_dragging_support = 0x6b090006;
        public static final int BaseQuickAdapter_swiping_support = 0x6b090007;
        public static final int BaseQuickAdapter_viewholder_support = 0x6b090008;
        public static final int Bottom = 0x6b090009;
        public static final int CENTER = 0x6b09000a;
        public static final int CTRL = 0x6b09000b;
        public static final int Click = 0x6b09000c;
        public static final int FUNCTION = 0x6b09000d;
        /**
         * The values are not contiguous. FUNCTION is 0x6b09000d and Left jumps to 0x6b090010,
         * skipping 0x6b09000e and 0x6b09000f. So the distance between two fields says nothing
         * about how many entries lie between them, and no id can be computed from a neighbour by
         * arithmetic.
         */
        public static final int Left = 0x6b090010;
        public static final int META = 0x6b090011;
        public static final int Right = 0x6b090012;
        public static final int SHIFT = 0x6b090013;
        public static final int SYM = 0x6b090014;
        public static final int TOP = 0x6b090015;
        public static final int TOP_END = 0x6b090016;
        public static final int TOP_START = 0x6b090017;
        public static final int Top = 0x6b090018;
        public static final int Touch = 0x6b090019;
        public static final int accessibility_action_clickable_span = 0x6b09001a;
        /**
         * Entries are listed in string order of their names, and the values rise in that same
         * order, not in numeric order of the suffix. For example, accessibility_custom_action_19
         * is 0x6b090026 and accessibility_custom_action_2 is the next value, 0x6b090027. Never
         * derive the id for action n by adding n to the id for action 0.
         */
        public static final int accessibility_custom_action_0 = 0x6b09001b;
        public static final int accessibility_custom_action_1 = 0x6b09001c;
        public static final int accessibility_custom_action_10 = 0x6b09001d;
        public static final int accessibility_custom_action_11 = 0x6b09001e;
        public static final int accessibility_custom_action_12 = 0x6b09001f;
        public static final int accessibility_custom_action_13 = 0x6b090020;
        public static final int accessibility_custom_action_14 = 0x6b090021;
        public static final int accessibility_custom_action_15 = 0x6b090022;
        public static final int accessibility_custom_action_16 = 0x6b090023;
        public static final int accessibility_custom_action_17 = 0x6b090024;
        public static final int accessibility_custom_action_18 = 0x6b090025;
        public static final int accessibility_custom_action_19 = 0x6b090026;
        public static final int accessibility_custom_action_2 = 0x6b090027;
        public static final int accessibility_custom_action_20 = 0x6b090028;
        public static final int accessibility_custom_action_21 = 0x6b090029;
        public static final int accessibility_custom_action_22 = 0x6b09002a;
        public static final int accessibility_custom_action_23 = 0x6b09002b;
        public static final int accessibility_custom_action_24 = 0x6b09002c;
        public static final int accessibility_custom_action_25 = 0x6b09002d;
        public static final int accessibility_custom_action_26 = 0x6b09002e;
        public static final int accessibility_custom_action_27 = 0x6b09002f;
        public static final int accessibility_custom_action_28 = 0x6b090030;
        public static final int accessibility_custom_action_29 = 0x6b090031;
        public static final int accessibility_custom_action_3 = 0x6b090032;
        public static final int accessibility_custom_action_30 = 0x6b090033;
        public static final int accessibility_custom_action_31 = 0x6b090034;
        public static final int accessibility_custom_action_4 = 0x6b090035;
        public static final int accessibility_custom_action_5 = 0x6b090036;
        public static final int accessibility_custom_action_6 = 0x6b090037;
        public static final int accessibility_custom_action_7 = 0x6b090038;
        public static final int accessibility_custom_action_8 = 0x6b090039;
        public static final int accessibility_custom_action_9 = 0x6b09003a;
        public static final int action_bar = 0x6b09003b;
        public static final int action_bar_activity_content = 0x6b09003c;
        public static final int action_bar_container = 0x6b09003d;
        public static final int action_bar_root = 0x6b09003e;
        public static final int action_bar_spinner = 0x6b09003f;
        public static final int action_bar_subtitle = 0x6b090040;
        public static final int action_bar_title = 0x6b090041;
        public static final int action_container = 0x6b090042;
        public static final int action_context_bar = 0x6b090043;
        public static final int action_divider = 0x6b090044;
        public static final int action_image = 0x6b090045;
        public static final int action_menu_divider = 0x6b090046;
        public static final int action_menu_presenter = 0x6b090047;
        public static final int action_menu_view = 0x6b090048;
        public static final int action_mode_bar = 0x6b090049;
        public static final int action_mode_bar_stub = 0x6b09004a;
        public static final int action_mode_close_button = 0x6b09004b;
        public static final int action_text = 0x6b09004c;
        public static final int actions = 0x6b09004d;
        public static final int activity_chooser_view_content = 0x6b09004e;
        public static final int activity_domain_set = 0x6b09004f;
        /**
         * Another gap: activity_domain_set is 0x6b09004f and add is 0x6b090051, so 0x6b090050 is
         * not used by any field here. Code that loops over a range of values from this class will
         * hit numbers that match no field.
         */
        public static final int add = 0x6b090051;
        public static final int add_gas_add_point = 0x6b090052;
        public static final int add_gas_address = 0x6b090053;
        public static final int add_gas_bottom_divide = 0x6b090054;
        public static final int add_gas_close = 0x6b090055;
        public static final int add_gas_close_layout = 0x6b090056;
        public static final int add_gas_discount_price = 0x6b090057;
        public static final int add_gas_distance = 0x6b090058;
        public static final int add_gas_divide_hor = 0x6b090059;
        public static final int add_gas_divide_ver = 0x6b09005a;
        public static final int add_gas_duration = 0x6b09005b;
        public static final int add_gas_empty_view = 0x6b09005c;
        public static final int add_gas_goto_there = 0x6b09005d;
        public static final int add_gas_mbj = 0x6b09005e;
        public static final int add_gas_mbj_group = 0x6b09005f;
        public static final int add_gas_rmb = 0x6b090060;
        public static final int add_gas_root = 0x6b090061;
        public static final int add_gas_standard_price = 0x6b090062;
        public static final int add_gas_tag = 0x6b090063;
        public static final int add_gas_tag_layout = 0x6b090064;
        public static final int add_pass_set_end = 0x6b090065;
        public static final int add_pass_set_pass = 0x6b090066;
        public static final int alertTitle = 0x6b090067;
        public static final int all = 0x6b090068;
        public static final int always = 0x6b090069;
        public static final int app_bar = 0x6b09006a;
        public static final int async = 0x6b09006b;
        public static final int auto = 0x6b09006c;
        public static final int base_guide_imageview = 0x6b09006e;
        public static final int base_guide_layout = 0x6b09006f;
        public static final int begin_time = 0x6b090070;
        public static final int beginning = 0x6b090071;
        public static final int block_filter_result = 0x6b090073;
        public static final int blocking = 0x6b090074;
        /**
         * bottom (0x6b090075) is distinct from Bottom (0x6b090009) and BOTTOM (0x6b090002).
         * Likewise, top, Top and TOP differ only by case and each carries its own value. A lookup
         * must use the exact spelling.
         */
        public static final int bottom = 0x6b090075;
        public static final int bottomLine = 0x6b090076;
        public static final int bottom_divider = 0x6b090077;
        public static final int btn = 0x6b09007a;
        public static final int btnCancel = 0x6b09007b;
        public static final int btnSubmit = 0x6b09007c;
        public static final int btn_all_qa = 0x6b09007d;
        public static final int btn_bottom_continue = 0x6b09007e;
        public static final int btn_close = 0x6b09007f;
        public static final int btn_container = 0x6b090083;
        public static final int btn_display_overview;
        public static final int btn_divider = 0x6b090086;
        public static final int btn_done = 0x6b090087;
        public static final int btn_elevated_road;
        public static final int btn_exit = 0x6b090089;
        public static final int btn_map_zoom_in = 0x6b09008b;
        public static final int btn_map_zoom_out = 0x6b09008c;
        public static final int btn_neg = 0x6b09008e;
        public static final int btn_negative = 0x6b09008f;
        public static final int btn_news;
        public static final int btn_ok = 0x6b090091;
        public static final int btn_parallel_road;
        public static final int btn_pos = 0x6b090093;
        public static final int btn_positive = 0x6b090094;
        public static final int btn_refresh;
        public static final int btn_report;
        public static final int btn_title_left_img = 0x6b090098;
        public static final int btn_title_left_text = 0x6b090099;
        public static final int btn_title_right_img = 0x6b09009a;
        public static final int btn_title_right_text = 0x6b09009b;
        public static final int btn_to_page;
        public static final int btn_traffic;
        public static final int btn_try_again = 0x6b09009e;
        public static final int btn_voice;
        public static final int bubble_layout = 0x6b0900a0;
        public static final int buttonPanel = 0x6b0900a1;
        public static final int buyer = 0x6b0900a2;
        public static final int calculate_route_bg_layout = 0x6b0900a7;
        public static final int calculate_route_content_layout;
        public static final int calculate_route_detail_container;
        public static final int calculate_route_detail_view;
        public static final int calculate_route_divide_view;
        public static final int calculate_route_drag_view;
        public static final int calculate_route_gas_list_layout;
        public static final int calculate_route_gas_list_rv;
        public static final int calculate_route_gas_list_title;
        public static final int calculate_route_placeholder;
        public static final int calculate_route_root;
        public static final int calculate_route_scroll_layout;
        public static final int calculate_route_top_empty;
        public static final int cancelButton = 0x6b0900b5;
        public static final int cancel_btn = 0x6b0900b6;
        public static final int cancel_button = 0x6b0900b7;
        public static final int carpool_order_status = 0x6b0900b8;
        public static final int carpool_order_stroke = 0x6b0900b9;
        public static final int carpool_order_toast = 0x6b0900ba;
        public static final int carpool_switch_route = 0x6b0900bb;
        public static final int cb_avoid_restriction = 0x6b0900bc;
        public static final int cb_avoid_weight = 0x6b0900bd;
        public static final int center = 0x6b0900be;
        public static final int center_horizontal = 0x6b0900bf;
        public static final int center_vertical = 0x6b0900c0;
        public static final int checkbox = 0x6b0900c2;
        public static final int checked = 0x6b0900c3;
        public static final int chip = 0x6b0900c4;
        public static final int chip1 = 0x6b0900c5;
        public static final int chip2 = 0x6b0900c6;
        public static final int chip3 = 0x6b0900c7;
        public static final int chip_group = 0x6b0900c8;
        public static final int chronometer = 0x6b0900c9;
        public static final int clear_search_btn = 0x6b0900cb;
        public static final int clear_text = 0x6b0900cc;
        public static final int click_more;
        public static final int clip_horizontal = 0x6b0900ce;
        public static final int clip_vertical = 0x6b0900cf;
        public static final int close;
        public static final int close_dialog = 0x6b0900d1;
        public static final int close_search = 0x6b0900d2;
        public static final int collapseActionView = 0x6b0900d3;
        public static final int common_city_layout = 0x6b0900d4;
        public static final int common_city_list_item = 0x6b0900d5;
        public static final int confirm_button = 0x6b0900d6;
        public static final int congestion_info = 0x6b0900d7;
        public static final int container = 0x6b0900d8;
        public static final int container_below_toolbar = 0x6b0900d9;
        public static final int container_toolbar_collapsing = 0x6b0900da;
        public static final int container_toolbar_left = 0x6b0900db;
        public static final int content = 0x6b0900dc;
        public static final int contentPanel = 0x6b0900dd;
        public static final int content_container = 0x6b0900de;
        public static final int coordinator = 0x6b0900df;
        public static final int coordinator_layout = 0x6b0900e0;
        public static final int coupon_campaign_listview = 0x6b0900e2;
        public static final int coupon_my_listview = 0x6b0900e3;
        public static final int coupon_selected = 0x6b0900e4;
        public static final int coupon_selection_listview = 0x6b0900e5;
        public static final int coupon_selection_money_bg = 0x6b0900e6;
        public static final int current_city_text = 0x6b0900e7;
        public static final int custom = 0x6b0900e8;
        public static final int customPanel = 0x6b0900e9;
        public static final int cut = 0x6b0900ea;
        public static final int d_title = 0x6b0900eb;
        public static final int date_picker_actions = 0x6b0900ec;
        public static final int day = 0x6b0900ed;
        public static final int decor_content_parent = 0x6b0900ee;
        public static final int decrement = 0x6b0900ef;
        public static final int default_activity_button = 0x6b0900f0;
        public static final int deleteButton = 0x6b0900f1;
        public static final int delete_close = 0x6b0900f2;
        public static final int delete_distance = 0x6b0900f3;
        public static final int delete_divide = 0x6b0900f4;
        public static final int delete_name = 0x6b0900f5;
        public static final int delete_pass_point = 0x6b0900f6;
        public static final int delete_time = 0x6b0900f7;
        public static final int description = 0x6b0900f8;
        public static final int design_bottom_sheet = 0x6b0900f9;
        public static final int design_menu_item_action_area = 0x6b0900fa;
        public static final int design_menu_item_action_area_stub = 0x6b0900fb;
        public static final int design_menu_item_text = 0x6b0900fc;
        public static final int design_navigation_view = 0x6b0900fd;
        public static final int detail_btn = 0x6b0900fe;
        public static final int dialog_anchor = 0x6b0900ff;
        public static final int dialog_btn = 0x6b090100;
        public static final int dialog_btn_left = 0x6b090101;
        public static final int dialog_btn_middle = 0x6b090102;
        public static final int dialog_btn_right = 0x6b090103;
        public static final int dialog_button = 0x6b090104;
        public static final int dialog_container = 0x6b090105;
        public static final int dialog_content = 0x6b090106;
        public static final int dialog_et_content = 0x6b090107;
        public static final int dialog_tv_content = 0x6b09010c;
        public static final int dialog_tv_title = 0x6b09010d;
        public static final int disableHome = 0x6b090110;
        public static final int divide_line;
        public static final int divider = 0x6b090112;
        public static final int dl_driveway;
        public static final int domain_list = 0x6b090114;
        public static final int domain_type_text = 0x6b090115;
        public static final int down = 0x6b090116;
        public static final int dropdown_menu = 0x6b090118;
        public static final int edit_container = 0x6b090119;
        public static final int edit_query = 0x6b09011a;
        public static final int empt_data = 0x6b09011b;
        public static final int empty_img = 0x6b09011c;
        public static final int empty_order = 0x6b09011d;
        public static final int empty_prompt = 0x6b09011e;
        public static final int end = 0x6b09011f;
        public static final int end_time = 0x6b090120;
        public static final int end_viewstub = 0x6b090121;
        public static final int enterAlways = 0x6b090122;
        public static final int enterAlwaysCollapsed = 0x6b090123;
        public static final int epidemic_bottom_hint = 0x6b090124;
        public static final int epidemic_close = 0x6b090125;
        public static final int epidemic_hint_icon = 0x6b090126;
        public static final int epidemic_hint_info;
        public static final int epidemic_hint_view;
        public static final int epidemic_item_image = 0x6b090129;
        public static final int epidemic_item_title = 0x6b09012a;
        public static final int epidemic_recyclerview = 0x6b09012b;
        public static final int epidemic_root = 0x6b09012c;
        public static final int estimate_arrow = 0x6b09012d;
        public static final int estimate_edit;
        public static final int estimate_money;
        public static final int estimate_money_tag;
        public static final int estimate_root;
        public static final int estimate_title = 0x6b090133;
        public static final int estimate_update_icon;
        public static final int et_host_data = 0x6b090135;
        public static final int et_input_reason = 0x6b090136;
        public static final int et_value = 0x6b090138;
        public static final int exit = 0x6b090139;
        public static final int exitUntilCollapsed = 0x6b09013a;
        public static final int expand_activities_button = 0x6b09013b;
        public static final int expanded_menu = 0x6b09013c;
        public static final int expire_date = 0x6b09013d;
        public static final int expired_time = 0x6b09013e;
        public static final int fab_expand_menu_button = 0x6b09013f;
        public static final int fab_label = 0x6b090140;
        public static final int fade = 0x6b090141;
        public static final int fill = 0x6b090142;
        public static final int fill_horizontal = 0x6b090143;
        public static final int fill_truck_info = 0x6b090144;
        public static final int fill_vertical = 0x6b090145;
        public static final int filled = 0x6b090146;
        public static final int firstInImg = 0x6b090147;
        public static final int fixed = 0x6b090149;
        public static final int fl_tag_container;
        public static final int flag_view = 0x6b09014e;
        public static final int floating = 0x6b09014f;
        public static final int foot_progress = 0x6b090150;
        public static final int foot_promt = 0x6b090151;
        public static final int footer_line = 0x6b090152;
        public static final int forbidden_cartype_tv = 0x6b090153;
        public static final int forbidden_close = 0x6b090154;
        public static final int forbidden_road = 0x6b090155;
        public static final int forbidden_root_type_icon = 0x6b090156;
        public static final int forbidden_root_type_tv = 0x6b090157;
        public static final int forbidden_time_tv = 0x6b090158;
        public static final int forever = 0x6b090159;
        public static final int full = 0x6b09015a;
        public static final int fun_view_img = 0x6b09015b;
        public static final int fun_view_recyclerview = 0x6b09015c;
        public static final int fun_view_red = 0x6b09015d;
        public static final int fun_view_root = 0x6b09015e;
        public static final int fun_view_text = 0x6b09015f;
        public static final int gas_info_view = 0x6b090161;
        public static final int gone = 0x6b090162;
        public static final int grid_hint = 0x6b090163;
        public static final int gridview = 0x6b090165;
        public static final int group = 0x6b090166;
        public static final int group_divider = 0x6b090167;
        public static final int group_progress_container;
        public static final int gv_dev_select = 0x6b09016a;
        public static final int gv_item_host_config = 0x6b09016b;
        public static final int head_arrowImageView = 0x6b09016c;
        public static final int head_contentLayout = 0x6b09016d;
        public static final int head_progressBar = 0x6b09016e;
        public static final int head_tipsTextView = 0x6b09016f;
        public static final int header = 0x6b090170;
        public static final int here_running_group = 0x6b090171;
        public static final int hint = 0x6b090173;
        public static final int hint_text = 0x6b090174;
        public static final int home = 0x6b090175;
        public static final int homeAsUp = 0x6b090176;
        public static final int home_advert;
        public static final int home_search_back = 0x6b090179;
        public static final int home_search_btn = 0x6b09017a;
        public static final int home_search_ic = 0x6b09017b;
        public static final int home_search_voice_btn = 0x6b09017d;
        public static final int home_view_end_func;
        public static final int home_view_map_location;
        public static final int home_view_map_zoom;
        public static final int home_view_nav;
        public static final int home_view_start_func;
        public static final int horizontal = 0x6b090183;
        public static final int horizontal_line = 0x6b090184;
        public static final int host_config_list = 0x6b090185;
        public static final int host_config_qa = 0x6b090186;
        public static final int host_config_type = 0x6b090187;
        public static final int hour = 0x6b090188;
        public static final int icon = 0x6b090189;
        public static final int icon_close = 0x6b09018a;
        public static final int icon_group = 0x6b09018b;
        public static final int icon_negative = 0x6b09018c;
        public static final int icon_next_turn_tip = 0x6b09018d;
        public static final int icon_next_turn_tip_cross = 0x6b09018e;
        public static final int icon_positive = 0x6b09018f;
        public static final int ifRoom = 0x6b090190;
        public static final int image = 0x6b090191;
        public static final int image_collapsing = 0x6b090192;
        public static final int img_close = 0x6b090193;
        public static final int img_float_start_truck = 0x6b090194;
        public static final int img_func = 0x6b090195;
        public static final int img_ic = 0x6b090196;
        public static final int img_righticon = 0x6b090199;
        public static final int img_rotate;
        public static final int increment = 0x6b09019b;
        public static final int indicatedViewPager = 0x6b09019c;
        public static final int info = 0x6b09019d;
        public static final int info_icon = 0x6b09019e;
        public static final int input_something = 0x6b09019f;
        public static final int invisible = 0x6b0901a1;
        public static final int italic = 0x6b0901a3;
        public static final int item_touch_helper_previous_elevation = 0x6b0901a4;
        public static final int iv_auth = 0x6b0901a7;
        public static final int iv_avatar = 0x6b0901a8;
        public static final int iv_avoid_charges = 0x6b0901a9;
        public static final int iv_avoid_congestion = 0x6b0901aa;
        public static final int iv_back = 0x6b0901ab;
        public static final int iv_call_phone;
        public static final int iv_cancel = 0x6b0901b0;
        public static final int iv_close = 0x6b0901b2;
        public static final int iv_close_exit_reason_dialog = 0x6b0901b5;
        public static final int iv_close_nav_backstage_dialog = 0x6b0901b6;
        public static final int iv_close_popup_notice = 0x6b0901b7;
        public static final int iv_close_setting_dialog = 0x6b0901b8;
        public static final int iv_empty = 0x6b0901be;
        public static final int iv_func_discount;
        public static final int iv_func_icon;
        public static final int iv_highway = 0x6b0901c2;
        public static final int iv_icon = 0x6b0901c3;
        public static final int iv_img = 0x6b0901c5;
        public static final int iv_layer = 0x6b0901c8;
        public static final int iv_left = 0x6b0901c9;
        public static final int iv_left_button_icon;
        public static final int iv_limit_height_width = 0x6b0901cb;
        public static final int iv_no_highway = 0x6b0901d0;
        public static final int iv_picture = 0x6b0901d3;
        public static final int iv_restriction_area = 0x6b0901d5;
        public static final int iv_right = 0x6b0901d8;
        public static final int iv_right2 = 0x6b0901d9;
        public static final int iv_select_limit = 0x6b0901de;
        public static final int iv_select_restriction = 0x6b0901df;
        public static final int iv_select_status = 0x6b0901e0;
        public static final int iv_type = 0x6b0901e6;
        public static final int iv_weather = 0x6b0901e9;
        public static final int labeled = 0x6b0901ea;
        public static final int largeLabel = 0x6b0901eb;
        public static final int layout_main = 0x6b0901ee;
        public static final int layouterrorview = 0x6b0901f3;
        public static final int layoutloadingview = 0x6b0901f4;
        public static final int left = 0x6b0901f5;
        public static final int left_btn_container = 0x6b0901f6;
        public static final int left_view = 0x6b0901f7;
        public static final int limit_width_height_widget = 0x6b0901f8;
        public static final int line = 0x6b0901f9;
        public static final int line1 = 0x6b0901fa;
        public static final int line3 = 0x6b0901fe;
        public static final int line_bottom = 0x6b090205;
        public static final int line_detail = 0x6b090206;
        public static final int listMode = 0x6b090207;
        public static final int listReloadBtn = 0x6b090208;
        public static final int list_empty_view = 0x6b090209;
        public static final int list_item = 0x6b09020a;
        public static final int list_ptr = 0x6b09020b;
        public static final int list_view_parent_layout = 0x6b09020c;
        public static final int llScreen = 0x6b09020d;
        public static final int ll_auto_mode = 0x6b09020f;
        public static final int ll_avoid_charges = 0x6b090210;
        public static final int ll_avoid_congestion = 0x6b090211;
        public static final int ll_car_head = 0x6b090215;
        public static final int ll_content_view;
        public static final int ll_day_mode = 0x6b090219;
        public static final int ll_exit_navi = 0x6b09021b;
        public static final int ll_float_truck = 0x6b09021c;
        public static final int ll_forbidden_area = 0x6b09021d;
        public static final int ll_highway = 0x6b090221;
        public static final int ll_holder = 0x6b090222;
        public static final int ll_left_button;
        public static final int ll_left_button_ask;
        public static final int ll_left_navi = 0x6b09022a;
        public static final int ll_left_navi_view;
        public static final int ll_night_mode = 0x6b09023e;
        public static final int ll_no_highway = 0x6b09023f;
        public static final int ll_north_up = 0x6b090240;
        public static final int ll_popup_notice = 0x6b090248;
        public static final int ll_reason_root_view = 0x6b09024b;
        public static final int ll_remain_info = 0x6b09024d;
        public static final int ll_remain_info_pass = 0x6b09024e;
        public static final int ll_right_tohere;
        public static final int ll_route_restriction_pass_button = 0x6b090255;
        public static final int ll_screen_orientation_auto = 0x6b090256;
        public static final int ll_screen_orientation_landscape = 0x6b090257;
        public static final int ll_screen_orientation_portrait = 0x6b090258;
        public static final int ll_signal_weak = 0x6b090259;
        public static final int ll_top = 0x6b09025a;
        public static final int ll_top_container = 0x6b09025b;
        public static final int ll_top_navi = 0x6b09025c;
        public static final int ll_top_navi_view;
        public static final int ll_top_road_navi = 0x6b09025e;
        public static final int ll_top_road_navi_image;
        public static final int ll_top_road_navi_top = 0x6b090260;
        public static final int ll_top_road_navi_top_container = 0x6b090261;
        public static final int ll_voice_broadcast_concise = 0x6b090269;
        public static final int ll_voice_broadcast_detail = 0x6b09026a;
    }
}
