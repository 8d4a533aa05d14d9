package com.mb.lib.nav.biz;

/**
 * Resource identifier constants for layouts and strings.
 */
public final class NavResourceIds {

	/**
	 * 布局id
	 */
	public static final class LayoutId {

		/**
		 * Every constant in this class has the form 0x6b0c followed by a 16-bit index, and this
		 * first entry has index 0. As a signed int, 0x6b0c0000 is 1795948544. It is positive
		 * because the top byte 0x6b is below 0x80, so every value here compares and sorts the same
		 * way as int or as unsigned. These are compile-time constants, so Java copies each value
		 * into every class that reads it. A changed value takes effect in those classes only after
		 * they are recompiled.
		 */
		public static final int abc_action_bar_title_item = 0x6b0c0000;

		public static final int abc_action_bar_up_container = 0x6b0c0001;

		public static final int abc_action_menu_item_layout = 0x6b0c0002;

		public static final int abc_action_menu_layout = 0x6b0c0003;

		public static final int abc_action_mode_bar = 0x6b0c0004;

		public static final int abc_action_mode_close_item_material = 0x6b0c0005;

		public static final int abc_activity_chooser_view = 0x6b0c0006;

		public static final int abc_activity_chooser_view_list_item = 0x6b0c0007;

		public static final int abc_alert_dialog_button_bar_material = 0x6b0c0008;

		public static final int abc_alert_dialog_material = 0x6b0c0009;

		public static final int abc_alert_dialog_title_material = 0x6b0c000a;

		public static final int abc_cascading_menu_item_layout = 0x6b0c000b;

		public static final int abc_dialog_title_material = 0x6b0c000c;

		public static final int abc_expanded_menu_layout = 0x6b0c000d;

		public static final int abc_list_menu_item_checkbox = 0x6b0c000e;

		public static final int abc_list_menu_item_icon = 0x6b0c000f;

		public static final int abc_list_menu_item_layout = 0x6b0c0010;

		public static final int abc_list_menu_item_radio = 0x6b0c0011;

		public static final int abc_popup_menu_header_item_layout = 0x6b0c0012;

		public static final int abc_popup_menu_item_layout = 0x6b0c0013;

		public static final int abc_screen_content_include = 0x6b0c0014;

		public static final int abc_screen_simple = 0x6b0c0015;

		public static final int abc_screen_simple_overlay_action_mode = 0x6b0c0016;

		public static final int abc_screen_toolbar = 0x6b0c0017;

		public static final int abc_search_dropdown_item_icons_2line = 0x6b0c0018;

		public static final int abc_search_view = 0x6b0c0019;

		public static final int abc_select_dialog_material = 0x6b0c001a;

		public static final int abc_tooltip = 0x6b0c001b;

		/**
		 * The low half rises with declaration order, and declaration order is ascending ASCII
		 * order of the names. For example, activity_address_select is index 0x001c (28), one after
		 * abc_tooltip at 0x001b (27). A new entry placed between two names keeps this pattern only
		 * if its value also falls between theirs.
		 */
		public static final int activity_address_select = 0x6b0c001c;

		public static final int activity_choose_plate_number = 0x6b0c001d;

		public static final int activity_common_guide = 0x6b0c001e;

		public static final int activity_config_host = 0x6b0c001f;

		public static final int activity_coupon_campaign = 0x6b0c0020;

		public static final int activity_coupon_my = 0x6b0c0021;

		public static final int activity_coupon_selection = 0x6b0c0022;

		public static final int activity_domain_set = 0x6b0c0023;

		/**
		 * The indices are not contiguous. After 0x0023 (35) for activity_domain_set, the next is
		 * 0x003c (60), so 24 indices have no constant here. Never derive one id from another by
		 * adding an offset; refer to the named constant.
		 */
		public static final int block_filter_list_result = 0x6b0c003c;

		public static final int brvah_quick_view_load_more = 0x6b0c003d;

		public static final int coupon_campaign_item = 0x6b0c0040;

		public static final int coupon_my_item = 0x6b0c0041;

		public static final int coupon_selection_item = 0x6b0c0042;

