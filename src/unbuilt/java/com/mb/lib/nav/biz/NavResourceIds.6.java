package com.mb.lib.nav.biz;

// Resource identifier constants.
public final class NavResourceIds {
  // View ids.
  public static final class Id {
    /**
     * Each field given a value here is a compile-time constant, so the Java compiler copies the
     * number into every class that reads it. After changing a value, recompile every class that
     * uses it, or those classes keep the old number.
     */
    public static final int ll_voice_broadcast_off = 1795752555;

    public static final int load_error_img = 1795752556;

    public static final int load_error_tip = 1795752557;

    /**
     * The four load_more_ entries are separate constants, 1795752558 through 1795752561. Giving
     * any two the same value would merge them for every comparison against an id.
     */
    public static final int load_more_load_complete_view = 1795752558;

    public static final int load_more_load_end_view = 1795752559;

    public static final int load_more_load_fail_view = 1795752560;

    public static final int load_more_loading_view = 1795752561;

    public static final int load_progress = 1795752562;

    public static final int loading = 1795752563;

    public static final int loading_progress = 1795752564;

    public static final int loading_text = 1795752565;

    public static final int loading_view = 1795752566;

    public static final int loading_viewstub = 1795752567;

    public static final int map_container;

    public static final int map_limit_agree = 1795752584;

    public static final int map_limit_error = 1795752586;

    public static final int map_limit_icon_agree = 1795752587;

    public static final int map_limit_icon_error = 1795752588;

    public static final int margin = 1795752593;

    public static final int masked = 1795752594;

    public static final int mb_poi_close;

    public static final int mb_restriction_close = 1795752600;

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

    /**
     * Names in this run are used exactly as spelled. Renaming one changes every reference to it,
     * while its number stays the same.
     */
    public static final int mtrl_calendar_day_selector_frame = 1795752623;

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

    public static final int nav_comm_map_root = 1795752646;

    public static final int nav_gas_list_item_add_pass_layout;

    public static final int nav_gas_list_item_discount_price;

    public static final int nav_gas_list_item_mb_jia = 1795752650;

    public static final int nav_gas_list_item_money_tag;

    public static final int nav_gas_list_item_pic_tag;

    public static final int nav_gas_list_item_poi_address;

    public static final int nav_gas_list_item_poi_name;

    public static final int nav_gas_list_item_poi_pic;

    public static final int nav_gas_list_item_poi_pic_layout = 1795752656;

    public static final int nav_gas_list_item_standard_price;

    public static final int nav_gas_list_price_layout;

    public static final int nav_gas_station_add_pass_layout;

    public static final int nav_gas_station_address;

    public static final int nav_gas_station_close;

    public static final int nav_gas_station_close_time;

    public static final int nav_gas_station_distance;

    public static final int nav_gas_station_divide = 1795752664;

    public static final int nav_gas_station_icon = 1795752665;

    public static final int nav_gas_station_info;

    public static final int nav_gas_station_info_layout;

    public static final int nav_gas_station_info_place_holder;

    public static final int nav_gas_station_mb_jia = 1795752669;

    public static final int nav_gas_station_money_tag;

    public static final int nav_gas_station_name;

    public static final int nav_gas_station_notice_view;

    public static final int nav_gas_station_price;

    public static final int nav_gas_station_root = 1795752674;

    public static final int nav_gas_station_yj_jia;

    public static final int nav_news_info_countdown_tv = 1795752677;

    public static final int nav_news_info_know_tv = 1795752678;

    public static final int nav_news_info_tv = 1795752679;

    public static final int nav_view_container;

    public static final int navigation_header_container = 1795752696;

    public static final int network_error_viewstub = 1795752697;

    public static final int never = 1795752698;

    public static final int new_domain_edit = 1795752699;

    public static final int no_more_hint = 1795752702;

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
     * options1, options2 and options3 hold consecutive values, 1795752716 to 1795752718, in the
     * same order as their names. Code must still refer to them by name and not by adding to one of
     * them, since the numbers are only guaranteed to be distinct.
     */
    public static final int options1 = 1795752716;

    public static final int options2 = 1795752717;

    public static final int options3 = 1795752718;

    public static final int optionspicker = 1795752719;

    public static final int order_close = 1795752720;

    public static final int order_empty = 1795752721;

    public static final int order_list = 1795752722;

    public static final int order_no = 1795752723;