		public static final int cube_ptr_classic_default_header = 0x6b0c0043;

		public static final int cube_ptr_simple_loading = 0x6b0c0044;

		public static final int custom_dialog = 0x6b0c0045;

		public static final int custom_progress_dialog = 0x6b0c0046;

		public static final int custom_toast = 0x6b0c0047;

		public static final int dashboard = 0x6b0c0048;

		public static final int design_bottom_navigation_item = 0x6b0c0049;

		public static final int design_bottom_sheet_dialog = 0x6b0c004a;

		public static final int design_layout_snackbar = 0x6b0c004b;

		public static final int design_layout_snackbar_include = 0x6b0c004c;

		public static final int design_layout_tab_icon = 0x6b0c004d;

		public static final int design_layout_tab_text = 0x6b0c004e;

		public static final int design_menu_item_action_area = 0x6b0c004f;

		public static final int design_navigation_item = 0x6b0c0050;

		public static final int design_navigation_item_header = 0x6b0c0051;

		public static final int design_navigation_item_separator = 0x6b0c0052;

		public static final int design_navigation_item_subheader = 0x6b0c0053;

		public static final int design_navigation_menu = 0x6b0c0054;

		public static final int design_navigation_menu_item = 0x6b0c0055;

		public static final int design_text_input_end_icon = 0x6b0c0056;

		public static final int design_text_input_start_icon = 0x6b0c0057;

		public static final int dialog_input_with_tag = 0x6b0c005a;

		public static final int dialog_ymm_progress = 0x6b0c0060;

		public static final int dlg_vip_promotion = 0x6b0c0061;

		public static final int domain_item = 0x6b0c0062;

		public static final int footer_auto_more = 0x6b0c0063;

		public static final int fragment_common_list = 0x6b0c0067;

		public static final int fragment_ptrlist_page = 0x6b0c006a;

		public static final int full_toast_layout = 0x6b0c006f;

		public static final int header = 0x6b0c0070;

		public static final int header_select_address = 0x6b0c0071;

		public static final int include_pickerview_topbar = 0x6b0c0072;

		public static final int include_xwtitlebar = 0x6b0c0078;

		public static final int item_host_config = 0x6b0c0079;

		public static final int item_picture = 0x6b0c007f;

		public static final int item_restrict_tab = 0x6b0c0080;

		public static final int item_restriction_area_list = 0x6b0c0081;

		public static final int layer_simple_component = 0x6b0c0087;

		public static final int layout_advert_float_view = 0x6b0c0088;

		public static final int layout_anywhere_dialog = 0x6b0c0089;

		public static final int layout_auth_avatar = 0x6b0c008a;

		public static final int layout_basepickerview = 0x6b0c008b;

		public static final int layout_empty_text_view = 0x6b0c008c;

		public static final int layout_empty_view = 0x6b0c008d;

		public static final int layout_input_item = 0x6b0c008e;

		public static final int layout_keyvalue = 0x6b0c008f;

		public static final int layout_loading_view = 0x6b0c0090;

		public static final int layout_main_tab_title_bar = 0x6b0c0091;

		public static final int layout_my_menu = 0x6b0c0092;

		public static final int layout_ptr = 0x6b0c0093;

		public static final int layout_segment = 0x6b0c0094;

		public static final int layout_simple_loading_view = 0x6b0c0095;

		public static final int layout_switch_pref = 0x6b0c0096;

		public static final int layout_text_item = 0x6b0c0097;

		public static final int layout_title_bar = 0x6b0c0098;

		public static final int layout_ui_common_indicated_view_pager = 0x6b0c0099;

		public static final int layout_ui_common_loading_layout = 0x6b0c009a;

		public static final int layout_ui_common_nav_bar = 0x6b0c009b;

		public static final int layout_ui_common_pulltomore_default_footer = 0x6b0c009c;

		public static final int layout_ui_common_pulltorefresh_default_header = 0x6b0c009d;

		public static final int layout_ui_common_tab_item = 0x6b0c009e;

		public static final int layout_ui_common_tabs = 0x6b0c009f;

		public static final int layout_ui_common_view_footer = 0x6b0c00a0;

		public static final int layout_ui_common_view_pager = 0x6b0c00a1;

		public static final int layout_ui_common_view_pager_indicator = 0x6b0c00a2;

		public static final int layout_xwempty = 0x6b0c00a4;

		public static final int layout_xwtitlebar = 0x6b0c00a5;

		public static final int layout_ymm_item_layout = 0x6b0c00a6;

		public static final int list_empty_layout = 0x6b0c00a7;

		public static final int list_empty_view = 0x6b0c00a8;

		public static final int list_error_view_layout = 0x6b0c00a9;

		public static final int list_first_in_view_layout = 0x6b0c00aa;

		public static final int listview_foot = 0x6b0c00ab;

		public static final int listview_head = 0x6b0c00ac;

		public static final int menu_animation_button = 0x6b0c00af;

		public static final int mock_host_item = 0x6b0c00b0;

		public static final int mockactivity = 0x6b0c00b1;

		public static final int mtrl_alert_dialog = 0x6b0c00b2;

		public static final int mtrl_alert_dialog_actions = 0x6b0c00b3;

		public static final int mtrl_alert_dialog_title = 0x6b0c00b4;

		public static final int mtrl_alert_select_dialog_item = 0x6b0c00b5;

		public static final int mtrl_alert_select_dialog_multichoice = 0x6b0c00b6;

		public static final int mtrl_alert_select_dialog_singlechoice = 0x6b0c00b7;

		public static final int mtrl_calendar_day = 0x6b0c00b8;

		public static final int mtrl_calendar_day_of_week = 0x6b0c00b9;

		public static final int mtrl_calendar_days_of_week = 0x6b0c00ba;

		public static final int mtrl_calendar_horizontal = 0x6b0c00bb;

		public static final int mtrl_calendar_month = 0x6b0c00bc;

		public static final int mtrl_calendar_month_labeled = 0x6b0c00bd;

		public static final int mtrl_calendar_month_navigation = 0x6b0c00be;

		public static final int mtrl_calendar_months = 0x6b0c00bf;

		public static final int mtrl_calendar_vertical = 0x6b0c00c0;

		public static final int mtrl_calendar_year = 0x6b0c00c1;

		public static final int mtrl_layout_snackbar = 0x6b0c00c2;

		public static final int mtrl_layout_snackbar_include = 0x6b0c00c3;

		public static final int mtrl_picker_actions = 0x6b0c00c4;

		public static final int mtrl_picker_dialog = 0x6b0c00c5;

		public static final int mtrl_picker_fullscreen = 0x6b0c00c6;

		public static final int mtrl_picker_header_dialog = 0x6b0c00c7;

		public static final int mtrl_picker_header_fullscreen = 0x6b0c00c8;

		public static final int mtrl_picker_header_selection_text = 0x6b0c00c9;

		public static final int mtrl_picker_header_title_text = 0x6b0c00ca;

		public static final int mtrl_picker_header_toggle = 0x6b0c00cb;

		public static final int mtrl_picker_text_input_date = 0x6b0c00cc;

		public static final int mtrl_picker_text_input_date_range = 0x6b0c00cd;

		public static final int nav_activity_navigation = 0x6b0c00ce;

		public static final int nav_activity_order_navigation = 0x6b0c00cf;

		public static final int nav_ask_route_detail_view = 0x6b0c00d0;

		public static final int nav_calculate_estimate_cost_view = 0x6b0c00d1;

		public static final int nav_comm_add_gas_way_point_view = 0x6b0c00d2;

		public static final int nav_comm_calculate_frag_add_pass = 0x6b0c00d3;

		public static final int nav_comm_calculate_frag_delete_way_point = 0x6b0c00d4;

		public static final int nav_comm_calculate_frag_forbidden_detail = 0x6b0c00d5;

		public static final int nav_comm_calculate_frag_gas_info = 0x6b0c00d6;

		public static final int nav_comm_calculate_frag_limit_width_height = 0x6b0c00d7;

		public static final int nav_comm_calculate_frag_restriction_list = 0x6b0c00d8;

		public static final int nav_comm_calculate_frag_start_end = 0x6b0c00d9;