    public static final int order_sheet_content = 1795752724;

    public static final int outline = 1795752725;

    public static final int outmost_container = 1795752726;

    public static final int packed = 1795752732;

    public static final int pager = 1795752733;

    public static final int pagerindicator = 1795752734;

    public static final int parallax = 1795752735;

    public static final int parent = 1795752736;

    public static final int parentPanel = 1795752737;

    public static final int password_toggle = 1795752738;

    public static final int path_list_cost;

    public static final int path_list_distance;

    public static final int path_list_light;

    public static final int path_list_light_icon;

    public static final int path_list_root;

    public static final int path_list_time;

    public static final int path_list_type;

    public static final int percent = 1795752747;

    public static final int pin = 1795752748;

    public static final int plate_number_textview = 1795752749;

    public static final int poi_detail_title = 1795752766;

    public static final int poi_detail_title_bar_back;

    public static final int poi_detail_title_bar_report;

    public static final int poi_top_drag_layout;

    public static final int price = 1795752773;

    public static final int progress_bar;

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

    public static final int rapid_refund_confirm_tip_view;

    public static final int rapid_refund_tip_view;

    public static final int recyclerView;

    public static final int recycler_weather_info = 1795752802;

    public static final int red_func = 1795752803;

    public static final int refund_tip_icon = 1795752804;

    public static final int refund_tip_info;

    public static final int region_gridview = 1795752806;

    public static final int restriction_area_list_rv = 1795752807;

    public static final int restriction_area_tl = 1795752808;

    public static final int restriction_area_tv = 1795752809;

    public static final int restriction_area_vp = 1795752810;

    public static final int restriction_info_tv = 1795752811;

    public static final int restriction_item_ll = 1795752812;

    public static final int restriction_time_tv = 1795752813;

    public static final int restriction_title_tv = 1795752814;

    public static final int retrieve = 1795752815;

    public static final int right = 1795752816;

    public static final int right_btn_container = 1795752817;

    public static final int right_icon = 1795752818;

    public static final int right_side = 1795752819;

    public static final int right_view = 1795752820;

    public static final int rl_center = 1795752825;

    public static final int rl_fast_entrance = 1795752826;

    public static final int rl_forbidden_area = 1795752827;

    public static final int rl_left = 1795752830;

    public static final int rl_limit_height_width = 1795752831;

    public static final int rl_map_main_search = 1795752834;

    public static final int rl_marker_root = 1795752835;

    public static final int rl_marker_root_larger = 1795752836;

    public static final int rl_navi_road_view_root = 1795752840;

    public static final int rl_restriction_area = 1795752843;

    public static final int rl_right = 1795752844;

    public static final int rl_right2 = 1795752845;

    public static final int rl_text_container = 1795752853;

    public static final int rlayouterror = 1795752855;

    public static final int rlayoutloading = 1795752856;

    public static final int rlayoutrefresh = 1795752857;

    public static final int root_fragment;

    public static final int round = 1795752859;

    public static final int roundRect = 1795752860;

    public static final int rounded = 1795752861;

    public static final int route_detail_ask_way;

    public static final int route_detail_avoid_change_tv;

    public static final int route_detail_avoid_highway_content;

    public static final int route_detail_avoid_highway_layout;

    public static final int route_detail_avoid_tip_layout_divide;

    public static final int route_detail_begin_nav;

    public static final int route_detail_begin_nav_simulate;

    public static final int route_detail_comm_config_btn;

    public static final int route_detail_container;

    public static final int route_detail_divide_line = 1795752871;

    public static final int route_detail_path_detail;

    public static final int route_detail_recyclerview;

    public static final int route_detail_vehicle_diff_tip;

    public static final int row_index_key = 1795752875;

    public static final int rv_exit_navi_reason = 1795752876;

    public static final int rv_fast_entrance = 1795752877;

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

    public static final int slide_confirm_bg = 1795752921;

    public static final int slide_confirm_icon = 1795752922;

    public static final int slide_confirm_load_unload;

    public static final int slide_confirm_text = 1795752924;

    public static final int smallLabel = 1795752926;

    public static final int snackbar_action = 1795752927;

    public static final int snackbar_text = 1795752928;

    public static final int snap = 1795752929;

    public static final int space_1 = 1795752931;

    public static final int spacer = 1795752932;

    public static final int split_action_bar = 1795752933;