		public static final int nav_comm_calculate_frag_weather_info = 0x6b0c00da;

		public static final int nav_comm_dialog_add_way_point_confirm = 0x6b0c00db;

		public static final int nav_comm_dialog_carpool_order = 0x6b0c00dc;

		public static final int nav_comm_dialog_carpool_order_content = 0x6b0c00dd;

		public static final int nav_comm_dialog_exit_navi_reason_collect = 0x6b0c00de;

		public static final int nav_comm_dialog_fill_truck_info = 0x6b0c00df;

		public static final int nav_comm_dialog_nav_back_quit = 0x6b0c00e0;

		public static final int nav_comm_dialog_nav_backstage = 0x6b0c00e1;

		public static final int nav_comm_frag_epidemic_hint = 0x6b0c00e2;

		public static final int nav_comm_fragment_restriction_subview = 0x6b0c00e3;

		public static final int nav_comm_gas_station_marker_larger_view = 0x6b0c00e4;

		public static final int nav_comm_gas_station_marker_small_view = 0x6b0c00e5;

		public static final int nav_comm_item_exit_navi_reason = 0x6b0c00e6;

		public static final int nav_comm_item_fast_entrance = 0x6b0c00e7;

		public static final int nav_comm_item_list_carpool_order = 0x6b0c00e8;

		public static final int nav_comm_item_weather_info = 0x6b0c00e9;

		public static final int nav_comm_nav_road_landscape_view = 0x6b0c00ea;

		public static final int nav_comm_nav_road_view = 0x6b0c00eb;

		public static final int nav_comm_nav_setting = 0x6b0c00ec;

		public static final int nav_comm_popup_forbidden_area = 0x6b0c00ed;

		public static final int nav_comm_popup_route_notice = 0x6b0c00ee;

		public static final int nav_comm_slide_confirm_view = 0x6b0c00f0;

		public static final int nav_comm_view_carpool_custom = 0x6b0c00f1;

		public static final int nav_comm_view_confirm_tip = 0x6b0c00f2;

		public static final int nav_comm_view_congestion_info_marker = 0x6b0c00f3;

		public static final int nav_comm_view_home_func_item_view = 0x6b0c00f4;

		public static final int nav_comm_view_home_func_view = 0x6b0c00f5;

		public static final int nav_comm_view_home_resume_navi = 0x6b0c00f6;

		public static final int nav_comm_view_home_search_title = 0x6b0c00f7;

		public static final int nav_comm_view_home_start_func = 0x6b0c00f8;

		public static final int nav_comm_view_map_btn_nav_normal = 0x6b0c00f9;

		public static final int nav_comm_view_map_btn_zoom_view = 0x6b0c00fa;

		public static final int nav_comm_view_map_btn_zoom_view_hor = 0x6b0c00fb;

		public static final int nav_comm_view_nav_entrance = 0x6b0c00fc;

		public static final int nav_comm_view_nav_func_btn = 0x6b0c00fd;

		public static final int nav_comm_view_nav_landscape_bottom = 0x6b0c00fe;

		public static final int nav_comm_view_nav_news_info_view = 0x6b0c00ff;

		public static final int nav_comm_view_nav_portrait_bottom = 0x6b0c0100;

		public static final int nav_comm_view_nav_portrait_error_msg = 0x6b0c0101;

		public static final int nav_comm_view_nav_portrait_speed = 0x6b0c0102;

		public static final int nav_comm_view_special_load_cargo_marker = 0x6b0c0104;

		public static final int nav_comm_view_special_marker = 0x6b0c0105;

		public static final int nav_comm_view_special_marker_larger = 0x6b0c0106;

		public static final int nav_comm_view_wh_bottom_detail = 0x6b0c0107;

		public static final int nav_comm_view_wh_bottom_tag = 0x6b0c0108;

		public static final int nav_comm_weather_info_bottom = 0x6b0c0109;

		public static final int nav_comm_weather_marker = 0x6b0c010a;

		public static final int nav_comm_weather_marker2 = 0x6b0c010b;

		public static final int nav_comm_weather_text_marker = 0x6b0c010c;

		public static final int nav_comm_weather_text_marker2 = 0x6b0c010d;

		public static final int nav_comm_ymm_dialog_select_destination = 0x6b0c010e;

		/**
		 * This name sorts after nav_comm_ymm_dialog_select_destination because at the ninth
		 * character '_' (0x5f) is lower than 'm' (0x6d). The ids follow that byte-by-byte order,
		 * not the order the names appear to have at a glance.
		 */
		public static final int nav_commm_item_restrict_tab = 0x6b0c010f;

		public static final int nav_fragment_calculate_ask_route = 0x6b0c0110;

		public static final int nav_fragment_calculate_failure = 0x6b0c0111;

		public static final int nav_fragment_calculate_loading = 0x6b0c0112;

		public static final int nav_fragment_calculate_route = 0x6b0c0113;

		public static final int nav_fragment_navigation_landscape = 0x6b0c0114;

		public static final int nav_fragment_navigation_portrait = 0x6b0c0115;

		public static final int nav_func_vehicle_info_view = 0x6b0c0116;

		public static final int nav_gas_station_list_item_view = 0x6b0c0117;

		public static final int nav_gas_station_notice_dialog = 0x6b0c0118;

		public static final int nav_gas_station_notice_view = 0x6b0c0119;

		public static final int nav_home_float_view = 0x6b0c011a;

		public static final int nav_home_float_view_wrapper = 0x6b0c011b;

		public static final int nav_poi_detai_item_config = 0x6b0c011c;

		public static final int nav_poi_detail_item_bbs_info = 0x6b0c011d;

		public static final int nav_poi_detail_view_bottom_load = 0x6b0c011e;

		public static final int nav_poi_detail_view_bubble = 0x6b0c011f;

		public static final int nav_poi_detail_view_content_top = 0x6b0c0120;

		public static final int nav_poi_detail_view_info = 0x6b0c0121;

		public static final int nav_poi_detail_view_nearly_config = 0x6b0c0122;

		public static final int nav_poi_detail_view_phone = 0x6b0c0123;

		public static final int nav_rapid_refund_tip_view = 0x6b0c0124;

		public static final int nav_route_detail_path_list_item = 0x6b0c0125;

		public static final int nav_route_detail_view = 0x6b0c0126;

		public static final int nav_vehicle_info_diff_tip_view = 0x6b0c0127;

		public static final int nav_view_epidemic_hint = 0x6b0c0128;

		public static final int nav_view_epidemic_item = 0x6b0c0129;

		public static final int nav_view_poi_detail_bottom_group = 0x6b0c012a;

		public static final int nav_view_poi_full_detail_titlebar_v2 = 0x6b0c012b;

		public static final int notification_action = 0x6b0c012c;

		public static final int notification_action_tombstone = 0x6b0c012d;

		public static final int notification_template_custom_big = 0x6b0c012e;

		public static final int notification_template_icon_group = 0x6b0c012f;

		public static final int notification_template_part_chronometer = 0x6b0c0130;

		public static final int notification_template_part_time = 0x6b0c0131;

		public static final int number_picker = 0x6b0c0132;

		public static final int pickerview_options = 0x6b0c0133;

		public static final int pickerview_time = 0x6b0c0134;

		public static final int popup_click_switch_truck_route = 0x6b0c0135;

		public static final int popup_route_needcomplete = 0x6b0c0139;

		public static final int ptr_footer_layout = 0x6b0c013a;

		public static final int ptr_header_layout = 0x6b0c013b;

		public static final int region_content_view = 0x6b0c013d;

		public static final int region_gridview = 0x6b0c013e;

		public static final int region_list_item = 0x6b0c013f;

		public static final int region_selected_text = 0x6b0c0140;

		public static final int region_text = 0x6b0c0141;

		public static final int sample_common_list_footer = 0x6b0c0142;

		public static final int sample_common_list_footer_end = 0x6b0c0143;

		public static final int sample_common_list_footer_loading = 0x6b0c0144;

		public static final int sample_common_list_footer_network_error = 0x6b0c0145;

		public static final int search_address_view = 0x6b0c0146;