    public static final int spread = 1795752934;

    public static final int spread_inside = 1795752935;

    public static final int src_atop = 1795752936;

    public static final int src_in = 1795752937;

    public static final int src_over = 1795752938;

    public static final int start = 1795752940;

    public static final int start_end_close = 1795752941;

    public static final int start_end_distance = 1795752942;

    public static final int start_end_divide = 1795752943;

    public static final int start_end_name = 1795752944;

    public static final int start_end_time = 1795752945;

    public static final int status = 1795752946;

    public static final int steps_indicator = 1795752947;

    public static final int stretch = 1795752948;

    public static final int stub_container = 1795752950;

    public static final int sub_title1 = 1795752951;

    public static final int sub_title2 = 1795752952;

    public static final int submenuarrow = 1795752953;

    public static final int submit_area = 1795752954;

    public static final int sv_empty_content_tv = 1795752955;

    public static final int sv_empty_description_tv = 1795752956;

    public static final int sv_empty_iv = 1795752957;

    public static final int sv_message_tv = 1795752958;

    public static final int sw_right = 1795752960;

    public static final int tabMode = 1795752961;

    public static final int tab_text_tv = 1795752962;

    public static final int tab_title = 1795752963;

    public static final int tab_title_tips = 1795752964;

    public static final int tabs_icon = 1795752965;

    public static final int tabs_notify_flag = 1795752966;

    public static final int tabs_title = 1795752967;

    public static final int tag = 1795752968;

    /**
     * The tag_ entries are plain ints like every other field here. Any use of them as keys depends
     * only on their values staying distinct from one another and from the rest of this class.
     */
    public static final int tag_accessibility_actions = 1795752969;

    public static final int tag_accessibility_clickable_spans = 1795752970;

    public static final int tag_accessibility_heading = 1795752971;

    public static final int tag_accessibility_pane_title = 1795752972;

    public static final int tag_auth = 1795752973;

    public static final int tag_screen_reader_focusable = 1795752974;

    public static final int tag_transition_group = 1795752975;

    public static final int tag_unhandled_key_event_manager = 1795752976;

    public static final int tag_unhandled_key_listeners = 1795752977;

    public static final int talk_question;

    public static final int talk_reply;

    public static final int talk_title_info;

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

    public static final int tip_icon = 1795753008;

    public static final int tip_info;

    public static final int tip_info_sub = 1795753010;

    public static final int tips = 1795753011;

    public static final int title;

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

    public static final int transaction_fail_layout = 1795753033;

    public static final int transaction_success_layout = 1795753034;

    public static final int truck = 1795753035;

    public static final int truck_field_list_item_textview = 1795753036;

    public static final int tv = 1795753037;

    public static final int tvTitle = 1795753040;

    public static final int tv_address = 1795753042;

    public static final int tv_auto_mode = 1795753046;

    public static final int tv_avoid_charges = 1795753048;

    public static final int tv_avoid_congestion = 1795753049;

    public static final int tv_bottom_estimated_time = 1795753051;

    public static final int tv_bottom_estimated_time_pass = 1795753052;

    public static final int tv_bottom_exit = 1795753053;

    public static final int tv_bottom_remain_distance = 1795753054;

    public static final int tv_bottom_remain_distance_pass = 1795753055;

    public static final int tv_bottom_remain_time = 1795753056;

    public static final int tv_bottom_setting = 1795753057;

    public static final int tv_car_head = 1795753063;

    public static final int tv_carpool_status;

    public static final int tv_city = 1795753082;

    public static final int tv_confirm = 1795753086;

    public static final int tv_content = 1795753089;

    public static final int tv_cur_route = 1795753095;

    public static final int tv_custom_view;

    public static final int tv_day_mode = 1795753099;

    public static final int tv_dialog_cancel = 1795753102;

    public static final int tv_dialog_confirm = 1795753103;

    public static final int tv_dialog_message = 1795753104;

    public static final int tv_dialog_title = 1795753105;

    public static final int tv_dialog_tsn_continue = 1795753106;

    public static final int tv_dialog_tsn_go = 1795753107;

    public static final int tv_dialog_tsn_title = 1795753108;

    public static final int tv_discount_price = 1795753109;

    public static final int tv_distance = 1795753110;

    public static final int tv_empty_line1 = 1795753112;

    public static final int tv_empty_line2 = 1795753113;