		public static final int search_loading_dialog_layout = 0x6b0c0147;

		public static final int segment = 0x6b0c0148;

		public static final int select_dialog_item_material = 0x6b0c0149;

		public static final int select_dialog_multichoice_material = 0x6b0c014a;

		public static final int select_dialog_singlechoice_material = 0x6b0c014b;

		public static final int separator1_view = 0x6b0c014c;

		/**
		 * Another jump: the index goes from 0x014c (separator1_view) to 0x0169 here, so the 28
		 * indices 0x014d through 0x0168 have no constant in this class.
		 */
		public static final int support_simple_spinner_dropdown_item = 0x6b0c0169;

		public static final int swipe_xlistview_footer = 0x6b0c016a;

		public static final int swipe_xlistview_header = 0x6b0c016b;

		public static final int test_action_chip = 0x6b0c016c;

		public static final int test_chip_zero_corner_radius = 0x6b0c016d;

		public static final int test_design_checkbox = 0x6b0c016e;

		public static final int test_design_radiobutton = 0x6b0c016f;

		public static final int test_reflow_chipgroup = 0x6b0c0170;

		public static final int test_toolbar = 0x6b0c0171;

		public static final int test_toolbar_custom_background = 0x6b0c0172;

		public static final int test_toolbar_elevation = 0x6b0c0173;

		public static final int test_toolbar_surface = 0x6b0c0174;

		public static final int text = 0x6b0c0175;

		public static final int text_view_with_line_height_from_appearance = 0x6b0c0176;

		public static final int text_view_with_line_height_from_layout = 0x6b0c0177;

		public static final int text_view_with_line_height_from_style = 0x6b0c0178;

		public static final int text_view_with_theme_line_height = 0x6b0c0179;

		public static final int text_view_without_line_height = 0x6b0c017a;

		public static final int time_interval_picker = 0x6b0c017b;

		public static final int transaction_activity = 0x6b0c017d;

		public static final int transaction_fail_layout = 0x6b0c017e;

		public static final int transaction_success_layout = 0x6b0c017f;

		public static final int view_close_tag = 0x6b0c0182;

		public static final int widget_dialog_base_style = 0x6b0c018c;

		public static final int widget_dialog_ios_style = 0x6b0c018d;

		public static final int widget_loading_dialog_layout = 0x6b0c0191;

		public static final int widget_stepsview = 0x6b0c0192;

		public static final int wlqq_dialog_base_layout = 0x6b0c0193;

		public static final int wlqq_dialog_single_btn = 0x6b0c0194;

		public static final int wlqq_dialog_three_btn = 0x6b0c0195;

		public static final int wlqq_dialog_two_btn = 0x6b0c0196;

		public static final int wlqq_widget_base_title_bar = 0x6b0c0197;

		public static final int wlqq_widget_network_hint = 0x6b0c0198;

		public static final int xlistview_footer = 0x6b0c0199;

		/**
		 * At 0x019a (410), this is the highest layout index. Because many indices are skipped, the
		 * class holds fewer than 411 constants, so the largest index is not a count.
		 */
		public static final int xlistview_header = 0x6b0c019a;
	}

	/**
	 * String ids use the upper half 0x6b10 instead of 0x6b0c. A string id therefore never equals a
	 * layout id, even where the low halves match. For example, 0x6b100000 here differs from
	 * 0x6b0c0000 for abc_action_bar_title_item only in the third byte, 0x10 against 0x0c. As a
	 * signed int, 0x6b100000 is 1796210688, which is also positive.
	 */
	public static final class StringIds {

		/**
		 * The uppercase names come first because the ids rise in ASCII name order, where 'A'
		 * (0x41) sorts before every lowercase letter such as 'a' (0x61).
		 */
		public static final int ABC_ACCOUNT_NUM = 0x6b100000;

		public static final int CBC_ACCOUNT_NUM = 0x6b100001;

		public static final int abc_action_bar_home_description = 0x6b100002;

		public static final int abc_action_bar_up_description = 0x6b100003;

		public static final int abc_action_menu_overflow_description = 0x6b100004;

		public static final int abc_action_mode_done = 0x6b100005;