    public static final int tv_empty_line3 = 1795753114;

    public static final int tv_exit_reason = 1795753118;

    public static final int tv_fast_entrance = 1795753119;

    public static final int tv_filter_reset = 1795753120;

    public static final int tv_filter_result = 1795753121;

    public static final int tv_finish = 1795753122;

    public static final int tv_float_start_truck_number = 1795753123;

    public static final int tv_func = 1795753124;

    public static final int tv_func_name;

    public static final int tv_go_here = 1795753127;

    public static final int tv_highway = 1795753133;

    public static final int tv_hint;

    public static final int tv_key = 1795753147;

    public static final int tv_left = 1795753150;

    public static final int tv_left_button_title;

    public static final int tv_limit_height_width = 1795753153;

    public static final int tv_map_main_search_content = 1795753156;

    public static final int tv_msg = 1795753164;

    public static final int tv_msg_1 = 1795753165;

    public static final int tv_msg_2 = 1795753166;

    public static final int tv_name = 1795753168;

    public static final int tv_national_restriction_policy = 1795753169;

    public static final int tv_navi_running = 1795753172;

    public static final int tv_navi_to = 1795753174;

    public static final int tv_next_road_distance = 1795753181;

    public static final int tv_next_road_distance_cross = 1795753182;

    public static final int tv_next_road_name = 1795753183;

    public static final int tv_next_road_name_cross = 1795753184;

    public static final int tv_night_mode = 1795753185;

    public static final int tv_no_highway = 1795753186;

    public static final int tv_north_up = 1795753187;

    public static final int tv_operate = 1795753188;

    public static final int tv_poi = 1795753200;

    public static final int tv_poi_detail_content;

    public static final int tv_poi_detail_phone;

    public static final int tv_poi_detail_sub_title;

    public static final int tv_poi_detail_title;

    public static final int tv_popup_route_info = 1795753205;

    public static final int tv_prompt = 1795753207;

    public static final int tv_qian = 1795753208;

    public static final int tv_restriction_area = 1795753214;

    public static final int tv_resume = 1795753220;

    public static final int tv_retry;

    public static final int tv_right = 1795753222;

    public static final int tv_right2 = 1795753223;

    public static final int tv_right_hint = 1795753224;

    public static final int tv_road_rescue_info = 1795753225;

    public static final int tv_route_restriction_pass_button = 1795753227;

    public static final int tv_screen_orientation_auto = 1795753228;

    public static final int tv_screen_orientation_landscape = 1795753229;

    public static final int tv_screen_orientation_portrait = 1795753230;

    public static final int tv_special_marker = 1795753236;

    public static final int tv_special_marker_larger = 1795753237;

    public static final int tv_special_marker_layout = 1795753238;

    public static final int tv_speed = 1795753239;

    public static final int tv_speed_unit = 1795753240;

    public static final int tv_start_point_popup = 1795753241;

    public static final int tv_start_txt = 1795753242;

    public static final int tv_sub_title = 1795753246;

    public static final int tv_temperature = 1795753248;

    public static final int tv_text = 1795753249;

    public static final int tv_time = 1795753250;

    public static final int tv_tips = 1795753251;

    public static final int tv_tips_nav_backstage = 1795753252;

    public static final int tv_title = 1795753253;

    public static final int tv_title_nav_backstage = 1795753254;

    public static final int tv_value = 1795753261;

    public static final int tv_voice_broadcast_concise = 1795753269;

    public static final int tv_voice_broadcast_detail = 1795753270;

    public static final int tv_voice_broadcast_off = 1795753271;

    public static final int tv_weather = 1795753281;

    public static final int tv_ymm_dialog_select_des_cancel = 1795753283;

    public static final int tv_ymm_dialog_select_des_load = 1795753284;

    public static final int tv_ymm_dialog_select_des_unload = 1795753285;

    public static final int txterror = 1795753286;

    /**
     * A new entry placed among its neighbours by name should also get a number that keeps the
     * top-to-bottom rise. That keeps a duplicate visible when reading down the list.
     */
    public static final int txtloading = 1795753287;

    public static final int unchecked = 1795753288;

    public static final int uniform = 1795753289;

    public static final int unlabeled = 1795753290;

    public static final int up = 1795753291;

    public static final int useLogo = 1795753292;

    public static final int username_edittext = 1795753293;

    public static final int v_black = 1795753294;
  }
}