		public static final int abc_activity_chooser_view_see_all = 0x6b100006;

		/**
		 * This comes after abc_activity_chooser_view_see_all because at that position '_' (0x5f)
		 * sorts below 'c' (0x63).
		 */
		public static final int abc_activitychooserview_choose_application = 0x6b100007;

		public static final int abc_capital_off = 0x6b100008;

		public static final int abc_capital_on = 0x6b100009;

		public static final int abc_menu_alt_shortcut_label = 0x6b10000a;

		public static final int abc_menu_ctrl_shortcut_label = 0x6b10000b;

		public static final int abc_menu_delete_shortcut_label = 0x6b10000c;

		public static final int abc_menu_enter_shortcut_label = 0x6b10000d;

		public static final int abc_menu_function_shortcut_label = 0x6b10000e;

		public static final int abc_menu_meta_shortcut_label = 0x6b10000f;

		public static final int abc_menu_shift_shortcut_label = 0x6b100010;

		public static final int abc_menu_space_shortcut_label = 0x6b100011;

		public static final int abc_menu_sym_shortcut_label = 0x6b100012;

		public static final int abc_prepend_shortcut_label = 0x6b100013;

		public static final int abc_search_hint = 0x6b100014;

		public static final int abc_searchview_description_clear = 0x6b100015;

		public static final int abc_searchview_description_query = 0x6b100016;

		public static final int abc_searchview_description_search = 0x6b100017;

		public static final int abc_searchview_description_submit = 0x6b100018;

		public static final int abc_searchview_description_voice = 0x6b100019;

		public static final int abc_shareactionprovider_share_with = 0x6b10001a;

		public static final int abc_shareactionprovider_share_with_application = 0x6b10001b;

		public static final int abc_toolbar_collapse_description = 0x6b10001c;

		public static final int about_us = 0x6b10001d;

		public static final int action_settings = 0x6b10001e;

		public static final int activate = 0x6b10001f;

		public static final int activating = 0x6b100020;

		public static final int all = 0x6b100021;

		public static final int all_domain = 0x6b100022;

		public static final int all_domain_hint = 0x6b100023;

		public static final int all_nationwide = 0x6b100024;

		public static final int app_name = 0x6b100025;

		public static final int appbar_scrolling_view_behavior = 0x6b100026;

		public static final int ask_for_more = 0x6b100027;

		/**
		 * Index 0x28 has no constant: ask_for_more is 0x27 and this entry is 0x29.
		 */
		public static final int auth_fail_from_server = 0x6b100029;

		public static final int authenticate_user = 0x6b10002a;

		public static final int authenticate_waiting = 0x6b10002b;

		public static final int authentication_failed = 0x6b10002c;

		public static final int authentication_ing = 0x6b10002d;

		public static final int authentication_success = 0x6b10002e;

		public static final int auto_center = 0x6b10002f;

		public static final int back = 0x6b100030;

		/**
		 * Mixed case keeps the same byte order. backAlter (0x31) precedes backAlter1 (0x32)
		 * because a name sorts before the same name with a suffix, and both precede begin_time
		 * (0x33) because 'a' is lower than 'e'.
		 */
		public static final int backAlter = 0x6b100031;

		public static final int backAlter1 = 0x6b100032;

		public static final int begin_time = 0x6b100033;

		public static final int bg_status_bar = 0x6b100034;

		public static final int birthday = 0x6b100035;

		public static final int bottom_sheet_behavior = 0x6b100036;

		public static final int broker_intro_prefix = 0x6b100037;

		public static final int broker_lp_prefix = 0x6b100038;

		public static final int browse = 0x6b100039;

		public static final int browse_continue = 0x6b10003a;

		public static final int brvah_load_complete = 0x6b10003b;

		public static final int brvah_load_end = 0x6b10003c;

		public static final int brvah_load_failed = 0x6b10003d;

		public static final int brvah_loading = 0x6b10003e;

		/**
		 * Indices 0x3f and 0x40 have no constant. At 0x41 (65), btn_cancel is the highest string
		 * index in this class.
		 */
		public static final int btn_cancel = 0x6b100041;

	}

}
